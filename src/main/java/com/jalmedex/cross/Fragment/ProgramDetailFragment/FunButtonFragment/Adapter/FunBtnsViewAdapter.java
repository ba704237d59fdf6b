/*
 * Builds the list of function-button labels from a string array and shows each one as a row in a
 * RecyclerView. The last entry in the array is left out when the device's dot-matrix display type
 * name contains "FP", when the serial starts with "LD5", or when the display reports 2C. Each
 * row's view carries its position as a tag, so one shared click handler and one shared long-click
 * handler can report that position to the registered OnItemClickListener.
 */
package com.jalmedex.cross.Fragment.ProgramDetailFragment.FunButtonFragment.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalmedex.cross.R;
import com.jalmedex.cross.cross.Cross;
import com.jalmedex.cross.functions.database.greenDao.beans.commconfig.Cross_DotMatrixDisplay;

import java.util.ArrayList;
import java.util.List;

public class FunBtnsViewAdapter extends RecyclerView.Adapter<FunBtnsViewAdapter.ProgramFuncList_Item_ViewHolder> implements View.OnClickListener, View.OnLongClickListener {
    private Context mContext;
    private List<String> BtnsNameList;

    /**
     * Returns the trimmed label at the given position, or null when the index is at or past the
     * end of the list.
     */
    public String GetIndex(int index) {
        if (index < BtnsNameList.size()) {
            return BtnsNameList.get(index).trim().toString();
        }
        return null;
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * The labels are built once, here. Later changes to the device's display settings are not
     * picked up until a new adapter is made.
     */
    public FunBtnsViewAdapter(Context context, String sn) {
        this.mContext = context;
        BtnsNameList = new ArrayList<>();
        String[] array = mContext.getResources().getStringArray(R.array.i18n_fun_button_list);
        for (String item : array) {
            boolean isAddItem = true;
            // The match is by text, not by position, so any entry whose text equals the last entry
            // goes through the same device check.
            if (item.equals(array[array.length - 1])) {
                Cross mCross = new Cross(sn, 0);
                mCross.LoadDotMatrixDisplay();
                Cross_DotMatrixDisplay dotMatrixDisplay = mCross.getCrossDotMatrixDisplay();
                if (dotMatrixDisplay.getTypeName().contains("FP") || sn.startsWith("LD5") || dotMatrixDisplay.getIs2C()) {
                    isAddItem = false;
                }
            }
            if (isAddItem) {
                BtnsNameList.add(item);
            }
        }
    }

    @Override
    public ProgramFuncList_Item_ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //实例化展示的view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.program_func_list_item, parent, false);
        //注册点击事件
        v.setOnClickListener(this);
        // The same adapter instance handles clicks for every row. The row's position comes from
        // the tag set in onBindViewHolder.
        v.setOnLongClickListener(this);
        return new ProgramFuncList_Item_ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ProgramFuncList_Item_ViewHolder holder, int position) {
        // The tag must be refreshed on every bind, because recycled views move between positions.
        // onClick and onLongClick cast it back to int.
        holder.itemView.setTag(position);
        holder.btnName.setText(BtnsNameList.get(position));
    }

    @Override
    public int getItemCount() {
        return BtnsNameList.size();
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v,
                    (int) v.getTag());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemLongClick(v, (int) v.getTag());
        }
        // Returning true consumes the long press, so the plain click handler does not also fire.
        return true;
    }

    public static class ProgramFuncList_Item_ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public TextView btnName;

        public ProgramFuncList_Item_ViewHolder(View view) {
            super(view);
            mView = view;
            btnName = view.findViewById(R.id.btn_name);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }


}
