/*
 * Binds the preference fragment's view fields to views found by id in a source hierarchy, and
 * sends the check changes of four switches to the fragment's single onCheckedChanged handler. The
 * constructor looks up each view with ButterKnife's Utils, which fails with the quoted field
 * description if an id is missing or the view has the wrong type. The four switch views are also
 * kept here, so that unbind can detach their listeners later. unbind clears the target, nulls
 * every bound field and removes those listeners, and it may run only once.
 */
package com.jalmedex.cross.ActivityWithFragment.AnimationEditor.FragmentPreference;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmedex.cross.R;
import com.nex3z.togglebuttongroup.SingleSelectToggleGroup;
import com.zhouyou.view.seekbar.SignSeekBar;

/**
 * Holds the fragment until unbind, plus the raw switch views whose listeners this object installed
 * and must later remove.
 */
public class ProgramItemPreferenceFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses the null value to detect a second call.
   */
  private ProgramItemPreferenceFragment target;

  /**
   * Kept only so unbind can clear the listener that the constructor sets on this switch.
   */
  private View swInOutView;
  private View swStaticView;
  private View swMiniCrossView;
  private View swReversedView;

  /**
   * Every id looked up below must exist in source with the expected type, or construction stops at
   * the first one missing.
   */
  public ProgramItemPreferenceFragment_ViewBinding(final ProgramItemPreferenceFragment target,
      View source) {
    this.target = target;

    // Reused for each switch, because each switch needs both its raw View (to store and attach a
    // listener to) and its typed Switch field.
    View view;
    target.seek_bar_speed = Utils.findRequiredViewAsType(source, R.id.seek_bar_speed, "field 'seek_bar_speed'", SignSeekBar.class);
    target.seek_bar_delay_time = Utils.findRequiredViewAsType(source, R.id.seek_bar_delay_time, "field 'seek_bar_delay_time'", SignSeekBar.class);
    target.ll_configs = Utils.findRequiredViewAsType(source, R.id.ll_Configs, "field 'll_configs'", LinearLayout.class);
    target.card_work_time_type = Utils.findRequiredViewAsType(source, R.id.card_work_time_type, "field 'card_work_time_type'", CardView.class);
    target.card_font_size = Utils.findRequiredViewAsType(source, R.id.card_font_size, "field 'card_font_size'", CardView.class);
    target.card_text1 = Utils.findRequiredViewAsType(source, R.id.card_text1, "field 'card_text1'", CardView.class);
    target.card_text2 = Utils.findRequiredViewAsType(source, R.id.card_text2, "field 'card_text2'", CardView.class);
    target.card_configs = Utils.findRequiredViewAsType(source, R.id.card_configs, "field 'card_configs'", CardView.class);
    target.ll_display_type = Utils.findRequiredViewAsType(source, R.id.ll_display_type, "field 'll_display_type'", LinearLayout.class);
    target.ll_mini_cross_type = Utils.findRequiredViewAsType(source, R.id.ll_mini_cross_type, "field 'll_mini_cross_type'", LinearLayout.class);
    target.ll_reverse_type = Utils.findRequiredViewAsType(source, R.id.ll_reverse_type, "field 'll_reverse_type'", LinearLayout.class);
    target.card_speed = Utils.findRequiredViewAsType(source, R.id.card_speed, "field 'card_speed'", CardView.class);
    target.card_stay_time = Utils.findRequiredViewAsType(source, R.id.card_stay_time, "field 'card_stay_time'", CardView.class);
    // Looked up as a plain View first so it can be stored in swInOutView and given a listener;
    // castView then checks that it is a Switch.
    view = Utils.findRequiredView(source, R.id.sw_in_out, "field 'sw_in_out' and method 'onCheckedChanged'");
    target.sw_in_out = Utils.castView(view, R.id.sw_in_out, "field 'sw_in_out'", Switch.class);
    swInOutView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // All four switches call the same fragment method, so that handler must tell them apart by
        // the CompoundButton it receives.
        target.onCheckedChanged(p0, p1);
      }
    });
    // Bound between the switches in the same order as the other fields; the order of lookups has
    // no effect on the result.
    target.groupFontChoices = Utils.findRequiredViewAsType(source, R.id.groupFontChoices, "field 'groupFontChoices'", SingleSelectToggleGroup.class);
    target.editText1 = Utils.findRequiredViewAsType(source, R.id.editText1, "field 'editText1'", EditText.class);
    target.editText2_Up = Utils.findRequiredViewAsType(source, R.id.editText2_Up, "field 'editText2_Up'", EditText.class);
    target.editText2_Down = Utils.findRequiredViewAsType(source, R.id.editText2_Down, "field 'editText2_Down'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sw_static, "field 'sw_static' and method 'onCheckedChanged'");
    target.sw_static = Utils.castView(view, R.id.sw_static, "field 'sw_static'", Switch.class);
    swStaticView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Same forwarding as the in/out switch: the button that changed and its new checked state
        // are passed through unchanged.
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.sw_mini_cross, "field 'sw_mini_cross' and method 'onCheckedChanged'");
    target.sw_mini_cross = Utils.castView(view, R.id.sw_mini_cross, "field 'sw_mini_cross'", Switch.class);
    swMiniCrossView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Forwards the mini-cross switch's change to the shared handler.
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.sw_reversed, "field 'sw_reversed' and method 'onCheckedChanged'");
    target.sw_reversed = Utils.castView(view, R.id.sw_reversed, "field 'sw_reversed'", Switch.class);
    swReversedView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Forwards the reversed switch's change to the shared handler.
        target.onCheckedChanged(p0, p1);
      }
    });
    target.card_name = Utils.findRequiredViewAsType(source, R.id.card_name, "field 'card_name'", CardView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.img_work_type = Utils.findRequiredViewAsType(source, R.id.img_work_type, "field 'img_work_type'", ImageView.class);
    target.tv_in_out = Utils.findRequiredViewAsType(source, R.id.tv_in_out, "field 'tv_in_out'", TextView.class);
  }

  @Override
  public void unbind() {
    ProgramItemPreferenceFragment target = this.target;
    // A second unbind finds target already null and throws instead of touching views that were
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a second call fails even if an exception interrupts
    // the clearing below.
    this.target = null;

    // Nulls every field the constructor assigned, so the fragment holds no views from a destroyed
    // hierarchy.
    target.seek_bar_speed = null;
    target.seek_bar_delay_time = null;
    target.ll_configs = null;
    target.card_work_time_type = null;
    target.card_font_size = null;
    target.card_text1 = null;
    target.card_text2 = null;
    target.card_configs = null;
    target.ll_display_type = null;
    target.ll_mini_cross_type = null;
    target.ll_reverse_type = null;
    target.card_speed = null;
    target.card_stay_time = null;
    target.sw_in_out = null;
    target.groupFontChoices = null;
    target.editText1 = null;
    target.editText2_Up = null;
    target.editText2_Down = null;
    target.sw_static = null;
    target.sw_mini_cross = null;
    target.sw_reversed = null;
    target.card_name = null;
    target.tv_name = null;
    target.img_work_type = null;
    target.tv_in_out = null;

    ((CompoundButton) swInOutView).setOnCheckedChangeListener(null);
    // Each switch loses its listener before its reference is dropped, so the anonymous listeners,
    // which capture target, no longer link the switches to the fragment.
    swInOutView = null;
    ((CompoundButton) swStaticView).setOnCheckedChangeListener(null);
    swStaticView = null;
    ((CompoundButton) swMiniCrossView).setOnCheckedChangeListener(null);
    swMiniCrossView = null;
    ((CompoundButton) swReversedView).setOnCheckedChangeListener(null);
    swReversedView = null;
  }
}
