/*
 * Builds a CardAccount from a JSON object that holds uid at the top level and the account details
 * inside a nested family_info object. A missing family_info is turned into a JsonItemException
 * whose message carries the key and the whole serialized object. Inside family_info, unlimited
 * defaults to false.
 */
package app.payment.flow2;

import app.json.Json;
import app.json.JsonItem;
import app.json.JsonItemException;
import app.json.JsonObject2;
import app.outline.Outlines;
import app.util.AppHelpers;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FamilyInfoMapper extends Lambda implements Function1 {
    public static final FamilyInfoMapper INSTANCE = new FamilyInfoMapper();

    public FamilyInfoMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object json) {
        JsonItem item = (JsonItem) json;
        Intrinsics.checkNotNullParameter(item, "json");
        JsonObject2 fields = item.asMap();
        String uid = fields.getString("uid");
        Intrinsics.checkNotNullParameter("family_info", "key");
        // tryGet can yield null here; the explicit check below turns that into a descriptive error
        // instead of a failure on asMap.
        JsonItem familyInfo = fields.tryGet("family_info");
        Intrinsics.checkNotNullParameter(fields, "item");
        Intrinsics.checkNotNullParameter("family_info", "key");
        // The message is built in full, including Json.stringify of the entire object, before
        // throwIfNull checks the value, so the cost is paid even when family_info is present.
        AppHelpers.throwIfNull(familyInfo,
                new JsonItemException(Outlines.builderOf("Failed to query MapJSONItem for key \"", "family_info", "\", json: \"")
                .append(Json.stringify(fields)).append('"').toString(), null));
        // Reached only when family_info is present; asMap then requires it to be an object.
        JsonObject2 content = familyInfo.asMap();
        String familyId = content.getString("family_id");
        int expenses = (int) content.getInt("expenses");
        int limit = (int) content.getInt("limit");
        String currency = content.getString("currency");
        String frame = content.getString("frame");
        // A missing unlimited key reads as false, so only an explicit true marks the account
        // unlimited.
        boolean isUnlimited = content.getBoolean("unlimited", false);
        return new CardAccount(uid, familyId, expenses, limit, currency, frame, isUnlimited);
    }
}
