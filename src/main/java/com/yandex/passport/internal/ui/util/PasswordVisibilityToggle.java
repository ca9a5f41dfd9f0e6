/*
 * Click handler for a checkable view that flips its checked state and masks or shows the password
 * in one EditText to match: checked shows plain text, unchecked applies the password mask.
 */
package com.yandex.passport.internal.ui.util;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Checkable;
import android.widget.EditText;

public class PasswordVisibilityToggle implements View.OnClickListener {
    public final EditText editText;

    public PasswordVisibilityToggle(EditText editText) {
        this.editText = editText;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Checkable checkable = (Checkable) view;
        checkable.setChecked(!checkable.isChecked());
        // Read before the transformation is swapped and set again afterwards, so the cursor goes
        // back to where it was before the swap.
        int selectionStart = this.editText.getSelectionStart();
        if (!checkable.isChecked()) {
            this.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            this.editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        this.editText.setSelection(selectionStart);
    }
}
