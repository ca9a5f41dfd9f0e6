package app.payment.util;

import android.net.Uri;

/**
 * Helpers for the URLs a payment web view reports.
 */
public final class UrlUtils {

    /**
     * The URL without its query and fragment, which may carry payment data; null gives "".
     */
    public static String normalize(String url) {
        if (url == null) {
            return "";
        }
        return Uri.parse(url).buildUpon().clearQuery().fragment(null).build().toString();
    }
}
