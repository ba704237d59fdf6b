/*
 * Shows a list of strings in a RecyclerView, one item_view_type1 row per entry, and forwards taps
 * and long presses to a single listener. The adapter itself handles clicks for every row.
 * onBindViewHolder stores the bound position in the row's tag, and onClick and onLongClick read it
 * back to report which entry was touched.
 */
package com.jalmedex.cross.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalmedex.cross.R;

import java.util.List;

public class BaseAdapter extends RecyclerView.Adapter<BaseHolder> implements View.OnClickListener,View.OnLongClickListener{

    /**
     * Assigned by reference in the constructor, so the caller's later edits appear here once the
     * adapter is notified.
     */
    public List<String> mList;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;



    public BaseAdapter(Context context,List<String> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_view_type1, parent, false);
        BaseHolder holder = new BaseHolder(view);
        // One listener object serves all rows; the tag set at bind time tells which row was
        // touched.
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        // Rebinding a recycled view overwrites the tag, so a click reports the position the row
        // was last bound at.
        holder.itemView.setTag(position);
        holder.textViewItem.setText(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    //设置回调监听
    public void setOnItemClickListener(OnItemClickListener listener){
        this.mOnItemClickListener = listener;
    }


    //定义点击和长点击接口
    public interface OnItemClickListener{
        void onItemClick(View view, int position);
        void onItemLongClick(View view, int position);

    }


    //点击事件回调
    @Override
    public void onClick(View view) {
        if(mOnItemClickListener != null){
            //注意这里使用getTag方法获取position
            mOnItemClickListener.onItemClick(view,(int)view.getTag());
        }
    }



    @Override
    public boolean onLongClick(View view) {
        if(mOnItemClickListener != null){
            mOnItemClickListener.onItemLongClick(view,(int)view.getTag());
        }
        // Returning true consumes the long press, so no ordinary click is delivered after it.
        return true;        //注意这里需要改为true
    }





}
