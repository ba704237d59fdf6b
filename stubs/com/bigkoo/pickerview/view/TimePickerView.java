// Stand-in for Android-PickerView's TimePickerView (not served by any registry): year..second wheels (as setType picks) in a dialog.
package com.bigkoo.pickerview.view;

import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    /** One wheel per shown field (null when hidden); the month wheel counts 1-12. */
    private final NumberPicker[] mWheels = new NumberPicker[6];
    private Calendar mShown;

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
    }

    public void setDate(Calendar date) {
        mPickerOptions.date = date;
    }

    @Override
    protected void buildWheels(LinearLayout row) {
        mShown = Calendar.getInstance();
        if (mPickerOptions.date != null) mShown.setTimeInMillis(mPickerOptions.date.getTimeInMillis());
        int minYear = mPickerOptions.startDate != null ? mPickerOptions.startDate.get(Calendar.YEAR) : 1900;
        int maxYear = mPickerOptions.endDate != null ? mPickerOptions.endDate.get(Calendar.YEAR) : 2100;
        // In this stub only the year wheel is narrowed by startDate and endDate. A month, day or
        // time outside the range is moved to the nearest bound only on OK, while
        // Android-PickerView narrows every wheel to the range.
        int[][] ranges = {{minYear, maxYear}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        NumberPicker.OnValueChangeListener dayRange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fitDayWheel();
            }
        };
        for (int i = 0; i < 6; i++) {
            mWheels[i] = null;
            if (!mPickerOptions.type[i]) continue;
            NumberPicker wheel = addWheel(row, mPickerOptions.timeLabels[i]);
            wheel.setMinValue(ranges[i][0]);
            wheel.setMaxValue(ranges[i][1]);
            int value = mShown.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            wheel.setValue(Math.max(ranges[i][0], Math.min(value, ranges[i][1])));
            if (i < 2) wheel.setOnValueChangedListener(dayRange);
            mWheels[i] = wheel;
        }
        fitDayWheel();
    }

    /** Keeps the day wheel within the chosen month's length. */
    private void fitDayWheel() {
        if (mWheels[2] == null) return;
        Calendar c = read();
        c.set(Calendar.DAY_OF_MONTH, 1);
        mWheels[2].setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /** The shown date with the wheels' values, days cut to the month's length. */
    private Calendar read() {
        Calendar c = (Calendar) mShown.clone();
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (mWheels[i] == null || i == 2) continue;
            c.set(FIELDS[i], mWheels[i].getValue() - (i == 1 ? 1 : 0));
        }
        int day = mWheels[2] != null ? mWheels[2].getValue() : mShown.get(Calendar.DAY_OF_MONTH);
        c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return c;
    }

    @Override
    protected void returnData() {
        Calendar c = read();
        if (mPickerOptions.startDate != null && c.before(mPickerOptions.startDate)) c = (Calendar) mPickerOptions.startDate.clone();
        if (mPickerOptions.endDate != null && c.after(mPickerOptions.endDate)) c = (Calendar) mPickerOptions.endDate.clone();
        mPickerOptions.date = c;
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(c.getTime(), mClickView);
        }
    }
}
