/*
 * Builds a MerchantInfo from a JSON object. Name, schedule_text and ogrn are read as strings, and
 * legal_address is an optional nested object handed to AddressParser.
 */
package app.payment.flow2;

import app.json.Json;
import app.json.JsonItem;
import app.json.JsonObject2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MerchantParser extends Lambda<MerchantInfo> implements Function1<JsonItem, MerchantInfo> {
  public static final MerchantParser INSTANCE = new MerchantParser();

  @Override
  public MerchantInfo invoke(JsonItem json) {
    Intrinsics.checkNotNullParameter(json, "json");
    JsonObject2 jsonObject = json.asMap();
    String name = jsonObject.getString("name");
    String schedule = jsonObject.getString("schedule_text");
    String ogrn = jsonObject.getString("ogrn");
    JsonItem item = jsonObject.getItem("legal_address");
    Address legalAddress = null;
    // legalAddress stays null when the key is absent or its value is not a map. It is only parsed
    // when it is an object, and the Result2 is unwrapped with get().
    JsonObject2 addressObject = item == null ? null : item.asMapOrNull();
    if (addressObject != null) {
      legalAddress = (Address) Json.parse(addressObject, AddressParser.INSTANCE).get();
    }
    return new MerchantInfo(name, schedule, ogrn, legalAddress);
  }

  public MerchantParser() {
    super(1);
  }
}
