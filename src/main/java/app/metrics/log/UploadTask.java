/*
 * Runs one upload attempt for a session. It records how long the session waited, retries shortly
 * while uploading is disabled, and backs off when nothing is unsent. Otherwise it stages a log,
 * preferring the primary store, and posts it with its hex-encoded hash on the client's executor.
 */
package app.metrics.log;

import android.os.SystemClock;

import pulse.battery.HttpPostTask;
import pulse.battery.PulseClient;
import app.metrics.util.DelayedTask;

import java.util.concurrent.TimeUnit;

public final class UploadTask implements Runnable {
    public final UploadSession session;

    @Override
    public final void run() {
        UploadSession session = this.session;
        // -1 is the unset marker; resetting it means the wait, in minutes, is recorded only once
        // per start.
        if (session.startTimeMs != -1L) {
            ((UploadSession.Stats) null).uploadDelay.record((int) TimeUnit.MILLISECONDS.toMinutes(SystemClock.elapsedRealtime() - session.startTimeMs));
            session.startTimeMs = -1L;
        }
        if (!session.enabled) {
            DelayedTask scheduler = session.scheduler;
            scheduler.cancel();
            // Retries after 3 s while disabled, leaving the backoff delay unchanged.
            scheduler.schedule(BackoffScheduler.retryDelay);
        } else if (!session.logStreams.hasUnsentLogs()) {
            session.scheduler.cancel();
            // backoff(true) resets the delay to 15 s and reschedules after 3 s.
            session.scheduler.backoff(true);
        } else {
            if (!session.logStreams.hasStagedLog()) {
                LogStreams streams = session.logStreams;
                if (streams.primaryStore.hasUnsentLogs()) {
                    streams.primaryStore.stageNextLog();
                } else {
                    streams.secondaryStore.stageNextLog();
                }
            }
            session.uploading = true;
            // The uploader is built once and reused on later runs.
            if (session.request == null) {
                PulseClient client = (PulseClient) session.client;
                String serverUrl = client.serverUrl;
                UploadCallback callback = new UploadCallback(session);
                session.request = new PulseClient.Uploader(client.executor, serverUrl, "application/vnd.chrome.uma", "X-Chrome-UMA-Log-SHA1", callback);
            }
            LogStreams streams = session.logStreams;
            byte[] hash;
            // Checked in the same order as staging above, so the primary store's staged log wins
            // when both stores have one.
            if (streams.primaryStore.hasStagedLog()) {
                LogStore store = streams.primaryStore;
                hash = store.logs.get(store.stagedIndex).hash;
            } else {
                LogStore store = streams.secondaryStore;
                hash = store.logs.get(store.stagedIndex).hash;
            }
            // Hex-encode the staged log's hash for the upload header.
            char[] chars = new char[hash.length * 2];
            for (int i = 0; i < hash.length; i++) {
                byte value = hash[i];
                int index = i * 2;
                char[] digits = Hex.DIGITS;
                // The & 0xf drops the sign bits that >> 4 copies from a negative byte, so 0xAB
                // (-85) gives indices 10 and 11. A 20-byte hash becomes 40 characters.
                chars[index] = digits[value >> 4 & 0xf];
                chars[index + 1] = digits[value & 0xf];
            }
            String hashHex = new String(chars);
            BackendRequestAlt request = session.request;
            byte[] data = session.logStreams.getStagedLogData();
            PulseClient.Uploader uploader = (PulseClient.Uploader) request;
            // Marked in progress before the send is queued, so the flag is already set when
            // HttpPostTask runs.
            uploader.running = true;
            uploader.executor.execute(new HttpPostTask(uploader, data, hashHex));
        }
    }

    public UploadTask(UploadSession session) {
        this.session = session;
    }
}
