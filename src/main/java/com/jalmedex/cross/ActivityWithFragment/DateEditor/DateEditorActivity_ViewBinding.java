/*
 * Binds DateEditorActivity's three view fields and sends clicks on its two buttons to onClicked.
 * Both buttons use ButterKnife's DebouncingOnClickListener, which ignores repeated clicks until
 * the current one has been handled. The button views are stored so that unbind, which may run only
 * once, can remove their listeners.
 */
package com.jalmedex.cross.ActivityWithFragment.DateEditor;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmedex.cross.R;

public class DateEditorActivity_ViewBinding implements Unbinder {
  private DateEditorActivity target;

  private View btnNewProgramItemView;
  private View btnCancelProgramItemView;

  public DateEditorActivity_ViewBinding(DateEditorActivity target) {
    // Uses the whole window content as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  public DateEditorActivity_ViewBinding(final DateEditorActivity target, View source) {
    this.target = target;

    target.img_program_random = Utils.findRequiredViewAsType(source, R.id.img_program_random, "field 'img_program_random'", ImageView.class);
    target.tv_Name = Utils.findRequiredViewAsType(source, R.id.tv_Name, "field 'tv_Name'", TextView.class);
    target.gif_container = Utils.findRequiredViewAsType(source, R.id.gif_container, "field 'gif_container'", LinearLayout.class);
    View view;
    // Only the click method is bound for each button, so the button view is kept here rather than
    // in a field of the activity.
    view = Utils.findRequiredView(source, R.id.btn_new_program_item, "method 'onClicked'");
    btnNewProgramItemView = view;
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
    DateEditorActivity target = this.target;
    // Throws on a second call because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_program_random = null;
    target.tv_Name = null;
    target.gif_container = null;

    // Removes the click listeners, which capture the activity, before dropping the view
    // references.
    btnNewProgramItemView.setOnClickListener(null);
    btnNewProgramItemView = null;
    btnCancelProgramItemView.setOnClickListener(null);
    btnCancelProgramItemView = null;
  }
}
