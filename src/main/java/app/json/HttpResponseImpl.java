/*
 * Immutable HttpResponse holding the status, headers, success flag and body exactly as its creator
 * passes them.
 */
package app.json;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class HttpResponseImpl implements HttpResponse {
    public final int statusCode;

    /**
     * Not reachable through HttpResponse; only code that holds this class can read it.
     */
    public final Map<String, String> headers;
    /**
     * Stored as passed rather than derived from statusCode, so a 500 still reports success if the
     * creator says so.
     */
    public final boolean success;

    public final StringSource body;

    public HttpResponseImpl(int i, Map<String, String> map, boolean z, StringSource stringSource) {
        Intrinsics.checkNotNullParameter(map, "headers");
        this.statusCode = i;
        this.headers = map;
        this.success = z;
        // The body is not null-checked and may be null.
        this.body = stringSource;
    }

    @Override // app.json.HttpResponse
    public int getStatusCode() {
        return this.statusCode;
    }

    @Override // app.json.HttpResponse
    public StringSource getBody() {
        return this.body;
    }

    @Override // app.json.HttpResponse
    public boolean isSuccess() {
        return this.success;
    }
}
