/*
 * Body of a promise that resolves to whether Google Pay can be used. It first asks
 * GoogleApiAvailability for the Play services status of the holder's context, and a status listed
 * in GooglePayClient.blockedCodes resolves false at once. Otherwise it sends an
 * IsReadyToPayRequest built from GooglePayClient.allowedCodes through the holder's PaymentsClient,
 * and AvailabilityTaskListener resolves with the answer. The promise is only resolved, with true
 * or false; a failed task also resolves false.
 */
package app.pay.googlepay.wrapper;

import app.json.Promise;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.wallet.IsReadyToPayRequest;
import java.util.ArrayList;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AvailabilityCheckPromise extends Lambda implements Function3 {
    public final GooglePayClient.GooglePayClientHolder $clientHolder;

    public AvailabilityCheckPromise(GooglePayClient.GooglePayClientHolder googlePayClientHolder) {
        super(3);
        this.$clientHolder = googlePayClientHolder;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        Promise promise = (Promise) obj;
        Function1 resolve = (Function1) obj2;
        Function1 reject = (Function1) obj3;
        Intrinsics.checkNotNullParameter(promise, "$this$promise");
        Intrinsics.checkNotNullParameter(resolve, "resolve");
        Intrinsics.checkNotNullParameter(reject, "$noName_1");
        GooglePayClient.GooglePayClientHolder googlePayClientHolder = this.$clientHolder;
        // resolve is wrapped so that every outcome, including the early false, goes through the
        // same Boolean path.
        AvailabilityCallback availabilityCallback = new AvailabilityCallback(resolve);
        Objects.requireNonNull(googlePayClientHolder);
        Intrinsics.checkNotNullParameter(availabilityCallback, "callback");
        Object googleApiVersion = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE;
        GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        Intrinsics.checkNotNullExpressionValue(availability, "getInstance()");
        int resultCode = availability.isGooglePlayServicesAvailable(googlePayClientHolder.context);
        // Example: a status code of 3 is in blockedCodes, so the promise resolves false without
        // calling isReadyToPay; a code of 0 is not in the list and goes on to the request.
        boolean click = GooglePayClient.blockedCodes.contains(resultCode);
        if (click) {
            availabilityCallback.invoke(false);
        } else {
            IsReadyToPayRequest.Builder request = IsReadyToPayRequest.newBuilder();
            // Adds every value of allowedCodes to the request in list order.
            for (int intValue : GooglePayClient.allowedCodes) {
                request.addAllowedPaymentMethod(intValue);
            }
            googlePayClientHolder.paymentsClient.isReadyToPay(request.build()).addOnCompleteListener(new AvailabilityTaskListener(availabilityCallback));
        }
        return Unit.INSTANCE;
    }
}
