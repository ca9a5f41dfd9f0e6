package com.yandex.payment.sdk.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import app.payment.view.ChallengerInputClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * The code field of a payment challenge. Each entered text goes to the current onInput.
 */
public final class ChallengerInputView extends FrameLayout {
    public static final int DEFAULT_FLAG = 0;
    public final Binding binding;
    private Function1<String, Unit> onInput;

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
                if (onInput != null && s.length() > 0) {
                    onInput.invoke(s.toString());
                }
            }
        });
        setOnClickListener(new ChallengerInputClickListener(this));
    }

    /**
     * Sets the kind of code asked and where entered text goes.
     */
    public final void e(InputType inputType, Function1<String, Unit> onInput) {
        Intrinsics.checkNotNullParameter(inputType, "inputType");
        Intrinsics.checkNotNullParameter(onInput, "onInput");
        this.onInput = onInput;
        binding.input.setInputType(inputType == InputType.Token
                ? android.text.InputType.TYPE_CLASS_TEXT
                : inputType == InputType.Dotted
                ? android.text.InputType.TYPE_CLASS_NUMBER | android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL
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
