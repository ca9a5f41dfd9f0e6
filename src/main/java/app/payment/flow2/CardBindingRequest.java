/*
 * Base for card-binding requests sent as JSON by POST. The body nests the object from
 * buildParams() under a single params key; the default buildParams() is empty, giving
 * {"params":{}}.
 */
package app.payment.flow2;

public abstract class CardBindingRequest extends NetworkRequest {
    @Override
    public app.json.JsonObject2 getParams() {
        app.json.JsonObject2 params = new app.json.JsonObject2(null, 1);
        params.putObject("params", buildParams());
        return params;
    }

    public app.json.JsonObject2 buildParams() {
        return new app.json.JsonObject2(null, 1);
    }

    @Override
    public app.json.FormatProvider encoding() {
        return new app.json.JsonEncoding();
    }

    @Override
    public app.json.HttpMethod method() {
        return app.json.HttpMethod.post;
    }
}
