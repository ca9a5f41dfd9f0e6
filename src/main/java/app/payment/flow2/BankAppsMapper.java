/*
 * Converts a JSON object into a BankAppList by reading its bank_apps array and parsing each
 * element with BankInfoMapper. The shared INSTANCE is the usual entry point.
 */
package app.payment.flow2;

import app.bradenix.coroutines.CoroutineUtils;
import app.json.JsonItemException;
import app.json.JsonObject2;
import app.json.Json;
import app.json.JsonType;
import app.json.JsonItem;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

public final class BankAppsMapper extends Lambda<BankAppList> implements Function1<JsonItem, BankAppList> {
    public static final BankAppsMapper INSTANCE = new BankAppsMapper();

    public BankAppsMapper() {
        super(1);
    }

    @Override
    public BankAppList invoke(JsonItem jsonValue) {
        Intrinsics.checkNotNullParameter(jsonValue, "json");
        JsonObject2 map = jsonValue.asMap();
        List<JsonItem> items = map.getArray("bank_apps", null);
        // The error passed here describes bank_apps as missing or not an array, and it is built
        // before the check runs.
        CoroutineUtils.requirePresent(items, JsonItemException.mapKeyError(map, "bank_apps", JsonType.array));
        ArrayList arrayList = new ArrayList();
        for (JsonItem item : items) {
            // Elements are parsed in array order, so the resulting list keeps the JSON order.
            arrayList.add(Json.parse(item, BankInfoMapper.INSTANCE).getOrThrow());
        }
        return new BankAppList(arrayList);
    }
}
