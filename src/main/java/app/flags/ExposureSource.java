/*
 * Lists the two origins of an exposure; each prints as its lowercase label.
 */
package app.flags;

public enum ExposureSource {
    global("global"),
    experiment("experiment");

    public final String label;

    ExposureSource(String str) {
        this.label = str;
    }

    @Override
    public String toString() {
        return this.label;
    }
}
