package app.metrics.log;

import android.os.Message;

import app.metrics.util.MessageHandler;

import com.google.protobuf.nano.MessageNano;

import stats.histogram.Histogram;
import stats.histogram.HistogramFactory;

import java.io.File;
import java.util.concurrent.Executor;

/**
 * Keeps logMessage saved in logFile: scheduleWrite asks for one write on the main thread, where
 * UploadHandler serializes the message and hands the bytes to the executor.
 */
public class LogUploader {
    public final File logFile;
    public final MessageNano logMessage;
    public final Executor executor;
    public final MessageHandler handler;
    public boolean writeScheduled;

    public LogUploader(File logFile, MessageNano logMessage, Executor executor) {
        this.logFile = logFile;
        this.logMessage = logMessage;
        this.executor = executor;
        this.handler = new MessageHandler(new UploadHandler(this));
    }

    /** Changes made before the pending write runs go out with it. */
    public void scheduleWrite() {
        if (!writeScheduled) {
            writeScheduled = true;
            handler.sendMessage(Message.obtain(handler, 0));
        }
    }

    public static final class Stats {
        /** 0 for a write that reached the file, 1 for a failed one. */
        public static final Histogram writeResult = HistogramFactory.createLinear("Metrics.LogWriteResult", 2);
    }
}
