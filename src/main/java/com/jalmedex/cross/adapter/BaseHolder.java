/*
 * Holds the single text view of an item_view_type1 row, looked up once so BaseAdapter can set each
 * string directly.
 */
package com.jalmedex.cross.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalmedex.cross.R;

public class BaseHolder extends RecyclerView.ViewHolder {

    public TextView textViewItem;

    public BaseHolder(View itemView) {
        super(itemView);
        textViewItem = (TextView) itemView.findViewById(R.id.tv_itemName);
    }
}
