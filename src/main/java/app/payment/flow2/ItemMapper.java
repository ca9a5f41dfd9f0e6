/*
 * Adapts StatusResultParser to a JsonItem function that returns the Result2 from Json.parse.
 * RetryingRequest passes INSTANCE to the network service to map each response item to a
 * StatusResult2.
 */
package app.payment.flow2;

import app.json.Json;
import app.json.JsonItem;
import app.json.Result2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemMapper extends Lambda<Result2<StatusResult2>> implements Function1<JsonItem, Result2<StatusResult2>> {
  public static final ItemMapper INSTANCE = new ItemMapper();

  @Override
  public Result2<StatusResult2> invoke(JsonItem item) {
    Intrinsics.checkNotNullParameter(item, "item");
    return Json.parse(item, StatusResultParser.instance);
  }

  public ItemMapper() {
    super(1);
  }
}
