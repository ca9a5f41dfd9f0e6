/*
 * Implements PaymentGateway by forwarding bind, unbind and verify calls to interactors taken from
 * one PaymentModule built from the account delegate. The module and each interactor are created
 * lazily on first use, so constructing this class builds nothing.
 */
package app.payments

import auth.delegate.AccountDelegate
import auth.delegate.PaymentGateway
import payments.di.PaymentModule

/**
 * Holder for payment operations.
 */
class PaymentsDelegate(
    accountDelegate: AccountDelegate
) : PaymentGateway {

    /**
     * Built on the first call to any gateway method; all three interactors below read this one
     * module instance.
     */
    private val storeLazy = lazy {
        PaymentModule(accountDelegate)
    }

    private val binderLazy = lazy {
        storeLazy.value.paymentInteractor
    }

    private val unbinderLazy = lazy {
        storeLazy.value.unbindInteractor
    }

    private val verifierLazy = lazy {
        storeLazy.value.verifyInteractor
    }

    /**
     * Verify card
     */
    override suspend fun fetchCard(
        bindKey: String,
        verifyKey: String?
    ) = verifierLazy.value.verifyCard(bindKey, verifyKey)

    /**
     * Unbind card
     */
    override suspend fun unbindCard(
        bindKey: String,
        verifyKey: String?
    ) = unbinderLazy.value.unbindCard(bindKey, verifyKey)

    /**
     * Bind card
     */
    override suspend fun bindCard(
        bindKey: String,
        verifyKey: String?
    ) = binderLazy.value.bindCard(bindKey, verifyKey)
}
