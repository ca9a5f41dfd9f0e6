// Stand-in for the account SDK's backend (the passport mobile proxy), which this build cannot reach:
// a small HTTP server on 127.0.0.1 with an ephemeral port. It answers what the account jobs call
// here: revoking a master token (account removal), push (un)subscription, a client token for a
// master token (x-token grant; refused with the error a test's own call sets for a token,
// refuseClientToken), uploading an avatar, the account's short info (the refresh that
// follows), the sign-in by login and password (the language suggestion, the start of the sign-in
// and the password check), and the web session of an account: a track for its master token
// (x_token), named on this host, whose page sets the session cookies (Session_id, yandex_login,
// yandexuid) and then leads to the page the track was asked for (its retpath), the exchange of
// such a session's Session_id cookie for its account's master token (token_by_sessionid), and the
// passport page's logout, which empties the cookies; the risk check before an account switch or a
// logout (external-score), which answers the action a test's own call sets (setChallengeAction),
// ALLOW by default; and the web frontend's pages that the SDK's web screens load (under /am and
// /authorize): a plain page that tells the screen it is ready through the screen's JS interface.
// The steps a sign-in may ask for, for a login a test's own call gives one (addStep), with its right
// answer: a captcha (the password check asks for it, with a picture this host draws), an SMS code
// (the start offers only it; the country suggestion, the code sent on the sign-in's own track and its
// confirmation, after which the track is exchanged for the account) or a one-time password (asked
// for once the password is right). A track exchanged for its account (forward_by_track/exchange):
// one a test's own call maps (addTrack) or a sign-in's whose SMS code was confirmed. The sign-in of a
// mail address by its mail servers (external_auth_by_password), whose servers take the login's
// password. The Auth SDK's consent (oauth/authorize submit and commit) for the clients a test's own
// call adds (addClient): what the account granted them and a token once it grants.
// Registration of the logins a test's own call offers for it (addFreeLogin): a phone number by phone
// (a registration track, the number's validation, which refuses what is no number and the numbers a test's own call names
// (refusePhoneNumber), an SMS code, which the test reads as the number's owner does (sentCode), its
// confirmation, login suggestions from the name, no account suggested for the number, the login's
// check and the registration, whose mailing choice a test reads (mailingChoice), after which the new
// account signs in by its login and password), an
// e-mail address as a lite account. The magic link of a lite account a test's own call adds
// (addLiteAccount) or of a free e-mail address: it is sent on the start's track, and confirmed once
// a test's own call says it was opened (openMagicLink); the track then signs the lite account in, or
// registers the address as a new lite account, which can then sign in by its link; its status asks the
// registration for what a test's own call names (askLiteData).
// The binding of a phone number to the account of the master token the request carries
// (bind_simple_or_confirm_bound submit and commit): the submit sends an SMS code to the number on the
// binding's track, which the test reads as the number's owner does (sentCode); the commit binds the
// number to that account once the code is right (read back with boundPhone) and refuses a wrong code
// ("code.invalid"); both refuse a master token a test's own call refuses (refuseMasterToken), as
// one revoked elsewhere ("oauth_token.invalid").
// Every account it answers for is of the primary partition: a portal account, or a lite one.
// It knows only the accounts a test's own call adds (addAccount, addPasswordAccount, addLiteAccount)
// and those registered on it; any other token is refused ("oauth_token.invalid" / "invalid_grant"), any other path answered "unknown".
// start() points the app at it through the settings the app reads: the passport properties'
// backend (system property "passport.backend.url", taken when the SDK's component is built) and
// the passport web frontend, the pages that the SDK's screens and the app itself open
// ("passport.frontend.url").
package com.yandex.passport.standin;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ThreadLocalRandom;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class LocalPassportBackend {

    /** The setting the app reads the passport backend's address from. */
    public static final String URL_PROPERTY = "passport.backend.url";

    /** The setting the app reads the address of the passport web frontend (its pages, the logout) from. */
    public static final String FRONTEND_URL_PROPERTY = "passport.frontend.url";

    private final ServerSocket socket;
    private final Map<String, Account> accounts = Collections.synchronizedMap(new HashMap<String, Account>());
    private final List<String> revokedTokens = Collections.synchronizedList(new ArrayList<String>());
    /** Login -> {password, master token} of the accounts that sign in by password (addPasswordAccount). */
    private final Map<String, String[]> passwordLogins = Collections.synchronizedMap(new HashMap<String, String[]>());
    /** Track id -> the login whose sign-in it started. */
    private final Map<String, String> trackLogins = Collections.synchronizedMap(new HashMap<String, String>());
    /** Login -> {step, its right answer}: the step its sign-in asks for (addStep). */
    private final Map<String, String[]> steps = Collections.synchronizedMap(new HashMap<String, String[]>());
    /** The tracks an SMS code was sent on. */
    private final Set<String> smsTracks = Collections.synchronizedSet(new HashSet<String>());
    /** Track id -> the master token it is exchanged for, once (forward_by_track/exchange). */
    private final Map<String, String> exchangeTracks = Collections.synchronizedMap(new HashMap<String, String>());
    /** Auth SDK client id -> {title, its scopes as the consent answers them} (addClient). */
    private final Map<String, String[]> clients = Collections.synchronizedMap(new HashMap<String, String[]>());
    /** "master token client id" of each client an account granted its scopes to. */
    private final Set<String> grants = Collections.synchronizedSet(new HashSet<String>());
    /** Web session track id -> the master token of the account it signs in (x_token). */
    private final Map<String, String> sessionTracks = Collections.synchronizedMap(new HashMap<String, String>());
    /** Web session track id -> the page the session then leads to (retpath), where one was asked for. */
    private final Map<String, String> sessionPages = Collections.synchronizedMap(new HashMap<String, String>());
    /** Logins no account has that the start offers for registration (addFreeLogin). */
    private final Set<String> freeLogins = Collections.synchronizedSet(new HashSet<String>());
    /** Phone numbers the registration's validation refuses (refusePhoneNumber). */
    private final Set<String> refusedNumbers = Collections.synchronizedSet(new HashSet<String>());
    /** Registration track id -> the number an SMS code was sent to on it. */
    private final Map<String, String> trackNumbers = Collections.synchronizedMap(new HashMap<String, String>());
    /** Phone number -> the code last sent to it by SMS. */
    private final Map<String, String> sentCodes = Collections.synchronizedMap(new HashMap<String, String>());
    /** The registration tracks whose number's code was confirmed. */
    private final Set<String> confirmedTracks = Collections.synchronizedSet(new HashSet<String>());
    /** Login -> master token of the lite accounts, which sign in by a magic link. */
    private final Map<String, String> liteLogins = Collections.synchronizedMap(new HashMap<String, String>());
    /** The tracks a magic link was sent on, and the logins whose link was opened (openMagicLink). */
    private final Set<String> linkTracks = Collections.synchronizedSet(new HashSet<String>());
    private final Set<String> openedLinks = Collections.synchronizedSet(new HashSet<String>());
    /** Login -> what the magic link's status asks its lite registration for (askLiteData). */
    private final Map<String, String> liteData = Collections.synchronizedMap(new HashMap<String, String>());
    /** Login -> the unsubscribe_from_maillists its registration sent, null for none. */
    private final Map<String, String> mailingChoices = Collections.synchronizedMap(new HashMap<String, String>());
    /** The registration tracks opened and the accounts registered so far. */
    private int registrationTracks;
    private int registrations;
    /** Binding track id -> {the master token of the account it binds a number to, the number}. */
    private final Map<String, String[]> bindTracks = Collections.synchronizedMap(new HashMap<String, String[]>());
    /** Uid -> the phone number bound to the account. */
    private final Map<Long, String> boundPhones = Collections.synchronizedMap(new HashMap<Long, String>());
    /** The master tokens refused from now on (refuseMasterToken). */
    private final Set<String> refusedTokens = Collections.synchronizedSet(new HashSet<String>());
    /** Master token -> the error a client token for it is refused with (refuseClientToken). */
    private final Map<String, String> tokenRefusals = Collections.synchronizedMap(new HashMap<String, String>());
    /** What the risk check answers (setChallengeAction). */
    private volatile String challengeAction = "ALLOW";
    private int challengeChecks;

    private static final class Account {
        final long uid;
        final String displayName;
        /** The login the account signs in with (addPasswordAccount), its yandex_login cookie. */
        volatile String login = "";
        /** The account's alias type: 1 a portal account, 5 a lite one. */
        volatile int aliasType = 1;
        volatile String avatarUrl;
        volatile int avatarUploads;

        Account(long uid, String displayName, String avatarUrl) {
            this.uid = uid;
            this.displayName = displayName;
            this.avatarUrl = avatarUrl;
        }
    }

    private LocalPassportBackend(ServerSocket socket) {
        this.socket = socket;
        Thread thread = new Thread(this::serve, "local-passport-backend");
        thread.setDaemon(true);
        thread.start();
    }

    /** Starts a backend on a free port of 127.0.0.1 and sets the app's passport backend setting to it. */
    public static LocalPassportBackend start() throws IOException {
        LocalPassportBackend backend = new LocalPassportBackend(new ServerSocket(0, 16, InetAddress.getLoopbackAddress()));
        System.setProperty(URL_PROPERTY, backend.url());
        System.setProperty(FRONTEND_URL_PROPERTY, backend.url());
        return backend;
    }

    public String url() {
        return "http://127.0.0.1:" + socket.getLocalPort();
    }

    public void stop() throws IOException {
        System.clearProperty(URL_PROPERTY);
        System.clearProperty(FRONTEND_URL_PROPERTY);
        socket.close();
    }

    /** Lets the backend answer for the account signed in with [masterToken]. */
    public void addAccount(String masterToken, long uid, String displayName) {
        accounts.put(masterToken, new Account(uid, displayName, url() + "/avatar/" + uid + "/0"));
    }

    /** The master tokens revoked so far, in order. */
    public List<String> revokedTokens() {
        synchronized (revokedTokens) {
            return new ArrayList<>(revokedTokens);
        }
    }

    /**
     * Lets [login] sign in with [password]: the sign-in gives the account of [masterToken], which the
     * backend then answers for as for addAccount.
     */
    public void addPasswordAccount(String login, String password, String masterToken, long uid, String displayName) {
        addAccount(masterToken, uid, displayName);
        accounts.get(masterToken).login = login;
        passwordLogins.put(login, new String[] {password, masterToken});
    }

    /**
     * Makes the sign-in of [login] (addPasswordAccount) ask for [step], whose right answer is [answer]:
     * "captcha" (the password check asks for it), "sms_code" (the sign-in goes by a code sent by SMS
     * instead of the password) or "rfc_otp" (a one-time password, asked for once the password is right).
     */
    public void addStep(String login, String step, String answer) {
        steps.put(login, new String[] {step, answer});
    }

    /**
     * Lets the start offer [login], which no account has, for registration: a phone number (one
     * starting with "+") by phone, an e-mail address as a lite account.
     */
    public void addFreeLogin(String login) {
        freeLogins.add(login);
    }

    /** Makes the registration's validation refuse the phone number [number] ("phone_number.invalid"). */
    public void refusePhoneNumber(String number) {
        refusedNumbers.add(number);
    }

    /** The code last sent by SMS to [number], as its owner reads it, or null. */
    public String sentCode(String number) {
        return sentCodes.get(number);
    }

    /** The unsubscribe_from_maillists the registration of [login] sent ("true" or "false"), or null when it sent none. */
    public String mailingChoice(String login) {
        return mailingChoices.get(login);
    }

    /** Adds the lite account of the e-mail address [login], which signs in by a magic link, giving [masterToken]. */
    public void addLiteAccount(String login, String masterToken, long uid, String displayName) {
        addAccount(masterToken, uid, displayName);
        accounts.get(masterToken).login = login;
        accounts.get(masterToken).aliasType = 5;
        liteLogins.put(login, masterToken);
    }

    /** The magic link sent for [login] was opened: its sign-in or registration is confirmed. */
    public void openMagicLink(String login) {
        openedLinks.add(login);
    }

    /** The magic link's status of [login] asks its lite registration for [necessity], e.g. {"name":"required"}. */
    public void askLiteData(String login, String necessity) {
        liteData.put(login, necessity);
    }

    /** Makes a client token for [masterToken] be refused with the error [error] instead. */
    public void refuseClientToken(String masterToken, String error) {
        tokenRefusals.put(masterToken, error);
    }

    /** Makes the phone's binding refuse [masterToken] from now on, as one revoked elsewhere. */
    public void refuseMasterToken(String masterToken) {
        refusedTokens.add(masterToken);
    }

    /** The phone number bound to the account [uid], or null. */
    public String boundPhone(long uid) {
        return boundPhones.get(uid);
    }

    /** Lets the track [trackId], opened by a sign-in elsewhere, be exchanged once for the account of [masterToken]. */
    public void addTrack(String trackId, String masterToken) {
        exchangeTracks.put(trackId, masterToken);
    }

    /** Adds the Auth SDK's client [clientId] named [title], which asks for the [scope] titled so, giving [permissions]. */
    public void addClient(String clientId, String title, String scope, String... permissions) {
        StringBuilder items = new StringBuilder();
        for (String permission : permissions) {
            items.append(items.length() == 0 ? "" : ",").append("{\"title\":\"").append(permission).append("\"}");
        }
        clients.put(clientId, new String[] {title, "{\"" + scope + "\":[" + items + "]}"});
    }

    /**
     * Sets what the risk check answers from now on: "ALLOW", "DENY", or any other action, which asks
     * for the challenge page (a page of this host).
     */
    public void setChallengeAction(String action) {
        challengeAction = action;
    }

    /** The avatar the backend keeps for the account of [masterToken], or null for an unknown one. */
    public String avatarUrl(String masterToken) {
        Account account = accounts.get(masterToken);
        return account == null ? null : account.avatarUrl;
    }

    private void serve() {
        while (!socket.isClosed()) {
            try (Socket client = socket.accept()) {
                handle(client);
            } catch (IOException e) {
                // The backend was stopped, or the client went away; the next accept decides.
            }
        }
    }

    private void handle(Socket client) throws IOException {
        InputStream in = client.getInputStream();
        String head = readHead(in);
        if (head.isEmpty()) {
            return;
        }
        String[] lines = head.split("\r\n");
        String[] requestLine = lines[0].split(" ");
        String path = requestLine.length > 1 ? requestLine[1] : "/";
        int query = path.indexOf('?');
        Map<String, String> queryFields = form((query >= 0 ? path.substring(query + 1) : "").getBytes(StandardCharsets.UTF_8));
        if (query >= 0) {
            path = path.substring(0, query);
        }
        Map<String, String> headers = new HashMap<>();
        for (int i = 1; i < lines.length; i++) {
            int colon = lines[i].indexOf(':');
            if (colon > 0) {
                headers.put(lines[i].substring(0, colon).trim().toLowerCase(Locale.ROOT), lines[i].substring(colon + 1).trim());
            }
        }
        byte[] body = readBody(in, headers);
        StringBuilder cookies = new StringBuilder();
        // The captcha's picture (its address the password check gives); any other path answers text.
        String answer = path.startsWith("/captcha/") ? null : answer(path, queryFields, headers, body, cookies);
        byte[] bytes = answer == null ? picture() : answer.getBytes(StandardCharsets.UTF_8);
        OutputStream out = client.getOutputStream();
        String type = answer == null ? "image/png" : answer.startsWith("<") ? "text/html; charset=utf-8" : "application/json; charset=utf-8";
        out.write(("HTTP/1.1 200 OK\r\n" + cookies + "Content-Type: " + type + "\r\nContent-Length: " + bytes.length
                + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        out.write(bytes);
        out.flush();
    }

    /** The answer's body for [path]; the cookies it sets go to [cookies] as Set-Cookie header lines. */
    private String answer(String path, Map<String, String> query, Map<String, String> headers, byte[] body, StringBuilder cookies) {
        switch (path) {
            case "/1/revoke_token": {
                String token = form(body).get("access_token");
                if (token != null) {
                    revokedTokens.add(token);
                }
                return "{\"status\":\"ok\"}";
            }
            case "/1/bundle/push/subscribe/":
            case "/1/bundle/push/unsubscribe/":
                return "{\"status\":\"ok\"}";
            case "/2/change_avatar/": {
                Account account = accounts.get(token(headers.get("ya-consumer-authorization")));
                if (account == null) {
                    return "{\"status\":\"error\",\"errors\":[\"oauth_token.invalid\"]}";
                }
                account.avatarUploads++;
                account.avatarUrl = url() + "/avatar/" + account.uid + "/" + account.avatarUploads;
                return "{\"status\":\"ok\",\"avatar_url\":\"" + account.avatarUrl + "\"}";
            }
            case "/1/token": {
                // Only the x-token grant is served: a client token for a master token the backend knows.
                Map<String, String> fields = form(body);
                Account account = "x-token".equals(fields.get("grant_type")) ? accounts.get(fields.get("access_token")) : null;
                String refusal = tokenRefusals.get(fields.get("access_token"));
                if (refusal != null) {
                    return "{\"status\":\"error\",\"error\":\"" + refusal + "\",\"error_description\":\"refused by the test\"}";
                }
                if (account == null) {
                    return "{\"status\":\"error\",\"error\":\"invalid_grant\",\"error_description\":\"unknown token or grant\"}";
                }
                return "{\"status\":\"ok\",\"access_token\":\"client-" + fields.get("access_token")
                        + "\",\"token_type\":\"bearer\",\"uid\":" + account.uid + "}";
            }
            case "/1/bundle/suggest/mobile_language/":
                return "{\"status\":\"ok\",\"language\":\"en\"}";
            case "/2/bundle/mobile/start/": {
                String login = form(body).get("login");
                if (login == null || !passwordLogins.containsKey(login) && !liteLogins.containsKey(login) && !freeLogins.contains(login)) {
                    return "{\"status\":\"error\",\"errors\":[\"account.not_found\"]}";
                }
                String trackId = "track-" + (trackLogins.size() + 1);
                trackLogins.put(trackId, login);
                String start = "{\"status\":\"ok\",\"track_id\":\"" + trackId + "\",\"login\":\"" + login + "\",";
                if (freeLogins.contains(login)) {
                    return start + "\"can_register\":true" + (login.startsWith("+") ? ",\"phone_number\":\"" + login + "\""
                            : login.contains("@") ? ",\"account_type\":\"lite\"" : "") + "}";
                }
                if (liteLogins.containsKey(login)) {
                    return start + "\"can_authorize\":true,\"auth_methods\":[\"magic_link\"],\"account_type\":\"lite\",\"lite_registration_allowed\":true}";
                }
                String[] step = steps.get(login);
                return "{\"status\":\"ok\",\"track_id\":\"" + trackId + "\",\"login\":\"" + login + "\",\"can_authorize\":true,\"auth_methods\":[\""
                        + (step != null && step[0].equals("sms_code") ? "sms_code" : "password") + "\"]}";
            }
            case "/1/bundle/mobile/auth/password/": {
                Map<String, String> fields = form(body);
                String login = trackLogins.get(fields.get("track_id"));
                String[] signIn = login == null ? null : passwordLogins.get(login);
                if (signIn == null) {
                    return "{\"status\":\"error\",\"errors\":[\"track.not_found\"]}";
                }
                String captcha = stepAnswer(fields, "captcha");
                if (captcha != null && !captcha.equals(fields.get("captcha_answer"))) {
                    return "{\"status\":\"error\",\"errors\":[\"captcha.required\"],\"captcha_image_url\":\"" + url() + "/captcha/"
                            + fields.get("track_id") + "\"}";
                }
                if (!signIn[0].equals(fields.get("password"))) {
                    return "{\"status\":\"error\",\"errors\":[\"password.not_matched\"]}";
                }
                return stepAnswer(fields, "rfc_otp") != null ? "{\"status\":\"error\",\"state\":\"rfc_totp\",\"errors\":[\"rfc_otp.empty\"]}"
                        : signedIn(signIn[1]);
            }
            case "/1/bundle/mobile/auth/rfc_otp/": {
                Map<String, String> fields = form(body);
                String otp = stepAnswer(fields, "rfc_otp");
                if (otp == null) {
                    return "{\"status\":\"error\",\"errors\":[\"track.not_found\"]}";
                }
                return otp.equals(fields.get("rfc_otp")) ? signedIn(passwordLogins.get(trackLogins.get(fields.get("track_id")))[1])
                        : "{\"status\":\"error\",\"errors\":[\"rfc_otp.invalid\"]}";
            }
            case "/1/suggest/country/":
                return "{\"status\":\"ok\",\"country\":[\"ru\"]}";
            case "/1/bundle/phone/confirm_tracked_secure/submit/": {
                // The code goes out only on the track of a sign-in by SMS code.
                Map<String, String> fields = form(body);
                String code = stepAnswer(fields, "sms_code");
                if (code == null) {
                    return "{\"status\":\"error\",\"errors\":[\"track.not_found\"]}";
                }
                smsTracks.add(fields.get("track_id"));
                return "{\"status\":\"ok\",\"deny_resend_until\":30,\"code_length\":" + code.length() + "}";
            }
            case "/1/bundle/phone/confirm_tracked_secure/commit/": {
                Map<String, String> fields = form(body);
                String code = stepAnswer(fields, "sms_code");
                if (code == null || !smsTracks.contains(fields.get("track_id"))) {
                    return "{\"status\":\"error\",\"errors\":[\"track.not_found\"]}";
                }
                if (!code.equals(fields.get("code"))) {
                    return "{\"status\":\"error\",\"errors\":[\"code.invalid\"]}";
                }
                exchangeTracks.put(fields.get("track_id"), passwordLogins.get(trackLogins.get(fields.get("track_id")))[1]);
                return "{\"status\":\"ok\"}";
            }
            case "/1/bundle/auth/forward_by_track/exchange": {
                String masterToken = exchangeTracks.remove(form(body).get("track_id"));
                return masterToken == null ? "{\"status\":\"error\",\"errors\":[\"track.not_found\"]}"
                        : "{\"status\":\"ok\",\"token\":\"" + masterToken + "\"}";
            }
            case "/1/track/":
                return "{\"status\":\"ok\",\"id\":\"registration-" + (++registrationTracks) + "\"}";
            case "/1/bundle/mobile/validate/phone_number/": {
                String number = phoneNumber(form(body).get("phone_number"));
                return number == null ? "{\"status\":\"error\",\"errors\":[\"phone_number.invalid\"]}"
                        : "{\"status\":\"ok\",\"phone_number\":{\"international\":\"" + number + "\"},\"valid_for_call\":false,\"valid_for_flash_call\":false}";
            }
            case "/1/bundle/phone/confirm/submit/": {
                // The registration's code, sent by SMS to the number, read back through sentCode.
                Map<String, String> fields = form(body);
                trackNumbers.put(fields.get("track_id"), fields.get("number"));
                sendCode(fields.get("number"));
                return "{\"status\":\"ok\",\"deny_resend_until\":30,\"code_length\":6}";
            }
            case "/2/bundle/phone/bind_simple_or_confirm_bound/submit/": {
                // A code sent by SMS to the number the account of the master token binds, on the binding's track.
                Map<String, String> fields = form(body);
                String masterToken = knownToken(headers.get("ya-consumer-authorization"));
                String number = phoneNumber(fields.get("number"));
                if (masterToken == null) {
                    return "{\"status\":\"error\",\"errors\":[\"oauth_token.invalid\"]}";
                }
                if (number == null) {
                    return "{\"status\":\"error\",\"errors\":[\"phone_number.invalid\"]}";
                }
                bindTracks.put(fields.get("track_id"), new String[] {masterToken, number});
                sendCode(number);
                return "{\"status\":\"ok\",\"track_id\":\"" + fields.get("track_id") + "\",\"deny_resend_until\":"
                        + (System.currentTimeMillis() / 1000 + 30) + ",\"number\":{\"international\":\"" + number + "\"},\"code_length\":6}";
            }
            case "/2/bundle/phone/bind_simple_or_confirm_bound/commit/": {
                // The right code binds the track's number to its account.
                Map<String, String> fields = form(body);
                String masterToken = knownToken(headers.get("ya-consumer-authorization"));
                String[] binding = bindTracks.get(fields.get("track_id"));
                if (masterToken == null) {
                    return "{\"status\":\"error\",\"errors\":[\"oauth_token.invalid\"]}";
                }
                if (binding == null || !binding[0].equals(masterToken)) {
                    return "{\"status\":\"error\",\"errors\":[\"track.not_found\"]}";
                }
                if (!sentCodes.get(binding[1]).equals(fields.get("code"))) {
                    return "{\"status\":\"error\",\"errors\":[\"code.invalid\"]}";
                }
                boundPhones.put(accounts.get(masterToken).uid, binding[1]);
                return "{\"status\":\"ok\"}";
            }
            case "/1/bundle/phone/confirm/commit/": {
                Map<String, String> fields = form(body);
                String number = trackNumbers.get(fields.get("track_id"));
                if (number == null) {
                    return "{\"status\":\"error\",\"errors\":[\"track.not_found\"]}";
                }
                if (!sentCodes.get(number).equals(fields.get("code"))) {
                    return "{\"status\":\"error\",\"errors\":[\"code.invalid\"]}";
                }
                confirmedTracks.add(fields.get("track_id"));
                return "{\"status\":\"ok\"}";
            }
            case "/1/suggest/login/": {
                // Free logins made of the names given.
                Map<String, String> fields = form(body);
                String name = (fields.get("firstname") + "." + fields.get("lastname")).toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9.]", "");
                StringBuilder logins = new StringBuilder();
                for (String login : new String[] {name, name + "1", name + "2"}) {
                    if (!passwordLogins.containsKey(login)) {
                        logins.append(logins.length() == 0 ? "\"" : ",\"").append(login).append('"');
                    }
                }
                return "{\"status\":\"ok\",\"logins\":[" + logins + "]}";
            }
            case "/1/bundle/account/suggest/":
                // The stand-in ties no account to a number, so it suggests none; a portal account may be registered.
                return "{\"status\":\"ok\",\"accounts\":[],\"auth_methods\":[\"portal\"]}";
            case "/1/bundle/validate/login/":
                return passwordLogins.containsKey(form(body).get("login")) ? "{\"status\":\"error\",\"errors\":[\"login.not_available\"]}"
                        : "{\"status\":\"ok\"}";
            case "/1/bundle/mobile/register/": {
                // A new portal account on a track whose number was confirmed; it then signs in by its login and password.
                Map<String, String> fields = form(body);
                String login = fields.get("login");
                if (!confirmedTracks.contains(fields.get("track_id")) || passwordLogins.containsKey(login)) {
                    return "{\"status\":\"error\",\"errors\":[\"track.invalid_state\"]}";
                }
                mailingChoices.put(login, fields.get("unsubscribe_from_maillists"));
                long uid = 9000000L + (++registrations);
                addPasswordAccount(login, fields.get("password"), "master-" + uid, uid, fields.get("firstname") + " " + fields.get("lastname"));
                return signedIn("master-" + uid);
            }
            case "/1/bundle/mobile/magic_link/send/": {
                String trackId = form(body).get("track_id");
                String login = trackLogins.get(trackId);
                if (login == null || !liteLogins.containsKey(login) && !freeLogins.contains(login)) {
                    return "{\"status\":\"error\",\"errors\":[\"track.not_found\"]}";
                }
                linkTracks.add(trackId);
                return "{\"status\":\"ok\"}";
            }
            case "/1/bundle/mobile/magic_link/status/": {
                String trackId = form(body).get("track_id");
                return linkTracks.contains(trackId) ? "{\"status\":\"ok\",\"magic_link_confirmed\":" + linkOpened(trackId)
                        + (liteData.containsKey(trackLogins.get(trackId)) ? ",\"lite_data_necessity\":" + liteData.get(trackLogins.get(trackId)) : "") + "}"
                        : "{\"status\":\"error\",\"errors\":[\"track.not_found\"]}";
            }
            case "/1/bundle/mobile/auth/magic_link/": {
                // The lite account of a track whose link was opened.
                String trackId = form(body).get("track_id");
                String masterToken = linkOpened(trackId) ? liteLogins.get(trackLogins.get(trackId)) : null;
                return masterToken == null ? "{\"status\":\"error\",\"errors\":[\"track.invalid_state\"]}" : signedIn(masterToken);
            }
            case "/1/bundle/mobile/register/lite/": {
                // A free e-mail address whose link was opened becomes a lite account.
                Map<String, String> fields = form(body);
                String login = trackLogins.get(fields.get("track_id"));
                if (!linkOpened(fields.get("track_id")) || !freeLogins.remove(login)) {
                    return "{\"status\":\"error\",\"errors\":[\"track.invalid_state\"]}";
                }
                long uid = 9000000L + (++registrations);
                String name = (fields.get("firstname") + " " + fields.get("lastname")).trim();
                addLiteAccount(login, "master-" + uid, uid, name.isEmpty() ? login : name);
                return signedIn("master-" + uid);
            }
            case "/1/external_auth_by_password": {
                // The mail servers of the address take the password its login signs in with (addPasswordAccount).
                Map<String, String> fields = form(body);
                String[] signIn = passwordLogins.get(fields.get("email"));
                String password = fields.containsKey("imap_password") ? fields.get("imap_password") : fields.get("password");
                return signIn == null || !signIn[0].equals(password) ? "{\"status\":\"error\",\"errors\":[\"imap.authentication_failed\"]}"
                        : "{\"status\":\"ok\",\"x_token\":\"" + signIn[1] + "\"}";
            }
            case "/1/bundle/oauth/authorize/submit/":
            case "/1/bundle/oauth/authorize/commit/": {
                // The consent of the account of the master token to a client: what it granted, or the grant and its token.
                String masterToken = token(headers.get("ya-consumer-authorization"));
                String clientId = form(body).get("client_id");
                String[] client = clients.get(clientId);
                if (masterToken == null || !accounts.containsKey(masterToken)) {
                    return "{\"status\":\"error\",\"errors\":[\"oauth_token.invalid\"]}";
                }
                if (client == null) {
                    return "{\"status\":\"error\",\"errors\":[\"client.not_found\"]}";
                }
                if (path.endsWith("/commit/")) {
                    grants.add(masterToken + " " + clientId);
                    return "{\"status\":\"ok\",\"access_token\":\"" + clientId + "-" + masterToken
                            + "\",\"token_type\":\"bearer\",\"expires_in\":31536000}";
                }
                boolean granted = grants.contains(masterToken + " " + clientId);
                return "{\"status\":\"ok\",\"client\":{\"id\":\"" + clientId + "\",\"title\":\"" + client[0] + "\"},\"granted\":" + granted
                        + ",\"already_granted_scopes\":" + (granted ? client[1] : "{}") + ",\"requested_scopes\":" + (granted ? "{}" : client[1]) + "}";
            }
            case "/1/bundle/auth/x_token/": {
                // A web session for the account of the master token: its track, opened on this host.
                String masterToken = token(headers.get("ya-consumer-authorization"));
                if (masterToken == null || !accounts.containsKey(masterToken)) {
                    return "{\"status\":\"error\",\"errors\":[\"oauth_token.invalid\"]}";
                }
                String trackId = "session-" + (sessionTracks.size() + 1);
                sessionTracks.put(trackId, masterToken);
                String retpath = form(body).get("retpath");
                if (retpath != null) {
                    sessionPages.put(trackId, retpath);
                }
                return "{\"status\":\"ok\",\"track_id\":\"" + trackId + "\",\"passport_host\":\"" + url() + "\"}";
            }
            case "/1/bundle/oauth/token_by_sessionid": {
                // The master token of the account whose web session the Session_id cookie names (as its page set it).
                String sessionId = headers.getOrDefault("ya-client-cookie", "").replace("Session_id=", "");
                String masterToken = sessionTracks.get(sessionId.substring(0, Math.max(sessionId.lastIndexOf('.'), 0)));
                return masterToken == null ? "{\"status\":\"error\",\"errors\":[\"sessionid.invalid\"]}"
                        : "{\"status\":\"ok\",\"access_token\":\"" + masterToken + "\"}";
            }
            case "/auth/session/": {
                // The page of a session track: it sets the account's session cookies.
                String masterToken = sessionTracks.get(query.get("track_id"));
                Account account = masterToken == null ? null : accounts.get(masterToken);
                if (account == null) {
                    return "{\"status\":\"error\",\"errors\":[\"track.not_found\"]}";
                }
                String trackId = query.get("track_id");
                setCookie(cookies, "Session_id", trackId + "." + account.uid, null);
                setCookie(cookies, "yandex_login", account.login, null);
                setCookie(cookies, "yandexuid", String.valueOf(account.uid) + trackId.substring("session-".length()), null);
                String page = sessionPages.get(trackId);
                return page == null ? "{\"status\":\"ok\"}"
                        : "<html><head><meta http-equiv=\"refresh\" content=\"0; url=" + page.replace("\"", "&quot;") + "\"></head></html>";
            }
            case "/external-score": {
                // The risk check of the account whose client token the body carries.
                String token = jsonField(body, "token");
                if (token == null || !token.startsWith("client-") || !accounts.containsKey(token.substring("client-".length()))) {
                    return "{\"status\":\"error\",\"errors\":[\"oauth_token.invalid\"]}";
                }
                String action = challengeAction;
                int check = ++challengeChecks;
                String tags = "ALLOW".equals(action) || "DENY".equals(action) ? "" : "{\"url\":\"" + url() + "/am/challenge?tx=" + check + "\"}";
                return "{\"status\":\"ok\",\"action\":\"" + action + "\",\"tags\":[" + tags + "],\"reason\":\"set by the test\","
                        + "\"risk_score\":0,\"rule_score\":0,\"tx_id\":\"tx-" + check + "\"}";
            }
            case "/passport": {
                // The passport page's logout of the browser the yandexuid names: its session cookies are emptied.
                if (!"logout".equals(query.get("mode")) || query.get("yu") == null) {
                    return "{\"status\":\"error\",\"errors\":[\"mode.invalid\"]}";
                }
                for (String name : new String[] {"Session_id", "yandex_login", "yandexuid"}) {
                    setCookie(cookies, name, "", "Thu, 01 Jan 1970 00:00:00 GMT");
                }
                return "{\"status\":\"ok\"}";
            }
            case "/1/bundle/account/short_info/": {
                Account account = accounts.get(token(headers.get("authorization")));
                if (account == null) {
                    return "{\"status\":\"error\",\"errors\":[\"oauth_token.invalid\"]}";
                }
                return "{\"status\":\"ok\"," + userInfo(account) + "}";
            }
            default:
                if (path.startsWith("/am") || path.equals("/authorize")) {
                    return page(path);
                }
                return "{\"status\":\"error\",\"errors\":[\"unknown\"]}";
        }
    }

    /** The fields of a sign-in's answer: the master token and the user info of its account. */
    private String signedIn(String masterToken) {
        return "{\"status\":\"ok\",\"x_token\":\"" + masterToken + "\"," + userInfo(accounts.get(masterToken)) + "}";
    }

    /** The user info of [account], of the primary partition, with its login where it signs in with one. */
    private static String userInfo(Account account) {
        return "\"uid\":" + account.uid + ",\"display_name\":\"" + account.displayName + "\",\"primary_alias_type\":" + account.aliasType + ",\"avatar_url\":\""
                + account.avatarUrl + "\",\"partitions\":[\"primary\"]"
                + (account.login.isEmpty() ? "" : ",\"normalized_display_login\":\"" + account.login + "\"");
    }

    /** Whether a magic link was sent on [trackId] and the link of its login opened. */
    private boolean linkOpened(String trackId) {
        return linkTracks.contains(trackId) && openedLinks.contains(trackLogins.get(trackId));
    }

    /** The right answer of the step [name] that the sign-in on the track of [fields] asks for, or null. */
    private String stepAnswer(Map<String, String> fields, String name) {
        String login = trackLogins.get(fields.get("track_id"));
        String[] step = login == null ? null : steps.get(login);
        return step != null && step[0].equals(name) ? step[1] : null;
    }

    /** The captcha's picture: a small grey PNG, written here. */
    private static byte[] picture() {
        try {
            ByteArrayOutputStream pixels = new ByteArrayOutputStream();
            try (DeflaterOutputStream rows = new DeflaterOutputStream(pixels)) {
                for (int i = 0; i < 20 * 181; i++) {
                    rows.write(i % 181 == 0 ? 0 : 0x90); // 20 rows, each a filter byte and 60 grey pixels
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(png, "IHDR", new byte[] {0, 0, 0, 60, 0, 0, 0, 20, 8, 2, 0, 0, 0});
            chunk(png, "IDAT", pixels.toByteArray());
            chunk(png, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        DataOutputStream out = new DataOutputStream(png);
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        out.writeInt(data.length);
        out.writeBytes(type);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }

    /**
     * A plain page of the web frontend at [path]: it tells the screen it is shown in that it is ready,
     * through the screen's JS interface (nativeAM.request), as a page of the web screens does.
     */
    private static String page(String path) {
        return "<html><head><title>Passport " + path + "</title></head><body><p>" + path + "</p><script>"
                + "if (window.nativeAM) nativeAM.request(JSON.stringify({version: 1, message: 'ready', requestId: 'ready', data: {status: 'ok'}}));"
                + "</script></body></html>";
    }

    /** The string value of the top-level field [name] of a JSON body, or null. */
    private static String jsonField(byte[] body, String name) {
        String json = new String(body, StandardCharsets.UTF_8);
        int at = json.indexOf("\"" + name + "\"");
        int start = at < 0 ? -1 : json.indexOf('"', json.indexOf(':', at) + 1);
        return start < 0 ? null : json.substring(start + 1, json.indexOf('"', start + 1));
    }

    private static void setCookie(StringBuilder cookies, String name, String value, String expires) {
        cookies.append("Set-Cookie: ").append(name).append('=').append(value).append("; Path=/")
                .append(expires == null ? "" : "; Expires=" + expires).append("\r\n");
    }

    /** A number is digits after an optional +, its separators aside: the number, or null for no number or a refused one. */
    private String phoneNumber(String value) {
        String number = value == null ? "" : value.replaceAll("[\\s()-]", "");
        return number.matches("\\+?[0-9]+") && !refusedNumbers.contains(number) ? number : null;
    }

    /** Sends [number] a new code by SMS: six digits, read back through sentCode. */
    private void sendCode(String number) {
        sentCodes.put(number, String.valueOf(ThreadLocalRandom.current().nextInt(100000, 1000000)));
    }

    /** The master token of an "OAuth <token>" header that the backend answers for, or null. */
    private String knownToken(String authorization) {
        String masterToken = token(authorization);
        return masterToken != null && accounts.containsKey(masterToken) && !refusedTokens.contains(masterToken) ? masterToken : null;
    }

    /** The token of an "OAuth <token>" header, or null. */
    private static String token(String authorization) {
        return authorization != null && authorization.startsWith("OAuth ") ? authorization.substring("OAuth ".length()) : null;
    }

    private static Map<String, String> form(byte[] body) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                try {
                    fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (java.io.UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return fields;
    }

    /** The request line and headers, up to the blank line. */
    private static String readHead(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int matched = 0;
        int b;
        while (matched < 4 && (b = in.read()) >= 0) {
            head.write(b);
            matched = (b == (matched % 2 == 0 ? '\r' : '\n')) ? matched + 1 : (b == '\r' ? 1 : 0);
        }
        return head.toString("UTF-8").trim();
    }

    private static byte[] readBody(InputStream in, Map<String, String> headers) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
            while (true) {
                int size = Integer.parseInt(readLine(in).trim(), 16);
                if (size == 0) {
                    readLine(in);
                    break;
                }
                copy(in, body, size);
                readLine(in);
            }
        } else if (headers.containsKey("content-length")) {
            copy(in, body, Integer.parseInt(headers.get("content-length")));
        }
        return body.toByteArray();
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        int b;
        while ((b = in.read()) >= 0 && b != '\n') {
            if (b != '\r') {
                line.append((char) b);
            }
        }
        return line.toString();
    }

    private static void copy(InputStream in, ByteArrayOutputStream to, int length) throws IOException {
        byte[] buffer = new byte[8192];
        while (length > 0) {
            int n = in.read(buffer, 0, Math.min(buffer.length, length));
            if (n < 0) {
                break;
            }
            to.write(buffer, 0, n);
            length -= n;
        }
    }
}
