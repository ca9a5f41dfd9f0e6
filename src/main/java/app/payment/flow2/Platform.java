/*
 * Lists the client platforms, each printing as its lowercase string via toString.
 */
package app.payment.flow2;

public enum Platform {
    android("android"),
    ios("ios");

    public final String value;

    Platform(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }
}
