/*
 * Binds the grid RecyclerView and title TextView of GridFragment for ButterKnife from the inflated
 * view, and unbind nulls both.
 */
package com.jalmedex.cross.Fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmedex.cross.R;

public class GridFragment_ViewBinding implements Unbinder {
  private GridFragment target;

  public GridFragment_ViewBinding(GridFragment target, View source) {
    this.target = target;

    // Each view is required and must match the type of its field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_gridView, "field 'mRecyclerView'", RecyclerView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    GridFragment target = this.target;
    // Unbind works once; a second call throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.textView = null;
  }
}
