/*
 * Listener contract with cancel, failure and success hooks, plus a redirect hook that receives a
 * Uri.
 */
package payment.model;

import android.net.Uri;

public interface WebViewCallbacks {
    void onCancel();

    void onFailure();

    void onRedirect(Uri uri);

    void onSuccess();
}
