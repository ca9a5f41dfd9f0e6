/*
 * Read-only view of an outgoing request: method, body format, parameters, extra URL values, extra
 * headers and target path.
 */
package app.json;

public interface HttpRequest {

    HttpMethod method();
    FormatProvider encoding();
    JsonObject2 getParams();
    JsonObject2 getUrlExtra();
    JsonObject2 getHeadersExtra();
    String getTargetPath();

}
