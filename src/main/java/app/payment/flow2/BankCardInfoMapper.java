/*
 * Maps a card-binding JSON response into CardBindingResult: two required booleans become the
 * bank-card and card-owner flags, and an optional labels array picks the card type. Each label is
 * compared with the three BankCardType names. When the array is missing or empty, or holds no
 * known label, the card type stays null.
 */
package app.payment.flow2;

import java.util.Iterator;
import java.util.List;

public final class BankCardInfoMapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final BankCardInfoMapper INSTANCE = new BankCardInfoMapper();

    @Override
    public Object invoke(Object o) {
        app.json.JsonItem json = (app.json.JsonItem) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(json, "json");
        app.json.JsonObject2 map = json.asMap();
        boolean isBankCard = map.getBoolean("is_yabank_card");
        boolean isBankCardOwner = map.getBoolean("is_yabank_card_owner");
        List<app.json.JsonItem> list = map.getArray("yabank_card_labels", null);
        BankCardType cardType = null;
        // takes the first label that maps to a known card type
        l1: {
            if (list != null) {
                Iterator<app.json.JsonItem> iterator = list.iterator();
                BankCardType type;
                do {
                    if (!iterator.hasNext()) {
                        // Running out of labels leaves cardType null.
                        break l1;
                    }
                    String label = iterator.next().asString().text;
                    type = BankCardType.YANDEX_BANK_PLUS_CARD;
                    if (!kotlin.jvm.internal.Intrinsics.areEqual(label, "YANDEX_BANK_PLUS_CARD")) {
                        type = BankCardType.YANDEX_BANK_PRO_CARD;
                        if (!kotlin.jvm.internal.Intrinsics.areEqual(label, "YANDEX_BANK_PRO_CARD")) {
                            type = BankCardType.YANDEX_BANK_CREDIT_LIMIT_CARD;
                            if (!kotlin.jvm.internal.Intrinsics.areEqual(label, "YANDEX_BANK_CREDIT_LIMIT_CARD")) {
                                type = null;
                            }
                        }
                    }
                } while (type == null);
                cardType = type;
            }
        }
        return new CardBindingResult(isBankCard, isBankCardOwner, cardType);
    }

    public BankCardInfoMapper() {
        super(1);
    }
}
