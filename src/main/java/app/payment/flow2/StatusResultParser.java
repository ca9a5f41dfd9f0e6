/*
 * A shared one-argument function that parses a JSON item into a StatusResult2 by running the
 * common status mapping and copying its status, code and description; any status_3ds field is not
 * read.
 */
package app.payment.flow2;

import app.json.Json;
import app.json.JsonItem;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StatusResultParser extends Lambda<StatusResult2> implements Function1<JsonItem, StatusResult2> {
    public static final StatusResultParser instance = new StatusResultParser();

    public StatusResultParser() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public StatusResult2 invoke(JsonItem jsonItem) {
        JsonItem jsonItem2 = jsonItem;
        Intrinsics.checkNotNullParameter(jsonItem2, "json");
        Intrinsics.checkNotNullParameter(jsonItem2, "item");
        ThreeDsStatus threeDsStatus = (ThreeDsStatus) Json.map(jsonItem2, ThreeDsStatusMapper.INSTANCE).get();
        // Status must be non-null here, or the StatusResult2 constructor throws.
        return new StatusResult2(threeDsStatus.status, threeDsStatus.code, threeDsStatus.description);
    }
}
