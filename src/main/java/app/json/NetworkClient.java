/*
 * Turns each HttpRequest into an OkHttp Request and runs it asynchronously, answering with a
 * promise. The constructor builds one OkHttpClient from the config. execute builds the request
 * synchronously first, so a bad path, base URL or body rejects the promise before any network
 * work. It then enqueues the call and settles the promise from OkHttp's callback with an
 * HttpResponseImpl or an IoFailureException.
 */
package app.json;

import java.io.IOException;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Sends HttpRequests over OkHttp to paths under a base URL. The url encoding sends the params as a
 * form, the json encoding as a JSON body written by the serializer; get requests put the params
 * in the query. The base URL is read on each request from a function that answers a URL, so a
 * provider may answer per environment. Console logging shows each call's line and status, never
 * its headers or body (they carry tokens and card data).
 */
public class NetworkClient implements RequestExecutor {
    /**
     * Invoked on every buildRequest and cast to URL, so it must answer a URL; any other answer
     * throws ClassCastException, which execute turns into a rejected promise.
     */
    public final Function0<?> baseUrl;
    public final NetworkConfig config;
    public final Serializer serializer;
    /**
     * Built once in the constructor and shared by every call this client makes.
     */
    public final OkHttpClient httpClient;

    public NetworkClient(Function0<?> baseUrl, NetworkConfig config, Serializer serializer) {
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        Intrinsics.checkNotNullParameter(config, "config");
        Intrinsics.checkNotNullParameter(serializer, "serializer");
        this.baseUrl = baseUrl;
        this.config = config;
        this.serializer = serializer;
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Config interceptors go in first, so the logging interceptor added after them logs each
        // request as they left it.
        for (Interceptor interceptor : config.interceptors) {
            builder.addInterceptor(interceptor);
        }
        if (config.isConsoleLoggingEnabled) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
            builder.addInterceptor(logging);
        }
        if (config.dns != null) {
            builder.dns(config.dns);
        }
        if (config.stethoProxy != null) {
            config.stethoProxy.apply(builder);
        }
        // Runs last because transform answers the builder that is then built, so it sees, and may
        // replace, everything set above.
        if (config.sslContextCreator != null) {
            builder = config.sslContextCreator.transform(builder);
        }
        this.httpClient = builder.build();
    }

    /**
     * Wraps a fixed base URL in a function so both constructors share one path.
     */
    public NetworkClient(final URL baseUrl, NetworkConfig config, Serializer serializer) {
        this(new Function0<URL>() {
            @Override
            public URL invoke() {
                return baseUrl;
            }
        }, config, serializer);
    }

    @Override // app.json.RequestExecutor
    public Promise<HttpResponse> execute(HttpRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        final Request httpRequest;
        try {
            // Built before the promise so a failure surfaces as a rejection instead of a throw: an
            // EvaluationException passes as it is, and any RuntimeException is wrapped with its
            // message.
            httpRequest = buildRequest(request);
        } catch (EvaluationException e) {
            return Flows.reject(e);
        } catch (RuntimeException e) {
            return Flows.reject(new EvaluationException(e.getMessage(), e));
        }
        return Flows.promise(new Function3<Promise<HttpResponse>, Function1<? super HttpResponse, Unit>, Function1<? super EvaluationException, Unit>, Unit>() {
            @Override
            public Unit invoke(Promise<HttpResponse> promise, final Function1<? super HttpResponse, Unit> resolve, final Function1<? super EvaluationException, Unit> reject) {
                // enqueue returns at once; OkHttp later calls exactly one of the two callback
                // methods on its own threads, and that method settles the promise.
                httpClient.newCall(httpRequest).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // String.valueOf turns a null message into the text null.
                        reject.invoke(new BaseClientException.IoFailureException(String.valueOf(e.getMessage()), e));
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        Map<String, String> headers = new LinkedHashMap<>();
                        // A header name sent more than once keeps only its last value, since
                        // header(name) answers the last one.
                        for (String name : response.headers().names()) {
                            headers.put(name, response.header(name));
                        }
                        StringSource body = null;
                        try {
                            ResponseBody responseBody = response.body();
                            if (responseBody != null) {
                                MediaType type = responseBody.contentType();
                                // A content type of text/plain; charset=ISO-8859-1 decodes as
                                // ISO-8859-1; application/json with no charset, or no content type
                                // at all, falls back to UTF-8.
                                Charset charset = type == null ? null : type.charset();
                                body = new StringBody(charset == null ? StandardCharsets.UTF_8 : charset, new Bytes(responseBody.bytes()));
                            }
                        } catch (IOException e) {
                            // A failed body read rejects and returns, so resolve is never called
                            // for this response.
                            reject.invoke(new BaseClientException.IoFailureException(String.valueOf(e.getMessage()), e));
                            return;
                        } finally {
                            // Runs on both paths and frees the connection; the code and the
                            // success flag stay readable after close.
                            response.close();
                        }
                        // isSuccessful is true for codes 200 through 299; a 404 still resolves,
                        // with false.
                        resolve.invoke(new HttpResponseImpl(response.code(), headers, response.isSuccessful(), body));
                    }
                });
                return Unit.INSTANCE;
            }
        });
    }

    public Request buildRequest(HttpRequest request) {
        // Resolution follows URL rules: base path /api/ with target v1/pay gives /api/v1/pay, but
        // base path /api gives /v1/pay, and an absolute target replaces the base path.
        HttpUrl resolved = HttpUrl.get(((URL) this.baseUrl.invoke()).toString()).resolve(request.getTargetPath());
        // resolve answers null when the target cannot form an HTTP URL.
        if (resolved == null) {
            throw new ErrorWithMessage("Bad request path: " + request.getTargetPath());
        }
        HttpUrl.Builder url = resolved.newBuilder();
        // urlExtra always goes into the query, whatever the method.
        for (Map.Entry<String, JsonItem> entry : request.getUrlExtra().fields.entrySet()) {
            url.addQueryParameter(entry.getKey(), plain(entry.getValue()));
        }
        Request.Builder builder = new Request.Builder();
        for (Map.Entry<String, JsonItem> entry : request.getHeadersExtra().fields.entrySet()) {
            // header replaces any earlier value of the same name.
            builder.header(entry.getKey(), plain(entry.getValue()));
        }
        // Only get keeps params in the query; every other method is sent as POST with a body.
        if (request.method() == HttpMethod.get) {
            for (Map.Entry<String, JsonItem> entry : request.getParams().fields.entrySet()) {
                url.addQueryParameter(entry.getKey(), plain(entry.getValue()));
            }
            return builder.url(url.build()).get().build();
        }
        RequestBody body;
        if (request.encoding().provideFormat() == ContentFormat.url) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, JsonItem> entry : request.getParams().fields.entrySet()) {
                form.add(entry.getKey(), plain(entry.getValue()));
            }
            body = form.build();
        } else {
            // getOrThrow lets a serialization failure out of buildRequest as an exception.
            String json = this.serializer.serialize(request.getParams()).getOrThrow();
            body = RequestBody.create(json, MediaType.get("application/json; charset=utf-8"));
        }
        return builder.url(url.build()).post(body).build();
    }

    // Strings go as they are; other items as their JSON text.
    private static String plain(JsonItem item) {
        // A string abc goes as abc, without the quotes its JSON text would add.
        return item instanceof StringValue ? ((StringValue) item).text : Json.stringify(item);
    }
}
