/*
 * Holds the four views of one device row, looked up once by id, so DeviceListAdapter's bind step
 * can set images, text and visibility without searching again.
 */
package com.jalmedex.cross.Fragment.DeviceList.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalmedex.cross.R;

public class DeviceList_Item_ViewHolder extends RecyclerView.ViewHolder {


    public TextView tv_itemName;
    public ImageView img_device_type;
    public ImageView img_wifi;
    public TextView tv_itemType;


    /**
     * The item layout must contain all four ids for binding to find them.
     */
    public DeviceList_Item_ViewHolder(View itemView) {
        super(itemView);

        tv_itemName = (TextView) itemView.findViewById(R.id.tv_itemName);
        img_device_type = (ImageView) itemView.findViewById(R.id.img_device_type);
       img_wifi = (ImageView) itemView.findViewById(R.id.img_wifi);

        tv_itemType = (TextView) itemView.findViewById(R.id.tv_itemType);


    }


}
