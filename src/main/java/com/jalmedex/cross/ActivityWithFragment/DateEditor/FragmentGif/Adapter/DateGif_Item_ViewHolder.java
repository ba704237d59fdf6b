/*
 * Holds one animation row's views for the date GIF adapter to fill on each bind: the main GIF, two
 * small cross GIFs, the row background, a type icon and a check mark. Each is looked up by id
 * once, when the row is created.
 */
package com.jalmedex.cross.ActivityWithFragment.DateEditor.FragmentGif.Adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.jalmedex.cross.R;

import pl.droidsonroids.gif.GifImageView;

public class DateGif_Item_ViewHolder extends RecyclerView.ViewHolder {
    //    加载图像使用的View
    public GifImageView gifMain;
    public GifImageView gifMiniUp;
    public GifImageView gifMiniDown;
    public RelativeLayout itemMain;


    public ImageView img_animation_type;
    public ImageView img_checked;

    @SuppressLint("WrongViewCast")
    public DateGif_Item_ViewHolder(View view) {
        super(view);
        // Each field's type sets the cast, so each id must name a view of that type.
        gifMain = view.findViewById(R.id.gifMain);
        itemMain = view.findViewById(R.id.itemMain);
        img_checked = view.findViewById(R.id.img_checked);
        img_animation_type = view.findViewById(R.id.img_animation_type);
        gifMiniUp = view.findViewById(R.id.gifMiniUp);
        gifMiniDown = view.findViewById(R.id.gifMiniDown);
    }
}
