/*
 * Maps a card brand plus a light or dark theme flag to a drawable resource id, and a YandexBank
 * payment source to its method icon. getCardIcon switches on the enum ordinal, so its cases depend
 * on the declaration order of CardBrand. getMethodIcon picks among three icons by the source's
 * type.
 */
package payment.cardicons;

import payment.model.CardBrand;
import payment.model.PaymentMethodKind;
import payment.model.PaymentSource;

import com.eldador.R;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentIconsKt {

    /**
     * The Integer may be null: ordinal 12 has no icon in either theme, and any ordinal above 12
     * throws NoWhenBranchMatchedException. Because matching is by position, inserting or
     * reordering CardBrand constants shifts every icon. A null brand fails with
     * NullPointerException at ordinal().
     */
    public static final Integer getCardIcon(CardBrand brand, boolean isLight) {
        if (isLight) {
            switch (brand.ordinal()) {
                case 0:
                    return R.drawable.paymentsdk_ic_american_express_light;
                case 1:
                    return R.drawable.paymentsdk_ic_diners_light;
                case 2:
                    return R.drawable.paymentsdk_ic_discover_light;
                case 3:
                    return R.drawable.paymentsdk_ic_jcb_light;
                case 4:
                    // Ordinal 4 uses the same humo drawable in both themes, with no light or dark
                    // variant.
                    return R.drawable.paymentsdk_ic_humo;
                case 5:
                    return R.drawable.paymentsdk_ic_maestro_light;
                case 6:
                    return R.drawable.paymentsdk_ic_mastercard_light;
                case 7:
                    return R.drawable.paymentsdk_ic_mir_light;
                case 8:
                    return R.drawable.paymentsdk_ic_union_pay_light;
                case 9:
                    return R.drawable.paymentsdk_ic_uzcard_light;
                case 10:
                    return R.drawable.paymentsdk_ic_visa_light;
                case 11:
                    return R.drawable.paymentsdk_ic_visa_electron_light;
                case 12:
                    return null;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        // Reached when isLight is false; these cases mirror the light ones position for position,
        // with the dark drawables.
        switch (brand.ordinal()) {
            case 0:
                return R.drawable.paymentsdk_ic_american_express_dark;
            case 1:
                return R.drawable.paymentsdk_ic_diners_dark;
            case 2:
                return R.drawable.paymentsdk_ic_discover_dark;
            case 3:
                return R.drawable.paymentsdk_ic_jcb_dark;
            case 4:
                return R.drawable.paymentsdk_ic_humo;
            case 5:
                return R.drawable.paymentsdk_ic_maestro_dark;
            case 6:
                return R.drawable.paymentsdk_ic_mastercard_dark;
            case 7:
                return R.drawable.paymentsdk_ic_mir_dark;
            case 8:
                return R.drawable.paymentsdk_ic_union_pay_dark;
            case 9:
                return R.drawable.paymentsdk_ic_uzcard_dark;
            case 10:
                return R.drawable.paymentsdk_ic_visa_dark;
            case 11:
                return R.drawable.paymentsdk_ic_visa_electron_dark;
            case 12:
                return null;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static final int getMethodIcon(PaymentSource.YandexBank method) {
        Intrinsics.checkNotNullParameter(method, "method");
        boolean z = false;
        // SplitCard and ProCard get their own icons; any other type, including a null type, falls
        // back to the Yandex bank icon.
        if (method.type == PaymentMethodKind.SplitCard) {
            return R.drawable.paymentsdk_ic_split_card;
        }
        if (method.type == PaymentMethodKind.ProCard) {
            z = true;
        }
        if (z) {
            return R.drawable.paymentsdk_ic_pro_card;
        }
        return R.drawable.paymentsdk_ic_yandex_bank;
    }
}
