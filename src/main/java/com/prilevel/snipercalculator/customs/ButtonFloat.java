package com.prilevel.snipercalculator.customs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The calculate button that floats over the Home form.
 */
public class ButtonFloat extends Button {

    public ButtonFloat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
