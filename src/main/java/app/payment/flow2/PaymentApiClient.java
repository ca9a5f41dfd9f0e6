/*
 * Sends an HTTP request through a RequestExecutor and turns the response into either a parsed
 * value or a rejected payment error. request chains two callbacks: transport failures become
 * payment errors, then the response is classified by status and body. JSON bodies are deserialized
 * with serializer, and error payloads are handed to errorProcessor. Error statuses go through
 * errorProcessor.handleError and a retry handler built from the caller's RetryPolicy; every other
 * failure is wrapped by errorProcessor.applyRetry and rejected.
 */
package app.payment.flow2;

import java.util.Objects;
import app.bradenix.coroutines.CoroutineUtils;
import app.json.Flows;
import app.json.HttpRequest;
import app.json.HttpResponse;
import app.json.Json;
import app.json.JsonItem;
import app.json.Promise;
import app.json.RequestExecutor;
import app.json.Result2;
import app.json.Serializer;
import app.json.StringSource;
import app.json.EvaluationException;
import app.util.AppHelpers;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public class PaymentApiClient {

    public final RequestExecutor network;
    public final Serializer serializer;
    public final ErrorHandler errorProcessor;


    public PaymentApiClient(RequestExecutor network, Serializer serializer, ErrorHandler errorProcessor) {
        Intrinsics.checkNotNullParameter(network, "network");
        Intrinsics.checkNotNullParameter(serializer, "serializer");
        Intrinsics.checkNotNullParameter(errorProcessor, "errorProcessor");
        this.network = network;
        this.serializer = serializer;
        this.errorProcessor = errorProcessor;
    }

    /**
     * Returns a promise of the value produced by parse. parse must return a Result2, since its
     * output is cast to one. retryingStrategy is only consulted for non-success statuses.
     */
    public <T> Promise<T> request(HttpRequest request, Function1<? super JsonItem, ?> parse,
                                  RetryPolicy retryingStrategy) {

        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(parse, "parse");
        Intrinsics.checkNotNullParameter(retryingStrategy, "retryingStrategy");

        // Runs once the transport has produced a response; transport errors have already been
        // turned into rejections by ErrorCallback.
        final class ResponseCallback extends Lambda implements Function1 {

            @Override
            public Object invoke(Object o) {
                HttpResponse response = (HttpResponse) o;
                PaymentErrorKind networkKind = PaymentErrorKind.network;
                ErrorTrigger internalSdk = ErrorTrigger.internal_sdk;
                Intrinsics.checkNotNullParameter(response, "response");
                Promise promise;

                // For a non-success status, the error is built from the body. No body gives a
                // bad-status error reading "empty body". A body that is not JSON gives one quoting
                // the body and the parse error. JSON that errorProcessor cannot turn into an error
                // gives one quoting the JSON text.
                if (!response.isSuccess()) {
                    PaymentApiClient client = PaymentApiClient.this;
                    Objects.requireNonNull(client);
                    PaymentError2 error;

                    if (response.getBody() == null) {
                        error = PaymentError2.ofBadStatus(response.getStatusCode(),
                                "empty body");
                    } else {
                        StringSource bodyData = response.getBody();
                        Intrinsics.checkNotNull(bodyData);
                        String bodyResponse = bodyData.asString();

                        Result2<JsonItem> e = client.serializer.deserialize(bodyResponse);

                        if (e.isFailure()) {
                            error = PaymentError2.ofBadStatus(response.getStatusCode(),
                                    AppHelpers.newBuilderOf("Failed to parse error body: \"", bodyResponse, "\", error: \"")
                                    .append(e.getError().getMessage()).append('"').toString());
                        } else {
                            JsonItem jsonItem = e.getValue();
                            error = client.errorProcessor.createError(jsonItem, response.getStatusCode());
                            if (error == null) {
                                error = PaymentError2.ofBadStatus(response.getStatusCode(),
                                        AppHelpers.newBuilderOf("Failed to extract error body: \"", bodyResponse, "\", json: \"")
                                        .append(Json.stringify(jsonItem)).append('"').toString());
                            }
                        }
                    }
                    // The built error goes to errorProcessor.handleError, and a failure of that
                    // promise is handed to ExternalErrorHandler through recoverWith. The outcome
                    // then goes to RetryStrategyHandler, which is given the original request,
                    // parser, policy and error.
                    promise = PaymentApiClient.this.errorProcessor.handleError(error).recoverWith(
                            new ExternalErrorHandler(PaymentApiClient.this)).flatMap(
                                    (Function1) new RetryStrategyHandler(retryingStrategy, PaymentApiClient.this, request,
                                            parse, error));
                } else if (response.getBody() == null) {
                    // A success status without a body is rejected as a network error, since there
                    // is nothing to parse.
                    promise = PaymentApiClient.failedFlow(PaymentApiClient.this,
                            new PaymentError2(networkKind, internalSdk, null,
                                    "No payload in network response", null, false, 48));
                } else {
                    PaymentApiClient client = PaymentApiClient.this;
                    StringSource bodyData = response.getBody();
                    Intrinsics.checkNotNull(bodyData);
                    String body = bodyData.asString();
                    Function1<? super JsonItem, ?> parser = parse;
                    Result2<JsonItem> result = client.serializer.deserialize(body);
                    Result2 parsed;

                    if (result.isFailure()) {
                        EvaluationException error = result.getError();
                        Intrinsics.checkNotNullParameter(error, "error");
                        PaymentError2 netWorkErr = new PaymentError2(networkKind, internalSdk, null,
                                Intrinsics.stringPlus("Unable to deserialize JSON object: ", error.getMessage()),
                                null, false, 48);
                        // Like every failure on the success-status path, the error passes through
                        // applyRetry before rejection.
                        parsed = CoroutineUtils.failure(client.errorProcessor.applyRetry(netWorkErr));
                    } else {
                        JsonItem item = result.getValue();
                        // A success response can still carry an error payload. parseError is
                        // checked before the parser runs, so a non-null result rejects the promise
                        // and parse is never called.
                        PaymentError2 error = client.errorProcessor.parseError(item);

                        if (error != null) {
                            parsed = CoroutineUtils.failure(client.errorProcessor.applyRetry(error));
                        } else {
                            // Every parser passed here yields a Result2 of the requested value.
                            Result2<T> applyChanges = (Result2<T>) parser.invoke(item);

                            if (applyChanges.isFailure()) {
                                EvaluationException error1 = applyChanges.getError();
                                Intrinsics.checkNotNullParameter(item, "item");
                                Intrinsics.checkNotNullParameter(error1, "error");
                                // The message holds the serialized item followed by the parser's
                                // message, in the form "Unable to parse JSON object: {...}, error:
                                // ...".
                                PaymentError2 parseErr = new PaymentError2(networkKind, internalSdk, null,
                                        AppHelpers.newBuilder("Unable to parse JSON object: ")
                                        .append(Json.stringify(item)).append(", error: ").append(error1.getMessage())
                                        .toString(), null, false, 48);
                                parsed = CoroutineUtils.failure(client.errorProcessor.applyRetry(parseErr));
                            } else {
                                parsed = CoroutineUtils.success(applyChanges.getValue());
                            }
                        }
                    }
                    // The synchronous Result2 becomes a settled promise, so each branch of the
                    // callback returns the same type.
                    promise = CoroutineUtils.toPromise(parsed);
                }
                return promise;
            }

            public ResponseCallback() {
                super(1);
            }
        }

        final class ErrorCallback extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                EvaluationException error = (EvaluationException) o;
                Intrinsics.checkNotNullParameter(error, "error");
                // Errors that are already payment errors are rejected unchanged. Any other
                // transport exception becomes a transport-failure payment error that passes
                // through applyRetry.
                return CoroutineUtils.isPaymentError(error) ? Flows.reject(error)
                        : PaymentApiClient.failedFlow(PaymentApiClient.this, PaymentError2.ofTransportFailure(error));
            }

            public ErrorCallback() {
                super(1);
            }
        }

        // recoverWith comes before flatMap, so only failures of network.execute reach
        // ErrorCallback. Rejections created inside ResponseCallback propagate as they are.
        return network.execute(request).recoverWith(new ErrorCallback()).flatMap(new ResponseCallback());
    }

    /**
     * Used by both callbacks; the error it rejects with is first given to
     * errorProcessor.applyRetry.
     */
    public static final Promise failedFlow(PaymentApiClient client, PaymentError2 error) {
        return Flows.reject(client.errorProcessor.applyRetry(error));
    }

    // The name some callers use for request.
    public <T> Promise<T> execute(HttpRequest request, Function1<? super JsonItem, ?> parse, RetryPolicy retryingStrategy) {
        return request(request, parse, retryingStrategy);
    }
}
