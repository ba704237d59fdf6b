/*
 * Assigns DateGifFragment's five bound view fields by finding each id under the given root view.
 * The unbind method clears them again and allows one call only.
 */
package com.jalmedex.cross.ActivityWithFragment.DateEditor.FragmentGif;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmedex.cross.R;
import com.nex3z.togglebuttongroup.SingleSelectToggleGroup;
import com.nex3z.togglebuttongroup.button.CircularToggle;

public class DateGifFragment_ViewBinding implements Unbinder {
  private DateGifFragment target;

  public DateGifFragment_ViewBinding(DateGifFragment target, View source) {
    this.target = target;

    // The quoted field name goes into the exception thrown when the id is missing or the view has
    // another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_gridView, "field 'mRecyclerView'", RecyclerView.class);
    target.groupFontChoices = Utils.findRequiredViewAsType(source, R.id.groupFontChoices, "field 'groupFontChoices'", SingleSelectToggleGroup.class);
    target.choice_small = Utils.findRequiredViewAsType(source, R.id.choice_small, "field 'choice_small'", CircularToggle.class);
    target.choice_middle = Utils.findRequiredViewAsType(source, R.id.choice_middle, "field 'choice_middle'", CircularToggle.class);
    target.choice_big = Utils.findRequiredViewAsType(source, R.id.choice_big, "field 'choice_big'", CircularToggle.class);
  }

  @Override
  public void unbind() {
    DateGifFragment target = this.target;
    // Because target is set to null below, a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.groupFontChoices = null;
    target.choice_small = null;
    target.choice_middle = null;
    target.choice_big = null;
  }
}
