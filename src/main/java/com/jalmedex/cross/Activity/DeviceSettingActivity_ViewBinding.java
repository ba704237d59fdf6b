/*
 * Binds DeviceSettingActivity's views to it. The toolbar goes into mToolbar. Seven buttons get
 * click listeners that all call the single onClicked method, which tells them apart by view id.
 * Each button view is kept in a field so that unbind can detach its listener. unbind works once,
 * and a second call throws IllegalStateException.
 */
package com.jalmedex.cross.Activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmedex.cross.R;

public class DeviceSettingActivity_ViewBinding implements Unbinder {
  private DeviceSettingActivity target;

  private View btnBaseConfigView;

  private View btnAdvanceConfigView;

  private View btnDeleteView;

  private View btnUpgradeView;

  private View btnSavView;

  private View btnManualView;

  private View btnSummerView;

  public DeviceSettingActivity_ViewBinding(DeviceSettingActivity target) {
    // The window's decor view is the search root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public DeviceSettingActivity_ViewBinding(final DeviceSettingActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws. The quoted text names the field or method
    // in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_barMain, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.btn_base_config, "method 'onClicked'");
    btnBaseConfigView = view;
    // The library's debouncing listener drops a click that arrives before an earlier one has been
    // handled. This is in addition to the activity's own time check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_advance_config, "method 'onClicked'");
    btnAdvanceConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "method 'onClicked'");
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_upgrade, "method 'onClicked'");
    btnUpgradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sav, "method 'onClicked'");
    btnSavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_manual, "method 'onClicked'");
    btnManualView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_summer, "method 'onClicked'");
    btnSummerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceSettingActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later call hits the check above.
    this.target = null;

    target.mToolbar = null;

    // Listeners are removed as well as the fields nulled, so the views stop holding listeners that
    // reference the activity.
    btnBaseConfigView.setOnClickListener(null);
    btnBaseConfigView = null;
    btnAdvanceConfigView.setOnClickListener(null);
    btnAdvanceConfigView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    btnUpgradeView.setOnClickListener(null);
    btnUpgradeView = null;
    btnSavView.setOnClickListener(null);
    btnSavView = null;
    btnManualView.setOnClickListener(null);
    btnManualView = null;
    btnSummerView.setOnClickListener(null);
    btnSummerView = null;
  }
}
