package com.yandex.passport.internal.ui.social.gimap;

import java.util.Locale;

/**
 * The mail providers that have a sign-in of their own. An address of one of them is not signed in
 * to by its mail servers: the caller is asked to sign in again with the provider's own
 * configuration, named by {@link #providerCode}. {@link #OTHER} is every other provider, signed in
 * to by its IMAP and SMTP servers.
 */
public enum MailProvider {
    GOOGLE("gg", "gmail.com", "googlemail.com"),
    MAILRU("mr", "mail.ru", "inbox.ru", "list.ru", "bk.ru"),
    OUTLOOK("ms", "outlook.com", "hotmail.com", "live.com"),
    YAHOO("yh", "yahoo.com"),
    RAMBLER("ra", "rambler.ru"),
    OTHER("other");

    /** The provider code of the social configuration that signs in to this provider. */
    public final String providerCode;
    public final String[] domains;

    MailProvider(String providerCode, String... domains) {
        this.providerCode = providerCode;
        this.domains = domains;
    }

    /**
     * The provider that serves the mail domain {@code domain}, or null when none of the known ones
     * does (never {@link #OTHER}).
     */
    public static MailProvider fromDomain(String domain) {
        if (domain == null) {
            return null;
        }
        String lowerCase = domain.trim().toLowerCase(Locale.US);
        for (MailProvider provider : values()) {
            for (String providerDomain : provider.domains) {
                if (providerDomain.equals(lowerCase)) {
                    return provider;
                }
            }
        }
        return null;
    }

    /** {@link #fromDomain} under the name the provider detection calls it by. */
    public static MailProvider findByDomain(String domain) {
        return fromDomain(domain);
    }
}
