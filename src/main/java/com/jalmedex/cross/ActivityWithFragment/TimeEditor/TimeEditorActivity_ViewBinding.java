/*
 * Wires TimeEditorActivity's three bound view fields and sends clicks on the new and cancel
 * buttons to its onClicked method, which tells them apart by view id. unbind reverses this: it
 * sets the fields to null, detaches both listeners and drops the button references. A second call
 * throws because the target is already null.
 */
package com.jalmedex.cross.ActivityWithFragment.TimeEditor;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmedex.cross.R;

public class TimeEditorActivity_ViewBinding implements Unbinder {
  private TimeEditorActivity target;

  /**
   * Kept only so that unbind can remove the listener set on this view.
   */
  private View btnNewProgramItemView;

  private View btnCancelProgramItemView;

  /**
   * The one-argument form searches the activity's window decor view, so any id in the content
   * layout can be found.
   */
  @UiThread
  public TimeEditorActivity_ViewBinding(TimeEditorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimeEditorActivity_ViewBinding(final TimeEditorActivity target, View source) {
    this.target = target;

    View view;
    target.img_program_random = Utils.findRequiredViewAsType(source, R.id.img_program_random, "field 'img_program_random'", ImageView.class);
    target.tv_Name = Utils.findRequiredViewAsType(source, R.id.tv_Name, "field 'tv_Name'", TextView.class);
    target.gif_container = Utils.findRequiredViewAsType(source, R.id.gif_container, "field 'gif_container'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_new_program_item, "method 'onClicked'");
    btnNewProgramItemView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the current click's posted reset
    // runs, which keeps a quick double tap from running onClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel_program_item, "method 'onClicked'");
    btnCancelProgramItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeEditorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_program_random = null;
    target.tv_Name = null;
    target.gif_container = null;

    // Detaching the listeners stops them from holding on to the activity after unbind.
    btnNewProgramItemView.setOnClickListener(null);
    btnNewProgramItemView = null;
    btnCancelProgramItemView.setOnClickListener(null);
    btnCancelProgramItemView = null;
  }
}
