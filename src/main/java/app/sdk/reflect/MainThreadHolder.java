/*
 * Holds one Handler bound to the main looper, created when the class initializes.
 */
package app.sdk.reflect;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadHolder {
    public static final MainThreadHolder INSTANCE = null;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
}
