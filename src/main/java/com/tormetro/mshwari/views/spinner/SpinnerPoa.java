package com.tormetro.mshwari.views.spinner;

import android.content.Context;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.util.AttributeSet;

/**
 * Dropdown field that is not typed into: a tap shows every choice of its adapter, and choosing one
 * sets the text and calls the item-click listener.
 */
public class SpinnerPoa extends AppCompatAutoCompleteTextView {

    public SpinnerPoa(Context context, AttributeSet attrs) {
        super(context, attrs);
        setKeyListener(null);
    }

    @Override
    public boolean performClick() {
        showDropDown();
        return super.performClick();
    }

    /**
     * Never filters, so the current text never narrows the choices.
     */
    @Override
    protected void performFiltering(CharSequence text, int keyCode) {
    }
}
