/*
 * Binds only the toolbar of LoadProgramActivity into mToolbar. unbind clears that field and throws
 * IllegalStateException if called a second time.
 */
package com.jalmedex.cross.Activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmedex.cross.R;

public class LoadProgramActivity_ViewBinding implements Unbinder {
  private LoadProgramActivity target;

  public LoadProgramActivity_ViewBinding(LoadProgramActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoadProgramActivity_ViewBinding(LoadProgramActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_barMain, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    LoadProgramActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
  }
}
