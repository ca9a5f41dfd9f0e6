package app.passport

import app.bradenix.worker.WorkScheduler
import app.passport.bridge.AccountComponent
import app.state.item.factory.ItemFactory
import auth.delegate.ErrorReporter
import kotlin.jvm.functions.Function5
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound function reference with arity 5. The name and descriptor strings are metadata for
 * reflection and equality only. Calls go through invoke, which forwards to the receiver given
 * here.
 */
class ProvidePushStrategiesReference(receiver: Any?) :
    FunctionReferenceImpl(
        5,
        receiver,
        PassportBaseApplication::class.java,
        "providePushHandleStrategyFactories",
        "providePushHandleStrategyFactories(Ljava/lang/String;Ljava/lang/String;Lcom/yandex/go/platform_utils/work/WorkerDelegate;Lcom/yandex/go/network/di/NetworkComponent;Lcom/yandex/go/platform/sdk/delegates/MetricaDelegate;)Ljava/util/List;",
        0
    ),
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
