/*
 * Immutable HttpRequest whose constructor rejects a null for any of its six arguments and whose
 * getters return the stored values unchanged.
 */
package app.json;

import kotlin.jvm.internal.Intrinsics;

public class HttpRequestImpl implements HttpRequest {
    public final HttpMethod httpMethod;
    public final String targetPath;
    public final JsonObject2 params;
    public final JsonObject2 urlExtra;
    public final JsonObject2 headersExtra;
    public final FormatProvider bodyEncoding;

    public HttpRequestImpl(HttpMethod _method, String _targetPath, JsonObject2 _params, JsonObject2 _urlExtra, JsonObject2 _headersExtra, FormatProvider _encoding) {
        // Every check runs before any field is assigned, so a call with a null argument fails
        // without building a half-filled instance.
        Intrinsics.checkNotNullParameter(_method, "_method");
        Intrinsics.checkNotNullParameter(_targetPath, "_targetPath");
        Intrinsics.checkNotNullParameter(_params, "_params");
        Intrinsics.checkNotNullParameter(_urlExtra, "_urlExtra");
        Intrinsics.checkNotNullParameter(_headersExtra, "_headersExtra");
        Intrinsics.checkNotNullParameter(_encoding, "_encoding");
        // The fields are public and final, so callers may read them directly. The JsonObject2
        // arguments are stored by reference.
        httpMethod = _method;
        targetPath = _targetPath;
        params = _params;
        urlExtra = _urlExtra;
        headersExtra = _headersExtra;
        bodyEncoding = _encoding;
    }

    @Override
    public HttpMethod method() {
        return this.httpMethod;
    }

    @Override
    public FormatProvider encoding() {
        return this.bodyEncoding;
    }

    @Override
    public JsonObject2 getParams() {
        return this.params;
    }

    @Override
    public JsonObject2 getUrlExtra() {
        return this.urlExtra;
    }

    @Override
    public JsonObject2 getHeadersExtra() {
        return this.headersExtra;
    }

    @Override
    public String getTargetPath() {
        return this.targetPath;
    }
}
