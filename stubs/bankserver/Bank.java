// State of the stand-in bank (part of the local stand-in for the bank's servers, see BankServer):
// users, accounts, Bizum operations, sessions, OTPs and login codes, loaded from the JSON data file
// and kept in memory. Callers synchronise on the instance.
package bankserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class Bank {

    /** Business error: a code the app knows (codError on family A, status on family B). */
    public static final class BankError extends RuntimeException {
        public final int code;

        public BankError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A web session (JSESSIONID) and, after login, its tokens. */
    public static final class Session {
        public String id;
        public JsonObject user;
        public String token;
        public String idAccessToken;
        public String accessToken;
        public long lastSeen = System.currentTimeMillis();
        public boolean expired;
        public String oidcState;
        public JsonObject device;
    }

    /** A one-time password waiting for its operation. */
    static final class Otp {
        String opCode, code, userId, purpose;
        int left;
        long expires;
        boolean done;
    }

    /** Outcome of an OTP check: OK, or a code of the app ({@link #WRONG} with attempts left). */
    public static final int OTP_OK = 0, OTP_WRONG = 1, OTP_BLOCKED = 2, OTP_EXPIRED = 3, OTP_UNKNOWN = 4;

    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    public static final String DATE = "yyyy-MM-dd HH:mm:ss:SSS";

    final JsonObject data;
    final JsonArray users;
    final JsonArray operations;
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, Otp> otps = new HashMap<>();
    final Map<String, Object[]> loginCodes = new HashMap<>();
    final List<String> sms = Collections.synchronizedList(new ArrayList<>());
    final java.util.Set<String> usedNonces = new java.util.HashSet<>();
    private final SecureRandom random = new SecureRandom();
    private final AtomicLong ids = new AtomicLong(System.currentTimeMillis() % 1000000 * 100);
    long sessionTimeout;

    /** State from the data file's text ({base} already replaced by the server's base URL). */
    public Bank(String json) {
        data = JsonParser.parseString(json).getAsJsonObject();
        users = data.getAsJsonArray("usuarios");
        if (!data.has("operaciones")) {
            data.add("operaciones", new JsonArray());
        }
        operations = data.getAsJsonArray("operaciones");
        sessionTimeout = num(data, "caducidadSesionSegundos", 600).longValue() * 1000L;
    }

    // ---- generic JSON helpers ----

    public static String str(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) {
            return null;
        }
        JsonElement e = o.get(key);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static BigDecimal num(JsonObject o, String key, double def) {
        String s = str(o, key);
        if (s == null || s.isBlank()) {
            return BigDecimal.valueOf(def);
        }
        try {
            return new BigDecimal(s.trim().replace(',', '.'));
        } catch (NumberFormatException e) {
            throw new BankError(1008, "Importe no válido: " + s);
        }
    }

    public static boolean bool(JsonObject o, String key) {
        String s = str(o, key);
        return s != null && (s.equalsIgnoreCase("true") || s.equals("1") || s.equalsIgnoreCase("S"));
    }

    public static JsonArray arr(JsonObject o, String key) {
        if (o == null || !o.has(key) || !o.get(key).isJsonArray()) {
            JsonArray a = new JsonArray();
            if (o != null) {
                o.add(key, a);
            }
            return a;
        }
        return o.getAsJsonArray(key);
    }

    public static JsonObject obj(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonObject()) {
            o.add(key, new JsonObject());
        }
        return o.getAsJsonObject(key);
    }

    public static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String now() {
        return new SimpleDateFormat(DATE).format(new Date());
    }

    public static String date(long millis) {
        return new SimpleDateFormat(DATE).format(new Date(millis));
    }

    /** Parses the wire date, a plain yyyy-MM-dd or dd/MM/yyyy; null when absent or unreadable. */
    public static Date parseDate(String s) {
        if (s == null || s.isBlank()) {
            return null;
        }
        for (String f : new String[]{DATE, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", "dd/MM/yyyy HH:mm", "dd/MM/yyyy"}) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat(f);
                sdf.setLenient(false);
                return sdf.parse(s.trim());
            } catch (java.text.ParseException ignored) {
                // next format
            }
        }
        return null;
    }

    /** Lowercase hex SHA-256 of the ISO-8859-1 bytes, as the app's MacSignatures computes it. */
    public static String sha256Hex(String s) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.update(s.getBytes(StandardCharsets.ISO_8859_1), 0, s.length());
            StringBuilder sb = new StringBuilder();
            for (byte b : md.digest()) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Normalises a phone to +34NNNNNNNNN form (spaces dropped, 0034 prefix, bare 9 digits). */
    public static String phone(String p) {
        if (p == null) {
            return null;
        }
        String s = p.replaceAll("[\\s\\-()]", "");
        if (s.startsWith("0034")) {
            s = "+34" + s.substring(4);
        } else if (s.matches("\\d{9}")) {
            s = "+34" + s;
        }
        return s;
    }

    public String newId(String prefix) {
        return prefix + ids.incrementAndGet();
    }

    public String randomToken() {
        byte[] b = new byte[18];
        random.nextBytes(b);
        return java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    public String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    public void log(String msg) {
        System.out.println("[bankserver] " + msg);
    }

    // ---- users and accounts ----

    public JsonObject userByLogin(String login) {
        for (JsonElement e : users) {
            JsonObject u = e.getAsJsonObject();
            if (login != null && (login.equalsIgnoreCase(str(u, "usuario")) || login.equalsIgnoreCase(str(u, "documento")))) {
                return u;
            }
        }
        return null;
    }

    public JsonObject userById(String id) {
        for (JsonElement e : users) {
            if (e.getAsJsonObject().get("idUsuario").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    public JsonObject userByPhone(String tel) {
        String t = phone(tel);
        for (JsonElement e : users) {
            if (phone(str(e.getAsJsonObject(), "telefono")).equals(t)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    public static boolean bizumActive(JsonObject u) {
        return u != null && u.has("bizum") && bool(u.getAsJsonObject("bizum"), "activo");
    }

    /** Bizum user of another bank (or an NGO) by phone or identifier; null when none. */
    public JsonObject directory(String id) {
        String t = phone(id);
        for (JsonElement e : arr(data, "directorioBizum")) {
            JsonObject d = e.getAsJsonObject();
            if (t.equals(phone(str(d, "telefono")))) {
                return d;
            }
        }
        for (JsonElement e : arr(data, "ongs")) {
            JsonObject d = e.getAsJsonObject();
            // the app sends an NGO as the last five characters of its identifier
            String ngo = str(d, "identificador");
            if (id.equals(ngo) || id.length() == 5 && ngo.endsWith(id)) {
                return d;
            }
        }
        return null;
    }

    /** Alias of a Bizum receiver (own customer, other bank or NGO), or null when not in Bizum. */
    public String bizumAlias(String id) {
        JsonObject u = userByPhone(id);
        if (bizumActive(u)) {
            return str(u, "nombre") + " " + str(u, "apellido1");
        }
        JsonObject d = directory(id);
        if (d != null && !bool(d, "portable")) {
            return d.has("alias") ? str(d, "alias") : str(d, "aliasOrganizacion");
        }
        return null;
    }

    public static JsonObject account(JsonObject u, String idCuenta) {
        for (JsonElement e : arr(u, "cuentas")) {
            if (e.getAsJsonObject().get("idCuenta").getAsString().equals(idCuenta)) {
                return e.getAsJsonObject();
            }
        }
        throw new BankError(1050, "Cuenta no válida");
    }

    public static JsonObject activeAccount(JsonObject u) {
        String id = bizumActive(u) ? str(u.getAsJsonObject("bizum"), "idCuentaActiva") : null;
        if (id == null) {
            throw new BankError(1050, "Sin cuenta activa");
        }
        return account(u, id);
    }

    /** Moves money: a null account stands for the other bank (no local balance). */
    public void transfer(JsonObject from, JsonObject to, BigDecimal amount) {
        if (from != null) {
            BigDecimal saldo = num(from, "saldo", 0);
            if (saldo.compareTo(amount) < 0) {
                throw new BankError(1306, "Saldo insuficiente");
            }
            from.addProperty("saldo", money(saldo.subtract(amount)));
        }
        if (to != null) {
            to.addProperty("saldo", money(num(to, "saldo", 0).add(amount)));
        }
    }

    public static JsonObject card(JsonObject u, String idTarjeta, int error) {
        for (JsonElement e : arr(u, "tarjetas")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(idTarjeta)) {
                return e.getAsJsonObject();
            }
        }
        throw new BankError(error, "Tarjeta no encontrada");
    }

    // ---- sessions ----

    public Session newSession() {
        sessions.values().removeIf(o -> System.currentTimeMillis() - o.lastSeen > 2 * sessionTimeout);
        Session s = new Session();
        s.id = randomToken();
        sessions.put(s.id, s);
        return s;
    }

    /** The live session of a cookie value, or null (unknown, logged out or timed out). */
    public Session session(String id) {
        Session s = id == null ? null : sessions.get(id);
        if (s != null && !s.expired && System.currentTimeMillis() - s.lastSeen > sessionTimeout) {
            s.expired = true;
        }
        return s;
    }

    /**
     * The session of a request: by its JSESSIONID cookie, else by the idAccessToken of the envelope
     * (the app keeps the cookie only from a header spelled exactly "Set-Cookie", and the JDK server
     * writes it as "Set-cookie").
     */
    public Session session(String cookie, String idAccessToken) {
        if (cookie != null && sessions.containsKey(cookie)) {
            return session(cookie);
        }
        for (Session s : sessions.values()) {
            if (idAccessToken != null && idAccessToken.equals(s.idAccessToken)) {
                return session(s.id);
            }
        }
        return null;
    }

    public Session sessionByAccessToken(String accessToken) {
        for (Session s : sessions.values()) {
            if (accessToken != null && accessToken.equals(s.accessToken)) {
                return session(s.id);
            }
        }
        return null;
    }

    /** Logs the user into the session and issues its tokens. */
    public void login(Session s, JsonObject user) {
        s.user = user;
        s.token = randomToken();
        s.idAccessToken = randomToken();
        s.accessToken = randomToken();
        s.lastSeen = System.currentTimeMillis();
        user.addProperty("ultimoAcceso", now());
        log("login " + str(user, "usuario") + " session " + s.id);
    }

    /** Marks every session as expired (the next call gets the session-expired answer). */
    public synchronized void expireSessions() {
        for (Session s : sessions.values()) {
            s.expired = true;
        }
    }

    // ---- OpenID codes ----

    public String newLoginCode(JsonObject user, String redirectUri) {
        String code = randomToken();
        loginCodes.put(code, new Object[]{user, redirectUri, System.currentTimeMillis() + 300000L});
        return code;
    }

    /** The user a login code was issued for (single use, 5 minutes), or null. */
    public JsonObject useLoginCode(String code) {
        Object[] c = code == null ? null : loginCodes.remove(code);
        if (c == null || (Long) c[2] < System.currentTimeMillis()) {
            return null;
        }
        return (JsonObject) c[0];
    }

    // ---- OTPs ----

    /** Creates a fresh code for an operation and delivers it as the SMS would (the log). */
    public String newOtp(JsonObject user, String purpose, String detail) {
        JsonObject cfg = obj(data, "otp");
        Otp o = new Otp();
        o.opCode = newId("OTP");
        o.code = digits(num(cfg, "longitud", 6).intValue());
        o.userId = str(user, "idUsuario");
        o.purpose = purpose;
        o.left = num(cfg, "intentos", 3).intValue();
        o.expires = System.currentTimeMillis() + num(cfg, "caducidadSegundos", 300).longValue() * 1000L;
        otps.put(o.opCode, o);
        String text = "SMS to " + str(user, "telefono") + ": your code for " + purpose
                + (detail == null ? "" : " (" + detail + ")") + " is " + o.code + " [operation " + o.opCode + "]";
        sms.add(text);
        log(text);
        return o.opCode;
    }

    /** Last code sent by SMS to a phone, for tests; null when none. */
    public synchronized String lastOtp(String tel) {
        String t = phone(tel);
        for (int i = sms.size() - 1; i >= 0; i--) {
            String m = sms.get(i);
            if (m.startsWith("SMS to " + t + ":")) {
                return m.replaceAll(".* is (\\d+) \\[.*", "$1");
            }
        }
        return null;
    }

    /**
     * Checks a code against its operation: OTP_OK (consumed), OTP_WRONG (attempts remain, see
     * {@link #otpLeft}), OTP_BLOCKED (none left), OTP_EXPIRED or OTP_UNKNOWN.
     */
    public int checkOtp(JsonObject user, String opCode, String code, String purpose) {
        Otp o = opCode == null ? null : otps.get(opCode);
        if (o == null || o.done || !o.userId.equals(str(user, "idUsuario"))
                || (purpose != null && !purpose.equalsIgnoreCase(o.purpose))) {
            return OTP_UNKNOWN;
        }
        if (o.left <= 0) {
            return OTP_BLOCKED;
        }
        if (o.expires < System.currentTimeMillis()) {
            return OTP_EXPIRED;
        }
        if (o.code.equals(code)) {
            o.done = true;
            return OTP_OK;
        }
        o.left--;
        log("wrong OTP for " + opCode + ", attempts left " + o.left);
        return o.left > 0 ? OTP_WRONG : OTP_BLOCKED;
    }

    public int otpLeft(String opCode) {
        Otp o = otps.get(opCode);
        return o == null ? 0 : o.left;
    }

    /** The gateway's configuration variables of a module (its number, as the app sends modulo). */
    public JsonObject configuration(String module) {
        return obj(obj(data, "configuracion"), module);
    }

    /** Whether the amount reaches the minimum from which an operation needs an OTP (none when no minimum is set). */
    public boolean needsOtp(BigDecimal amount) {
        BigDecimal min = num(obj(data, "otp"), "importeMinimo", 0);
        return min.signum() > 0 && amount.compareTo(min) >= 0;
    }
}
