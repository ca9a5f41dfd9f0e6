package app.pay.googlepay.wrapper;

import app.json.Promise;
import c.g.a.d.o.t_2;
import java.util.ArrayList;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Promise body for the availability check. It only ever resolves, with true or false, and never
 * calls reject.
 */
public final class AvailabilityCheckPromise extends Lambda implements Function3 {
    public final GooglePayClient.GooglePayClientHolder $clientHolder;

    public AvailabilityCheckPromise(GooglePayClient.GooglePayClientHolder googlePayClientHolder) {
        super(3);
        this.$clientHolder = googlePayClientHolder;
    }

    @Override
    public Object h(Object obj, Object obj2, Object obj3) {
        Promise promise = (Promise) obj;
        Function1 resolve = (Function1) obj2;
        Function1 reject = (Function1) obj3;
        Intrinsics.f(promise, "$this$promise");
        Intrinsics.f(resolve, "resolve");
        Intrinsics.f(reject, "$noName_1");
        GooglePayClient.GooglePayClientHolder googlePayClientHolder = this.$clientHolder;
        AvailabilityCallback availabilityCallback = new AvailabilityCallback(resolve);
        Objects.requireNonNull(googlePayClientHolder);
        Intrinsics.f(availabilityCallback, "callback");
        Object googleApiVersion = c.g.a.d.f.d.c_4;
        c.g.a.d.f.d availability = c.g.a.d.f.d.d;
        Intrinsics.e(availability, "getInstance()");
        int resultCode = availability.d(googlePayClientHolder.context);
        // A resultCode found in blockedCodes resolves false at once, without contacting the
        // payments client.
        boolean click = GooglePayClient.blockedCodes.contains(resultCode);
        if (click) {
            availabilityCallback.invoke(false);
        } else {
            c.g.a.d.o.f request = new c.g.a.d.o.f();
            // Adds every value of allowedCodes to the request in list order, creating the list on
            // first add.
            for (int intValue : GooglePayClient.allowedCodes) {
                if (request.d == null) {
                    request.d = new ArrayList<>();
                }
                request.d.add(Integer.valueOf(intValue));
            }
            // The answer arrives asynchronously through AvailabilityTaskListener, which turns a
            // failed task into false.
            googlePayClientHolder.paymentsClient.d(0, new t_2(request)).b(new AvailabilityTaskListener(availabilityCallback));
        }
        return Unit.a;
    }
}
