/*
 * The two content formats, url and json, that a FormatProvider reports.
 */
package app.json;

public enum ContentFormat {
    url,
    json
}
