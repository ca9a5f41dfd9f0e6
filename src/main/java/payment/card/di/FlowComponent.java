package payment.card.di;

import app.payment.flow.PaymentProcessor;

/** Provides the payment flow. */
public interface FlowComponent {

    /**
     * One FlowComponent per AppComponent.newFlowComponent call.
     */
    PaymentProcessor getFlow();
}
