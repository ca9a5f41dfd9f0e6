package app.json;

/**
 * Always reports the URL-encoded content format.
 */
public class UrlEncoding implements FormatProvider {
    public UrlEncoding() {
    }

    @Override // app.json.FormatProvider
    public ContentFormat provideFormat() {
        return ContentFormat.url;
    }
}
