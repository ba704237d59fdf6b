/*
 * Wires TemperatureEditorActivity's views for ButterKnife. The constructor finds the image, title
 * and container fields, and attaches listeners on the confirm and cancel buttons that both forward
 * to onClicked. unbind sets the fields to null, removes both listeners and drops the stored button
 * views. A second unbind throws, because the target reference is already gone.
 */
package com.jalmedex.cross.ActivityWithFragment.TemperatureEditor;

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

public class TemperatureEditorActivity_ViewBinding implements Unbinder {
  private TemperatureEditorActivity target;

  /**
   * Kept so that unbind can remove the listener set on it.
   */
  private View btnNewProgramItem;

  private View btnCancelProgramItem;

  @UiThread
  public TemperatureEditorActivity_ViewBinding(TemperatureEditorActivity target) {
    // Without an explicit source, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TemperatureEditorActivity_ViewBinding(final TemperatureEditorActivity target,
      View source) {
    this.target = target;

    View view;
    target.img_program_random = Utils.findRequiredViewAsType(source, R.id.img_program_random, "field 'img_program_random'", ImageView.class);
    target.tv_Name = Utils.findRequiredViewAsType(source, R.id.tv_Name, "field 'tv_Name'", TextView.class);
    target.gif_container = Utils.findRequiredViewAsType(source, R.id.gif_container, "field 'gif_container'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_new_program_item, "method 'onClicked'");
    btnNewProgramItem = view;
    // The debouncing listener drops further clicks until the main thread has handled the one just
    // accepted, so a fast double tap calls onClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel_program_item, "method 'onClicked'");
    btnCancelProgramItem = view;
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
    TemperatureEditorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_program_random = null;
    target.tv_Name = null;
    target.gif_container = null;

    btnNewProgramItem.setOnClickListener(null);
    btnNewProgramItem = null;
    btnCancelProgramItem.setOnClickListener(null);
    btnCancelProgramItem = null;
  }
}
