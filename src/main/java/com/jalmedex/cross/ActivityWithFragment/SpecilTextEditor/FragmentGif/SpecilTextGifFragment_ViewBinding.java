/*
 * Fills SpecilTextGifFragment's RecyclerView from the inflated view and clears it in unbind, which
 * also drops the target so that a second unbind throws.
 */
package com.jalmedex.cross.ActivityWithFragment.SpecilTextEditor.FragmentGif;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmedex.cross.R;

public class SpecilTextGifFragment_ViewBinding implements Unbinder {
    private SpecilTextGifFragment target;

    public SpecilTextGifFragment_ViewBinding(SpecilTextGifFragment target, View source) {
        this.target = target;

        // Throws when source has no id_gridView view or that view is not a RecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_gridView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SpecilTextGifFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
