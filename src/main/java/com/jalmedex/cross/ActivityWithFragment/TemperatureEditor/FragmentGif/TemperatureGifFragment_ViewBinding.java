/*
 * Connects TemperatureGifFragment's view fields to its inflated layout for ButterKnife. The
 * constructor looks up each bound id in the source view and assigns it with the expected type, and
 * unbind sets those fields back to null. A missing or wrongly typed view makes the lookup fail at
 * bind time instead of later.
 */
package com.jalmedex.cross.ActivityWithFragment.TemperatureEditor.FragmentGif;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmedex.cross.R;
import com.nex3z.togglebuttongroup.SingleSelectToggleGroup;
import com.nex3z.togglebuttongroup.button.CircularToggle;

public class TemperatureGifFragment_ViewBinding implements Unbinder {
  private TemperatureGifFragment target;

  @UiThread
  public TemperatureGifFragment_ViewBinding(TemperatureGifFragment target, View source) {
    this.target = target;

    // The quoted field name appears in the error raised when the view cannot be found.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_gridView, "field 'mRecyclerView'", RecyclerView.class);
    target.groupFontChoices = Utils.findRequiredViewAsType(source, R.id.groupFontChoices, "field 'groupFontChoices'", SingleSelectToggleGroup.class);
    target.choice_small = Utils.findRequiredViewAsType(source, R.id.choice_small, "field 'choice_small'", CircularToggle.class);
    target.choice_middle = Utils.findRequiredViewAsType(source, R.id.choice_middle, "field 'choice_middle'", CircularToggle.class);
    target.choice_big = Utils.findRequiredViewAsType(source, R.id.choice_big, "field 'choice_big'", CircularToggle.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TemperatureGifFragment target = this.target;
    // Because target is cleared on the first unbind, a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.groupFontChoices = null;
    target.choice_small = null;
    target.choice_middle = null;
    target.choice_big = null;
  }
}
