/*
 * Connects LocationPDFActivity's annotated fields to views in its layout and routes clicks on
 * loc_back and btn_loc_ok to onViewClicked, then undoes all of it in unbind. The clicked views are
 * kept in fields so unbind can remove their listeners.
 */
package com.jalmedex.cross.socketlib;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmedex.cross.R;

public class LocationPDFActivity_ViewBinding implements Unbinder {
  private LocationPDFActivity target;

  private View locBackView;
  private View btnLocOkView;

  /**
   * Binds against the window's whole decor view.
   */
  public LocationPDFActivity_ViewBinding(LocationPDFActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LocationPDFActivity_ViewBinding(final LocationPDFActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description string names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.loc_back, "field 'locBack' and method 'onViewClicked'");
    target.locBack = Utils.castView(view, R.id.loc_back, "field 'locBack'", ImageView.class);
    locBackView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.locIcoBroken = Utils.findRequiredViewAsType(source, R.id.loc_ico_broken, "field 'locIcoBroken'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_loc_ok, "field 'btnLocOk' and method 'onViewClicked'");
    target.btnLocOk = Utils.castView(view, R.id.btn_loc_ok, "field 'btnLocOk'", Button.class);
    btnLocOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LocationPDFActivity target = this.target;
    // A second unbind throws, because the first clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.locBack = null;
    target.locIcoBroken = null;
    target.btnLocOk = null;

    // Listeners are removed so the views no longer reach the activity.
    locBackView.setOnClickListener(null);
    locBackView = null;
    btnLocOkView.setOnClickListener(null);
    btnLocOkView = null;
  }
}
