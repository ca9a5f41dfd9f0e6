/*
 * Turns a JSON error body into BackendErrorInfo, reading status, code and req_id with required
 * getters and message, subcode and substatus with optional ones. ExpiredTokenHandler runs it
 * through Json.decode and treats a failed decode as no error.
 */
package app.payment.flow2;

public final class BackendErrorParser extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final BackendErrorParser INSTANCE = new BackendErrorParser();

    @Override
    public Object invoke(Object o) {
        app.json.JsonItem json = (app.json.JsonItem) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(json, "json");
        app.json.JsonObject2 map = json.asMap();
        String status = map.getString("status");
        int code = (int) map.getInt("code");
        String reqId = map.getString("req_id");
        String message = map.optString("message");
        Long subcodeValue = map.optInt("subcode");
        // An absent subcode stays null rather than becoming 0.
        Integer subcode = subcodeValue == null ? null : subcodeValue.intValue();
        String substatus = map.optString("substatus");
        return new BackendErrorInfo(status, code, reqId, message, subcode, substatus);
    }

    public BackendErrorParser() {
        super(1);
    }
}
