/*
 * Loads the list of bank apps once and keeps it in memory. The first loadCards call sends an
 * NspkBankAppsProvider request through the backend's network service with no retries, maps the
 * reply to its items and stores them in cachedBankList. Later calls return that list as an already
 * resolved promise. Each network load is tracked with the sbp_bank_load_list analytics event.
 */
package app.payment.flow2;

import app.analytics.AnalyticsEvent;
import app.json.Flows;
import app.json.Promise;
import java.util.List;
import java.util.Objects;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public class CardListRepository implements CardListSource {
    public final NetworkServiceHolder backendApi;
    public List<BankAppInfo> cachedBankList;

    public CardListRepository(NetworkServiceHolder nspkBackendApi) {
        Intrinsics.checkNotNullParameter(nspkBackendApi, "nspkBackendApi");
        this.backendApi = nspkBackendApi;
    }

    @Override // app.payment.flow2.CardListSource
    public Promise<List<BankAppInfo>> loadCards() {
        // Any non-null cached list, including an empty one, skips the network; only a null cache
        // starts a load.
        List<BankAppInfo> list = this.cachedBankList;
        if (list != null) {
            return Flows.resolved(list);
        }
        NspkBankAppsProvider request = new NspkBankAppsProvider();
        AnalyticsEvent event = AnalyticsEvents.EventBuilder.createEventDefault(AnalyticsEvents.builder, "sbp_bank_load_list", null, 2);
        NetworkServiceHolder nspkBackendApi = this.backendApi;
        Objects.requireNonNull(nspkBackendApi);
        Intrinsics.checkNotNullParameter(request, "request");
        final class BankListStore extends Lambda<List<? extends BankAppInfo>> implements Function1<BankAppList, List<? extends BankAppInfo>> {
            @Override
            public List<BankAppInfo> invoke(BankAppList bankAppList) {
                BankAppList response = bankAppList;
                Intrinsics.checkNotNullParameter(response, "response");
                // The cache is written as a side effect of mapping, so it is filled only when this
                // mapping runs on a reply.
                return cachedBankList = response.items;
            }

            BankListStore() {
                super(1);
            }
        }

        Promise promise = nspkBackendApi.networkService.<BankAppList>execute(request, BankListMapper.INSTANCE, RetryPolicy.noRetry).map(new BankListStore());
        // Tracking is attached to the mapped promise, which is the same object returned to the
        // caller.
        event.track(promise);
        return promise;
    }
}
