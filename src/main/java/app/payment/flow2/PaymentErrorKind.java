/*
 * Categories of payment failure, stored as PaymentError's kind; DiehardFailure reports a bad 3-DS
 * response as fail_3ds. Declaration order fixes each constant's ordinal, so reordering changes
 * ordinal() values.
 */
package app.payment.flow2;

public enum PaymentErrorKind {
    unknown,
    internal_error,
    authorization,
    authorization_expired_token,
    network,
    fail_3ds,
    expired_card,
    invalid_processing_request,
    limit_exceeded,
    not_enough_funds,
    payment_authorization_reject,
    payment_cancelled,
    payment_gateway_technical_error,
    payment_timeout,
    promocode_already_used,
    restricted_card,
    transaction_not_permitted,
    user_cancelled,
    card_validation_invalid_argument,
    apple_pay,
    google_pay,
    too_many_cards,
    no_email,
    passport_account_not_authorized,
    failed_challenge_no_tries_left,
    failed_challenge_unknown
}
