/*
 * Callback that receives an activity result's request code and returned Intent.
 */
package payment.model;

import android.content.Intent;

public interface ActivityResultListener {
    void onActivityResult(int requestCode, Intent intent);
}
