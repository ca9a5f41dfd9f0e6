package com.yandex.passport.internal.ui.social.gimap;

import com.yandex.passport.internal.network.exception.NetworkException;

/**
 * Network failure from a mail login attempt. The email is passed as the exception message, along
 * with the IMAP/SMTP settings that were tried and the error details.
 */
public class GimapLoginException extends NetworkException {
    public final GimapErrorDetails errorDetails;
    public final ServerPair servers;

    public GimapLoginException(String email, ServerPair servers, GimapErrorDetails errorDetails) {
        super(email);
        this.servers = servers;
        this.errorDetails = errorDetails;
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
