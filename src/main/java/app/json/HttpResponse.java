/*
 * Read-only view of a received response: status code, body text source and success flag.
 */
package app.json;

public interface HttpResponse {
    int getStatusCode();

    StringSource getBody();

    boolean isSuccess();
}
