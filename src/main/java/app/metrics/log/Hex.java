package app.metrics.log;

/** Digits for hex-encoding a log hash. */
public final class Hex {
    public static final char[] DIGITS = "0123456789ABCDEF".toCharArray();
}
