package app.json;

import kotlin.jvm.functions.Function1;

/**
 * Entry points for JsonItems: writing them as text and mapping them to models.
 */
public final class Json {
    private Json() {
    }

    public static String toJson(JsonItem item) {
        return JsonPrinter.toJson(item);
    }

    public static String stringify(JsonItem item) {
        return JsonPrinter.toJson(item);
    }

    /**
     * Runs mapper on item; an EvaluationException it throws becomes the failure of the result.
     */
    public static <T> Result2<T> deserialize(JsonItem item, Function1<? super JsonItem, ? extends T> mapper) {
        try {
            return new Result2<>(mapper.invoke(item), null);
        } catch (EvaluationException e) {
            return new Result2<>(null, e);
        }
    }

    public static <T> Result2<T> parse(JsonItem item, Function1<? super JsonItem, ? extends T> mapper) {
        return deserialize(item, mapper);
    }

    public static <T> Result2<T> map(JsonItem item, Function1<? super JsonItem, ? extends T> mapper) {
        return deserialize(item, mapper);
    }

    public static <T> Result2<T> decode(JsonItem item, Function1<? super JsonItem, ? extends T> mapper) {
        return deserialize(item, mapper);
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
