package app.json;

/**
 * How file contents are returned: ordinal 0 decodes the bytes as UTF-8 text, ordinal 1 returns
 * them Base64-encoded. {@link Encoding} holds the values.
 */
public interface ContentEncoding {
    int ordinal();
}
