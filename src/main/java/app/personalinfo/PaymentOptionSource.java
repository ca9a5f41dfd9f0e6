/*
 * Lets a caller register a function that receives lists of PaymentSource items.
 */
package app.personalinfo;

import payment.model.PaymentSource;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface PaymentOptionSource {
    void observeItems(Function1<? super List<? extends PaymentSource>, Unit> callback);
}
