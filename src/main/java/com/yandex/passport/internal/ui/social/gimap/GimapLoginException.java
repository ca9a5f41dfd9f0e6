package com.yandex.passport.internal.ui.social.gimap;

import com.yandex.passport.internal.network.exception.NetworkException;

/**
 * Network failure from a mail login attempt. The backend's error code is the exception message, along
 * with the IMAP/SMTP settings that were tried and the error details.
 */
public class GimapLoginException extends NetworkException {
    public final GimapErrorDetails errorDetails;
    public final ServerPair servers;

    public GimapLoginException(String errorCode, ServerPair servers, GimapErrorDetails errorDetails) {
        super(errorCode);
        this.servers = servers;
        this.errorDetails = errorDetails;
        this.details = servers != null ? new Details(servers) : null;
        this.mailProvider = null;
    }

    /**
     * The provider the address turned out to belong to, when the failure names one: the caller then
     * signs in with that provider's own flow. Null otherwise.
     */
    public final MailProvider mailProvider;

    /** The servers tried, as the login task hands them to the form; null when none were named. */
    public final Details details;

    /**
     * The servers a failed attempt tried.
     */
    public static class Details {
        public final ServerPair servers;

        public Details(ServerPair servers) {
            this.servers = servers;
        }
    }
    public static class ServerConfig {
        public final String host;
        public final int port;
        public final boolean useSsl;

        public ServerConfig(String host, int port, boolean useSsl) {
            this.host = host;
            this.port = port;
            this.useSsl = useSsl;
        }
    }
    /**
     * Settings for both protocols. The constructor does not check either one for null.
     */
    public static class ServerPair {
        public final ServerConfig imap;
        public final ServerConfig smtp;
        /** The same settings, as the hints that fill what the user left out. */
        public final ServerConfig imapHint;
        public final ServerConfig smtpHint;

        public ServerPair(ServerConfig imap, ServerConfig smtp) {
            this.imap = imap;
            this.smtp = smtp;
            this.imapHint = imap;
            this.smtpHint = smtp;
        }
    }

}
