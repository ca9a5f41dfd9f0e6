package app.passport

import app.bradenix.worker.WorkScheduler
import app.passport.bridge.AccountComponent
import app.state.item.factory.ItemFactory
import auth.delegate.ErrorReporter

/**
 * Stands for the receiver's providePushHandleStrategyFactories, so the strategies are built only
 * when invoked. Calls go through invoke, which forwards to the receiver given here.
 */
internal class ProvidePushStrategiesReference(private val receiver: Any?) :
    Function5<String, String, WorkScheduler, AccountComponent, ErrorReporter, List<ItemFactory>> {
    override fun invoke(
        sdkName: String,
        sdkVersion: String,
        scheduler: WorkScheduler,
        accountComponent: AccountComponent,
        reporter: ErrorReporter
    ): List<ItemFactory> {
        // The receiver is cast on every call, so a receiver that is not a PassportBaseApplication
        // fails here with ClassCastException rather than at construction.
        return (receiver as PassportBaseApplication).providePushHandleStrategyFactories(
            sdkName,
            sdkVersion,
            scheduler,
            accountComponent,
            reporter
        )
    }
}
