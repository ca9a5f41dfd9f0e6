package com.yandex.passport.internal.ui.domik.common;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.yandex.passport.R;
import com.yandex.passport.internal.ui.base.BaseViewModel;
import com.yandex.passport.internal.ui.domik.BaseTrack;
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;

/**
 * Base of the screens where the user enters a first and a last name: "next" moves from the first
 * field to the second, then submits both names.
 */
public abstract class CommonDomikBaseFragment extends BaseDomikFragment<BaseViewModel, BaseTrack> {
    public EditText firstNameView;
    public EditText lastNameView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getDomikComponent().getDomikDesignProvider().getRegistrationNameLayout(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        firstNameView = view.findViewById(R.id.edit_first_name);
        lastNameView = view.findViewById(R.id.edit_last_name);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                hideError();
                updateFields();
            }
        };
        firstNameView.addTextChangedListener(watcher);
        lastNameView.addTextChangedListener(watcher);
        if (nextButton != null) {
            nextButton.setOnClickListener(new FocusSwitchClickListener(this));
        }
        updateFields();
    }

    public EditText getFirstField() {
        return firstNameView;
    }

    public EditText getSecondField() {
        return lastNameView;
    }

    public EditText getFirstNameEditText() {
        return firstNameView;
    }

    public EditText getLastNameEditText() {
        return lastNameView;
    }

    /** Focuses the first name field and opens the keyboard for it. */
    public void requestFocusOnName() {
        showKeyboard(firstNameView, textMessage);
    }

    /** The view that takes the accessibility focus when the screen opens with no name to show. */
    public View getAccessibilityTarget() {
        return textMessage;
    }

    /** "Next" is enabled once both names are entered. */
    public void updateFields() {
        if (nextButton != null) {
            nextButton.setEnabled(firstNameView.getText().toString().trim().length() > 0
                    && lastNameView.getText().toString().trim().length() > 0);
        }
    }

    /** Submits the names entered; the subclass takes them under one of the names below. */
    public void submit() {
        statefulReporter.reportNextClick();
        submitName(firstNameView.getText().toString().trim(), lastNameView.getText().toString().trim());
    }

    public void submitName(String firstName, String lastName) {
        submitPersonalInfo(firstName, lastName);
    }

    public void submitPersonalInfo(String firstName, String lastName) {
        submitUsername(firstName, lastName);
    }

    public void submitUsername(String firstName, String lastName) {
    }
}
