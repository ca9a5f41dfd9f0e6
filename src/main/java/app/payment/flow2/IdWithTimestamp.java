/*
 * Pairs a nullable Long identifier with a primitive timestamp, which can never be null.
 */
package app.payment.flow2;

public class IdWithTimestamp {
    public final Long identifier;
    public final long timestamp;

    public IdWithTimestamp(Long identifier, long timestamp) {
        this.identifier = identifier;
        this.timestamp = timestamp;
    }
}
