/*
 * Holds the pieces for sending metrics uploads. The client wraps the executor it is given in a
 * SerialExecutor and stores its one string argument as both userAgent and serverUrl. Uploader
 * bundles what a single upload needs. HttpPostTask reads its url, contentType, headerName and
 * userAgentHeader to send the POST, then posts the result to its handler. There
 * UploadResultHandler clears running and passes the response code on to listener.
 */
package pulse.battery;

import android.os.Build;

import app.metrics.log.BackendRequestAlt;
import app.metrics.log.PushNotificationFactory;
import app.metrics.log.SerialExecutor;

import app.metrics.util.MessageHandler;

import java.util.Locale;
import java.util.concurrent.Executor;

public class PulseClient implements PushNotificationFactory {
    public final Executor executor;
    public final String userAgent;
    /** The upload address: the string the client is built with. */
    public final String serverUrl;

    public PulseClient(Executor executor, String str) {
        this.executor = new SerialExecutor(executor);
        this.userAgent = str;
        this.serverUrl = str;
    }

    public static final class Uploader implements BackendRequestAlt {
        public final MessageHandler.Callback callback = new UploadResultHandler(this);
        public final MessageHandler handler = new MessageHandler(callback);
        public final BackendRequestAlt.Callback listener;
        public final Executor executor;
        public final String url;
        public final String contentType;
        public final String headerName;
        public boolean running;
        /**
         * Built once per Uploader from the device model and the Android release string.
         */
        public final String userAgentHeader = String.format(Locale.US, "com.yandex.pulse/%s (%s; Android %s)", new Object[]{"1.0.15", Build.MODEL, Build.VERSION.RELEASE});

        public Uploader(Executor executor, String url, String contentType, String headerName, BackendRequestAlt.Callback listener) {
            this.executor = executor;
            this.url = url;
            this.contentType = contentType;
            this.headerName = headerName;
            this.listener = listener;
        }
    }
}
