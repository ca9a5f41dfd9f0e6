/*
 * On a message, clears the uploader's pending-write flag and queues a background write of the
 * current log message to the log file.
 */
package app.metrics.log;

import android.os.Message;

import app.metrics.util.MessageHandler;

import com.google.protobuf.nano.MessageNano;

import java.io.File;

public final class UploadHandler implements MessageHandler.Callback {
    public final LogUploader uploader;

    @Override
    public final void handleMessage(Message message) {
        LogUploader uploader = this.uploader;
        uploader.writeScheduled = false;
        File file = uploader.logFile;
        // Serialized here, so the queued write holds a snapshot that later changes to the message
        // do not affect.
        byte[] bytes = MessageNano.toByteArray(uploader.logMessage);
        uploader.executor.execute(new FileWriteTask(file, bytes));
    }

    public UploadHandler(LogUploader uploader) {
        this.uploader = uploader;
    }
}
