/*
 * A Dialog that inflates dialog_options_picker, pins its window to the bottom and wraps a
 * NumberPicker. setPicker loads strings as the labels for indices 0..n-1. The confirm button hands
 * the wheel's current index to listener as the first argument, with the other two always 0, and
 * dismisses; cancel only dismisses.
 */
package com.smile.dayvideo.view.wheel;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import com.smile.dayvideo.R;

import java.util.ArrayList;

/** A one-column wheel picker in a bottom dialog; "确定" reports the chosen index. */
public class OptionsPickerView extends Dialog {

    public final NumberPicker wheel;
    public OnOptionsSelectListener listener;

    public OptionsPickerView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_options_picker, null);
        setContentView(view);
        getWindow().setGravity(Gravity.BOTTOM);
        wheel = view.findViewById(R.id.np_options);
        // Blocking descendant focus keeps the picker's inner text field from taking focus and
        // opening a keyboard.
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        view.findViewById(R.id.tv_options_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_options_sure).setOnClickListener(v -> {
            if (listener != null) {
                // The value is the index into the list last given to setPicker.
                listener.onOptionsSelect(wheel.getValue(), 0, 0);
            }
            dismiss();
        });
    }

    public void setPicker(ArrayList<String> options) {
        // Labels are cleared before the range changes, so a new max never has to match an older,
        // shorter label array.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        // An empty list gives a range of 0..0 with no labels, and confirming then reports 0.
        wheel.setMaxValue(Math.max(0, options.size() - 1));
        wheel.setDisplayedValues(options.isEmpty() ? null : options.toArray(new String[0]));
        // Without wrapping, the wheel stops at the first and last option instead of cycling.
        wheel.setWrapSelectorWheel(false);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }
}
