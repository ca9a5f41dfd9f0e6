package app.payment.flow2;

import app.bradenix.coroutines.CoroutineUtils;
import app.json.JsonErrors;
import app.json.JsonMap;
import app.json.JsonParsers;
import app.json.JsonType;
import app.json.JsonValue;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

public final class BankAppsMapper extends Lambda implements Function1<JsonValue, BankAppList> {
    public static final BankAppsMapper INSTANCE = new BankAppsMapper();

    public BankAppsMapper() {
        super(1);
    }

    @Override
    public BankAppList invoke(JsonValue jsonValue) {
        Intrinsics.checkNotNullParameter(jsonValue, "json");
        JsonMap map = jsonValue.asMap2();
        List<JsonValue> items = map.getArray("bank_apps");
        // A missing or non-array bank_apps field fails with a field error.
        CoroutineUtils.requirePresent(items, JsonErrors.fieldError(map, "bank_apps", JsonType.array));
        ArrayList arrayList = new ArrayList();
        for (JsonValue item : items) {
            // getOrThrow makes one malformed entry abort the whole list. Order is kept, and an
            // empty array yields an empty list.
            arrayList.add(JsonParsers.parse(item, BankInfoMapper.INSTANCE).getOrThrow());
        }
        return new BankAppList(arrayList);
    }
}
