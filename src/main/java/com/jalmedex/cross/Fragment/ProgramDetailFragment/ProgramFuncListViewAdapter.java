/*
 * RecyclerView adapter that always reports ten rows, each inflated from program_func_list_item;
 * binding puts no data into them, so all ten show the layout as inflated.
 */
package com.jalmedex.cross.Fragment.ProgramDetailFragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalmedex.cross.R;

public class ProgramFuncListViewAdapter extends RecyclerView.Adapter {
    private Context mContext;
    public ProgramFuncListViewAdapter(Context context) {
        mContext = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context; the stored mContext is not used here.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.program_func_list_item, parent, false);
        return new ProgramFuncList_Item_ViewHolder(view);
    }

    @Override
    public void onBindViewHolder (RecyclerView.ViewHolder holder, final int position) {

    }

    @Override
    public int getItemCount() {
        return 10;
    }

    public static class ProgramFuncList_Item_ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The holder keeps only the row's root view.
         */
        public final View mView;

        public ProgramFuncList_Item_ViewHolder(View view) {
            super(view);
            mView = view;
        }
    }
}
