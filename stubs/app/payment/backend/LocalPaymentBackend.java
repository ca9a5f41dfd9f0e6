// Stand-in for the payment backends (mobile backend, card processing, bank list), which this build
// cannot reach: a small HTTP server on this machine that answers each endpoint the payment flow
// calls. It keeps the cards bound per account (the OAuth token the requests carry): bind_card binds
// a card whose number passes the Luhn check, as card processing would, payment_methods lists the
// account's cards (and offers Google Pay, whose readiness is the wallet's to tell), unbind_card
// removes one, and verify_binding and unbind_card refuse a card the account has not bound. Payment
// is billing, so no purchase is ever paid here: check_payment answers "failed" with status_code
// "not_paid", unless the caller's own code marks that purchase, or the bound card it verifies, paid
// with markPaid. The verification of the stand-in's own 3-D Secure card (THREE_DS_CARD) waits at the
// 3-D Secure page (redirect_3ds_url) while it is unpaid. It holds no SBP token, so verify_sbp_token
// finds every guess wrong, counting down the token's attempts, and keeps each (sbpGuesses). Point the app at it with EnvironmentConfig.localBackendUrl = baseUrl().
package app.payment.backend;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LocalPaymentBackend {
    /** The stand-in's own card number whose verification asks for a 3-D Secure step. */
    public static final String THREE_DS_CARD = "4000000000003220";

    private final ServerSocket server;
    private final Set<String> paidTokens = Collections.synchronizedSet(new HashSet<String>());
    /** Account (OAuth token) -> its bound cards, card id -> card number. */
    private final Map<String, Map<String, String>> cards = new HashMap<>();
    /** Purchase token of a card's verification -> the card id. */
    private final Map<String, String> verifiedCards = new HashMap<>();
    /** SBP token id -> the guesses made for it, of the SBP_ATTEMPTS a token allows. */
    private final Map<String, List<String>> sbpGuesses = new HashMap<>();
    private static final int SBP_ATTEMPTS = 3;
    private volatile String lastPurchaseToken;
    private int boundCount;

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

    /** Lets check_payment answer "success" for this purchase token, or for each verification of this bound card. */
    public void markPaid(String purchaseTokenOrCardId) {
        paidTokens.add(purchaseTokenOrCardId);
    }

    /** Binds the card with this number to the account of this OAuth token, as bind_card does, and answers its id. */
    public synchronized String addCard(String oauthToken, String number) {
        String cardId = "card-x" + number.substring(number.length() - 4) + "-" + (++boundCount);
        cards.computeIfAbsent(oauthToken, key -> new LinkedHashMap<>()).put(cardId, number);
        return cardId;
    }

    /** The ids of the cards bound to the account of this OAuth token. */
    public synchronized List<String> boundCards(String oauthToken) {
        Map<String, String> bound = cards.get(oauthToken);
        return bound == null ? new ArrayList<String>() : new ArrayList<>(bound.keySet());
    }

    /** The guesses verify_sbp_token was sent for this SBP token, in order. */
    public synchronized List<String> sbpGuesses(String tokenId) {
        List<String> guesses = sbpGuesses.get(tokenId);
        return guesses == null ? new ArrayList<String>() : new ArrayList<>(guesses);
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
        String account = null;
        String header;
        while ((header = reader.readLine()) != null && !header.isEmpty()) {
            if (header.toLowerCase(Locale.ROOT).startsWith("content-length:")) {
                contentLength = Integer.parseInt(header.substring("content-length:".length()).trim());
            } else if (header.toLowerCase(Locale.ROOT).startsWith("authorization: oauth ")) {
                account = header.substring("authorization: oauth ".length()).trim();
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
        String answer = answer(endpoint, new String(body, 0, read), account);
        // An unknown endpoint is not found; a refusal ("status":"error") is a bad request, as the
        // backends send it.
        int status = answer == null ? 404 : answer.startsWith("{\"status\":\"error\"") ? 400 : 200;
        if (answer == null) {
            answer = "{\"status\":\"error\",\"status_code\":\"not_found\"}";
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        OutputStream out = socket.getOutputStream();
        out.write(("HTTP/1.1 " + status + (status == 200 ? " OK" : status == 400 ? " Bad Request" : " Not Found") + "\r\nContent-Type: "
                + (answer.startsWith("<") ? "text/html" : "application/json") + "\r\nContent-Length: "
                + bytes.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        out.write(bytes);
        out.flush();
    }

    private synchronized String answer(String endpoint, String body, String account) {
        switch (endpoint) {
            case "init_payment": {
                String token = "stand-in-" + UUID.randomUUID();
                lastPurchaseToken = token;
                return "{\"status\":\"success\",\"token\":\"" + token + "\",\"environment\":\"testing\",\"total\":\"0.00\",\"currency\":\"RUB\","
                        + "\"payment_methods\":[],\"enabled_payment_methods\":[]}";
            }
            case "bind_card": {
                String number = field(body, "card_number");
                if (number == null || !passesLuhn(number)) {
                    return refusal("invalid_card_number", "The card number fails its check");
                }
                String owner = field(body, "token");
                if (owner == null) {
                    return refusal("authorization_reject", "No account");
                }
                return "{\"status\":\"success\",\"payment_method\":\"" + addCard(owner, number) + "\"}";
            }
            case "unbind_card": {
                Map<String, String> bound = cards.get(field(body, "token"));
                if (bound == null || bound.remove(field(body, "card")) == null) {
                    return refusal("unknown_card", "The account has no such card");
                }
                return "{\"status\":\"success\"}";
            }
            case "verify_binding": {
                String cardId = field(body, "card_id");
                if (cardOf(account, cardId) == null) {
                    return refusal("unknown_card", "The account has no such card");
                }
                String token = "stand-in-" + UUID.randomUUID();
                lastPurchaseToken = token;
                verifiedCards.put(token, cardId);
                return "{\"status\":\"success\",\"purchase_token\":\"" + token + "\"}";
            }
            case "payment_methods": {
                StringBuilder methods = new StringBuilder();
                Map<String, String> bound = cards.get(account);
                for (Map.Entry<String, String> card : bound == null ? new HashMap<String, String>().entrySet() : bound.entrySet()) {
                    String number = card.getValue();
                    methods.append(methods.length() == 0 ? "" : ",").append("{\"id\":\"").append(card.getKey()).append("\",\"account\":\"")
                            .append(number, 0, 6).append("****").append(number.substring(number.length() - 4))
                            .append("\",\"system\":\"").append(number.startsWith("4") ? "VISA" : "MasterCard").append("\"}");
                }
                return "{\"status\":\"success\",\"google_pay_supported\":true,\"payment_methods\":[" + methods
                        + "],\"enabled_payment_methods\":[]}";
            }
            case "supply_payment_data":
            case "unbind_sbp_token":
                return "{\"status\":\"success\"}";
            case "verify_sbp_token": {
                String tokenId = field(body, "sbp_token_id");
                List<String> guesses = sbpGuesses.computeIfAbsent(tokenId, key -> new ArrayList<>());
                guesses.add(field(body, "guess"));
                int left = Math.max(0, SBP_ATTEMPTS - guesses.size());
                return "{\"status\":\"failed\",\"status_code\":\"wrong_guess\",\"attempts_left\":" + left + ",\"currency\":\"RUB\",\"id\":\""
                        + tokenId + "\"}";
            }
            case "check_payment": {
                String purchase = field(body, "purchase_token");
                String cardId = verifiedCards.get(purchase);
                if (paidTokens.contains(purchase) || (cardId != null && paidTokens.contains(cardId))) {
                    return "{\"status\":\"success\",\"payment_method\":\"" + (cardId == null ? "card-stand-in" : cardId) + "\"}";
                }
                if (cardId != null && THREE_DS_CARD.equals(cardOf(null, cardId))) {
                    return "{\"status\":\"wait_for_notification\",\"redirect_3ds_url\":\"" + baseUrl() + "3ds?purchase_token=" + purchase + "\"}";
                }
                return "{\"status\":\"failed\",\"status_code\":\"not_paid\",\"status_desc\":\"The stand-in backend takes no payments\"}";
            }
            case "3ds":
                return "<html><body><p>3-D Secure check of the stand-in payment backend: it confirms no purchase.</p></body></html>";
            case "nspk_bank_apps_common":
                return "{\"bank_apps\":[]}";
            default:
                return null;
        }
    }

    /** The number of the card with this id bound to the account, or to any account when it is null. */
    private String cardOf(String account, String cardId) {
        for (Map.Entry<String, Map<String, String>> owner : cards.entrySet()) {
            if ((account == null || account.equals(owner.getKey())) && owner.getValue().containsKey(cardId)) {
                return owner.getValue().get(cardId);
            }
        }
        return null;
    }

    private static String refusal(String code, String description) {
        return "{\"status\":\"error\",\"status_code\":\"" + code + "\",\"status_desc\":\"" + description + "\"}";
    }

    /** The string value of a field of the request's JSON body, wherever it is nested. */
    private static String field(String body, String name) {
        Matcher matcher = Pattern.compile("\"" + name + "\"\\s*:\\s*\"([^\"]*)\"").matcher(body);
        return matcher.find() ? matcher.group(1) : null;
    }

    private static boolean passesLuhn(String number) {
        if (!number.matches("\\d{12,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }
}
