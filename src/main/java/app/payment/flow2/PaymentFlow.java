/*
 * Declares the payment flow steps: createSession resolves a GuessResult, while resumePayment and
 * fetchBankInfo resolve a PaymentStatus; cancel returns nothing.
 */
package app.payment.flow2;

import app.json.Promise;

public interface PaymentFlow {
    Promise<GuessResult> createSession(String first, String second, String third, ChallengeMethod listener);

    Promise<PaymentStatus> resumePayment(String value, StringCallback stringCallback);

    void cancel();

    Promise<PaymentStatus> fetchBankInfo(String value);
}
