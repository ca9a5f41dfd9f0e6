// Stand-in for the Adjust SDK's deferred-deeplink callback (com.adjust.sdk), which no registry
// this build uses serves. Returning true lets the SDK open the deeplink.
package com.adjust.sdk;

import android.net.Uri;

public interface OnDeeplinkResponseListener {
    boolean launchReceivedDeeplink(Uri deeplink);
}
