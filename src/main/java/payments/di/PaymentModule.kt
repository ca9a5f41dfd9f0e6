/*
 * Builds payment interactors lazily, each once on first access and kept for the module's lifetime.
 * All three share one payment kit factory, built from the account delegate plus the provider's SDK
 * version and platform features. Each interactor takes the platform's application only when it is
 * first accessed, not when the module is constructed.
 */
package payments.di

import app.platform.GoPlatform
import app.platform.wiring.BridgeDependencies
import auth.delegate.AccountDelegate
import payments.kit.PaymentKitFactory
import payments.unbind.CardBinder
import payments.unbind.CardVerifier
import payments.unbind.UnbindCardInteractor

internal class PaymentModule(accountDelegate: AccountDelegate) {

    /**
     * The object is the lazy initializer, so the controller is read once, on first access, and
     * then cached.
     */
    val accountProvider: BridgeDependencies by lazy(SharedAccountProvider)
    private val paymentKitFactory: PaymentKitFactory by lazy {
        PaymentKitFactory(accountDelegate, accountProvider.sdkVersion,
                accountProvider.platformFeatures)
    }
    internal val paymentInteractor: CardBinder by lazy {
        // The same router fills two constructor parameters.
        CardBinder(GoPlatform.requirePlatform().application, accountProvider.router,
                accountProvider.router, paymentKitFactory, accountProvider.metrica)
    }
    internal val verifyInteractor: CardVerifier by lazy {
        CardVerifier(GoPlatform.requirePlatform().application, accountProvider.router,
                accountProvider.router, paymentKitFactory, accountProvider.metrica)
    }
    internal val unbindInteractor: UnbindCardInteractor by lazy {
        UnbindCardInteractor(GoPlatform.requirePlatform().application, paymentKitFactory)
    }

    private object SharedAccountProvider : () -> BridgeDependencies {
        override fun invoke(): BridgeDependencies {
            return GoPlatform.controller
        }

    }
}
