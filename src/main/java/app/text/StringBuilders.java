/*
 * Two static factories return a new StringBuilder already holding the given text, ready for the
 * caller to append more.
 */
package app.text;

/**
 * StringBuilder starters used to build error messages.
 */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    /**
     * The first argument must not be null, because the StringBuilder constructor throws on null; a
     * null second or third argument is appended as "null".
     */
    public static StringBuilder concatToBuilder(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }
}
