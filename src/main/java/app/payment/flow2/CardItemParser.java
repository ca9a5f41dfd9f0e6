/*
 * Decodes one JSON item into a card with CardDecoder and returns Json.decode's result object,
 * whose failure state the caller checks.
 */
package app.payment.flow2;

public final class CardItemParser extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final CardItemParser INSTANCE = new CardItemParser();

    @Override
    public Object invoke(Object o) {
        app.json.JsonItem item = (app.json.JsonItem) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
        return app.json.Json.decode(item, CardDecoder.INSTANCE);
    }

    public CardItemParser() {
        super(1);
    }
}
