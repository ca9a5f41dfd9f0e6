/*
 * Empty class; PaymentSessionFactory only stores and null-checks it.
 */
package app.payment.di;

public final class PaymentModule {
}
