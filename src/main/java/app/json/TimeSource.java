package app.json;

/**
 * The wall-clock time, in milliseconds, taken when the source is made; DEFAULT is the one made
 * when the class loads.
 */
public final class TimeSource {
    public static final TimeSource DEFAULT = new TimeSource();

    public final long millis;

    public TimeSource() {
        this(System.currentTimeMillis());
    }

    public TimeSource(long millis) {
        this.millis = millis;
    }
}
