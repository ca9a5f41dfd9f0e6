/*
 * A callback that changes an OkHttp client builder in place.
 */
package app.json;

public interface HttpBuilderAction {
    void apply(okhttp3.OkHttpClient.Builder httpBuilder);
}
