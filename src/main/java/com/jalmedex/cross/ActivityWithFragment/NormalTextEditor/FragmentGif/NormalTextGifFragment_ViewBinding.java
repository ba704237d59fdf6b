/*
 * Connects NormalTextGifFragment's six @BindView fields to views in a given root and clears them
 * again. The constructor looks each view up by id with a type check; the ButterKnife helper throws
 * if a view is missing or has the wrong type. unbind nulls the fields and drops the target, so a
 * second call throws IllegalStateException.
 */
package com.jalmedex.cross.ActivityWithFragment.NormalTextEditor.FragmentGif;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmedex.cross.R;
import com.nex3z.togglebuttongroup.SingleSelectToggleGroup;
import com.nex3z.togglebuttongroup.button.CircularToggle;

public class NormalTextGifFragment_ViewBinding implements Unbinder {
    private  NormalTextGifFragment target;

    public NormalTextGifFragment_ViewBinding(NormalTextGifFragment target, View source){
        this.target = target;
        // Each lookup passes a field description that ButterKnife puts into the exception message
        // if the view cannot be found or cast.
        target.mRecyclerView = Utils.findRequiredViewAsType(source,R.id.id_gridView,"field 'mRecyclerView'",RecyclerView.class);
        target.groupFontChoices = Utils.findRequiredViewAsType(source,R.id.groupFontChoices,"field 'groupFontChoices'", SingleSelectToggleGroup.class);
        target.choice_small = Utils.findRequiredViewAsType(source,R.id.choice_small,"field 'choice_small'", CircularToggle.class);
        target.choice_middle = Utils.findRequiredViewAsType(source,R.id.choice_middle,"field 'choice_middle'", CircularToggle.class);
        target.choice_big = Utils.findRequiredViewAsType(source,R.id.choice_big,"field 'choice_big'", CircularToggle.class);
        target.imageBold = Utils.findRequiredViewAsType(source,R.id.imageBold,"field 'imageBold'", ImageView.class);
    }

    @Override
    public void unbind() {
        NormalTextGifFragment target = this.target;
        // A null target means unbind already ran, which is reported rather than ignored.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mRecyclerView = null;
            target.groupFontChoices = null;
            target.choice_small = null;
            target.choice_middle = null;
            target.choice_big = null;
            target.imageBold = null;
        }
    }
}
