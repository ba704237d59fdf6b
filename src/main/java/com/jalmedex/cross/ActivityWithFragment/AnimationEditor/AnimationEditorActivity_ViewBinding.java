/*
 * Binds AnimationEditorActivity's three views by id and sends clicks on the confirm and cancel
 * buttons to its onClicked method through debouncing listeners. Each required view must exist and
 * have the right type, or binding throws an exception that names the field or method. Unbind
 * clears the fields and removes both listeners, and it works only once.
 */
package com.jalmedex.cross.ActivityWithFragment.AnimationEditor;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmedex.cross.R;

public class AnimationEditorActivity_ViewBinding implements Unbinder {
  private AnimationEditorActivity target;

  /**
   * The button views are kept so that unbind can remove their listeners.
   */
  private View btnNewProgramItemView;

  private View btnCancelProgramItemView;

  public AnimationEditorActivity_ViewBinding(AnimationEditorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AnimationEditorActivity_ViewBinding(final AnimationEditorActivity target, View source) {
    this.target = target;

    View view;
    target.img_program_random = Utils.findRequiredViewAsType(source, R.id.img_program_random, "field 'img_program_random'", ImageView.class);
    target.tv_Name = Utils.findRequiredViewAsType(source, R.id.tv_Name, "field 'tv_Name'", TextView.class);
    target.gif_container = Utils.findRequiredViewAsType(source, R.id.gif_container, "field 'gif_container'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_new_program_item, "method 'onClicked'");
    btnNewProgramItemView = view;
    // DebouncingOnClickListener ignores another click that arrives before the current one has been
    // handled, so one tap cannot run onClicked twice.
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
  public void unbind() {
    AnimationEditorActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_program_random = null;
    target.tv_Name = null;
    target.gif_container = null;

    // Removing the listeners stops the buttons from keeping a reference to the activity through
    // the anonymous listener classes.
    btnNewProgramItemView.setOnClickListener(null);
    btnNewProgramItemView = null;
    btnCancelProgramItemView.setOnClickListener(null);
    btnCancelProgramItemView = null;
  }
}
