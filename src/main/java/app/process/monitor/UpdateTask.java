/*
 * Runs one snapshot refresh on an executor thread and then signals completion through the
 * snapshot's handler.
 */
package app.process.monitor;

import android.os.Binder;

public final class UpdateTask implements Runnable {
    public final ProcessSnapshot monitor;

    @Override
    public final void run() {
        // A snapshot cancelled before the task starts is skipped completely, and no completion
        // message is sent.
        if (!monitor.cancelled.get()) {
            try{
                // Lowers this executor thread to background priority before the /proc reads. The
                // priority is not restored afterwards.
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                monitor.refreshProcesses();
                Binder.flushPendingCommands();
            } finally {
                // The finally block sends the completion message even when refreshProcesses
                // throws.
                monitor.handler.sendEmptyMessage(0);
            }
        }
    }
    
    public UpdateTask(ProcessSnapshot monitor){
        this.monitor = monitor;
    }
}
