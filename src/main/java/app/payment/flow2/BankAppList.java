/*
 * Wraps the list of bank app entries parsed from JSON, rejecting a null list at construction.
 */
package app.payment.flow2;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public class BankAppList {
    public final List<BankAppInfo> items;

    public BankAppList(List<BankAppInfo> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
    }
}
