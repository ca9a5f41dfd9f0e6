/*
 * FormatProvider that always reports ContentFormat.json.
 */
package app.json;

public class JsonEncoding implements FormatProvider {
    public JsonEncoding() {
    }

    @Override // app.json.FormatProvider
    public ContentFormat provideFormat() {
        return ContentFormat.json;
    }
}
