package app.payment.webview;

/**
 * Messages the credit web page sends through the JS bridge, matched on value. No message types
 * are known yet, so CardTypeLookupRunnable drops every message.
 */
public enum MessageType {
    ;

    public final String value;

    MessageType(String value) {
        this.value = value;
    }
}
