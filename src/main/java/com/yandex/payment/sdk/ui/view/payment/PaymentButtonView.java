package com.yandex.payment.sdk.ui.view.payment;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;
import payment.model.CardBrand;

/**
 * The pay button of the payment forms; its hosts set its state through PaymentFormListener.
 */
public final class PaymentButtonView extends FrameLayout {

    /** The button's text, which the hosts set through PaymentFormListener.setCardDetails. */
    public final android.widget.TextView titleView;
    /** The state last set; null until a host sets one. */
    public b state;

    public PaymentButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        titleView = new android.widget.TextView(context);
        addView(titleView);
    }

    /** Shows title, followed by the amount and the fee where they are given. */
    public final void setText(String title, String amount, String fee) {
        StringBuilder text = new StringBuilder(title);
        if (amount != null) {
            text.append(' ').append(amount);
        }
        if (fee != null) {
            text.append(' ').append(fee);
        }
        titleView.setText(text);
    }

    public final void setState(b state) {
        Intrinsics.checkNotNullParameter(state, "state");
        this.state = state;
    }

    /**
     * What an enabled button shows beside its text: b nothing, c_2 the card brand whose CVN is asked.
     */
    public static abstract class a {

        public static final class b extends a {
            public static final b a = new b();

            private b() {
            }
        }

        public static final class c_2 extends a {
            public final CardBrand cardBrand;

            public c_2(CardBrand cardBrand) {
                this.cardBrand = cardBrand;
            }
        }
    }

    /**
     * The button state: a disabled, b_2 enabled.
     */
    public static abstract class b {

        public static final class a extends b {
            public static final a a = new a();

            private a() {
            }
        }

        public static final class b_2 extends b {
            public final PaymentButtonView.a content;

            public b_2(PaymentButtonView.a content) {
                this.content = content;
            }

            /**
             * Bit 1 of defaults leaves content at its default, a.b.a.
             */
            public b_2(PaymentButtonView.a content, int defaults) {
                this((defaults & 1) != 0 ? PaymentButtonView.a.b.a : content);
            }
        }
    }
}
