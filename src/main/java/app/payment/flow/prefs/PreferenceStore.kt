package app.payment.flow.prefs

import android.os.Parcel
import android.os.Parcelable
import app.payment.model.CardValidationParams
import app.personalinfo.PersonalInfoConfig
import com.yandex.payment.sdk.model.data.LayoutWidth
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler
import payment.model.AppInfo
import payment.model.BrowserCard
import payment.model.CardNetworks
import payment.model.ExpirationDate
import payment.model.ExtraParams
import payment.model.PaymentCredential
import payment.model.PaymentMethodsFilter

/**
 * The additional settings a payment screen is opened with: the app and its cards, the tokens, the
 * methods offered, the card form's validation and the screen's width. It travels in the screen's
 * extras, so it is Parcelable; every setting has the value used when none is given.
 */
@Parcelize
@TypeParceler<CardNetworks, PreferenceStore.CardNetworksParceler>
@TypeParceler<CardValidationParams, PreferenceStore.ValidationParamsParceler>
class PreferenceStore(
    val appInfo: AppInfo = AppInfo.EMPTY,
    val browserCards: List<BrowserCard> = emptyList(),
    val isHideFinalState: Boolean = false,
    val isExchangeOauthToken: Boolean = false,
    val isForceCvv: Boolean = false,
    val paymentCredential: PaymentCredential? = null,
    val authToken: String? = null,
    val serviceToken: String? = null,
    val paymentSource: String? = null,
    val regionId: Int = 0,
    val paymentMethodsFilter: PaymentMethodsFilter = PaymentMethodsFilter(true, true, true, true),
    val allowedCardNetworks: CardNetworks = CardNetworks.DEFAULT,
    val isUseNewCardInputForm: Boolean = false,
    val personalInfoConfig: PersonalInfoConfig = PersonalInfoConfig.DEFAULT,
    /** The card form's validation settings. */
    val value: CardValidationParams = CardValidationParams(ExtraParams.EMPTY, ExpirationDate.EMPTY),
    val layoutWidth: LayoutWidth? = null,
) : Parcelable {

    /** CardNetworks holds no state: DEFAULT is the only value. */
    object CardNetworksParceler : Parceler<CardNetworks> {
        override fun create(parcel: Parcel): CardNetworks = CardNetworks.DEFAULT

        override fun CardNetworks.write(parcel: Parcel, flags: Int) {
        }
    }

    object ValidationParamsParceler : Parceler<CardValidationParams> {
        override fun create(parcel: Parcel): CardValidationParams = CardValidationParams(
            ExtraParams.CREATOR.createFromParcel(parcel),
            ExpirationDate.CREATOR.createFromParcel(parcel),
        )

        override fun CardValidationParams.write(parcel: Parcel, flags: Int) {
            extraParams.writeToParcel(parcel, flags)
            expiration.writeToParcel(parcel, flags)
        }
    }
}
