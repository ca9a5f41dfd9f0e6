/*
 * A Runnable that turns a message type string into a MessageType constant and, when one matches,
 * reports it to the listener of the owning CreditWebFragment. A string that matches no constant is
 * ignored without any error.
 */
package app.payment.webview;

import kotlin.jvm.internal.Intrinsics;

public final class CardTypeLookupRunnable implements Runnable {
    public final CreditWebFragment owner;
    public final String type;

    @Override
    public final void run() {
        String $type = type;
        CreditWebFragment this$0 = owner;
        Intrinsics.checkNotNullParameter($type, "$type");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($type, "value");
        // Searches the enum constants in order by their value field and stops at the first equal
        // one; a string that equals no constant's value leaves messageType null.
        MessageType[] values = MessageType.values();
        int length = values.length;
        int i = 0;
        MessageType messageType;
        while (true) {
            if (i >= length) {
                messageType = null;
                break;
            }
            messageType = values[i];
            if (Intrinsics.areEqual(messageType.value, $type)) {
                break;
            }
            i++;
        }
        if (messageType != null) {
            CreditWebFragment.Listener callback = this$0.getListener();
            // A null listener throws an UninitializedPropertyAccessException that names callback,
            // instead of a NullPointerException.
            if (callback == null) {
                Intrinsics.throwUninitializedPropertyAccessException("callback");
                throw null;
            }
            callback.onMessage(messageType);
        }
    }

    public CardTypeLookupRunnable(String typeValue, CreditWebFragment owner2) {

        type = typeValue;
        owner = owner2;
    }
}
