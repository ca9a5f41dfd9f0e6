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

    public PaymentButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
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
