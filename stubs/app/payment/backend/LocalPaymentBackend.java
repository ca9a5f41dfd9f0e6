// Stand-in for the payment backends (mobile backend, card processing, bank list), which this build
// cannot reach: a small HTTP server on this machine that answers each endpoint the payment flow
// calls. Payment is billing, so no purchase is ever paid here: check_payment answers "failed" with
// status_code "not_paid", unless the caller's own code marks that purchase paid with markPaid.
// Point the app at it with EnvironmentConfig.localBackendUrl = backend.baseUrl().
package app.payment.backend;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

public final class LocalPaymentBackend {
    private final ServerSocket server;
    private final Set<String> paidTokens = Collections.synchronizedSet(new HashSet<String>());
    private volatile String lastPurchaseToken;

    /** Starts the server on a free port of the loopback interface. */
    public LocalPaymentBackend() throws IOException {
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this::serve, "local-payment-backend");
        thread.setDaemon(true);
        thread.start();
    }

    public String baseUrl() {
        return "http://localhost:" + server.getLocalPort() + "/";
    }

    /** The purchase token of the last init_payment or verify_binding answered. */
    public String lastPurchaseToken() {
        return lastPurchaseToken;
    }

    /** Lets check_payment answer "success" for this purchase token. */
    public void markPaid(String purchaseToken) {
        paidTokens.add(purchaseToken);
    }

    public void close() throws IOException {
        server.close();
    }

    private void serve() {
        while (!server.isClosed()) {
            try (Socket socket = server.accept()) {
                handle(socket);
            } catch (IOException e) {
                // The server was closed, or the client went away; either way the next accept decides.
            }
        }
    }

    private void handle(Socket socket) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
        String requestLine = reader.readLine();
        if (requestLine == null) {
            return;
        }
        int contentLength = 0;
        String header;
        while ((header = reader.readLine()) != null && !header.isEmpty()) {
            if (header.toLowerCase(Locale.ROOT).startsWith("content-length:")) {
                contentLength = Integer.parseInt(header.substring("content-length:".length()).trim());
            }
        }
        char[] body = new char[contentLength];
        int read = 0;
        while (read < contentLength) {
            int n = reader.read(body, read, contentLength - read);
            if (n < 0) {
                break;
            }
            read += n;
        }
        String[] parts = requestLine.split(" ");
        String path = parts.length > 1 ? parts[1] : "/";
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        String endpoint = path.substring(path.lastIndexOf('/') + 1);
        String answer = answer(endpoint, new String(body, 0, read));
        int status = answer == null ? 404 : 200;
        if (answer == null) {
            answer = "{\"status\":\"error\",\"status_code\":\"not_found\"}";
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        OutputStream out = socket.getOutputStream();
        out.write(("HTTP/1.1 " + status + (status == 200 ? " OK" : " Not Found") + "\r\nContent-Type: application/json\r\nContent-Length: "
                + bytes.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        out.write(bytes);
        out.flush();
    }

    private String answer(String endpoint, String body) {
        switch (endpoint) {
            case "init_payment": {
                String token = "stand-in-" + UUID.randomUUID();
                lastPurchaseToken = token;
                return "{\"status\":\"success\",\"token\":\"" + token + "\",\"environment\":\"testing\",\"total\":\"0.00\",\"currency\":\"RUB\","
                        + "\"payment_methods\":[],\"enabled_payment_methods\":[]}";
            }
            case "verify_binding": {
                String token = "stand-in-" + UUID.randomUUID();
                lastPurchaseToken = token;
                return "{\"status\":\"success\",\"purchase_token\":\"" + token + "\"}";
            }
            case "payment_methods":
                return "{\"status\":\"success\",\"payment_methods\":[],\"enabled_payment_methods\":[]}";
            case "supply_payment_data":
            case "unbind_card":
            case "unbind_sbp_token":
                return "{\"status\":\"success\"}";
            case "check_payment": {
                for (String token : paidTokens.toArray(new String[0])) {
                    if (body.contains("\"" + token + "\"")) {
                        return "{\"status\":\"success\",\"payment_method\":\"card-stand-in\"}";
                    }
                }
                return "{\"status\":\"failed\",\"status_code\":\"not_paid\",\"status_desc\":\"The stand-in backend takes no payments\"}";
            }
            case "nspk_bank_apps_common":
                return "{\"bank_apps\":[]}";
            default:
                return null;
        }
    }
}
