package com.jalmedex.cross;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds MainActivity's toolbar field and routes clicks on the scan view to onClicked through a
 * debouncing listener. unbind clears the toolbar field and the listener; calling it a second time
 * throws.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View view7f090212;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_barMain, "field 'mToolbar'", Toolbar.class);
    // The scan view is looked up only to attach the click listener; it is not stored in any
    // MainActivity field.
    view = Utils.findRequiredView(source, R.id.toolbar_scan, "method 'onClicked'");
    view7f090212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;

    view7f090212.setOnClickListener(null);
    view7f090212 = null;
  }
}
