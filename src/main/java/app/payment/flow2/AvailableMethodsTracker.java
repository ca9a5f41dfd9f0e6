/*
 * Reports an analytics event describing the payment methods that were resolved, then passes those
 * methods on unchanged. invoke reads the stored accounts and three availability flags from a
 * PaymentResult. It puts them into a parameter object and reports it as
 * "resolved_available_methods".
 */
package app.payment.flow2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import app.json.JsonArray2;
import app.json.JsonItem;
import app.json.JsonObject2;
import app.json.StringValue;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AvailableMethodsTracker extends Lambda implements Function1 {

    /**
     * A single shared instance; the function keeps no state of its own.
     */
    public static final AvailableMethodsTracker INSTANCE =new AvailableMethodsTracker();

    @Override
    public Object invoke(Object o) {
        PaymentResult methods = (PaymentResult) o;
        Intrinsics.checkNotNullParameter(methods, "methods");
        AnalyticsEvents.EventBuilder eventBuilder = AnalyticsEvents.builder;
        Objects.requireNonNull(AnalyticsEvents.tracker);

        Intrinsics.checkNotNullParameter(methods, "availableMethods");
        // Collects each stored account's system string, in account order, for the JSON array
        // below.
        Iterable cards = methods.accounts;
        ArrayList<JsonItem> list = new ArrayList<>();
        Iterator it = cards.iterator();
        while (it.hasNext()) {
            list.add(new StringValue(((PaymentAccount) it.next()).system));
        }

        AnalyticsEvents.EventBuilder builder = AnalyticsEvents.builder;
        JsonObject2 params = new JsonObject2(null, 1);
        // For accounts with systems "visa" and "mir", the count is 2 and the systems array is
        // ["visa", "mir"].
        params.putInt("stored_cards_count", methods.accounts.size());
        params.putItem("stored_cards_systems", new JsonArray2(list));
        params.putBoolean("apple_pay_available", methods.applePayAvailable);
        params.putBoolean("google_pay_available", methods.googlePayAvailable);
        params.putBoolean("spb_qr_available", methods.spbQrAvailable);
        builder.buildEvent("resolved_available_methods", params).report();

        // Returning the input lets this function sit inside a mapping chain without altering the
        // value.
        return methods;
    }

    public AvailableMethodsTracker() {
        super(1);
    }
}
