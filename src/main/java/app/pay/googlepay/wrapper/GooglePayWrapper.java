/*
 * Runs one Google Pay checkout across an activity round trip. requestPayment asks the
 * ActivityLauncher for an activity, registering this object as its result listener, builds a fresh
 * GooglePayClient and returns a promise driven by GooglePayRequest. When the sheet returns,
 * onActivityResult turns the result code and intent into a token or an EvaluationException for
 * that client's pendingCallback, then drops the client. Only one request is tracked at a time: a
 * second requestPayment replaces client before the first result arrives.
 */
package app.pay.googlepay.wrapper;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import app.json.EvaluationException;
import app.json.Flows;
import app.json.Promise;
import app.payment.flow2.BindingMarker;
import app.payment.flow2.ErrorTrigger;
import app.payment.flow2.PaymentErrorKind;
import app.payment.flow2.PaymentErrorResult;
import app.sdk.reflect.EnvironmentConfig;
import app.sdk.reflect.ResultCallback;

import com.google.android.gms.common.api.Status;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

import payment.model.ActivityLauncher;
import payment.model.ActivityResultListener;
import payment.model.CardNetworks;
import payment.model.PaymentCredential;
import payment.model.PaymentError;
import payment.model.PriceResult;

public final class GooglePayWrapper implements ActivityResultListener, BindingMarker {
    public final ActivityLauncher activityProvider;
    public final CardNetworks allowedCardNetworks;
    /**
     * Client of the request in progress; requestPayment sets it and every onActivityResult call
     * resets it to null.
     */
    public GooglePayClient client;
    public final EnvironmentConfig config;
    public final PaymentCredential dataSource;

    public GooglePayWrapper(PaymentCredential paymentCredential, ActivityLauncher activityLauncher, EnvironmentConfig environmentConfig, CardNetworks cardNetworks) {
        Intrinsics.checkNotNullParameter(environmentConfig, "config");
        Intrinsics.checkNotNullParameter(cardNetworks, "gpayAllowedCardNetworks");
        this.dataSource = paymentCredential;
        this.activityProvider = activityLauncher;
        this.config = environmentConfig;
        this.allowedCardNetworks = cardNetworks;
    }

    @Override
    public void onActivityResult(int i, Intent intent) {
        GooglePayClient googlePayClient = this.client;
        // With no client there is no request in progress, and the result is ignored apart from the
        // reset at the end.
        if (googlePayClient != null) {
            ErrorTrigger errorTrigger = ErrorTrigger.internal_sdk;
            PaymentErrorKind paymentErrorKind = PaymentErrorKind.google_pay;
            // -1 is Android's Activity.RESULT_OK.
            if (i == -1) {
                if (intent != null) {
                    Parcelable.Creator<com.google.android.gms.wallet.PaymentData> creator = com.google.android.gms.wallet.PaymentData.CREATOR;
                    // The payment data arrives as marshalled Parcel bytes under this extra key,
                    // not as a Parcelable extra.
                    byte[] byteArrayExtra = intent.getByteArrayExtra("com.google.android.gms.wallet.PaymentData");
                    // Rebuild the parcelled payment data from its raw bytes
                    com.google.android.gms.common.internal.safeparcel.SafeParcelable parcelable;
                    if (byteArrayExtra == null) {
                        parcelable = null;
                    } else {
                        Objects.requireNonNull(creator, "null reference");
                        Parcel parcel = Parcel.obtain();
                        parcel.unmarshall(byteArrayExtra, 0, byteArrayExtra.length);
                        // unmarshall leaves the read position at the end of the data; rewinding to
                        // 0 lets createFromParcel read from the start.
                        parcel.setDataPosition(0);
                        parcelable = creator.createFromParcel(parcel);
                        // The parcel is recycled only after the object has been read from it.
                        parcel.recycle();
                    }
                    com.google.android.gms.wallet.PaymentData paymentData = (com.google.android.gms.wallet.PaymentData) parcelable;
                    String str2;
                    if (paymentData == null) {
                        str2 = null;
                    } else {
                        str2 = paymentData.toJson();
                    }
                    // A missing extra or unreadable data is reported as googlePayUnavailable, not
                    // as a parse failure.
                    if (str2 == null) {
                        EvaluationException googlePayUnavailable = PaymentError.FACTORY.googlePayUnavailable();
                        ResultCallback<String, EvaluationException> resultCallback = googlePayClient.pendingCallback;
                        if (resultCallback != null) {
                            resultCallback.onError(googlePayUnavailable);
                        }
                        googlePayClient.pendingCallback = null;
                    } else {
                        try {
                            // Example: {"paymentMethodData":{"tokenizationData":{"token":"t"}}}
                            // gives the token t; if any level is missing, JSONException is thrown
                            // and the catch branch runs.
                            String token = new JSONObject(str2).getJSONObject("paymentMethodData")
                                    .getJSONObject("tokenizationData").getString("token");
                            Intrinsics.checkNotNullExpressionValue(token, "token");
                            ResultCallback<String, EvaluationException> resultCallback2 = googlePayClient.pendingCallback;
                            if (resultCallback2 != null) {
                                resultCallback2.onSuccess(token);
                            }
                            // Clearing the callback after each delivery keeps a later result from
                            // calling the same callback twice.
                            googlePayClient.pendingCallback = null;
                        } catch (JSONException e) {
                            EvaluationException googlePayUnavailable = PaymentError.FACTORY.googlePayUnavailable();
                            ResultCallback<String, EvaluationException> resultCallback2 = googlePayClient.pendingCallback;
                            if (resultCallback2 != null) {
                                resultCallback2.onError(googlePayUnavailable);
                            }
                            googlePayClient.pendingCallback = null;
                        }
                    }
                } else {
                    // RESULT_OK without an intent is also treated as Google Pay unavailable.
                    EvaluationException googlePayUnavailable2 = PaymentError.FACTORY.googlePayUnavailable();
                    ResultCallback<String, EvaluationException> resultCallback3 = googlePayClient.pendingCallback;
                    if (resultCallback3 != null) {
                        resultCallback3.onError(googlePayUnavailable2);
                    }
                    googlePayClient.pendingCallback = null;
                }
            } else if (i != 0) {
                if (i != 1) {
                    googlePayClient.pendingCallback = null;
                } else {
                    int autoResolveValue = com.google.android.gms.wallet.AutoResolveHelper.RESULT_ERROR;
                    Status status;
                    if (intent == null) {
                        status = null;
                    } else {
                        // The status is read as a Parcelable extra under AutoResolveHelper's
                        // status key and may be absent.
                        status = (Status) intent.getParcelableExtra("com.google.android.gms.common.api.AutoResolveHelper.status");
                    }
                    // status code 10 is reported as a developer error
                    EvaluationException statusError;
                    if (status != null && status.getStatusCode() == 10) {
                        PaymentError.Factory factory = PaymentError.FACTORY;
                        // Only status code 10 gets the developer-error message; a missing status
                        // or any other code maps to googlePayUnavailable.
                        statusError = new PaymentErrorResult(paymentErrorKind, errorTrigger, null, "developer error",
                                "GooglePay request returned developer error");
                    } else {
                        statusError = PaymentError.FACTORY.googlePayUnavailable();
                    }
                    ResultCallback<String, EvaluationException> resultCallback4 = googlePayClient.pendingCallback;
                    if (resultCallback4 != null) {
                        resultCallback4.onError(statusError);
                    }
                    googlePayClient.pendingCallback = null;
                }
            } else {
                PaymentError.Factory factory2 = PaymentError.FACTORY;
                // 0, Android's Activity.RESULT_CANCELED, is reported as a google_pay error with
                // reason undo.
                PaymentErrorResult paymentErrorResult = new PaymentErrorResult(paymentErrorKind, errorTrigger, null, "undo", "GooglePay was undo");
                ResultCallback<String, EvaluationException> resultCallback5 = googlePayClient.pendingCallback;
                if (resultCallback5 != null) {
                    resultCallback5.onError(paymentErrorResult);
                }
                googlePayClient.pendingCallback = null;
            }
        }
        // Runs on every path, so a later result with no new requestPayment stops at the null check
        // above.
        this.client = null;
    }

    public final Promise<String> requestPayment(PriceResult priceResult) {
        Activity launch;
        ActivityLauncher activityLauncher = this.activityProvider;
        // A null launcher, or a launcher that returns no activity, rejects at once with an
        // internal_error and creates no client.
        if (activityLauncher == null) {
            launch = null;
        } else {
            launch = activityLauncher.launch(this);
        }
        if (launch == null) {
            return Flows.rejected(new PaymentErrorResult(PaymentErrorKind.internal_error, ErrorTrigger.internal_sdk, null, null, "No GooglePay handler"));
        }
        // The launcher's request code becomes the client's environment field, which is the code
        // resolveTask later starts the sheet with.
        GooglePayClient googlePayClient = new GooglePayClient(launch, this.dataSource, this.config, this.activityProvider.getRequestCode(), this.allowedCardNetworks);
        // Stored before the promise starts so onActivityResult can find this client; it replaces
        // any earlier client.
        this.client = googlePayClient;
        Intrinsics.checkNotNullParameter(priceResult, "orderDetails");
        return Flows.promise(new GooglePayRequest(googlePayClient, priceResult));
    }
}
