/*
 * Binds the grid RecyclerView and title TextView of the device list fragment for ButterKnife, and
 * unbind nulls both again.
 */
package com.jalmedex.cross.Fragment.DeviceList;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmedex.cross.R;

public class DeviceListFragment_ViewBinding implements Unbinder {
  private DeviceListFragment target;

  public DeviceListFragment_ViewBinding(DeviceListFragment target, View source) {
    this.target = target;

    // Both views are required; a missing id or a wrong type fails in the constructor.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_gridView, "field 'mRecyclerView'", RecyclerView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    DeviceListFragment target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.textView = null;
  }
}
