/*
 * Contract for starting an Activity and routing its result to a listener.
 */
package payment.model;

import android.app.Activity;

public interface ActivityLauncher {
    int getRequestCode();
    Activity launch(ActivityResultListener value);
}
