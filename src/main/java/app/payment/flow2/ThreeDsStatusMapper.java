/*
 * Decodes a JSON object into a ThreeDsStatus. The required status comes from getString, and the
 * optional code and description come from tryGetString.
 */
package app.payment.flow2;

import app.json.JsonItem;
import app.json.JsonObject2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ThreeDsStatusMapper extends Lambda implements Function1 {

    public static final ThreeDsStatusMapper INSTANCE =new ThreeDsStatusMapper();

    @Override
    public Object invoke(Object o) {
        JsonItem json = (JsonItem) o;
        Intrinsics.checkNotNullParameter(json, "json");
        JsonObject2 asMap2 = json.asMap();
        // status goes through getString and is the only value ThreeDsStatus null-checks.
        String status = asMap2.getString("status");
        // tryGetString results may be null; ThreeDsStatus stores them as is.
        String statusCode = asMap2.tryGetString("status_code");
        String statusDesc = asMap2.tryGetString("status_desc");
        return new ThreeDsStatus(status, statusCode, statusDesc);
    }

    public ThreeDsStatusMapper() {
        super(1);
    }
}
