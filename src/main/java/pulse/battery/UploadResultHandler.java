/*
 * Finishes an upload on the Uploader's handler thread. It clears the running flags, records the
 * response code, and decides whether the staged log is dropped or kept for another try. It then
 * tells the scheduler whether the server answered usefully.
 */
package pulse.battery;

import android.os.Message;

import app.metrics.log.BackendRequestAlt;
import app.metrics.log.LogStreams;
import app.metrics.log.UploadCallback;
import app.metrics.log.UploadSession;

import app.metrics.util.MessageHandler;

public final class UploadResultHandler implements MessageHandler.Callback {
    public final PulseClient.Uploader this$0;

    public UploadResultHandler(PulseClient.Uploader this$0) {
        this.this$0 = this$0;
    }

    @Override // pulse.handler.MessageHandler.Callback
    public final void handleMessage(Message message) {
        PulseClient.Uploader uploader = this.this$0;
        boolean serverHealthy = false;
        uploader.running = false;
        BackendRequestAlt.Callback listener = uploader.listener;
        int responseCode = message.arg1;
        UploadSession session = ((UploadCallback) listener).session;
        session.uploadInProgress = false;
        UploadSession.ResponseCodeHistogram.histogram.addValue(responseCode);
        // Only 200 counts as success. The -1 that HttpPostTask reports for a failed connection is
        // handled like any other failed code.
        boolean uploadSucceeded = responseCode == 200;
        if (session.logStore.hasStagedLog()) {
            int logSize = session.logStore.stagedLog().length;
            boolean discardLog;
            if (!uploadSucceeded) {
                // A failed log longer than 102400 is dropped whatever the code was; a shorter one
                // is dropped only on 400 and otherwise kept for retry. For example, a 500 reply
                // keeps a 50000-long log but drops a 200000-long one.
                if (logSize > 102400) {
                    ((UploadSession.DiscardedLogSizeHistogram) null).histogram.addValue(logSize);
                    discardLog = true;
                } else if (responseCode != 400) {
                    discardLog = false;
                } else {
                    discardLog = true;
                }
            } else {
                ((UploadSession.UploadedLogSizeHistogram) null).histogram.addValue(logSize / 1024);
                // On success the size is recorded divided by 1024. The log is still discarded,
                // through the uploadSucceeded test below.
                discardLog = false;
            }
            if (uploadSucceeded || discardLog) {
                LogStreams logStore = session.logStore;
                // The staged log is removed from initialLogs when that store holds it, otherwise
                // from ongoingLogs.
                if (logStore.initialLogs.hasStagedLog()) {
                    logStore.initialLogs.discardStagedLog();
                } else {
                    logStore.ongoingLogs.discardStagedLog();
                }
                // Both stores are trimmed and persisted only once the unsent logs have been
                // loaded.
                if (logStore.unsentLogsLoaded) {
                    logStore.initialLogs.trimAndPersist();
                    logStore.ongoingLogs.trimAndPersist();
                }
            }
        }
        // A 400 also marks the server healthy, since it did answer. Only 200 and 400 do.
        if (uploadSucceeded || responseCode == 400) {
            serverHealthy = true;
        }
        // When nothing is left to send, the scheduler is stopped before it is told the upload
        // finished.
        if (!session.logStore.hasUnsentLogs()) {
            session.scheduler.stop();
        }
        session.scheduler.uploadFinished(serverHealthy);
    }
}
