// Stand-in for the metrics upload server, which the app cannot reach here: a small HTTP server on
// 127.0.0.1 with an ephemeral port. It keeps the body of each log POSTed to it (unpacked when the
// request says gzip) and answers 200, or 400 to a body it cannot unpack. start() points the app's
// uploads at it through the setting "metrics.upload.url".
package pulse.standin;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.GZIPInputStream;

public final class LocalMetricsHost {

    /** The setting the app reads its upload address from. */
    public static final String URL_PROPERTY = "metrics.upload.url";

    /** The logs received, in order. */
    public final List<byte[]> logs = new CopyOnWriteArrayList<>();

    private final ServerSocket socket;

    private LocalMetricsHost(ServerSocket socket) {
        this.socket = socket;
        Thread thread = new Thread(this::serve, "local-metrics-host");
        thread.setDaemon(true);
        thread.start();
    }

    /** Starts a host on a free port of 127.0.0.1 and sets the app's upload setting to its address. */
    public static LocalMetricsHost start() throws IOException {
        LocalMetricsHost host = new LocalMetricsHost(new ServerSocket(0, 16, InetAddress.getLoopbackAddress()));
        System.setProperty(URL_PROPERTY, host.url());
        return host;
    }

    public String url() {
        return "http://127.0.0.1:" + socket.getLocalPort() + "/upload";
    }

    public void stop() throws IOException {
        System.clearProperty(URL_PROPERTY);
        socket.close();
    }

    private void serve() {
        while (!socket.isClosed()) {
            try (Socket client = socket.accept()) {
                DataInputStream in = new DataInputStream(client.getInputStream());
                int length = 0;
                boolean gzip = false;
                readLine(in); // the request line
                String line;
                while ((line = readLine(in)) != null && !line.isEmpty()) {
                    String header = line.toLowerCase(Locale.US);
                    if (header.startsWith("content-length:")) {
                        length = Integer.parseInt(header.substring(15).trim());
                    } else if (header.startsWith("content-encoding:")) {
                        gzip = header.contains("gzip");
                    }
                }
                byte[] body = new byte[length];
                in.readFully(body);
                int status = 200;
                try {
                    logs.add(gzip ? unpack(body) : body);
                } catch (IOException e) {
                    status = 400;
                }
                OutputStream out = client.getOutputStream();
                out.write(("HTTP/1.1 " + status + (status == 200 ? " OK" : " Bad Request")
                        + "\r\nContent-Length: 0\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
                out.flush();
            } catch (IOException e) {
                // a closed socket ends the loop; a broken request is dropped
            }
        }
    }

    private static byte[] unpack(byte[] body) throws IOException {
        try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(body))) {
            return in.readAllBytes();
        }
    }

    /** One line of the request head, without its line end; null at the end of the stream. */
    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1 && c != '\n') {
            if (c != '\r') {
                line.write(c);
            }
        }
        return c == -1 && line.size() == 0 ? null : line.toString("US-ASCII");
    }
}
