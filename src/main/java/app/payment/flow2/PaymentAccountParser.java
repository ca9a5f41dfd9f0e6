/*
 * Turns one payment_methods entry into a PaymentAccount. Required fields are read with getString
 * and optional strings with optString. Nested objects go to their own mappers only when
 * objectOrNull finds them.
 */
package app.payment.flow2;

import app.json.JsonArray2;
import app.json.JsonItem;
import app.json.JsonObject2;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Parses one entry of payment_methods. Optional parts (payer_info with its family_info,
 * partner_info, theme) are read only when present; an unknown card_bank is UnknownBank and an
 * unknown payment_method kind a card.
 */
public final class PaymentAccountParser extends Lambda<PaymentAccount> implements Function1<JsonItem, PaymentAccount> {
    public static final PaymentAccountParser INSTANCE = new PaymentAccountParser();

    public PaymentAccountParser() {
        super(1);
    }

    @Override
    public PaymentAccount invoke(JsonItem json) {
        Intrinsics.checkNotNullParameter(json, "json");
        JsonObject2 fields = json.asMap();
        String identifier = fields.getString("id");
        List<String> aliases = new ArrayList<>();
        JsonArray2 aliasItems = fields.optArray("card_aliases");
        // A missing card_aliases gives an empty list, not null.
        if (aliasItems != null) {
            for (JsonItem alias : aliasItems.items) {
                aliases.add(alias.asString().text);
            }
        }
        String account = fields.getString("account");
        String system = fields.getString("system");
        JsonItem expiredItem = fields.tryGet("expired");
        // Example: no expired key gives enabled true; "expired": true gives false; "expired":
        // false gives true.
        boolean enabled = expiredItem == null || !fields.getBoolean("expired");
        BankKind bank = BankKind.UnknownBank;
        String bankName = fields.optString("card_bank");
        // Matched by enum name with no break, so the last match wins. A missing card_bank is null,
        // which equals no name, leaving UnknownBank.
        for (BankKind kind : BankKind.values()) {
            if (kind.name().equals(bankName)) {
                bank = kind;
            }
        }
        PaymentMethodType type = PaymentMethodType.Card;
        String typeName = fields.optString("payment_method");
        // Here the match is on each kind's value rather than its name; no match leaves Card.
        for (PaymentMethodType kind : PaymentMethodType.values()) {
            if (kind.value.equals(typeName)) {
                type = kind;
            }
        }
        JsonObject2 payerInfo = objectOrNull(fields, "payer_info");
        // FamilyInfoMapper receives the whole payer_info object, and only when it has a
        // family_info key; payer_info without that key gives no account.
        CardAccount cardAccount = payerInfo == null || payerInfo.tryGet("family_info") == null ? null : (CardAccount) FamilyInfoMapper.INSTANCE.invoke(payerInfo);
        JsonObject2 partnerInfo = objectOrNull(fields, "partner_info");
        CardBindingResult partner = partnerInfo == null ? null : (CardBindingResult) BankCardInfoMapper.INSTANCE.invoke(partnerInfo);
        JsonObject2 theme = objectOrNull(fields, "theme");
        ColorPair colors = theme == null ? null : ThemeColorsParser.INSTANCE.invoke(theme);
        return new PaymentAccount(identifier, aliases, account, system, enabled, bank, fields.optString("subtitle"), fields.optString("note"),
                fields.optString("token"), type, cardAccount, partner, colors);
    }

    /**
     * Null when the key is absent or its value is not an object, so an entry of the wrong shape is
     * skipped instead of failing.
     */
    private static JsonObject2 objectOrNull(JsonObject2 fields, String key) {
        JsonItem item = fields.tryGet(key);
        return item == null ? null : item.asMapOrNull();
    }
}
