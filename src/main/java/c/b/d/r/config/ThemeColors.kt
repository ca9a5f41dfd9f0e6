/*
 * Resolves three theme attributes from the given Context once, at construction, and keeps the
 * results as read-only properties.
 */
package c.b.d.r.config

import android.content.Context
import app.platform.web.sdk.resolveThemeAttr
import com.eldador.R

class ThemeColors(
    context: Context
) {
    val primaryColor = context.resolveThemeAttr(R.attr.go_platform_primary_color)
    val textColor = context.resolveThemeAttr(R.attr.go_platform_text_color)
    val pinColor = context.resolveThemeAttr(R.attr.go_platform_pin_color)
}
