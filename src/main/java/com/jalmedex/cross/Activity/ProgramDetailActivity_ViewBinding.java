/*
 * Binds ProgramDetailActivity's toolbar and send button, and routes clicks on that button to
 * onClicked. The button view is also held in sendProgramView so that unbind can remove its
 * listener after clearing the activity's fields. A second unbind throws IllegalStateException.
 */
package com.jalmedex.cross.Activity;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmedex.cross.R;

public class ProgramDetailActivity_ViewBinding implements Unbinder {
  private ProgramDetailActivity target;

  private View sendProgramView;

  public ProgramDetailActivity_ViewBinding(ProgramDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProgramDetailActivity_ViewBinding(final ProgramDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_barMain, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.btn_send_program, "field 'btn_send_program' and method 'onClicked'");
    // castView checks that the found view is a Button before assigning it. The same view serves as
    // both the field and the click source.
    target.btn_send_program = Utils.castView(view, R.id.btn_send_program, "field 'btn_send_program'", Button.class);
    sendProgramView = view;
    // The debouncing listener drops a click that comes before an earlier one has been handled, in
    // addition to the activity's own time check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProgramDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.btn_send_program = null;

    sendProgramView.setOnClickListener(null);
    sendProgramView = null;
  }
}
