/*
 * Supplies the dark payment style resource; ThemeMode.DARK creates one per call.
 */
package app.bradenix.coroutines;

import com.eldador.R;

/**
 * Dark theme style.
 */
public final class DarkThemeStyle implements ThemeStyle {

    @Override
    public int getStyleResId() {
        return R.style.PaymentsdkYaTheme_Payments_Dark;
    }

}
