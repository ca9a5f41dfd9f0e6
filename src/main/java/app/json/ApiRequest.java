package app.json;

/**
 * Base of the requests named by their path: no parameters, URL extras or headers of their own
 * unless a subclass adds them.
 */
public abstract class ApiRequest implements HttpRequest {

    /** The path of the request, relative to the backend's base URL. */
    public abstract String path();

    @Override
    public String getTargetPath() {
        return path();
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
