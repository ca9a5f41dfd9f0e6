// Stand-in for Play Services Wallet's AutoResolveHelper (no registry this build uses serves it): the
// activity result code of a failed Google Pay request.
package com.google.android.gms.wallet;

public final class AutoResolveHelper {
    public static final int RESULT_ERROR = 1;

    private AutoResolveHelper() {
    }

    /**
     * Delivers the outcome of task to the activity's onActivityResult under requestCode. The
     * stand-in's payments client never pays, so the outcome is always RESULT_ERROR with no data.
     */
    public static <TResult> void resolveTask(com.google.android.gms.tasks.Task<TResult> task, android.app.Activity activity, int requestCode) {
        android.app.PendingIntent result = activity.createPendingResult(requestCode, new android.content.Intent(),
                android.app.PendingIntent.FLAG_ONE_SHOT | android.app.PendingIntent.FLAG_IMMUTABLE);
        try {
            result.send(RESULT_ERROR);
        } catch (android.app.PendingIntent.CanceledException ignored) {
            // The activity is gone; nobody waits for the result any more.
        }
    }
}
