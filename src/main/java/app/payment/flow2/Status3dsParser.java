/*
 * Parses a JSON item into a 3-DS status result. The shared status mapping supplies status, code
 * and description, and the status_3ds string is read separately from the same object.
 */
package app.payment.flow2;

import app.json.Json;
import app.json.JsonItem;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class Status3dsParser extends Lambda<StatusResult3ds> implements Function1<JsonItem, StatusResult3ds> {
    public static final Status3dsParser INSTANCE = new Status3dsParser();

    public Status3dsParser() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public StatusResult3ds invoke(JsonItem jsonItem) {
        JsonItem jsonItem2 = jsonItem;
        Intrinsics.checkNotNullParameter(jsonItem2, "json");
        Intrinsics.checkNotNullParameter(jsonItem2, "item");
        // The cast assumes that ThreeDsStatusMapper yields a ThreeDsStatus.
        ThreeDsStatus threeDsStatus = (ThreeDsStatus) Json.map(jsonItem2, ThreeDsStatusMapper.INSTANCE).get();
        // status3ds has no null check in StatusResult3ds, so whatever getStringValue returns is
        // kept.
        String stringValue = jsonItem2.asMap().getStringValue("status_3ds");
        return new StatusResult3ds(threeDsStatus.status, threeDsStatus.code, threeDsStatus.description, stringValue);
    }
}
