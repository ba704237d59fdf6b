package com.jalmedex.cross.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmedex.cross.R;

/**
 * Binds AuthQRCodeActivity's views by id into its fields and routes clicks on the add button to
 * onClicked. unbind sets the fields to null and removes the listener; calling it a second time
 * throws.
 */
public class AuthQRCodeActivity_ViewBinding implements Unbinder {
  private AuthQRCodeActivity target;

  private View view7f090057;

  public AuthQRCodeActivity_ViewBinding(AuthQRCodeActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public AuthQRCodeActivity_ViewBinding(final AuthQRCodeActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error when the view is missing from the layout.
    view = Utils.findRequiredView(source, R.id.btn_add_cross, "field 'btn_add_cross' and method 'onClicked'");
    target.btn_add_cross = Utils.castView(view, R.id.btn_add_cross, "field 'btn_add_cross'", Button.class);
    // Kept only so that unbind can remove the click listener later.
    view7f090057 = view;
    // The debouncing listener drops rapid repeat taps, so one burst of taps gives a single
    // onClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClicked(clickedView);
      }
    });
    target.lbl_sn = Utils.findRequiredViewAsType(source, R.id.lbl_sn, "field 'lbl_sn'", TextView.class);
    target.edtNewName = Utils.findRequiredViewAsType(source, R.id.edtNewName, "field 'edtNewName'", EditText.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imgDevice, "field 'imageView'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_barMain, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    AuthQRCodeActivity target = this.target;
    // A null target means unbind has already run once; the binding cannot be reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_add_cross = null;
    target.lbl_sn = null;
    target.edtNewName = null;
    target.imageView = null;
    target.mToolbar = null;

    view7f090057.setOnClickListener(null);
    view7f090057 = null;
  }
}
