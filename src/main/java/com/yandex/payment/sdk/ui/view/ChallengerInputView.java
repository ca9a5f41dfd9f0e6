package com.yandex.payment.sdk.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.payment.view.ChallengerInputClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * The code field of a payment challenge. A code goes to the current onInput once it is whole: a
 * digit code at its input type's length, a token when the keyboard's done action is pressed.
 */
public final class ChallengerInputView extends FrameLayout {
    public static final int DEFAULT_FLAG = 0;
    public final Binding binding;
    private Function1<String, Unit> onInput;
    /** The digits of a whole code of the input type asked; 0 for a token, which has no fixed length. */
    private int codeLength;

    public ChallengerInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        binding = new Binding(new EditText(context), new View(context));
        addView(binding.input);
        addView(binding.blur);
        binding.blur.setVisibility(GONE);
        binding.input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onInput != null && codeLength > 0 && s.length() == codeLength) {
                    onInput.invoke(s.toString());
                }
            }
        });
        binding.input.setImeOptions(EditorInfo.IME_ACTION_DONE);
        binding.input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE && onInput != null && codeLength == 0 && v.length() > 0) {
                    onInput.invoke(v.getText().toString());
                }
                return false;
            }
        });
        setOnClickListener(new ChallengerInputClickListener(this));
    }

    /**
     * Sets the kind of code asked and where a whole code goes: the separator of an amount is the
     * handler's to put in, so Default (XX.XX) takes four digits and Dotted (X.XX) three.
     */
    public final void e(InputType inputType, Function1<String, Unit> onInput) {
        Intrinsics.checkNotNullParameter(inputType, "inputType");
        Intrinsics.checkNotNullParameter(onInput, "onInput");
        this.onInput = onInput;
        codeLength = inputType == InputType.Token ? 0 : inputType == InputType.Dotted ? 3 : 4;
        binding.input.setInputType(inputType == InputType.Token
                ? android.text.InputType.TYPE_CLASS_TEXT
                : android.text.InputType.TYPE_CLASS_NUMBER);
    }

    /**
     * Clears a wrong code so that another can be entered.
     */
    public final void g() {
        binding.input.getText().clear();
    }

    /**
     * Opens the keyboard on the field.
     */
    public final void show() {
        binding.input.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(binding.input, 0);
        }
    }

    public enum InputType {
        Default,
        Dotted,
        Token
    }

    public interface InputListener {
        void onCursorReady(View cursorView);
    }

    public static final class Binding {
        public final EditText input;
        public final View blur;

        Binding(EditText input, View blur) {
            this.input = input;
            this.blur = blur;
        }
    }
}
