/*
 * Caches the six child views of one time-style cell once, when the holder is created, so the
 * adapter sets images and checks through public fields without repeated lookups.
 */
package com.jalmedex.cross.ActivityWithFragment.TimeEditor.FragmentGif.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.jalmedex.cross.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * Holds the views of animation_gif_adapter_item for one time style row.
 */
public class TimeGif_Item_ViewHolder extends RecyclerView.ViewHolder {
    public GifImageView gifMain;
    public RelativeLayout itemMain;
    public ImageView img_checked;
    public ImageView img_animation_type;

    /**
     * Both mini previews come from the same item layout as gifMain.
     */
    public GifImageView gifMiniUp;
    public GifImageView gifMiniDown;

    /**
     * findViewById yields null for any id the inflated layout lacks, so a different item layout
     * must keep all six ids.
     */
    public TimeGif_Item_ViewHolder(View itemView) {
        super(itemView);
        gifMain = itemView.findViewById(R.id.gifMain);
        itemMain = itemView.findViewById(R.id.itemMain);
        img_checked = itemView.findViewById(R.id.img_checked);
        img_animation_type = itemView.findViewById(R.id.img_animation_type);

        gifMiniUp = itemView.findViewById(R.id.gifMiniUp);
        gifMiniDown = itemView.findViewById(R.id.gifMiniDown);
    }
}
