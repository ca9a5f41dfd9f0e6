/*
 * Carries login options across Android component boundaries as a Parcelable. writeToParcel and
 * LoginPropertiesCreator.createFromParcel must handle the fields in the same order, because a
 * Parcel is read back positionally and any mismatch shifts every later value.
 */
package com.yandex.passport.sloth.dependencies

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.sloth.command.data.AccountTypeItem
import com.yandex.passport.sloth.data.SlothTheme
import java.util.EnumSet

data class SlothLoginProperties internal constructor(
    val source: String,
    val isSocialAuthorizationEnabled: Boolean,
    val isNoReturnToHost: Boolean,
    val isEnable2fa: Boolean,
    val additionalActionRequest: String?,
    val theme: SlothTheme,
    val supportedAccountTypes: EnumSet<AccountTypeItem>,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Booleans are written as the ints 1 or 0 and the theme as its enum name; the nullable
     * additionalActionRequest goes through writeString, which accepts null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(source)
        out.writeInt(if (isSocialAuthorizationEnabled) 1 else 0)
        out.writeInt(if (isNoReturnToHost) 1 else 0)
        out.writeInt(if (isEnable2fa) 1 else 0)
        out.writeString(additionalActionRequest)
        out.writeString(theme.name)
        // The account-type set travels through Java serialization and is cast back to EnumSet on
        // read.
        out.writeSerializable(supportedAccountTypes)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SlothLoginProperties> = LoginPropertiesCreator()
    }

    class LoginPropertiesCreator : Parcelable.Creator<SlothLoginProperties> {
        override fun createFromParcel(parcel: Parcel): SlothLoginProperties {
            // Reads back in write order: any nonzero int becomes true, source and the theme name
            // are asserted non-null, and SlothTheme.valueOf throws if the stored name matches no
            // constant.
            return SlothLoginProperties(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                SlothTheme.valueOf(parcel.readString()!!),
                parcel.readSerializable() as EnumSet<AccountTypeItem>,
            )
        }

        override fun newArray(size: Int): Array<SlothLoginProperties?> = arrayOfNulls(size)
    }
}
