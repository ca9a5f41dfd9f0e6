/*
 * Turns one JSON object into a BankAppInfo. The shared INSTANCE serves wherever a one-argument
 * function is expected, and invoke reads bank_name, logo_url and schema with getString and
 * package_name with the optional lookup.
 */
package app.payment.flow2;

import app.json.JsonItem;
import app.json.JsonObject2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BankInfoMapper extends Lambda implements Function1 {
    public static final BankInfoMapper INSTANCE = new BankInfoMapper();

    public BankInfoMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object json) {
        JsonItem item = (JsonItem) json;
        Intrinsics.checkNotNullParameter(item, "json");
        JsonObject2 fields = item.asMap();
        String name = fields.getString("bank_name");
        String logo = fields.getString("logo_url");
        String schema = fields.getString("schema");
        // Read with tryGetString rather than getString, so BankAppInfo can be built with no
        // package name when this key is not usable.
        String packageName = fields.tryGetString("package_name");
        return new BankAppInfo(name, logo, schema, packageName);
    }
}
