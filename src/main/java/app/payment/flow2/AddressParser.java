/*
 * Turns a JSON item into an Address by reading it as a map and taking the city, country, home,
 * street and zip strings; the one shared INSTANCE serves as a one-argument function.
 */
package app.payment.flow2;

import app.json.JsonItem;
import app.json.JsonObject2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AddressParser extends Lambda<Address> implements Function1<JsonItem, Address> {
    public static final AddressParser INSTANCE = new AddressParser();

    public AddressParser() {
        // Arity 1 tells the Kotlin Lambda base that invoke takes one argument.
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Address invoke(JsonItem jsonItem) {
        JsonItem jsonItem2 = jsonItem;
        Intrinsics.checkNotNullParameter(jsonItem2, "json");
        JsonObject2 asMap2 = jsonItem2.asMap();
        String string = asMap2.getString("city");
        String string2 = asMap2.getString("country");
        String string3 = asMap2.getString("home");
        String string4 = asMap2.getString("street");
        String string5 = asMap2.getString("zip");
        // If any getString call yields null, Address's non-null checks throw here.
        return new Address(string, string2, string3, string4, string5);
    }
}
