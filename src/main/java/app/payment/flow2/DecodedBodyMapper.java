package app.payment.flow2;

/**
 * Returns the outcome of decoding the item with CardDecoder. LazyCardRequest uses it as its
 * response mapper.
 */
public final class DecodedBodyMapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final DecodedBodyMapper INSTANCE = new DecodedBodyMapper();

    @Override
    public Object invoke(Object o) {
        app.json.JsonItem item = (app.json.JsonItem) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
        return app.json.Json.decode(item, CardDecoder.INSTANCE);
    }

    public DecodedBodyMapper() {
        super(1);
    }
}
