package app.payment.flow2;

import app.json.Json;
import app.json.JsonItem;
import app.json.Result;
import q.e0.b.Function1;
import q.e0.c.Intrinsics;
import q.e0.c.Lambda;

/**
 * Holds no state, so the single INSTANCE is shared. Each item is parsed with StatusResultParser.
 */
public final class ItemMapper extends Lambda<Result<StatusResult>> implements Function1<JsonItem, Result<StatusResult>> {
  public static final ItemMapper INSTANCE = new ItemMapper();

  @Override
  public Result<StatusResult> invoke(JsonItem item) {
    Intrinsics.f(item, "item");
    return Json.parse(item, StatusResultParser.instance);
  }

  public ItemMapper() {
    super(1);
  }
}
