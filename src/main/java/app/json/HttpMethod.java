/*
 * Enum of the two request methods, each carrying its lowercase name.
 */
package app.json;

public enum HttpMethod {
    get("get"),
    post("post");

    public final String value;

    HttpMethod(String value) {
        this.value = value;
    }
    /**
     * Returns the lowercase value, so string concatenation yields get or post.
     */
    public String toString() {
        return this.value;
    }
}
