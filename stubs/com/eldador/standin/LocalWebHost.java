// Stand-in for the web app's host, which the app cannot reach here: a small HTTP server on
// 127.0.0.1 with an ephemeral port. It serves one page that calls the app's JS bridge
// (window.goplatform) and shows what the bridge answers through window.__goplatformCallback, tells
// the app it is ready (goplatform.app.webViewReady) and shows the deep links and push payloads the
// app then sends to window.externalNavigation; a stylesheet that the page links; and the manifest
// of web resources that the app's cache reads, which names that stylesheet for the cache to keep.
// start() also points the app at it through the setting that BuildCredentials.proxyHost reads
// (system property "rida.web.host").
package com.eldador.standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public final class LocalWebHost {

    /** The setting the app reads its web host from. */
    public static final String HOST_PROPERTY = "rida.web.host";

    /** Where the stylesheet is served; the manifest names it. */
    public static final String RESOURCE_PATH = "/static/app.css";

    public static final String RESOURCE = "body { font-family: sans-serif; }\n";

    static final String PAGE = "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>Rida</title>\n"
            + "<link rel=\"stylesheet\" href=\"" + RESOURCE_PATH + "\"></head>\n"
            + "<body>\n<h1 id=\"title\">Rida web app (local stand-in host)</h1>\n<p id=\"bridge\">waiting for the bridge</p>\n"
            + "<p id=\"navigation\"></p>\n"
            + "<script>\n"
            + "window.__goplatformCallback = function(module, callbackId, error, result, clean) {\n"
            + "  document.getElementById('bridge').textContent = module + ': ' + JSON.stringify(error || result);\n"
            + "};\n"
            + "function callBridge() {\n"
            + "  if (window.goplatform && goplatform.private && goplatform.private.user) {\n"
            + "    goplatform.private.user.getDeviceId();\n"
            + "    document.getElementById('bridge').textContent = 'bridge called';\n"
            + "  } else {\n"
            + "    document.getElementById('bridge').textContent = 'no bridge on this page';\n"
            + "  }\n"
            + "}\n"
            + "window.externalNavigation = function(navigation) {\n"
            + "  document.getElementById('navigation').textContent = JSON.stringify(navigation);\n"
            + "};\n"
            + "window.addEventListener('load', callBridge);\n"
            + "function tellReady() {\n"
            + "  if (window.goplatform && goplatform.app) goplatform.app.webViewReady(); else setTimeout(tellReady, 100);\n"
            + "}\n"
            + "window.addEventListener('load', tellReady);\n"
            + "</script>\n</body></html>\n";

    /** The manifest of web resources: the cache is on, and keeps the stylesheet by its address. */
    String manifest() {
        return "{\"version\":\"1\",\"goplatform\":{\"config\":{\"isEnabled\":true},"
                + "\"cache\":{\"resources\":[\"" + url() + RESOURCE_PATH + "\"]}}}";
    }

    private final ServerSocket socket;
    private final Thread thread;

    private LocalWebHost(ServerSocket socket) {
        this.socket = socket;
        this.thread = new Thread(this::serve, "local-web-host");
        this.thread.setDaemon(true);
        this.thread.start();
    }

    /** Starts a host on a free port of 127.0.0.1 and sets the app's host setting to its address. */
    public static LocalWebHost start() throws IOException {
        return start(0);
    }

    /** Starts a host on the given port of 127.0.0.1 (0: a free one), as when a stopped host comes back. */
    public static LocalWebHost start(int port) throws IOException {
        LocalWebHost host = new LocalWebHost(new ServerSocket(port, 16, InetAddress.getLoopbackAddress()));
        System.setProperty(HOST_PROPERTY, host.url());
        return host;
    }

    public String url() {
        return "http://127.0.0.1:" + socket.getLocalPort();
    }

    /**
     * Returns once the port refuses connections: a close while the serving thread waits in accept
     * leaves the port listening until that thread has left it.
     */
    public void stop() throws IOException {
        System.clearProperty(HOST_PROPERTY);
        socket.close();
        try {
            thread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void serve() {
        while (!socket.isClosed()) {
            try (Socket client = socket.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
                String requestLine = in.readLine();
                String line;
                while ((line = in.readLine()) != null && !line.isEmpty()) {
                    // headers are not needed
                }
                String path = requestLine == null ? "/" : requestLine.split(" ").length > 1 ? requestLine.split(" ")[1] : "/";
                boolean manifest = path.endsWith("manifest.json");
                boolean resource = path.equals(RESOURCE_PATH);
                byte[] body = (manifest ? manifest() : resource ? RESOURCE : PAGE).getBytes(StandardCharsets.UTF_8);
                String type = manifest ? "application/json" : resource ? "text/css" : "text/html; charset=utf-8";
                String head = "HTTP/1.1 200 OK\r\nContent-Type: " + type
                        + "\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n";
                OutputStream out = client.getOutputStream();
                out.write(head.getBytes(StandardCharsets.US_ASCII));
                out.write(body);
                out.flush();
            } catch (IOException e) {
                // a closed socket ends the loop; a broken request is dropped
            }
        }
    }
}
