package com.jalmedex.cross.ActivityWithFragment.AnimationEditor.FragmentGif.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.jalmedex.cross.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * Looks up the item's child views once per holder. Each field assumes its id in the layout has the
 * matching view type.
 */
public class AnimationGif_Item_ViewHolder extends RecyclerView.ViewHolder {
    public GifImageView gifMain;
    public RelativeLayout itemMain;
    public ImageView img_checked;
    public ImageView img_animation_type;

    public AnimationGif_Item_ViewHolder(View itemView) {
        super(itemView);
        gifMain = itemView.findViewById(R.id.gifMain);
        itemMain = itemView.findViewById(R.id.itemMain);
        img_checked = itemView.findViewById(R.id.img_checked);
        img_animation_type = itemView.findViewById(R.id.img_animation_type);
    }
}
