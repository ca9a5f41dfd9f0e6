/*
 * Reports child accounts as a size prefix followed by their display names.
 */
package com.yandex.passport.internal.report

import com.yandex.passport.internal.ui.bouncer.roundabout.items.ChildInfoAccount

internal class FakeChildrenItem(accounts: List<ChildInfoAccount>) : ReportParam {
    override val name = "fake_children"
    /**
     * For example, two accounts named A and B give "size=2:A,B", and an empty list gives
     * "size=0:".
     */
    override val value: String = accounts.joinToString(prefix = "size=${accounts.size}:", separator = ",") { it.primaryDisplayName }
}
