// Stand-in for Android-PickerView's OptionsPickerView (not served by any registry): two linked wheels (item toString()) in a dialog.
package com.bigkoo.pickerview.view;

import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private List<T> mOptions1Items;
    private List<List<T>> mOptions2Items;
    private NumberPicker mWheel1;
    private NumberPicker mWheel2;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
    }

    /** The lists are read when the picker shows; a third level is not shown (the app passes none). */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        mOptions1Items = options1Items;
        mOptions2Items = options2Items;
    }

    public void setSelectOptions(int option1, int option2) {
        mPickerOptions.option1 = option1;
        mPickerOptions.option2 = option2;
    }

    @Override
    protected void buildWheels(LinearLayout row) {
        mWheel1 = addWheel(row, mPickerOptions.optionLabels[0]);
        mWheel2 = addWheel(row, mPickerOptions.optionLabels[1]);
        setTexts(mWheel1, texts(mOptions1Items), mPickerOptions.option1, mPickerOptions.cyclic[0]);
        setTexts(mWheel2, texts(level2(mWheel1.getValue())), mPickerOptions.option2, mPickerOptions.cyclic[1]);
        mWheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                setTexts(mWheel2, texts(level2(newVal)), mWheel2.getValue(), mPickerOptions.cyclic[1]);
            }
        });
    }

    @Override
    protected void returnData() {
        mPickerOptions.option1 = mWheel1.getValue();
        mPickerOptions.option2 = mWheel2.getValue();
        if (mPickerOptions.optionsSelectListener != null) {
            // The third index is always passed as 0 here, because this stub builds no third wheel;
            // Android-PickerView passes the third wheel's selection when a third level is set.
            mPickerOptions.optionsSelectListener.onOptionsSelect(mPickerOptions.option1, mPickerOptions.option2, 0, mClickView);
        }
    }

    private List<T> level2(int option1) {
        return mOptions2Items == null || option1 >= mOptions2Items.size() ? null : mOptions2Items.get(option1);
    }

    private static String[] texts(List<?> items) {
        if (items == null) return new String[0];
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) texts[i] = String.valueOf(items.get(i));
        return texts;
    }
}
