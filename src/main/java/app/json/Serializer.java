/*
 * Converts between JSON text and JsonItem trees, each direction returning a Result2.
 */
package app.json;

public interface Serializer {
    Result2<JsonItem> deserialize(String str);

    Result2<String> serialize(JsonItem jsonItem);
}
