/*
 * Shows one of three states passed to setState: progress with a spinner, success text, or an error
 * with the exit button. Each state sets the spinner, the exit button and the title together, so it
 * fully replaces the previous state's look. A click on the exit button goes to the callback set by
 * setExitButtonCallback.
 */
package com.yandex.payment.sdk.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.payment.view.ProgressResultActionClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the progress, success or error of a payment step, with a button that leaves it.
 */
public final class ProgressResultView extends LinearLayout {
    public static final int DEFAULT_FLAG = 0;
    private final ImageView exitButton;
    private final ProgressBar progressBar;
    private final TextView titleText;

    public ProgressResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        exitButton = new ImageView(context);
        exitButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        progressBar = new ProgressBar(context);
        titleText = new TextView(context);
        titleText.setGravity(Gravity.CENTER);
        addView(exitButton);
        addView(progressBar);
        addView(titleText);
    }

    public final void setExitButtonCallback(Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Set once; a state that hides the button does not remove the handler.
        exitButton.setOnClickListener(new ProgressResultActionClickListener(callback));
    }

    public final void setState(a state) {
        Intrinsics.checkNotNullParameter(state, "state");
        // A state that is none of these three classes leaves the view unchanged.
        if (state instanceof a.c_2) {
            a.c_2 loading = (a.c_2) state;
            progressBar.setVisibility(VISIBLE);
            // During progress, the exit button shows only when the state is cancellable.
            exitButton.setVisibility(loading.cancellable ? VISIBLE : GONE);
            titleText.setText(loading.textResId);
        } else if (state instanceof a.d) {
            progressBar.setVisibility(GONE);
            exitButton.setVisibility(GONE);
            titleText.setText(((a.d) state).textResId);
        } else if (state instanceof a.b) {
            a.b error = (a.b) state;
            progressBar.setVisibility(GONE);
            exitButton.setVisibility(VISIBLE);
            // Text given as a string takes precedence over the resource id; the resource
            // constructor leaves text null.
            if (error.text != null) {
                titleText.setText(error.text);
            } else {
                titleText.setText(error.textResId);
            }
        }
    }

    /**
     * What the view shows: b an error, c_2 progress, d success.
     */
    public static abstract class a {

        public static final class b extends a {
            public final int textResId;
            public final String text;

            public b(int textResId) {
                this.textResId = textResId;
                this.text = null;
            }

            public b(String text) {
                Intrinsics.checkNotNullParameter(text, "text");
                // An id of 0 marks that the text field is used instead.
                this.textResId = 0;
                this.text = text;
            }
        }

        public static final class c_2 extends a {
            public final int textResId;
            public final boolean cancellable;

            public c_2(int textResId, boolean cancellable) {
                this.textResId = textResId;
                this.cancellable = cancellable;
            }

            /**
             * Bit 2 of defaults leaves cancellable at its default, false.
             */
            public c_2(int textResId, boolean cancellable, int defaults) {
                // Defaults of 2 or 3 force false whatever cancellable is; defaults of 0 or 1 keep
                // the cancellable value passed in.
                this(textResId, (defaults & 2) == 0 && cancellable);
            }
        }

        public static final class d extends a {
            public final int textResId;

            public d(int textResId) {
                this.textResId = textResId;
            }
        }
    }
}
