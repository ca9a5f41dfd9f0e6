/*
 * Observer that shows the message-sent screen's action button only while the observed list has
 * items.
 */
package com.yandex.passport.internal.ui.domik.lite;

import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;

import java.util.Collection;
import java.util.List;

public final class ListVisibilityListener implements com.yandex.passport.internal.ui.util.TypedObserver {
    public final LiteMessageSentFragment fragment;

    public ListVisibilityListener(LiteMessageSentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        BaseDomikFragment this$0 = this.fragment;
        Collection collection = (List)obj;
        LiteMessageSentFragment.Companion companion = LiteMessageSentFragment.Companion;

        // 0 and 8 are View.VISIBLE and View.GONE: an empty list removes the button from layout,
        // while a one-item list shows it.
        this$0.actionButton.setVisibility(!collection.isEmpty() ? 0 : 8);
    }
}
