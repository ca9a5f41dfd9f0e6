package app.payment.webview;

import app.payment.mapping.PaymentMappersKt;
import payment.model.PaymentError;
import payment.model.PaymentSource;
import app.payment.sdk.core.domain.model.SbpBanks;
import app.sdk.reflect.ResultCallback;
import app.bradenix.coroutines.CoroutineUtils;
import app.payment.sdk.core.ui.view.list.OptionItems;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Enriches the fixed option list with bank data once the bank list loads; errors pass straight
 * through to callback.
 */
public final class CardListMapper implements ResultCallback {

    public final List<OptionItems.OptionData> items;

    public final ResultCallback<List<OptionItems.OptionData>, PaymentError> callback;

    public CardListMapper(List<? extends OptionItems.OptionData> items2, ResultCallback<List<OptionItems.OptionData>, PaymentError> callback2) {
        this.items = (List<OptionItems.OptionData>) items2;
        this.callback = callback2;
    }

    @Override
    public void onError(Object o) {
        PaymentError error = (PaymentError) o;
        Intrinsics.checkNotNullParameter(error, "error");
        this.callback.onError(error);
    }

    @Override
    public void onSuccess(Object o) {
        Iterable value = (List) o;
        Intrinsics.checkNotNullParameter(value, "value");
        Iterable<OptionItems.OptionData> options = this.items;
        ArrayList<OptionItems.OptionData> mapped = new ArrayList<>(CoroutineUtils.collectionSize(options, 10));
        // Every item must be an OptionItemModel or the cast throws; the output keeps the input
        // order and size.
        for (OptionItems.OptionData option : options) {
            OptionItems.OptionItemModel item = (OptionItems.OptionItemModel) option;
            PaymentSource paymentSource = item.paymentSource;
            // Only SBP token items are rebuilt; all others are added as they are.
            if (paymentSource instanceof PaymentSource.SbpToken) {
                // Look up the bank app whose scheme matches the token's member id.
                Iterator iterator = value.iterator();
                Object found;
                while (true) {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = iterator.next();
                    // The first bank whose scheme passes this check against memberId wins; later
                    // matches are ignored.
                    if (kotlin.text.StringsKt.contains(((SbpBanks.UriPaymentOption) found).scheme, ((PaymentSource.SbpToken) paymentSource).memberId, false)) {
                        break;
                    }
                }
                SbpBanks.UriPaymentOption sbpOption = (SbpBanks.UriPaymentOption) found;
                // With no matching bank, both the name and the icon stay null.
                String name = sbpOption == null ? null : sbpOption.name;
                boolean useBankName = false;
                // The bank name replaces the member name only under a Russian locale when the
                // token's memberName is null or empty; otherwise null is passed.
                if (PaymentMappersKt.isRussianLocale()) {
                    String memberName = ((PaymentSource.SbpToken) paymentSource).memberName;
                    if (memberName == null || memberName.length() == 0) {
                        useBankName = true;
                    }
                }
                String memberNameRus = useBankName ? name : null;
                item = new OptionItems.OptionItemModel(paymentSource, item.title, item.subtitle, sbpOption == null ? null : sbpOption.iconUri, memberNameRus);
            }
            mapped.add(item);
        }
        this.callback.onSuccess(mapped);
    }
}
