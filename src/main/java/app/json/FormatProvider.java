/*
 * Supplies the ContentFormat, url or json, that callers should use.
 */
package app.json;

public interface FormatProvider {
    ContentFormat provideFormat();
}
