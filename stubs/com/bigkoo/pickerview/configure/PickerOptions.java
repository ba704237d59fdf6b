// Stand-in for Android-PickerView's PickerOptions (not served by any registry): the settings a builder hands to its picker view.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public String textContentConfirm = "OK";
    public String textContentCancel = "Cancel";
    public boolean cancelable = true;
    /** Options picker: unit after each wheel, wrap of each wheel, first selection. */
    public String[] optionLabels = {"", "", ""};
    public boolean[] cyclic = {false, false, false};
    public int option1;
    public int option2;
    /** Time picker: wheels shown (year, month, day, hour, minute, second), their units, selection and range. */
    public boolean[] type = {true, true, true, false, false, false};
    public String[] timeLabels = {"", "", "", "", "", ""};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
}
