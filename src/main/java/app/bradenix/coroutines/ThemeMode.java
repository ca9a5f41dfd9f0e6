/*
 * Three theme choices, each building a ThemeStyle for a context. LIGHT and DARK return a new fixed
 * style on each call, and SYSTEM_DEFAULT resolves to one of those two. CurrentTheme starts with
 * LIGHT.
 */
package app.bradenix.coroutines;

import android.content.Context;
import android.os.Build;

import kotlin.jvm.internal.Intrinsics;

/**
 * Theme mode.
 */
public enum ThemeMode implements ThemeProvider {

    LIGHT {
        @Override
        public ThemeStyle createTheme(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return new LightThemeStyle();
        }
    },

    DARK {
        @Override
        public ThemeStyle createTheme(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return new DarkThemeStyle();
        }
    },

    SYSTEM_DEFAULT {
        @Override
        public ThemeStyle createTheme(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            ThemeProvider themeProvider = LIGHT;
            // Follow the system night mode on API 29+.
            if (Build.VERSION.SDK_INT >= 29) {
                // Check mode.
                int currentNightMode = context.getResources().getConfiguration().uiMode & 48;
                // The mask keeps only the night bits of uiMode, and only the night-yes value 32
                // selects DARK; 16, an undefined value, or an API level below 29 all give LIGHT.
                if (currentNightMode != 16 && currentNightMode == 32) {
                    themeProvider = DARK;
                }
            }
            return themeProvider.createTheme(context);
        }
    };


}
