/*
 * Holds a single PlatformActivity in a final field that the constructor sets once.
 */
package app.base;

import com.yandex.go.ui.PlatformActivity;

public final class PlatformActivityHolder {
    public final PlatformActivity activity;

    public PlatformActivityHolder(PlatformActivity activity) {
        this.activity = activity;
    }
}
