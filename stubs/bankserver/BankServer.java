// Local stand-in for the bank's servers, which can't be had here: the REST service the app reaches
// through app.hce.ServiceUrls (family A, RestApi: 48 endpoints under walletmb-web/services/rest/)
// and the wallet gateway of app.hce.WalletApiClient (family B, GatewayApi: 10 JWS endpoints under
// walletmb-web/services/rest/wmbre/), plus the web pages they send the user to (OpenID login page,
// Bizum key page, SSO page, Bizum password page). One HTTPS port (TLS 1.2) with a self-made RSA
// certificate for localhost and 127.0.0.1 (made with the JDK's keytool under target/bankserver on first
// start, reused after, exported as PEM). State comes from a JSON data file (users.json beside this
// file) and lives in memory; OTP codes go to this process's log as an SMS would.
//
// Run: java bankserver.BankServer [port=8443] [data=stubs/bankserver/users.json]; it prints
// -Dwallet.serverUrl, -Dwallet.gatewayUrl and -Dwallet.trustedCert for the app. In tests:
// BankServer.start(0) ... stop().
package bankserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsParameters;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;

import static bankserver.Bank.obj;
import static bankserver.Bank.str;

public final class BankServer {

    public static final String DEFAULT_DATA = "stubs/bankserver/users.json";
    private static final String PASS = "bankserver";

    private final HttpsServer http;
    private final ExecutorService pool;
    private final Bank bank;
    private final Path cert;

    private BankServer(int port, Path data) throws IOException {
        String json = Files.readString(data, StandardCharsets.UTF_8);
        Path dir = Paths.get(System.getProperty("bankserver.dir", "target/bankserver"));
        KeyStore ks = keyStore(dir);
        cert = dir.resolve("bankserver.pem");
        try {
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, PASS.toCharArray());
            SSLContext ctx = SSLContext.getInstance("TLSv1.2");
            ctx.init(kmf.getKeyManagers(), null, null);
            http = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            http.setHttpsConfigurator(new HttpsConfigurator(ctx) {
                @Override
                public void configure(HttpsParameters params) {
                    SSLParameters p = ctx.getDefaultSSLParameters();
                    p.setProtocols(new String[]{"TLSv1.2"});
                    params.setSSLParameters(p);
                }
            });
        } catch (java.security.GeneralSecurityException e) {
            throw new IOException(e);
        }
        bank = new Bank(json.replace("{base}", getBaseUrl()));
        http.createContext(GatewayApi.PREFIX, new GatewayApi(bank));
        http.createContext(RestApi.PREFIX, new RestApi(this, bank));
        http.createContext("/", this::pages);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "bankserver");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.start();
    }

    /** Starts a server on the port (0 = any free one) with the default data file. */
    public static BankServer start(int port) throws IOException {
        return start(port, Paths.get(System.getProperty("bankserver.data", DEFAULT_DATA)));
    }

    public static BankServer start(int port, Path data) throws IOException {
        BankServer s = new BankServer(port, data);
        s.bank.log("listening on " + s.getBaseUrl() + ", data " + data);
        System.out.println("-Dwallet.serverUrl=" + s.getServerUrl());
        System.out.println("-Dwallet.gatewayUrl=" + s.getGatewayUrl());
        System.out.println("-Dwallet.trustedCert=" + s.getTrustedCertPath());
        return s;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** What ServiceUrls.SERVER_URL stands for (family A base): https://localhost:PORT/walletmb-web/. */
    public String getServerUrl() {
        return getBaseUrl();
    }

    String getBaseUrl() {
        return "https://localhost:" + getPort() + "/walletmb-web/";
    }

    /** Base URL of the wallet gateway (family B). */
    public String getGatewayUrl() {
        return getBaseUrl() + "services/rest/wmbre/";
    }

    /** PEM file of the server's certificate, for wallet.trustedCert. */
    public String getTrustedCertPath() {
        return cert.toAbsolutePath().toString();
    }

    /** The state, for tests (e.g. lastOtp, expireSessions). */
    public Bank getBank() {
        return bank;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8443;
        start(port, Paths.get(args.length > 1 ? args[1] : DEFAULT_DATA));
    }

    // ---- certificate ----

    /** Key store of dir, made with keytool (RSA, CN=localhost, SAN localhost/127.0.0.1) when absent. */
    private static synchronized KeyStore keyStore(Path dir) throws IOException {
        Path p12 = dir.resolve("bankserver.p12");
        Path pem = dir.resolve("bankserver.pem");
        try {
            if (!Files.exists(p12)) {
                Files.createDirectories(dir);
                Path tmp = Files.createTempDirectory(dir, "gen");
                Path out = tmp.resolve("bankserver.p12");
                String keytool = Paths.get(System.getProperty("java.home"), "bin", "keytool").toString();
                Process pr = new ProcessBuilder(keytool, "-genkeypair", "-alias", "bankserver", "-keyalg", "RSA",
                        "-keysize", "2048", "-sigalg", "SHA256withRSA", "-validity", "3650", "-dname", "CN=localhost",
                        "-ext", "SAN=dns:localhost,ip:127.0.0.1", "-ext", "EKU=serverAuth",
                        "-keystore", out.toString(), "-storetype", "PKCS12", "-storepass", PASS, "-keypass", PASS)
                        .redirectErrorStream(true).start();
                String log = new String(pr.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
                if (pr.waitFor() != 0) {
                    throw new IOException("keytool failed: " + log);
                }
                try {
                    Files.move(out, p12, StandardCopyOption.ATOMIC_MOVE);
                    Files.deleteIfExists(pem);
                } catch (java.nio.file.FileAlreadyExistsException made) {
                    Files.delete(out); // another process made it first: use that one
                }
                Files.deleteIfExists(tmp);
            }
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(p12)) {
                ks.load(in, PASS.toCharArray());
            }
            if (!Files.exists(pem)) {
                Certificate c = ks.getCertificate("bankserver");
                String text = "-----BEGIN CERTIFICATE-----\n"
                        + Base64.getMimeEncoder(64, "\n".getBytes(StandardCharsets.US_ASCII)).encodeToString(c.getEncoded())
                        + "\n-----END CERTIFICATE-----\n";
                Path tmp = Files.createTempFile(dir, "pem", ".tmp");
                Files.writeString(tmp, text, StandardCharsets.US_ASCII);
                Files.move(tmp, pem, StandardCopyOption.ATOMIC_MOVE, StandardCopyOption.REPLACE_EXISTING);
            }
            return ks;
        } catch (java.security.GeneralSecurityException | InterruptedException e) {
            throw new IOException(e);
        }
    }

    // ---- shared HTTP helpers ----

    static String body(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        sendBytes(ex, status, type.contains("charset") ? type : type + ";charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
    }

    static void sendBytes(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(b);
        }
    }

    static void redirect(HttpExchange ex, String location) throws IOException {
        ex.getResponseHeaders().set("Location", location);
        ex.sendResponseHeaders(302, -1);
        ex.close();
    }

    static String errorPage(int status, String reason) {
        return "<!DOCTYPE html><html><head><title>" + status + " " + reason + "</title></head><body><h1>HTTP Status "
                + status + " – " + reason + "</h1></body></html>";
    }

    /** A cookie's value from the Cookie headers (the app sends the whole Set-Cookie text back). */
    static String cookie(HttpExchange ex, String name) {
        for (String h : ex.getRequestHeaders().getOrDefault("Cookie", java.util.List.of())) {
            for (String part : h.split(";")) {
                String p = part.trim();
                if (p.startsWith(name + "=")) {
                    return p.substring(name.length() + 1);
                }
            }
        }
        return null;
    }

    static Map<String, String> form(String s) {
        Map<String, String> m = new HashMap<>();
        if (s == null || s.isEmpty()) {
            return m;
        }
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            m.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    /** A one-page PDF showing a line of text. */
    private static String pdf(String text) {
        String content = "BT /F1 14 Tf 40 780 Td (" + text.replaceAll("[()\\\\]", "") + ") Tj ET";
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objs.length; i++) {
            xref.append(String.format("%010d 00000 n \n", sb.length()));
            sb.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int start = sb.length();
        return sb.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n").toString();
    }

    private static String page(String title, String content) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body><h1>" + esc(title) + "</h1>" + content + "</body></html>";
    }

    // ---- web pages: OpenID login, Bizum key (C2ER), SSO, password ----

    private void pages(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        boolean post = "POST".equals(ex.getRequestMethod());
        Map<String, String> q = form(ex.getRequestURI().getRawQuery());
        if (post) {
            q.putAll(form(body(ex)));
        }
        synchronized (bank) {
            if (path.equals("/walletmb-web/openid/authorize")) {
                login(ex, q, post);
            } else if (path.equals("/walletmb-web/openid/callback")) {
                send(ex, 200, "text/html", page("Autenticación", "<p>" + (q.containsKey("code") ? "Autenticación completada."
                        : "Autenticación cancelada: " + esc(q.get("error_description"))) + "</p>"));
            } else if (path.equals("/walletmb-web/c2er/clave")) {
                serviceKey(ex, q, post);
            } else if (path.equals("/bizum/cambiar-clave")) {
                changePassword(ex, q, post);
            } else if (path.matches("/walletmb-web/img/[\\w-]+\\.png") && !post) {
                java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(171, 108, java.awt.image.BufferedImage.TYPE_INT_RGB);
                java.awt.Graphics2D g = img.createGraphics();
                g.setColor(new java.awt.Color(path.hashCode() | 0x404040));
                g.fillRect(0, 0, 171, 108);
                g.dispose();
                java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
                javax.imageio.ImageIO.write(img, "png", png);
                sendBytes(ex, 200, "image/png", png.toByteArray());
            } else if (path.equals("/walletmb-web/docs/tyc.pdf") && !post) {
                sendBytes(ex, 200, "application/pdf", pdf("Condiciones del servicio - version "
                        + str(obj(bank.data, "tyc"), "version")).getBytes(StandardCharsets.ISO_8859_1));
            } else if (path.startsWith("/walletmb-web/sso/") && !post) {
                JsonObject tickets = obj(bank.data, "ssoTickets");
                String id = q.get("ticket") == null ? null : str(tickets, q.get("ticket"));
                JsonObject u = id == null ? null : bank.userById(id);
                if (u == null) {
                    send(ex, 403, "text/html", errorPage(403, "Forbidden"));
                    return;
                }
                tickets.remove(q.get("ticket"));
                StringBuilder sb = new StringBuilder("<p>" + esc(str(u, "nombre") + " " + str(u, "apellido1")) + "</p><ul>");
                for (JsonElement e : Bank.arr(u, "tarjetas")) {
                    sb.append("<li>").append(esc(str(e.getAsJsonObject(), "alias"))).append(" ")
                            .append(esc(str(e.getAsJsonObject(), "numero"))).append("</li>");
                }
                send(ex, 200, "text/html", page("Tarjetas virtuales", sb + "</ul>"));
            } else {
                send(ex, 404, "text/html", errorPage(404, "Not Found"));
            }
        }
    }

    private void login(HttpExchange ex, Map<String, String> q, boolean post) throws IOException {
        String redirect = q.get("redirect_uri");
        String state = q.getOrDefault("state", "");
        if (redirect == null || !redirect.startsWith(getBaseUrl() + "openid/callback") || !"code".equals(q.getOrDefault("response_type", "code"))) {
            send(ex, 400, "text/html", page("Solicitud no válida", "<p>invalid_request: redirect_uri</p>"));
            return;
        }
        String error = null;
        if (post) {
            JsonObject u = bank.userByLogin(q.get("usuario"));
            int fails = u == null ? 0 : Bank.num(u, "intentosFallidos", 0).intValue();
            if (u != null && fails < 3 && q.getOrDefault("password", "").equals(str(u, "password"))) {
                u.addProperty("intentosFallidos", 0);
                String code = bank.newLoginCode(u, redirect);
                bank.log("OpenID login of " + str(u, "usuario") + ", code issued");
                redirect(ex, redirect + (redirect.contains("?") ? "&" : "?") + "code=" + enc(code) + "&state=" + enc(state));
                return;
            }
            if (u != null) {
                u.addProperty("intentosFallidos", ++fails);
                if (fails >= 3) {
                    bank.log("OpenID user " + str(u, "usuario") + " blocked");
                    redirect(ex, redirect + (redirect.contains("?") ? "&" : "?") + "error=access_denied&error_description="
                            + enc("Usuario bloqueado") + "&state=" + enc(state));
                    return;
                }
            }
            error = "Usuario o contraseña incorrectos";
        }
        send(ex, 200, "text/html", page("Acceso clientes", (error == null ? "" : "<p class=\"error\">" + esc(error) + "</p>")
                + "<form method=\"post\" action=\"/walletmb-web/openid/authorize\">"
                + "<input type=\"hidden\" name=\"response_type\" value=\"code\">"
                + "<input type=\"hidden\" name=\"redirect_uri\" value=\"" + esc(redirect) + "\">"
                + "<input type=\"hidden\" name=\"state\" value=\"" + esc(state) + "\">"
                + "<label>Usuario <input name=\"usuario\" autocomplete=\"username\"></label>"
                + "<label>Contraseña <input type=\"password\" name=\"password\"></label>"
                + "<button type=\"submit\">Entrar</button></form>"));
    }

    private void serviceKey(HttpExchange ex, Map<String, String> q, boolean post) throws IOException {
        String state = q.get("state");
        JsonObject owner = null;
        for (JsonElement e : bank.users) {
            JsonObject p = e.getAsJsonObject().getAsJsonObject("c2erPendiente");
            if (p != null && state != null && state.equals(str(p, "state"))) {
                owner = e.getAsJsonObject();
            }
        }
        String target = getBaseUrl() + "services/rest/wmb/c2er/solicitarCS";
        if (owner == null) {
            redirect(ex, target + "?error=115");
            return;
        }
        String error = null;
        if (post) {
            String k = q.getOrDefault("clave", "");
            if (k.matches("\\d{4,8}") && k.equals(q.get("clave2"))) {
                String code = bank.randomToken();
                JsonObject p = owner.getAsJsonObject("c2erPendiente");
                p.addProperty("code", code);
                redirect(ex, target + "?code=" + enc(code) + "&state=" + enc(state));
                return;
            }
            error = "La clave debe tener de 4 a 8 cifras y coincidir en los dos campos";
        }
        send(ex, 200, "text/html", page("Clave Bizum", (error == null ? "" : "<p class=\"error\">" + esc(error) + "</p>")
                + "<form method=\"post\" action=\"/walletmb-web/c2er/clave\">"
                + "<input type=\"hidden\" name=\"state\" value=\"" + esc(state) + "\">"
                + "<label>Nueva clave <input type=\"password\" name=\"clave\"></label>"
                + "<label>Repita la clave <input type=\"password\" name=\"clave2\"></label>"
                + "<button type=\"submit\">Aceptar</button></form>"));
    }

    /**
     * The password page that the app's settings open (its own URL's path on this host): the user, the
     * current password and the new one twice. A post answers with a redirect to the page carrying
     * estado=modificacionOK (changed) or estado=modificacionKO (refused); the changed page's button
     * carries estado=aceptado, on which the app goes to its login.
     */
    private void changePassword(HttpExchange ex, Map<String, String> q, boolean post) throws IOException {
        String here = "https://localhost:" + getPort() + "/bizum/cambiar-clave";
        if (post) {
            JsonObject u = bank.userByLogin(q.get("usuario"));
            String nueva = q.getOrDefault("nueva", "");
            boolean ok = u != null && q.getOrDefault("password", "").equals(str(u, "password")) && !nueva.isEmpty()
                    && nueva.equals(q.get("nueva2"));
            if (ok) {
                u.addProperty("password", nueva);
                bank.log("password of " + str(u, "usuario") + " changed");
            }
            redirect(ex, here + "?estado=" + (ok ? "modificacionOK" : "modificacionKO"));
            return;
        }
        String estado = q.getOrDefault("estado", "");
        if (estado.equals("modificacionOK") || estado.equals("aceptado")) {
            send(ex, 200, "text/html", page("Contraseña cambiada", "<p>Su contraseña se ha cambiado.</p><a href=\""
                    + here + "?estado=aceptado\">Aceptar</a>"));
            return;
        }
        send(ex, 200, "text/html", page("Cambiar contraseña", (estado.equals("modificacionKO") ? "<p class=\"error\">"
                + "No se ha cambiado: compruebe su contraseña actual y repita la nueva igual</p>" : "")
                + "<img src=\"/walletmb-web/img/logo.png\" alt=\"\">"
                + "<form method=\"post\" action=\"/bizum/cambiar-clave\">"
                + "<label>Usuario <input name=\"usuario\" autocomplete=\"username\"></label>"
                + "<label>Contraseña actual <input type=\"password\" name=\"password\"></label>"
                + "<label>Nueva contraseña <input type=\"password\" name=\"nueva\"></label>"
                + "<label>Repita la nueva <input type=\"password\" name=\"nueva2\"></label>"
                + "<button type=\"submit\">Cambiar</button></form>"));
    }
}
