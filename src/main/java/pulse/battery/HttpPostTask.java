/*
 * Sends one POST of the given bytes to the Uploader's url on whichever thread runs the task. It
 * then reports the HTTP status back through the Uploader's handler as message 0, with the code in
 * arg1. The headers come from the Uploader: content type, user agent, and headerName set to the
 * encoding string. The bytes are sent as they are, so they must already match the gzip
 * Content-Encoding header. Any failure, from opening the connection to reading the code, is
 * reported as -1.
 */
package pulse.battery;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class HttpPostTask implements Runnable {
    public final byte[] $body;
    public final String $encoding;
    public final PulseClient.Uploader this$0;

    public HttpPostTask(PulseClient.Uploader this$0, byte[] $body, String $encoding) {
        this.this$0 = this$0;
        this.$body = $body;
        this.$encoding = $encoding;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PulseClient.Uploader uploader = this.this$0;
        HttpURLConnection connection = null;
        int responseCode;
        try {
            connection = (HttpURLConnection) new URL(uploader.url).openConnection();
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", uploader.contentType);
            connection.setRequestProperty("Content-Encoding", "gzip");
            connection.setRequestProperty("User-Agent", uploader.userAgentHeader);
            connection.setRequestProperty(uploader.headerName, this.$encoding);
            // Fixed-length streaming declares exactly body.length bytes up front, so the single
            // write below must supply exactly that many.
            connection.setFixedLengthStreamingMode(this.$body.length);
            connection.setDoOutput(true);
            OutputStream outputStream = connection.getOutputStream();
            try {
                outputStream.write(this.$body);
            } finally {
                // Closing happens even when write throws; the exception still reaches the outer
                // catch and becomes -1.
                outputStream.close();
            }
            responseCode = connection.getResponseCode();
        } catch (Throwable e) {
            responseCode = -1;
            if (connection != null) {
                connection.disconnect();
            }
            // The failure path sends its own result and returns, so the success-path disconnect
            // and message below never run a second time.
            uploader.handler.obtainMessage(0, responseCode, 0).sendToTarget();
            return;
        }
        connection.disconnect();
        uploader.handler.obtainMessage(0, responseCode, 0).sendToTarget();
    }
}
