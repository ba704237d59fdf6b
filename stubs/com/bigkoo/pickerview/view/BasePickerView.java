// Stand-in for Android-PickerView's BasePickerView (not served by any registry): shows a row of NumberPicker wheels in an AlertDialog.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView {

    protected final PickerOptions mPickerOptions;
    /** The view handed to show(View), given back to the select listener. */
    protected View mClickView;

    protected BasePickerView(PickerOptions pickerOptions) {
        mPickerOptions = pickerOptions;
    }

    /** Builds the wheels into row, before each show. */
    protected abstract void buildWheels(LinearLayout row);

    /** OK was pressed. */
    protected abstract void returnData();

    public void show(View v) {
        mClickView = v;
        Context ctx = mPickerOptions.context;
        LinearLayout row = new LinearLayout(ctx);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        buildWheels(row);
        AlertDialog dialog = new AlertDialog.Builder(ctx)
                .setView(row)
                .setPositiveButton(mPickerOptions.textContentConfirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        returnData();
                    }
                })
                .setNegativeButton(mPickerOptions.textContentCancel, null)
                .create();
        dialog.setCanceledOnTouchOutside(mPickerOptions.cancelable);
        dialog.show();
    }

    /** Adds a wheel, followed by its unit label when there is one. */
    protected NumberPicker addWheel(LinearLayout row, String label) {
        Context ctx = mPickerOptions.context;
        NumberPicker wheel = new NumberPicker(ctx);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        row.addView(wheel);
        if (label != null && !label.isEmpty()) {
            TextView tv = new TextView(ctx);
            tv.setText(label);
            row.addView(tv);
        }
        return wheel;
    }

    /** Shows texts on the wheel (at least one entry) and selects index, kept inside the range. */
    protected static void setTexts(NumberPicker wheel, String[] texts, int index, boolean cyclic) {
        if (texts.length == 0) texts = new String[]{""};
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(Math.max(0, Math.min(index, texts.length - 1)));
        wheel.setWrapSelectorWheel(cyclic);
    }
}
