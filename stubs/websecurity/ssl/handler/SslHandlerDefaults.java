// Stand-in for the web-security library's default handler settings; it carries no settings.
package websecurity.ssl.handler;

public final class SslHandlerDefaults {
    public static final SslHandlerDefaults INSTANCE = new SslHandlerDefaults();

    private SslHandlerDefaults() {
    }
}
