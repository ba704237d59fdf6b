/*
 * Binds the fragment's annotated view fields for ButterKnife: the constructor looks up each id in
 * the inflated source view as a required view of the given type, and unbind clears the same
 * fields.
 */
package com.jalmedex.cross.Fragment.DeviceInfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmedex.cross.R;

public class DeviceInfoFragment_ViewBinding implements Unbinder {
  private DeviceInfoFragment target;

  /**
   * A missing id or a view of another type fails here, with the field name in the message.
   */
  public DeviceInfoFragment_ViewBinding(DeviceInfoFragment target, View source) {
    this.target = target;

    target.imgExterior = Utils.findRequiredViewAsType(source, R.id.imgExterior, "field 'imgExterior'", ImageView.class);
    target.tv_SN = Utils.findRequiredViewAsType(source, R.id.tv_SN, "field 'tv_SN'", TextView.class);
    target.tv_Name = Utils.findRequiredViewAsType(source, R.id.tv_Name, "field 'tv_Name'", TextView.class);
    target.tv_TypeName = Utils.findRequiredViewAsType(source, R.id.tv_TypeName, "field 'tv_TypeName'", TextView.class);
    target.tv_SSID = Utils.findRequiredViewAsType(source, R.id.tv_SSID, "field 'tv_SSID'", TextView.class);
    target.img_wifi = Utils.findRequiredViewAsType(source, R.id.img_wifi, "field 'img_wifi'", ImageView.class);
    target.img_wifi_dot = Utils.findRequiredViewAsType(source, R.id.img_wifi_dot, "field 'img_wifi_dot'", ImageView.class);
  }

  @Override
  public void unbind() {
    DeviceInfoFragment target = this.target;
    // Clearing target first makes unbind one-shot: a second call throws instead of touching the
    // fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgExterior = null;
    target.tv_SN = null;
    target.tv_Name = null;
    target.tv_TypeName = null;
    target.tv_SSID = null;
    target.img_wifi = null;
    target.img_wifi_dot = null;
  }
}
