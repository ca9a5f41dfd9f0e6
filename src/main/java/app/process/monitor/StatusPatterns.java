package app.process.monitor;

import java.util.regex.Pattern;

/**
 * Lines of /proc/PID/status: the swapped-out size in kB, added to resident minus shared memory
 * to give the process's private footprint.
 */
public final class StatusPatterns {
    public static final Pattern rssPattern = Pattern.compile("VmSwap:\\s+(\\d+) kB");
}
