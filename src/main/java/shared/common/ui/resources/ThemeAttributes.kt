package shared.common.ui.resources

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes

/**
 * The value of [attr] in the theme of [context]; throws when the theme doesn't set it.
 */
fun resolveAttrOrThrow(context: Context, @AttrRes attr: Int): Int {
    val typedValue = TypedValue()
    require(context.theme.resolveAttribute(attr, typedValue, true)) {
        "${context.resources.getResourceName(attr)} is not set in the theme"
    }
    return typedValue.data
}
