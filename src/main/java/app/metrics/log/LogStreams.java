package app.metrics.log;

/**
 * The two log stores an upload session drains: initial logs (also called the primary store)
 * go before ongoing logs (the secondary store).
 */
public class LogStreams {
    public final LogStore initialLogs;
    public final LogStore ongoingLogs;
    public final LogStore primaryStore;
    public final LogStore secondaryStore;
    public boolean unsentLogsLoaded;

    public LogStreams(LogStore initialLogs, LogStore ongoingLogs) {
        this.initialLogs = initialLogs;
        this.ongoingLogs = ongoingLogs;
        this.primaryStore = initialLogs;
        this.secondaryStore = ongoingLogs;
    }

    public boolean hasUnsentLogs() {
        return initialLogs.hasUnsentLogs() || ongoingLogs.hasUnsentLogs();
    }

    public boolean hasStagedLog() {
        return initialLogs.hasStagedLog() || ongoingLogs.hasStagedLog();
    }

    public byte[] stagedLog() {
        return initialLogs.hasStagedLog() ? initialLogs.stagedLog() : ongoingLogs.stagedLog();
    }

    public byte[] getStagedLogData() {
        return stagedLog();
    }
}
