/*
 * Runs the action it was built with when a view is clicked, then sends an ActionButtonClicked
 * event to the payment event listener stored under the binding activity component's listener key,
 * if a listener is registered.
 */
package app.bind.verify;

import android.view.View;

import app.PaymentEventListener;
import app.PaymentEvents;
import app.events.ActionButtonClicked;

import com.yandex.payment.sdk.ui.bind.BindCardActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    public final Function0 action;
    public final BindCardActivity activity;

    public ActionClickListener(Function0 function0, BindCardActivity bindCardActivity) {
        this.action = function0;
        this.activity = bindCardActivity;
    }

    @Override 
    public final void onClick(View view) {
        Function0 function0 = this.action;
        BindCardActivity bindCardActivity = this.activity;
        Intrinsics.checkNotNullParameter(function0, "$action");
        Intrinsics.checkNotNullParameter(bindCardActivity, "this$0");
        // The action runs before the event is sent, so a listener sees the event only after the
        // action has returned. If the action throws, no event is sent.
        function0.invoke();
        PaymentEvents paymentEvents = PaymentEvents.INSTANCE;
        PaymentEventListener listener = PaymentEvents.listenerFor(bindCardActivity.getComponent().getListenerKey());
        if (listener != null) {
            listener.onEvent(ActionButtonClicked.INSTANCE);
        }
    }
}
