/*
 * Validates text fields and hides the soft keyboard, using the Context given at construction.
 */
package com.jalvinor.zone.offline.personal.official.letter.templates.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public class UtilClass
{
    Context context;

    public UtilClass(Context context)
    {
        this.context = context;
    }

    /**
     * Trimming makes whitespace-only input count as empty. Then the message shows on the EditText
     * and the keyboard hides; otherwise the layout's error display is turned off.
     */
    public Boolean isEditTextFilled(EditText obj,TextInputLayout ti,String str)
    {
        String text=obj.getText().toString().trim();
        if(text.isEmpty( ))
        {
            obj.setError(str);
            hideKeyboardFrom(obj);
            return false;
        }else {
            ti.setErrorEnabled(false);
            return true;
        }
    }

    private void hideKeyboardFrom(View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The flags hide the keyboard only if the user did not open it explicitly.
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY | InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
