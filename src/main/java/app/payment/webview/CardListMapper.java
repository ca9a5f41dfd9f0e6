/*
 * A result callback that takes a list of URI payment options and uses it to enrich a fixed list of
 * option items before passing that list on. Errors go straight to the wrapped callback. On
 * success, each SBP-token method item is rebuilt with the icon of the matching option and, in one
 * case, its name; other items pass through unchanged. Each onSuccess call builds a new list.
 */
package app.payment.webview;

import app.payment.mapping.PaymentMappersKt;
import payment.model.PaymentError;
import payment.model.PaymentSource;
import payment.model.PaymentOption;
import app.sdk.reflect.ResultCallback;
import app.bradenix.coroutines.CoroutineUtils;
import app.ui.click.OptionItem;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CardListMapper implements ResultCallback {

    public final List<OptionItem.SelectData> items;

    public final ResultCallback<List<OptionItem.SelectData>, PaymentError> callback;

    public CardListMapper(List<? extends OptionItem.SelectData> items2, ResultCallback<List<OptionItem.SelectData>, PaymentError> callback2) {
        // The list is stored as given, not copied, so later changes to the caller's list show up
        // in the next onSuccess.
        this.items = (List<OptionItem.SelectData>) items2;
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
        // During the search, each element of the success value is cast to UriPaymentOption, so an
        // element of any other type throws.
        Iterable value = (List) o;
        Intrinsics.checkNotNullParameter(value, "value");
        Iterable<OptionItem.SelectData> options = this.items;
        ArrayList<OptionItem.SelectData> mapped = new ArrayList<>(CoroutineUtils.collectionSize(options, 10));
        // Every item must be a MethodData or the cast throws; the output keeps the input
        // order and size.
        for (OptionItem.SelectData option : options) {
            OptionItem.MethodData item = (OptionItem.MethodData) option;
            PaymentSource paymentSource = item.method;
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
                    // An option matches when its scheme contains the member id as a case-sensitive
                    // substring, and the first match wins; for example, member id abc matches
                    // scheme xabcy.
                    if (kotlin.text.StringsKt.contains(((PaymentOption.UriPaymentOption) found).scheme, ((PaymentSource.SbpToken) paymentSource).memberId, false)) {
                        break;
                    }
                }
                // found stays null when no option matched, and then both the name and the icon
                // become null.
                PaymentOption.UriPaymentOption sbpOption = (PaymentOption.UriPaymentOption) found;
                String name = sbpOption == null ? null : sbpOption.name;
                // The option's name is used only under a Russian locale and only when the token's
                // own member name is null or empty; in every other case null is passed.
                boolean useBankName = false;
                if (PaymentMappersKt.isRussianLocale()) {
                    String memberName = ((PaymentSource.SbpToken) paymentSource).memberName;
                    if (memberName == null || memberName.length() == 0) {
                        useBankName = true;
                    }
                }
                String memberNameRus = useBankName ? name : null;
                // The rebuilt item keeps the source and the disabled and editing flags, so only
                // the name and the icon can change.
                item = new OptionItem.MethodData(paymentSource, item.isDisabled, item.isEditing, memberNameRus, sbpOption == null ? null : sbpOption.iconUri);
            }
            mapped.add(item);
        }
        this.callback.onSuccess(mapped);
    }
}
