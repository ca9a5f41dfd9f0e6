/*
 * Callback that receives a single String value through deliver.
 */
package app.payment.flow2;

public interface StringCallback {
    void deliver(String value);
}
