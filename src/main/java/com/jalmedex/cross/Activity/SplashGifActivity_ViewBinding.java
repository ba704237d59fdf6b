/*
 * Fills SplashGifActivity's gifImageView from the view with id gifLogo and fails if that view is
 * missing or of another type. Unbind sets the field back to null. A second unbind throws
 * IllegalStateException, because the first call clears target.
 */
package com.jalmedex.cross.Activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmedex.cross.R;

import pl.droidsonroids.gif.GifImageView;

public class SplashGifActivity_ViewBinding implements Unbinder {
  private SplashGifActivity target;

  public SplashGifActivity_ViewBinding(SplashGifActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashGifActivity_ViewBinding(SplashGifActivity target, View source) {
    this.target = target;

    target.gifImageView = Utils.findRequiredViewAsType(source, R.id.gifLogo, "field 'gifImageView'", GifImageView.class);
  }

  @Override
  public void unbind() {
    SplashGifActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gifImageView = null;
  }
}
