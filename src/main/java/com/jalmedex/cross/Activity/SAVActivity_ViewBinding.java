/*
 * Connects SAVActivity's toolbar field to the view with id tool_barMain and sets it back to null
 * on unbind. The one-argument constructor searches the activity's whole decor view. Unbind works
 * once: a second call finds target null and throws.
 */
package com.jalmedex.cross.Activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmedex.cross.R;

public class SAVActivity_ViewBinding implements Unbinder {
  private SAVActivity target;

  public SAVActivity_ViewBinding(SAVActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SAVActivity_ViewBinding(SAVActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_barMain, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    SAVActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
  }
}
