/*
 * Wraps a drawable resource id so it can travel in a Parcel as a single int and be loaded later.
 * load resolves it against a context's resources and theme, and loadAppDrawable does the same with
 * the application context.
 */
package com.yandex.passport.common.resources

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import androidx.core.content.res.ResourcesCompat
import com.yandex.passport.common.util.appCtx

@JvmInline
value class DrawableResource(
    val resId: Int
) : Parcelable {
    fun load(context: Context): Drawable {
        // ResourcesCompat.getDrawable returns null when it finds no drawable; this turns that into
        // an IllegalStateException that names the id.
        return ResourcesCompat.getDrawable(context.resources, resId, context.theme)
            ?: error("can't get drawable for resource $resId")
    }

    fun loadAppDrawable(): Drawable {
        return load(appCtx)
    }

    /**
     * Prints the raw id without resolving a name, so it reads no resources.
     */
    override fun toString(): String = "DrawableResource(resId=$resId)"

    companion object CREATOR : Parcelable.Creator<DrawableResource> {
        /**
         * The resource's name for logs, or its number when the name cannot be resolved.
         */
        fun describeResId(resId: Int): String =
            try {
                appCtx.resources.getResourceName(resId)
            } catch (e: Exception) {
                // Falls back to the bare number, e.g. "2131230720", when the lookup throws for any
                // reason.
                resId.toString()
            }

        override fun createFromParcel(parcel: Parcel): DrawableResource {
            // Reads the single int written by writeToParcel.
            return DrawableResource(parcel.readInt())
        }

        override fun newArray(size: Int): Array<DrawableResource?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(resId)
    }

    override fun describeContents(): Int {
        return 0
    }
}
