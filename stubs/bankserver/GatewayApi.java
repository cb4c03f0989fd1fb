// Family B of the stand-in for the bank's servers (see BankServer): the wallet gateway under
// walletmb-web/services/rest/wmbre/. Body and answer {"mensaje": JWS}, JWS = b64u(header).b64u(payload).
// b64u(SHA-256 of the first two parts), header {"alg":"HS256","typ":"JWT"}; the payload's session.token
// is the accessToken of a family A login; answers carry status (0 ok, 108 session expired, 1603 wrong
// OTP with remainingAttempts, other codes for business errors).
package bankserver;

import bankserver.Bank.BankError;
import bankserver.Bank.Session;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import static bankserver.Bank.arr;
import static bankserver.Bank.bool;
import static bankserver.Bank.num;
import static bankserver.Bank.obj;
import static bankserver.Bank.str;

final class GatewayApi implements HttpHandler {

    static final String PREFIX = "/walletmb-web/services/rest/wmbre/";
    static final String HEADER = "{\"alg\":\"HS256\",\"typ\":\"JWT\"}";

    interface Endpoint {
        JsonObject call(Session s, JsonObject req);
    }

    private final Bank bank;
    private final Map<String, Endpoint> endpoints = new HashMap<>();

    GatewayApi(Bank bank) {
        this.bank = bank;
        register();
    }

    static String b64u(byte[] b) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    static String digest(String data) {
        try {
            return b64u(MessageDigest.getInstance("SHA-256").digest(data.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Signs a payload the way the app's JwsUtils does. */
    static String sign(String payload) {
        String head = b64u(HEADER.getBytes(StandardCharsets.UTF_8)) + "." + b64u(payload.getBytes(StandardCharsets.UTF_8));
        return head + "." + digest(head);
    }

    /** The payload of a JWS; BankError 101 when malformed, 102 when the signature fails. */
    static JsonObject verify(String jws) {
        String[] p = jws == null ? new String[0] : jws.split("\\.", -1);
        if (p.length != 3) {
            throw new BankError(101, "Formato de JWT no válido");
        }
        JsonObject header;
        JsonObject payload;
        try {
            header = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(p[0]), StandardCharsets.UTF_8)).getAsJsonObject();
            payload = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(p[1]), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new BankError(101, "Formato de JWT no válido");
        }
        if (!"HS256".equals(str(header, "alg")) || !"JWT".equals(str(header, "typ"))) {
            throw new BankError(101, "Formato de JWT no válido");
        }
        if (!digest(p[0] + "." + p[1]).equals(p[2])) {
            throw new BankError(102, "Firma del JWT no válida");
        }
        return payload;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(PREFIX.length());
        Endpoint e = endpoints.get(path);
        if (e == null) {
            BankServer.send(ex, 404, "text/html", BankServer.errorPage(404, "Not Found"));
            return;
        }
        if (!"POST".equals(ex.getRequestMethod())) {
            ex.getResponseHeaders().add("Allow", "POST");
            BankServer.send(ex, 405, "text/html", BankServer.errorPage(405, "Method Not Allowed"));
            return;
        }
        String jws;
        try {
            jws = JsonParser.parseString(BankServer.body(ex)).getAsJsonObject().get("mensaje").getAsString();
        } catch (RuntimeException bad) {
            BankServer.send(ex, 400, "text/html", BankServer.errorPage(400, "Bad Request"));
            return;
        }
        JsonObject result;
        synchronized (bank) {
            try {
                JsonObject req = verify(jws);
                bank.log("B " + path + " <- " + req);
                JsonObject sd = req.has("session") && req.get("session").isJsonObject() ? req.getAsJsonObject("session") : null;
                Session s = bank.sessionByAccessToken(str(sd, "token"));
                if (s == null || s.expired || s.user == null) {
                    throw new BankError(108, "Sesión caducada");
                }
                if (str(sd, "idUser") != null && !str(sd, "idUser").equals(str(s.user, "idUsuario"))) {
                    throw new BankError(106, "Token no encontrado para el usuario");
                }
                s.lastSeen = System.currentTimeMillis();
                s.device = s.device == null ? new JsonObject() : s.device;
                s.device.addProperty("idInstalacion", str(sd, "idInstalacion"));
                result = e.call(s, req);
                if (!result.has("status")) {
                    result.addProperty("status", 0);
                }
            } catch (BankError be) {
                result = new JsonObject();
                result.addProperty("status", be.code);
                result.addProperty("message", be.getMessage());
            } catch (RuntimeException bad) {
                result = new JsonObject();
                result.addProperty("status", 112);
                result.addProperty("message", "Datos de petición no válidos");
            }
            bank.log("B " + path + " -> " + result);
        }
        JsonObject out = new JsonObject();
        out.addProperty("mensaje", sign(Bank.GSON.toJson(result)));
        BankServer.send(ex, 200, "application/json;charset=UTF-8", Bank.GSON.toJson(out));
    }

    // ---- helpers ----

    /** OTP step: null when the code is right, else the answer (1603 with attempts left). */
    private JsonObject otp(Session s, JsonObject req, String purpose) {
        String code = str(req, "otp");
        String op = str(req, "otpOperationCode");
        if (code == null || code.isEmpty()) {
            throw new BankError(1600, "Validación OTP necesaria");
        }
        switch (bank.checkOtp(s.user, op, code, purpose)) {
            case Bank.OTP_OK:
                return null;
            case Bank.OTP_WRONG:
                JsonObject r = new JsonObject();
                r.addProperty("status", 1603);
                r.addProperty("remainingAttempts", bank.otpLeft(op));
                return r;
            case Bank.OTP_BLOCKED:
                throw new BankError(1602, "Superado el número de intentos");
            case Bank.OTP_EXPIRED:
                throw new BankError(1604, "OTP caducado");
            default:
                throw new BankError(1601, "OTP no encontrado");
        }
    }

    private static JsonObject find(JsonArray list, String key, String value, int error) {
        for (JsonElement e : list) {
            if (String.valueOf(value).equals(str(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        throw new BankError(error, "No encontrado: " + value);
    }

    private static String installation(Session s) {
        return str(s.device, "idInstalacion");
    }

    private static final String[] OTP_TYPES = {null, "ALTA_BIZUM", "SOLICITUD_BIZUM", "ENVIO_BIZUM", "AUTENTICACION_OOB", "VINCULACION", "SELAE"};

    // ---- the 10 endpoints ----

    private void register() {
        endpoints.put("entidad/obtenerDatosTarjetas/v2", (s, r) -> {
            JsonArray cards = new JsonArray();
            for (JsonElement e : arr(s.user, "tarjetas")) {
                JsonObject t = e.getAsJsonObject();
                JsonObject c = new JsonObject();
                c.addProperty("id", num(t, "id", 0).intValue());
                c.addProperty("numero", str(t, "numero"));
                c.addProperty("titular", str(t, "titular"));
                c.addProperty("caducidad", str(t, "caducidad"));
                c.addProperty("alias", str(t, "alias"));
                c.addProperty("estado", str(t, "estado"));
                c.addProperty("img", str(t, "img"));
                c.addProperty("saldoDisponible", num(t, "saldoDisponible", 0).intValue());
                c.addProperty("saldoConsumido", num(t, "saldoConsumido", 0).intValue());
                c.addProperty("limite", num(t, "limite", 0).intValue());
                c.addProperty("oob", bool(t, "oob"));
                cards.add(c);
            }
            JsonObject st = s.user.has("sticker") ? s.user.getAsJsonObject("sticker") : null;
            JsonObject r2 = new JsonObject();
            r2.addProperty("telefono", str(s.user, "telefono"));
            r2.addProperty("tipoDocumento", str(s.user, "tipoDocumento"));
            r2.addProperty("documento", str(s.user, "documento"));
            r2.addProperty("sticker", st == null ? "0" : str(st, "estado"));
            r2.add("tarjetas", cards);
            return r2;
        });
        endpoints.put("oob/cambiarEstadoTarjeta/v1", (s, r) -> {
            JsonObject link = obj(s.user, "vinculacion");
            if (!String.valueOf(installation(s)).equals(str(link, "idInstalacion"))) {
                throw new BankError(4200, "El dispositivo no está vinculado");
            }
            JsonObject card = Bank.card(s.user, str(r, "idTarjeta"), 4200);
            card.addProperty("oob", bool(r, "oob"));
            return new JsonObject();
        });
        endpoints.put("oob/notificarResultadoAutenticacion/v1", (s, r) -> {
            JsonObject n = find(arr(s.user, "notificacionesOob"), "operationId", str(r, "operationId"), 4201);
            if (!"PENDIENTE".equals(str(n, "estado"))) {
                throw new BankError(4201, "Notificación ya resuelta");
            }
            if ("AUT".equals(str(r, "action"))) {
                if (bool(bank.configuration("4"), "USE_OTP_ON_OOB") || r.has("otp") || r.has("otpOperationCode")) {
                    JsonObject retry = otp(s, r, "AUTENTICACION_OOB");
                    if (retry != null) {
                        return retry;
                    }
                }
                n.addProperty("estado", "AUTORIZADA");
            } else if ("DEN".equals(str(r, "action"))) {
                n.addProperty("estado", "DENEGADA");
            } else {
                throw new BankError(110, "Acción no válida");
            }
            n.addProperty("fechaRespuesta", Bank.now());
            bank.log("OOB " + str(n, "operationId") + " " + str(n, "estado"));
            return new JsonObject();
        });
        endpoints.put("selae/generarQR", (s, r) -> {
            JsonObject selae = obj(s.user, "selae");
            String code = "SELAE-" + str(s.user, "idUsuario") + "-" + bank.randomToken();
            long expires = System.currentTimeMillis() + 300000L;
            selae.addProperty("qrCode", code);
            selae.addProperty("expirateDate", Bank.date(expires));
            JsonObject out = new JsonObject();
            out.addProperty("qrCode", code);
            out.addProperty("expirateDate", Bank.date(expires));
            return out;
        });
        endpoints.put("instalacion/registrarTerminal/v1", (s, r) -> {
            JsonArray devices = arr(s.user, "dispositivos");
            JsonObject d = null;
            for (JsonElement e : devices) {
                if (String.valueOf(installation(s)).equals(str(e.getAsJsonObject(), "idInstalacion"))) {
                    d = e.getAsJsonObject();
                }
            }
            if (d == null) {
                d = new JsonObject();
                d.addProperty("idInstalacion", installation(s));
                devices.add(d);
            }
            for (String k : new String[]{"version", "marca", "modelo", "so", "versionSO", "tokenFCM"}) {
                d.addProperty(k, str(r, k) == null || str(r, k).isBlank() ? null : str(r, k));
            }
            d.addProperty("fechaRegistro", Bank.now());
            return new JsonObject();
        });
        endpoints.put("entidad/obtenerDatosConfiguracion/v1", (s, r) -> {
            JsonObject cfg = bank.configuration(String.valueOf(str(r, "modulo")));
            JsonArray datos = new JsonArray();
            for (Map.Entry<String, JsonElement> e : cfg.entrySet()) {
                JsonObject kv = new JsonObject();
                kv.add(e.getKey(), e.getValue());
                datos.add(kv);
            }
            JsonObject out = new JsonObject();
            out.addProperty("status", 0);
            out.add("datos", datos);
            return out;
        });
        endpoints.put("selae/respuestaPagosApuestas", (s, r) -> {
            JsonObject bet = find(arr(obj(s.user, "selae"), "apuestas"), "operationID", str(r, "operationID"), 1750);
            if (!"PENDIENTE".equals(str(bet, "estado"))) {
                throw new BankError(1750, "La apuesta no está pendiente");
            }
            if (bool(r, "action")) {
                if (bool(bank.configuration("6"), "USE_OTP_ON_SELAE") || r.has("otp") || r.has("otpOperationCode")) {
                    JsonObject retry = otp(s, r, "SELAE");
                    if (retry != null) {
                        return retry;
                    }
                }
                BigDecimal amount = num(bet, "importe", 0);
                bank.transfer(Bank.activeAccount(s.user), null, amount);
                bet.addProperty("estado", "PAGADA");
            } else {
                bet.addProperty("estado", "RECHAZADA");
            }
            bet.addProperty("receiptID", str(r, "receiptID"));
            bet.addProperty("fechaRespuesta", Bank.now());
            return new JsonObject();
        });
        endpoints.put("otp/generar/v1", (s, r) -> {
            int tipo = num(r, "tipo", 0).intValue();
            if (tipo < 1 || tipo >= OTP_TYPES.length) {
                throw new BankError(110, "Tipo de OTP no válido");
            }
            String detail = r.has("importe") ? str(r, "importe") + " EUR" + (r.has("aliasDestino") ? " a " + str(r, "aliasDestino") : "") : null;
            JsonObject out = new JsonObject();
            out.addProperty("otpOperationCode", bank.newOtp(s.user, OTP_TYPES[tipo], detail));
            return out;
        });
        endpoints.put("instalacion/consultarVinculacionUsuario/v1", (s, r) -> {
            JsonObject link = obj(s.user, "vinculacion");
            JsonObject out = new JsonObject();
            String linked = str(link, "idInstalacion");
            out.addProperty("estadoVinculacion", linked == null ? 0 : linked.equals(installation(s)) ? 1 : 2);
            for (String k : new String[]{"marca", "modelo", "so", "versionSO"}) {
                out.addProperty(k, str(link, k));
            }
            out.addProperty("userId", str(s.user, "idUsuario"));
            return out;
        });
        endpoints.put("instalacion/vincularUsuarioDispositivo/v1", (s, r) -> {
            JsonObject retry = otp(s, r, "VINCULACION");
            if (retry != null) {
                return retry;
            }
            JsonObject link = new JsonObject();
            link.addProperty("idInstalacion", installation(s));
            for (JsonElement e : arr(s.user, "dispositivos")) {
                JsonObject d = e.getAsJsonObject();
                if (String.valueOf(installation(s)).equals(str(d, "idInstalacion"))) {
                    for (String k : new String[]{"marca", "modelo", "so", "versionSO"}) {
                        link.addProperty(k, str(d, k));
                    }
                }
            }
            link.addProperty("fecha", Bank.now());
            s.user.add("vinculacion", link);
            bank.log("device " + installation(s) + " linked to user " + str(s.user, "idUsuario"));
            return new JsonObject();
        });
    }
}
