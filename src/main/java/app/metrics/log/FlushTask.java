/*
 * Starts or restarts metrics uploading. If the log has already started, it only reschedules the
 * upload; if unsent logs exist, it starts the reporter without a new log; otherwise it first
 * creates an initial log.
 */
package app.metrics.log;

public final class FlushTask implements Runnable {
    public final MetricsService service;

    @Override
    public final void run() {
        MetricsService service = this.service;
        if (service.logStarted) {
            service.uploadScheduler.cancel();
            service.uploadScheduler.schedule();
        } else if (service.reporter.logStreams.hasUnsentLogs()) {
            service.reporter.start();
            service.uploadScheduler.schedule();
        } else {
            service.createInitialLog();
            service.reporter.start();
            service.uploadScheduler.schedule();
            // Set only in this branch, so a run that finds unsent logs leaves it false and a later
            // run can still create the initial log.
            service.logStarted = true;
        }
    }

    public FlushTask(MetricsService service) {
        this.service = service;
    }
}
