/*
 * Single-method callback invoked with a Uri once one is received.
 */
package payment.model;

import android.net.Uri;

public interface UriCallback {
    void onUriReceived(Uri uri);
}
