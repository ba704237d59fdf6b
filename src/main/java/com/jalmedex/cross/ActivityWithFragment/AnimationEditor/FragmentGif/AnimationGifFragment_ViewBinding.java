/*
 * Fills the fragment's RecyclerView field from the inflated view and clears it again on unbind.
 * The target reference is dropped on the first unbind, so a second call throws.
 */
package com.jalmedex.cross.ActivityWithFragment.AnimationEditor.FragmentGif;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmedex.cross.R;

public class AnimationGifFragment_ViewBinding implements Unbinder {
    private AnimationGifFragment target;

    public AnimationGifFragment_ViewBinding(AnimationGifFragment target, View source) {
        this.target = target;

        // Throws, naming the field, when the id is absent or its view is not a RecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_gridView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AnimationGifFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
