package app.payment.flow2;

import app.json.FormatProvider;
import app.json.HttpMethod;
import app.json.HttpRequest;
import app.json.JsonEncoding;
import app.json.JsonObject2;

/**
 * Base of the payment backend requests: a JSON POST to getTargetPath with no extra URL parameters
 * or headers. Subclasses add their fields to getParams.
 */
public abstract class NetworkRequest implements HttpRequest {

    @Override
    public HttpMethod method() {
        return HttpMethod.post;
    }

    @Override
    public FormatProvider encoding() {
        return new JsonEncoding();
    }

    @Override
    public JsonObject2 getParams() {
        return new JsonObject2(null, 1);
    }

    @Override
    public JsonObject2 getUrlExtra() {
        return new JsonObject2(null, 1);
    }

    @Override
    public JsonObject2 getHeadersExtra() {
        return new JsonObject2(null, 1);
    }
}
