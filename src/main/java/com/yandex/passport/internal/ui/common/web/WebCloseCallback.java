/*
 * A WebCaseHandle whose close() passes the stored block to the owning controller's listeners
 * through onClose.
 */
package com.yandex.passport.internal.ui.common.web;

import com.yandex.passport.common.WebCaseHandle;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class WebCloseCallback implements WebCaseHandle {
    /**
     * Both fields are assigned from outside after construction; close() throws if either is still
     * null.
     */
    public BaseWebController owner;
    public Function1 block;

    @Override // com.yandex.passport.common.WebCaseHandle
    public final void close() {
        BaseWebController baseWebController = this.owner;
        Function1 block = this.block;
        Intrinsics.checkNotNullParameter(baseWebController, "this$0");
        Intrinsics.checkNotNullParameter(block, "$block");
        baseWebController.listeners.onClose(block);
    }
}
