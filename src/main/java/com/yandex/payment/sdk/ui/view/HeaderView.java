/*
 * Lays out a horizontal row of back button, title, text action and close button, and each setter
 * shows or hides one of them. The title takes the spare width, which keeps the action and close
 * button at the end of the row. The action and close button start hidden and appear only when
 * their setters make them visible.
 */
package com.yandex.payment.sdk.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.payment.view.HeaderActionClickListener;
import app.payment.view.HeaderCloseClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * The header of the payment screens: back button, title, an optional text action and a close button.
 */
public final class HeaderView extends LinearLayout {
    public static final int DEFAULT_FLAG = 0;
    private final ImageView backButton;
    private final TextView titleText;
    private final TextView actionButton;
    private final ImageView closeButton;

    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        backButton = new ImageView(context);
        titleText = new TextView(context);
        actionButton = new TextView(context);
        closeButton = new ImageView(context);
        closeButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        actionButton.setVisibility(GONE);
        closeButton.setVisibility(GONE);
        addView(backButton);
        // A zero width with weight 1 makes the title fill whatever space the buttons leave.
        addView(titleText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(actionButton);
        addView(closeButton);
    }

    public final void setTitleText(String title) {
        titleText.setText(title);
        // A null title hides the title view instead of leaving an empty gap.
        titleText.setVisibility(title == null ? GONE : VISIBLE);
    }

    public final void setBackButton(boolean visible) {
        backButton.setVisibility(visible ? VISIBLE : GONE);
    }

    public final void setCloseButton(boolean visible, Function0<Unit> onCloseButtonClick) {
        Intrinsics.checkNotNullParameter(onCloseButtonClick, "onCloseButtonClick");
        closeButton.setVisibility(visible ? VISIBLE : GONE);
        // The click handler is replaced on every call, even when the button is being hidden.
        closeButton.setOnClickListener(new HeaderCloseClickListener(onCloseButtonClick));
    }

    /**
     * A null text hides the action button.
     */
    public final void setActionButton(Integer textResId, Function0<Unit> onActionButtonClick) {
        Intrinsics.checkNotNullParameter(onActionButtonClick, "onActionButtonClick");
        // Returns before the text or listener is touched, so the earlier click handler stays on
        // the hidden button.
        if (textResId == null) {
            actionButton.setVisibility(GONE);
            return;
        }
        actionButton.setText(textResId);
        actionButton.setVisibility(VISIBLE);
        actionButton.setOnClickListener(new HeaderActionClickListener(onActionButtonClick));
    }
}
