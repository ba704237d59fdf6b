/*
 * Fills the five bound view fields of TimeGifFragment from its inflated layout and sets them back
 * to null on unbind. ButterKnife.bind(this, view) in the fragment reaches this class through its
 * name.
 */
package com.jalmedex.cross.ActivityWithFragment.TimeEditor.FragmentGif;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmedex.cross.R;
import com.nex3z.togglebuttongroup.SingleSelectToggleGroup;
import com.nex3z.togglebuttongroup.button.CircularToggle;

public class TimeGifFragment_ViewBinding implements Unbinder {
  private TimeGifFragment target;

  @UiThread
  public TimeGifFragment_ViewBinding(TimeGifFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the layout or its view has
    // another type, so a layout mismatch shows at bind time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_gridView, "field 'mRecyclerView'", RecyclerView.class);
    target.groupFontChoices = Utils.findRequiredViewAsType(source, R.id.groupFontChoices, "field 'groupFontChoices'", SingleSelectToggleGroup.class);
    target.choice_small = Utils.findRequiredViewAsType(source, R.id.choice_small, "field 'choice_small'", CircularToggle.class);
    target.choice_middle = Utils.findRequiredViewAsType(source, R.id.choice_middle, "field 'choice_middle'", CircularToggle.class);
    target.choice_big = Utils.findRequiredViewAsType(source, R.id.choice_big, "field 'choice_big'", CircularToggle.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeGifFragment target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.groupFontChoices = null;
    target.choice_small = null;
    target.choice_middle = null;
    target.choice_big = null;
  }
}
