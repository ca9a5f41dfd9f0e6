/*
 * Adapts a LinkHandlingViewModel to AccountsInteraction.ErrorConverter, keeping the model in a
 * final field and declaring no methods of its own.
 */
package com.yandex.passport.internal.links;

import com.yandex.passport.internal.interaction.AccountsInteraction;

public final class LinksHolder implements AccountsInteraction.ErrorConverter {
    public final LinkHandlingViewModel source;

    public LinksHolder(LinkHandlingViewModel source) {
        this.source = source;
    }
}
