package app.json;

/**
 * Raw bytes, such as a response body.
 */
public final class Bytes {
    public final byte[] data;

    public Bytes(byte[] data) {
        this.data = data;
    }
}
