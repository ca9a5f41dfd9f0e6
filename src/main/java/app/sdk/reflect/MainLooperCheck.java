/*
 * Reports, as a boxed Boolean, whether the calling thread runs the main looper. A thread with no
 * looper gets null from myLooper and so yields false.
 */
package app.sdk.reflect;

import android.os.Looper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MainLooperCheck extends Lambda implements Function0 {
    public static final MainLooperCheck INSTANCE = new MainLooperCheck();

    public MainLooperCheck() {
        super(0);
    }

    @Override 
    public final Object invoke() {
        return Boolean.valueOf(Intrinsics.areEqual(Looper.getMainLooper(), Looper.myLooper()));
    }
}
