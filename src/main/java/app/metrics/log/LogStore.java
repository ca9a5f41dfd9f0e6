package app.metrics.log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

/**
 * Unsent logs of one kind, oldest first, each with its SHA-1 hash. One log at a time is staged
 * for upload (the newest); it leaves the store when discarded. Trimming keeps the newest
 * maxLogs.
 */
public class LogStore {
    public static final class Entry {
        public final byte[] data;
        public final byte[] hash;

        public Entry(byte[] data) {
            this.data = data;
            try {
                this.hash = MessageDigest.getInstance("SHA-1").digest(data);
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public final List<Entry> logs = new ArrayList<>();
    public final int maxLogs;
    public int stagedIndex = -1;

    public LogStore(int maxLogs) {
        this.maxLogs = maxLogs;
    }

    public void storeLog(byte[] data) {
        logs.add(new Entry(data));
    }

    public boolean hasUnsentLogs() {
        return !logs.isEmpty();
    }

    public boolean hasStagedLog() {
        return stagedIndex != -1;
    }

    public void stageNextLog() {
        stagedIndex = logs.size() - 1;
    }

    public byte[] stagedLog() {
        return logs.get(stagedIndex).data;
    }

    public void discardStagedLog() {
        logs.remove(stagedIndex);
        stagedIndex = -1;
    }

    /** Drops the oldest logs beyond maxLogs; a staged log that is dropped is unstaged. */
    public void trimAndPersist() {
        while (logs.size() > maxLogs) {
            logs.remove(0);
            if (stagedIndex != -1) {
                stagedIndex--;
            }
        }
    }
}
