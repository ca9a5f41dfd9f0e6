/*
 * Supplies the light payment style resource; ThemeMode.LIGHT creates one per call.
 */
package app.bradenix.coroutines;

import com.eldador.R;

/**
 * Light theme style.
 */
public final class LightThemeStyle implements ThemeStyle {

    @Override
    public int getStyleResId() {
        return R.style.PaymentsdkYaTheme_Payments_Light;
    }

}
