// Family A of the stand-in for the bank's servers (see BankServer): the REST service under
// walletmb-web/services/rest/. Envelope {mensaje (JSON text), token, idAccessToken, firma}, firma =
// hex SHA-256 of token + idAccessToken + mensaje (+ codError + mensajeError on answers), session
// by the JSESSIONID cookie; business errors in codError, 100 when the session is gone.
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
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static bankserver.Bank.arr;
import static bankserver.Bank.bool;
import static bankserver.Bank.money;
import static bankserver.Bank.num;
import static bankserver.Bank.obj;
import static bankserver.Bank.str;

final class RestApi implements HttpHandler {

    static final String PREFIX = "/walletmb-web/services/rest/";

    interface Endpoint {
        JsonObject call(Session s, JsonObject req);
    }

    private final BankServer server;
    private final Bank bank;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Map<String, Boolean> needsLogin = new HashMap<>();

    RestApi(BankServer server, Bank bank) {
        this.server = server;
        this.bank = bank;
        register();
    }

    private void on(String path, boolean login, Endpoint e) {
        endpoints.put(path, e);
        needsLogin.put(path, login);
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(PREFIX.length()).trim();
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
        JsonObject env;
        String mensaje;
        try {
            env = JsonParser.parseString(BankServer.body(ex)).getAsJsonObject();
            mensaje = env.get("mensaje").getAsString();
        } catch (RuntimeException bad) {
            BankServer.send(ex, 400, "text/html", BankServer.errorPage(400, "Bad Request"));
            return;
        }
        String token = str(env, "token");
        String idAccessToken = str(env, "idAccessToken");
        String cookie = BankServer.cookie(ex, "JSESSIONID");
        synchronized (bank) {
            Session s = bank.session(cookie, idAccessToken);
            boolean newCookie = false;
            Integer cod = null;
            String err = null;
            JsonObject result = null;
            String expected = Bank.sha256Hex((token == null ? "" : token) + (idAccessToken == null ? "" : idAccessToken) + mensaje);
            if (needsLogin.get(path)) {
                if (s == null || s.expired || s.user == null || !s.token.equals(token) || !s.idAccessToken.equals(idAccessToken)) {
                    cod = 100;
                    err = "La sesión ha expirado";
                    bank.log("A " + path + ": no live session (cookie " + cookie + ")");
                }
            } else if (s == null || s.expired) {
                s = bank.newSession();
                newCookie = true;
            }
            if (cod == null && !expected.equals(str(env, "firma"))) {
                cod = 701;
                err = "Error de validación de la firma";
                bank.log("A " + path + ": bad firma");
            }
            if (cod == null) {
                s.lastSeen = System.currentTimeMillis();
                try {
                    JsonObject req = JsonParser.parseString(mensaje).getAsJsonObject();
                    bank.log("A " + path + " <- " + mensaje);
                    result = e.call(s, req);
                } catch (BankError be) {
                    cod = be.code;
                    err = be.getMessage();
                } catch (IllegalStateException | com.google.gson.JsonParseException | NullPointerException | NumberFormatException bad) {
                    cod = 116;
                    err = "Datos de petición no válidos";
                }
            }
            if (cod != null) {
                result = new JsonObject();
                result.addProperty("codError", cod);
                result.addProperty("mensajeError", err);
                bank.log("A " + path + " -> error " + cod + " " + err);
            }
            String outToken = null;
            String outId = null;
            if (s != null && s.user != null && !s.expired && !Integer.valueOf(100).equals(cod)) {
                s.token = bank.randomToken();
                outToken = s.token;
                outId = s.idAccessToken;
            }
            String inner = Bank.GSON.toJson(result);
            JsonObject out = new JsonObject();
            out.addProperty("mensaje", inner);
            if (outToken != null) {
                out.addProperty("token", outToken);
                out.addProperty("idAccessToken", outId);
            }
            if (cod != null) {
                out.addProperty("codError", cod);
                out.addProperty("mensajeError", err);
            }
            out.addProperty("firma", Bank.sha256Hex((outToken == null ? "" : outToken) + (outId == null ? "" : outId)
                    + inner + (cod == null ? "" : cod.toString()) + (err == null ? "" : err)));
            if (newCookie) {
                ex.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + s.id + "; Path=/walletmb-web; Secure; HttpOnly");
            }
            BankServer.send(ex, 200, "application/json;charset=UTF-8", Bank.GSON.toJson(out));
        }
    }

    // ---- helpers ----

    private static JsonObject o(Object... kv) {
        JsonObject r = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) {
                r.add((String) kv[i], (JsonElement) v);
            } else if (v instanceof Number) {
                r.addProperty((String) kv[i], (Number) v);
            } else if (v instanceof Boolean) {
                r.addProperty((String) kv[i], (Boolean) v);
            } else if (v != null) {
                r.addProperty((String) kv[i], v.toString());
            }
        }
        return r;
    }

    private static String phoneOf(JsonObject u) {
        return Bank.phone(str(u, "telefono"));
    }

    private static String fullName(JsonObject u) {
        return str(u, "nombre") + " " + str(u, "apellido1");
    }

    private static JsonObject requireBizum(Session s) {
        if (!Bank.bizumActive(s.user)) {
            throw new BankError(1001, "Usuario no registrado en Bizum");
        }
        return s.user;
    }

    /** Runs the OTP step of an operation: null when passed, else the answer to send back. */
    private JsonObject otpStep(JsonObject u, JsonObject req, String purpose) {
        String code = str(req, "codigoOTP");
        String op = str(req, "codigoOperacion");
        if (code == null || code.isEmpty()) {
            throw new BankError(3100, "Operación pendiente de autenticación OTP");
        }
        switch (bank.checkOtp(u, op, code, purpose)) {
            case Bank.OTP_OK:
                return null;
            case Bank.OTP_WRONG:
                return o("codigoOperacion", op, "intentosRestantes", bank.otpLeft(op));
            case Bank.OTP_BLOCKED:
                throw new BankError(3104, "Operación bloqueada por superar el número de intentos");
            case Bank.OTP_EXPIRED:
                throw new BankError(3105, "Operación caducada");
            default:
                throw new BankError(3101, "Operación OTP no encontrada");
        }
    }

    /** The app sends and reads Bizum amounts and limits in cents; this stand-in keeps euros. */
    private static String cents(BigDecimal euros) {
        return euros.movePointRight(2).setScale(0, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    private void checkAmount(BigDecimal amount) {
        JsonObject lim = obj(bank.data, "limites");
        if (amount.signum() <= 0 || amount.compareTo(num(lim, "importeMinimo", 0.5)) < 0) {
            throw new BankError(1717, "Importe mínimo no superado");
        }
        if (amount.compareTo(num(lim, "importeMaximo", 1000)) > 0) {
            throw new BankError(1716, "Importe máximo excedido");
        }
    }

    private JsonObject findMulti(String idMulti) {
        for (JsonElement e : bank.operations) {
            if (e.getAsJsonObject().get("idOperacionMultiple").getAsString().equals(idMulti)) {
                return e.getAsJsonObject();
            }
        }
        throw new BankError(1008, "Operación no encontrada");
    }

    /** [multi, op] of a sent (not draft) operation id. */
    private JsonObject[] findOp(String idOperacion) {
        for (JsonElement e : bank.operations) {
            JsonObject m = e.getAsJsonObject();
            for (JsonElement oe : arr(m, "ops")) {
                if (!bool(m, "borrador") && str(oe.getAsJsonObject(), "idOperacion").equals(idOperacion)) {
                    return new JsonObject[]{m, oe.getAsJsonObject()};
                }
            }
        }
        throw new BankError(1008, "Operación no encontrada");
    }

    /** Local account that receives money sent to a phone, or null (other bank, NGO). */
    private JsonObject payeeAccount(String tel) {
        JsonObject r = bank.userByPhone(tel);
        return Bank.bizumActive(r) ? Bank.activeAccount(r) : null;
    }

    private JsonObject newMulti(String tipo, JsonObject emitter, String concept, boolean draft) {
        JsonObject m = o("idOperacionMultiple", bank.newId("M"), "tipo", tipo, "telefonoEmisor", phoneOf(emitter),
                "aliasEmisor", fullName(emitter), "concepto", concept, "fechaHoraAlta", Bank.now(), "borrador", draft);
        m.add("ops", new JsonArray());
        bank.operations.add(m);
        return m;
    }

    private JsonObject newOp(JsonObject m, String receptor, String alias, BigDecimal amount, String estado) {
        JsonObject op = o("idOperacion", bank.newId("O"), "receptor", Bank.phone(receptor), "identificador", receptor,
                "aliasReceptor", alias, "importe", money(amount), "estado", estado);
        arr(m, "ops").add(op);
        return op;
    }

    private JsonArray actions(JsonObject m, JsonObject op, boolean emitter) {
        List<String> a = new ArrayList<>();
        String estado = str(op, "estado");
        boolean push = "C2CPush".equals(str(m, "tipo"));
        if (!str(m, "tipo").startsWith("C2C")) {
            // e-commerce (C2eR) operations take no action from the activity
        } else if (push && emitter && estado.startsWith("PENDIENTE")) {
            a.add("ANULAR");
        } else if (push && !emitter && "ACEPTADA".equals(estado) && !bool(op, "devuelta") && !bool(m, "devolucion")) {
            a.add("DEVOLVER");
        } else if (!push && !emitter && "PENDIENTE".equals(estado)) {
            a.add("ACEPTAR");
            a.add("DENEGAR");
        } else if (!push && emitter && estado.startsWith("PENDIENTE")) {
            a.add("ANULAR");
        } else if (!push && emitter && "ACEPTADA".equals(estado) && !bool(op, "devuelta")) {
            a.add("DEVOLVER");
        }
        JsonArray r = new JsonArray();
        Date d = Bank.parseDate(str(m, "fechaHoraAlta"));
        for (String t : a) {
            r.add(o("tipoAccion", t, "fechaCaducidad", Bank.date((d == null ? 0 : d.getTime()) + 7L * 86400000L)));
        }
        return r;
    }

    /** The operation as the viewer's activity shows it (BulkTransferSummary). */
    private JsonObject summary(JsonObject m, String viewer) {
        boolean emitter = viewer.equals(str(m, "telefonoEmisor"));
        JsonArray list = new JsonArray();
        int ok = 0, pend = 0, ko = 0;
        BigDecimal refunded = BigDecimal.ZERO;
        for (JsonElement e : arr(m, "ops")) {
            JsonObject op = e.getAsJsonObject();
            if (!emitter && !viewer.equals(str(op, "receptor"))) {
                continue;
            }
            String estado = str(op, "estado");
            if ("ACEPTADA".equals(estado)) {
                ok++;
            } else if (estado.startsWith("PENDIENTE")) {
                pend++;
            } else {
                ko++;
            }
            JsonArray campos = new JsonArray();
            if (bool(op, "devuelta")) {
                campos.add(o("campo", "DEVUELTA", "valor", "S"));
                refunded = refunded.add(num(op, "importe", 0));
            }
            list.add(o("idOperacion", str(op, "idOperacion"), "idUsuarioReceptor", str(op, "receptor"),
                    "aliasReceptor", str(op, "aliasReceptor"), "estado", estado, "listaAcciones", actions(m, op, emitter),
                    "listaCampos", campos, "idCuentaReceptor", emitter ? null : op.get("idCuentaReceptor")));
        }
        JsonObject first = list.size() > 0 ? list.get(0).getAsJsonObject() : null;
        // The app reads these fields by position: additional content, NGO, refund origin, refunded amount.
        boolean ong = false;
        for (JsonElement g : arr(bank.data, "ongs")) {
            ong |= first != null && str(g.getAsJsonObject(), "identificador").equals(str(first, "idUsuarioReceptor"));
        }
        JsonArray campos = new JsonArray();
        campos.add(o("campo", "CONTENIDO_ADICIONAL", "valor", str(m, "concepto") == null || str(m, "concepto").isEmpty() ? "0" : "1"));
        campos.add(o("campo", "ONG", "valor", ong ? "1" : "0"));
        campos.add(o("campo", "DEVOLUCION", "valor", bool(m, "devolucion") ? str(m, "idOperacionOrigen") : ""));
        campos.add(o("campo", "IMPORTE_DEVUELTO", "valor", cents(refunded)));
        return o("idOperacionMultiple", str(m, "idOperacionMultiple"), "concepto", str(m, "concepto"),
                "importe", first == null ? null : cents(num(arr(m, "ops").get(0).getAsJsonObject(), "importe", 0)),
                "numTotalOperaciones", String.valueOf(list.size()), "idUsuarioEmisor", str(m, "telefonoEmisor"),
                "aliasEmisor", str(m, "aliasEmisor"), "idCuentaEmisor", emitter ? m.get("idCuentaEmisor") : null,
                "ibanEmisor", emitter ? str(m, "ibanEmisor") : null, "fechaHoraAlta", str(m, "fechaHoraAlta"),
                "tipo", str(m, "tipo"), "emisor", emitter, "idPeticion", str(m, "idOperacionMultiple"),
                "listaOperaciones", list, "numeroAceptadas", String.valueOf(ok), "numeroPendientes", String.valueOf(pend),
                "numeroNoAceptadas", String.valueOf(ko), "listaCampos", campos);
    }

    /** A SELAE bet as the activity shows it: a C2G charge to the user, pending ones as PENDIENTEP. */
    private static JsonObject bet(JsonObject b, String me) {
        String estado = str(b, "estado");
        estado = "PENDIENTE".equals(estado) ? "PENDIENTEP" : "PAGADA".equals(estado) ? "ACEPTADA" : estado;
        JsonArray campos = new JsonArray();
        for (String campo : new String[]{"CONTENIDO_ADICIONAL", "ONG", "DEVOLUCION", "IMPORTE_DEVUELTO"}) {
            campos.add(o("campo", campo, "valor", "0"));
        }
        JsonArray acciones = new JsonArray();
        if ("PENDIENTEP".equals(estado)) {
            acciones.add(o("tipoAccion", "ACEPTAR"));
            acciones.add(o("tipoAccion", "DENEGAR"));
        }
        JsonArray list = new JsonArray();
        list.add(o("idOperacion", str(b, "operationID"), "idUsuarioReceptor", "SELAE", "aliasReceptor", "SELAE",
                "estado", estado, "listaAcciones", acciones, "listaCampos", new JsonArray()));
        return o("idOperacionMultiple", str(b, "operationID"), "concepto", str(b, "concepto"), "importe", cents(num(b, "importe", 0)),
                "numTotalOperaciones", "1", "idUsuarioEmisor", me, "aliasEmisor", "SELAE", "fechaHoraAlta", str(b, "fecha"),
                "tipo", "C2G", "emisor", true, "idPeticion", str(b, "operationID"), "listaOperaciones", list,
                "numeroAceptadas", "ACEPTADA".equals(estado) ? "1" : "0", "numeroPendientes", "PENDIENTEP".equals(estado) ? "1" : "0",
                "numeroNoAceptadas", "ACEPTADA".equals(estado) || "PENDIENTEP".equals(estado) ? "0" : "1", "listaCampos", campos);
    }

    /** Multi operations the user takes part in, newest first (drafts left out). */
    private List<JsonObject> activity(String viewer) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonElement e : bank.operations) {
            JsonObject m = e.getAsJsonObject();
            if (bool(m, "borrador")) {
                continue;
            }
            boolean mine = viewer.equals(str(m, "telefonoEmisor"));
            for (JsonElement oe : arr(m, "ops")) {
                mine |= viewer.equals(str(oe.getAsJsonObject(), "receptor"));
            }
            if (mine) {
                r.add(m);
            }
        }
        r.sort((a, b) -> str(b, "fechaHoraAlta").compareTo(str(a, "fechaHoraAlta")));
        return r;
    }

    /** Validation of a send or request (validacion_multi_envio_dinero, validacion_multi_solicitud_dinero): a draft with one operation per recipient. */
    private JsonObject validate(Session s, JsonObject req, boolean send) {
        JsonObject u = requireBizum(s);
        BigDecimal amount = num(req, "importe", 0).movePointLeft(2);
        checkAmount(amount);
        String concept = str(req, "concepto");
        if (concept != null && concept.length() > 35) {
            throw new BankError(1008, "Concepto demasiado largo");
        }
        JsonArray ids = arr(req, "idsUsuarioReceptor");
        if (ids.size() == 0 && req.has("idUsuarioReceptor")) {
            ids.add(str(req, "idUsuarioReceptor"));
        }
        if (ids.size() == 0 || ids.size() > num(obj(bank.data, "limites"), "maximoReceptores", 30).intValue()) {
            throw new BankError(1008, "Número de destinatarios no válido");
        }
        if (req.has("idCuenta")) {
            Bank.account(u, str(req, "idCuenta"));
        }
        JsonObject m = newMulti(send ? "C2CPush" : "C2CPull", u, concept, true);
        JsonArray datos = new JsonArray();
        for (JsonElement e : ids) {
            String id = e.getAsString();
            String alias = bank.bizumAlias(id);
            JsonObject op = newOp(m, id, alias, amount, "VALIDADA");
            JsonObject d = o("contactoAsociado", alias != null, "aliasOrdenante", fullName(u), "idOperacion",
                    str(op, "idOperacion"), "alias", alias, "identificador", id);
            if (Bank.phone(id).equals(phoneOf(u))) {
                d.addProperty("codError", 1703);
                d.addProperty("mensajeError", "No se puede operar con uno mismo");
            } else if (alias == null) {
                d.addProperty("codError", send ? 1701 : 1702);
                d.addProperty("mensajeError", send ? "Beneficiario no encontrado" : "Ordenante no encontrado");
            }
            datos.add(d);
        }
        // as the app asks for the code: each recipient's amount, not the total, against the minimum
        boolean otp = send && bank.needsOtp(amount);
        return o("validacionAutenticacion", otp, "datos", datos, "idOperacionMultiple", str(m, "idOperacionMultiple"),
                "comision", 0);
    }

    /** Commits a validated send (envio_multi_dinero) or request (solicitud_multi_dinero). */
    private JsonObject commit(Session s, JsonObject req, boolean send) {
        JsonObject u = requireBizum(s);
        JsonObject m = findMulti(str(req, "idOperacionMultiple"));
        if (!bool(m, "borrador") || !phoneOf(u).equals(str(m, "telefonoEmisor"))
                || !str(m, "tipo").equals(send ? "C2CPush" : "C2CPull")) {
            throw new BankError(1008, "Operación no válida");
        }
        JsonObject account = req.has("idCuenta") ? Bank.account(u, str(req, "idCuenta")) : Bank.activeAccount(u);
        BigDecimal amount = num(req, "importe", 0).movePointLeft(2);
        checkAmount(amount);
        JsonArray acciones = arr(req, "listaAcciones");
        List<JsonObject> todo = new ArrayList<>();
        for (JsonElement e : arr(m, "ops")) {
            JsonObject op = e.getAsJsonObject();
            String accion = null;
            for (JsonElement a : acciones) {
                if (str(op, "idOperacion").equals(str(a.getAsJsonObject(), "idOperacion"))) {
                    accion = str(a.getAsJsonObject(), "accion");
                }
            }
            if ((accion != null || acciones.size() == 0) && !phoneOf(u).equals(str(op, "receptor"))) {
                todo.add(op);
            }
        }
        if (todo.isEmpty()) {
            throw new BankError(1008, "Operación sin destinatarios");
        }
        BigDecimal total = amount.multiply(BigDecimal.valueOf(todo.size()));
        if (send && bank.needsOtp(amount)) {
            JsonObject retry = otpStep(u, req, "ENVIO");
            if (retry != null) {
                return retry;
            }
        }
        if (send && num(account, "saldo", 0).compareTo(total) < 0) {
            throw new BankError(1306, "Saldo insuficiente");
        }
        JsonArray kept = new JsonArray();
        for (JsonObject op : todo) {
            op.addProperty("importe", money(amount));
            String tel = str(op, "receptor");
            boolean bizum = bank.bizumAlias(tel) != null;
            if (send) {
                JsonObject to = bizum ? payeeAccount(tel) : null;
                bank.transfer(account, to, amount);
                op.addProperty("estado", bizum ? "ACEPTADA" : "PENDIENTEA");
                if (to != null) {
                    op.add("idCuentaReceptor", to.get("idCuenta"));
                }
            } else {
                op.addProperty("estado", bizum ? "PENDIENTE" : "PENDIENTEA");
            }
            kept.add(op);
        }
        m.add("ops", kept);
        m.addProperty("borrador", false);
        m.addProperty("concepto", req.has("concepto") ? str(req, "concepto") : str(m, "concepto"));
        m.addProperty("fechaHoraAlta", Bank.now());
        m.add("idCuentaEmisor", account.get("idCuenta"));
        m.addProperty("ibanEmisor", str(account, "iban"));
        bank.log((send ? "send " : "request ") + str(m, "idOperacionMultiple") + " by " + phoneOf(u) + ": " + kept.size()
                + " x " + money(amount));
        return o("idOperacion", str(m, "idOperacionMultiple"));
    }

    /** Operation [multi, op] the user may act on as emitter (true) or receiver (false). */
    private JsonObject[] ownOp(Session s, JsonObject req, String tipo, boolean asEmitter, String... estados) {
        JsonObject u = requireBizum(s);
        JsonObject[] mo = findOp(str(req, "idOperacion"));
        boolean emitter = phoneOf(u).equals(str(mo[0], "telefonoEmisor"));
        boolean receiver = phoneOf(u).equals(str(mo[1], "receptor"));
        if (!tipo.equals(str(mo[0], "tipo")) || (asEmitter ? !emitter : !receiver)
                || !List.of(estados).contains(str(mo[1], "estado"))) {
            throw new BankError(1008, "La operación no admite esta acción");
        }
        return mo;
    }

    /** A refund: a new send back to the party that paid, marking the original as refunded. */
    private JsonObject refund(Session s, JsonObject req, JsonObject[] mo, String payer) {
        JsonObject u = s.user;
        if (bool(mo[1], "devuelta")) {
            throw new BankError(1008, "Operación ya devuelta");
        }
        BigDecimal amount = num(mo[1], "importe", 0);
        JsonObject from = req.has("idCuenta") ? Bank.account(u, str(req, "idCuenta")) : Bank.activeAccount(u);
        JsonObject to = payeeAccount(payer);
        bank.transfer(from, to, amount);
        JsonObject m = newMulti("C2CPush", u, "Devolución: " + (str(mo[0], "concepto") == null ? "" : str(mo[0], "concepto")), false);
        m.addProperty("devolucion", true);
        m.addProperty("idOperacionOrigen", str(mo[1], "idOperacion"));
        m.add("idCuentaEmisor", from.get("idCuenta"));
        JsonObject op = newOp(m, payer, bank.bizumAlias(payer), amount, "ACEPTADA");
        if (to != null) {
            op.add("idCuentaReceptor", to.get("idCuenta"));
        }
        mo[1].addProperty("devuelta", true);
        return o("idOperacion", str(op, "idOperacion"));
    }

    /** Back to the emitter's account the money held by a send pending the receiver's signing up. */
    private JsonObject cancelPendingSend(Session s, JsonObject req) {
        JsonObject[] mo = ownOp(s, req, "C2CPush", true, "PENDIENTEA", "PENDIENTE");
        JsonObject back = Bank.account(s.user, str(mo[0], "idCuentaEmisor"));
        bank.transfer(null, back, num(mo[1], "importe", 0));
        mo[1].addProperty("estado", "ANULADA");
        return o("idOperacion", str(mo[1], "idOperacion"));
    }

    private JsonObject sessionData(Session s) {
        JsonObject u = s.user;
        JsonArray mods = new JsonArray();
        boolean accounts = arr(u, "cuentas").size() > 0;
        boolean cards = arr(u, "tarjetas").size() > 0;
        Object[][] all = {{0, "C2C", "Bizum", accounts}, {11, "OTP", "Límites", accounts}, {12, "TYC", "Condiciones", true},
                {15, "HCE", "Pago móvil", cards}, {17, "STICKER", "Sticker", u.has("sticker")},
                {18, "CESPECIAL", "Compra a plazos", cards}, {19, "C2ER", "Clave Bizum", accounts}, {212, "TARJETAS", "Tarjetas", cards},
                {52, "HUELLA", "Huella", true}};
        for (Object[] m : all) {
            if ((Boolean) m[3]) {
                mods.add(o("idModulo", m[0], "nombre", m[1], "nombreComercial", m[2]));
            }
        }
        JsonObject lim = obj(bank.data, "limites");
        JsonArray cuentas = new JsonArray();
        for (JsonElement e : arr(u, "cuentas")) {
            JsonObject c = e.getAsJsonObject();
            cuentas.add(o("idCuenta", c.get("idCuenta"), "alias", str(c, "alias"), "iban", str(c, "iban"), "saldoCuenta", str(c, "saldo")));
        }
        int pending = 0;
        int done = 0;
        for (JsonObject m : activity(phoneOf(u))) {
            for (JsonElement oe : arr(m, "ops")) {
                if (str(oe.getAsJsonObject(), "estado").startsWith("PENDIENTE")) {
                    pending++;
                } else {
                    done++;
                }
            }
        }
        JsonObject bizum = u.has("bizum") ? u.getAsJsonObject("bizum") : new JsonObject();
        JsonObject c2c = o("email", str(u, "email"), "apellido1Cliente", str(u, "apellido1"), "apellido2Cliente", str(u, "apellido2"),
                "nombreAliasCliente", fullName(u), "nombreCliente", str(u, "nombre"), "telefono", str(u, "telefono"),
                "estadoRegistro", Bank.bizumActive(u) ? "ALTA" : "BAJA", "idCuentaActiva", bizum.get("idCuentaActiva"),
                "listaCuentas", cuentas, "usuarioActivoBizum", Bank.bizumActive(u), "importeMinimo", cents(num(lim, "importeMinimo", 0.5)),
                "importeMaximo", cents(num(lim, "importeMaximo", 1000)), "maximoReceptores", str(lim, "maximoReceptores"),
                "activoONG", "1", "pendientesUnificadas", String.valueOf(pending), "finalizadasUnificadas", String.valueOf(done),
                "emisorContenidoAdicional", "1", "receptorContenidoAdicional", "1", "responderContenidoAdicional", "1");
        JsonArray tarjetas = new JsonArray();
        for (JsonElement e : arr(u, "tarjetas")) {
            JsonObject t = e.getAsJsonObject();
            tarjetas.add(o("idTarjeta", t.get("id"), "tarjeta", str(t, "numero"), "alias", str(t, "alias"),
                    "caducidad", str(t, "caducidad"), "imagen", str(t, "img"), "saldoDisponible", str(t, "saldoDisponible"),
                    "saldoConsumido", str(t, "saldoConsumido"), "limite", str(t, "limite"), "estado", str(t, "estado"),
                    "tipo", str(t, "tipo"), "existeTarjetaHce", bool(t, "hceRegistrada"), "datosQR", str(t, "id"),
                    "usosToken", 10));
        }
        JsonObject hce = o("notificarTC", "1", "notificarTR", "1", "notificarTH", "1", "notificarTL", "1", "notificarAC", "1",
                "notificarAT", "1", "notificarDP", "1", "numTokensRestantesRenovacion", "3", "activacionAutomatica", "1",
                "cpd", "1", "idUsuario", str(u, "idUsuario"), "listaTarjetas", tarjetas);
        JsonObject otp = obj(bank.data, "otp");
        JsonObject tyc = obj(bank.data, "tyc");
        boolean accepted = num(u, "tycAceptada", 0).intValue() >= num(tyc, "version", 1).intValue();
        JsonObject ce = obj(bank.data, "compraEspecial");
        return o("modulosActivos", mods, "moduloDatosC2C", c2c, "moduloDatosHCE", hce,
                "moduloSticker", u.has("sticker") ? u.get("sticker") : null,
                "moduloTyc", o("aceptado", accepted, "url", str(tyc, "url"), "nuevaVersion", !accepted && u.has("tycAceptada")),
                "moduloOtp", o("operacionA", "1", "operacionE", "1", "operacionAS", "1", "operacionACS", "1",
                        "importeMinimo", num(otp, "importeMinimo", 0).movePointRight(2).intValue(), "longitud", num(otp, "longitud", 6).intValue()),
                "moduloEntidadDelegada", bank.data.get("entidadDelegada"),
                // the key's state as the app reads it, by its third character: 3 register, 4 change, 5 unlock
                "moduloC2eR", o("operacionC2ER", bool(bizum, "claveC2er") ? "1" : "0", "operaciones", bool(bizum, "claveC2er") ? "014" : "103"),
                "moduloCompEspecial", ce, "moduloHuella", o("reiniciarHuella", false),
                "lastLogin", str(u, "ultimoAccesoPrevio"), "accessToken", s.accessToken);
    }

    private JsonObject clientData(JsonObject u) {
        JsonObject acc = Bank.activeAccount(u);
        return o("telefono", str(u, "telefono"), "iban", str(acc, "iban"), "listaClave", new JsonArray(), "idioma", "es_ES",
                "tipoDocumentoIdentificacion", str(u, "tipoDocumento"), "documentoIdentificacion", str(u, "documento"),
                "nombreCliente", str(u, "nombre"), "apellido1Cliente", str(u, "apellido1"), "apellido2Cliente", str(u, "apellido2"),
                "aliasCliente", fullName(u), "elementoVirtual", str(u, "telefono"), "email", str(u, "email"),
                "listaRedesSociales", new JsonArray(), "pais", "ES");
    }

    /** Signs the user up in Bizum and settles what was waiting for the phone. */
    private void activateBizum(JsonObject u, String idCuenta, String email) {
        JsonObject acc = Bank.account(u, idCuenta);
        JsonObject b = obj(u, "bizum");
        b.addProperty("activo", true);
        b.add("idCuentaActiva", acc.get("idCuenta"));
        if (email != null) {
            u.addProperty("email", email);
        }
        String tel = phoneOf(u);
        for (JsonElement e : bank.operations) {
            JsonObject m = e.getAsJsonObject();
            for (JsonElement oe : arr(m, "ops")) {
                JsonObject op = oe.getAsJsonObject();
                if (tel.equals(str(op, "receptor")) && "PENDIENTEA".equals(str(op, "estado"))) {
                    if ("C2CPush".equals(str(m, "tipo"))) {
                        bank.transfer(null, acc, num(op, "importe", 0));
                        op.addProperty("estado", "ACEPTADA");
                        op.add("idCuentaReceptor", acc.get("idCuenta"));
                    } else {
                        op.addProperty("estado", "PENDIENTE");
                    }
                    op.addProperty("aliasReceptor", fullName(u));
                }
            }
        }
        bank.log("Bizum sign-up of " + tel + " with account " + idCuenta);
    }

    private JsonObject verifyFingerprint(JsonObject req) {
        String uuid = str(req, "uuid");
        JsonObject owner = null;
        for (JsonElement e : bank.users) {
            if (obj(e.getAsJsonObject(), "huellas").has(uuid == null ? "" : uuid)) {
                owner = e.getAsJsonObject();
            }
        }
        if (owner == null) {
            throw new BankError(13006, "No hay ninguna huella almacenada para la instalación");
        }
        String tag;
        try {
            tag = new String(Base64.getDecoder().decode(str(req, "nonce")), StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            throw new BankError(1303, "Nonce con formato no válido");
        }
        String[] parts = tag.split("-", 2);
        if (parts.length != 2 || !parts[1].equals(uuid)) {
            throw new BankError(1305, "UUID no válido");
        }
        try {
            if (Math.abs(System.currentTimeMillis() - Long.parseLong(parts[0])) > 300000L) {
                throw new BankError(1304, "Marca de tiempo no válida");
            }
            PublicKey key = KeyFactory.getInstance("EC").generatePublic(
                    new X509EncodedKeySpec(hex(str(obj(owner, "huellas"), uuid))));
            Signature sig = Signature.getInstance("SHA256withECDSA");
            sig.initVerify(key);
            sig.update(tag.getBytes(StandardCharsets.UTF_8));
            if (!sig.verify(hex(str(req, "sign")))) {
                throw new BankError(13002, "Firma de huella no válida");
            }
            if (!bank.usedNonces.add(tag)) {
                throw new BankError(1304, "Nonce ya utilizado");
            }
        } catch (java.security.GeneralSecurityException | NumberFormatException e) {
            throw new BankError(13002, "Firma de huella no válida");
        }
        return owner;
    }

    private static byte[] hex(String s) {
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return b;
    }

    private static JsonObject page(List<JsonObject> all, int size, int pagina, String listName, boolean strings) {
        size = size <= 0 ? 20 : size;
        pagina = Math.max(1, pagina);
        JsonArray items = new JsonArray();
        for (int i = (pagina - 1) * size; i < Math.min(all.size(), pagina * size); i++) {
            items.add(all.get(i));
        }
        int pages = (all.size() + size - 1) / size;
        JsonObject r = new JsonObject();
        r.add(listName, items);
        if (strings) {
            r.addProperty("numeroTotalElementos", String.valueOf(all.size()));
            r.addProperty("numeroTotalPaginas", String.valueOf(pages));
        } else {
            r.addProperty("numeroTotalElementos", all.size());
            r.addProperty("numeroTotalPaginas", pages);
        }
        r.addProperty("masDatos", pagina < pages ? "1" : "0");
        return r;
    }

    // ---- the 48 endpoints ----

    private void register() {
        // Session, login, settings
        on("entidad/openid/url", false, (s, r) -> {
            s.user = null;
            s.device = r;
            s.oidcState = bank.randomToken();
            String cb = server.getBaseUrl() + "openid/callback";
            return o("redirectUri", server.getBaseUrl() + "openid/authorize?response_type=code&client_id=walletmb&scope=openid"
                    + "&state=" + s.oidcState + "&redirect_uri=" + URLEncoder.encode(cb, StandardCharsets.UTF_8));
        });
        on("entidad/openid/login", false, (s, r) -> {
            JsonObject u = bank.useLoginCode(str(r, "code"));
            if (u == null) {
                throw new BankError(300, "Código de autorización no válido o caducado");
            }
            u.addProperty("ultimoAccesoPrevio", str(u, "ultimoAcceso"));
            bank.login(s, u);
            return sessionData(s);
        });
        on("entidad/openid/logout", false, (s, r) -> {
            bank.log("logout session " + s.id);
            s.user = null;
            s.expired = true;
            return new JsonObject();
        });
        on("entidad/openid/isLogin", true, (s, r) -> new JsonObject());
        on("entidad/openid/autenticacionhuella", false, (s, r) -> {
            JsonObject u = verifyFingerprint(r);
            u.addProperty("ultimoAccesoPrevio", str(u, "ultimoAcceso"));
            s.device = r;
            bank.login(s, u);
            return sessionData(s);
        });
        on("wmb/huella/registrar", true, (s, r) -> {
            String uuid = str(r, "uuid");
            if (uuid == null) {
                throw new BankError(1305, "UUID no válido");
            }
            if (bool(r, "estadoHuella")) {
                try {
                    KeyFactory.getInstance("EC").generatePublic(new X509EncodedKeySpec(hex(str(r, "publicKey"))));
                } catch (java.security.GeneralSecurityException | RuntimeException e) {
                    throw new BankError(1301, "Clave pública con formato no válido");
                }
                obj(s.user, "huellas").addProperty(uuid, str(r, "publicKey"));
            } else {
                obj(s.user, "huellas").remove(uuid);
            }
            return new JsonObject();
        });
        on("wmb/i18n/listar", false, (s, r) -> o("locales", bank.data.get("locales")));
        on("wmb/tyc/aceptar", true, (s, r) -> {
            s.user.add("tycAceptada", obj(bank.data, "tyc").get("version"));
            return o("accepted", true);
        });
        on("wmb/tyc/obtener", true, (s, r) -> {
            JsonObject tyc = obj(bank.data, "tyc");
            boolean accepted = num(s.user, "tycAceptada", 0).intValue() >= num(tyc, "version", 1).intValue();
            return o("accepted", accepted, "nuevaVersion", !accepted && s.user.has("tycAceptada"),
                    "url", str(tyc, "url"), "mostrarTyc", accepted ? "0" : "1");
        });

        // Bizum customer, C2ER key, SSO, NGOs
        on("wmb/c2c/clientes/alta_cliente", true, (s, r) -> {
            JsonObject u = s.user;
            if (Bank.bizumActive(u)) {
                throw new BankError(1304, "El usuario ya está dado de alta en la entidad");
            }
            JsonObject other = bank.directory(phoneOf(u));
            if (other != null) {
                throw new BankError(1305, "El usuario está dado de alta en otra entidad");
            }
            if (num(u, "tycAceptada", 0).intValue() < num(obj(bank.data, "tyc"), "version", 1).intValue()) {
                throw new BankError(3201, "Términos y condiciones no aceptados");
            }
            Bank.account(u, str(r, "idCuenta"));
            if (str(r, "codigoOTP") == null) {
                String op = bank.newOtp(u, "ALTA", "alta en Bizum");
                return o("codigoOperacion", op);
            }
            JsonObject retry = otpStep(u, r, "ALTA");
            if (retry != null) {
                return retry;
            }
            activateBizum(u, str(r, "idCuenta"), str(r, "email"));
            return o("codigoOperacion", str(r, "codigoOperacion"));
        });
        on("wmb/c2c/clientes/alta_cliente_portabilidad", true, (s, r) -> {
            JsonObject other = bank.directory(phoneOf(s.user));
            if (other == null || !bool(other, "portable")) {
                throw new BankError(1311, "No hay alta en otra entidad que portar");
            }
            if (!str(other, "codigoPortabilidad").equals(str(r, "codigoPortabilidad"))) {
                throw new BankError(1309, "Código de portabilidad no válido");
            }
            arr(bank.data, "directorioBizum").remove(other);
            activateBizum(s.user, str(r, "idCuenta"), null);
            return new JsonObject();
        });
        on("wmb/c2c/clientes/baja_cliente", true, (s, r) -> {
            JsonObject u = requireBizum(s);
            obj(u, "bizum").addProperty("activo", false);
            bank.log("Bizum cancellation of " + phoneOf(u));
            return new JsonObject();
        });
        on("wmb/c2c/clientes/modificacion_cliente", true, (s, r) -> {
            JsonObject u = requireBizum(s);
            JsonObject acc = Bank.account(u, str(r, "nuevoIdCuenta"));
            obj(u, "bizum").add("idCuentaActiva", acc.get("idCuenta"));
            return o("cliente", clientData(u));
        });
        on("wmb/c2c/clientes/baja_cliente_appbizum", true, (s, r) -> {
            obj(requireBizum(s), "bizum").addProperty("appDesactivada", true);
            return new JsonObject();
        });
        on("wmb/c2er/urlClaveServicio", true, (s, r) -> {
            if (bool(obj(requireBizum(s), "bizum"), "c2erNoAutorizado")) {
                throw new BankError(2115, "Usuario no autorizado para compras en comercio");
            }
            String state = bank.randomToken();
            obj(s.user, "c2erPendiente").addProperty("state", state);
            obj(s.user, "c2erPendiente").addProperty("operacion", str(r, "operationType"));
            return o("redirectUri", server.getBaseUrl() + "c2er/clave?state=" + state + "&op="
                    + URLEncoder.encode(String.valueOf(str(r, "operationType")), StandardCharsets.UTF_8));
        });
        on("wmb/c2er/solicitarCS", true, (s, r) -> {
            JsonObject p = obj(s.user, "c2erPendiente");
            if (str(r, "state") == null || !str(r, "state").equals(str(p, "state")) || str(r, "code") == null
                    || !str(r, "code").equals(str(p, "code"))) {
                throw new BankError(2111, "Código de clave de servicio no válido");
            }
            obj(s.user, "bizum").addProperty("claveC2er", true);
            s.user.remove("c2erPendiente");
            return new JsonObject();
        });
        on("entidad/sso/redirigir", true, (s, r) -> {
            String ticket = bank.randomToken();
            obj(bank.data, "ssoTickets").addProperty(ticket, str(s.user, "idUsuario"));
            return o("redirectUriSso", server.getBaseUrl() + "sso/" + str(r, "tipoUrl") + "?ticket=" + ticket);
        });
        on("wmb/c2c/listado_ongs", true, (s, r) -> {
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement e : arr(bank.data, "ongs")) {
                JsonObject g = e.getAsJsonObject();
                all.add(o("identificador", str(g, "identificador"), "nombreOrganizacion", str(g, "nombreOrganizacion"),
                        "aliasOrganizacion", str(g, "aliasOrganizacion"), "fechaInicio", str(g, "fechaInicio"), "fechaFin", str(g, "fechaFin")));
            }
            return page(all, num(r, "elementos", 20).intValue(), num(r, "pagina", 1).intValue(), "ongs", false);
        });

        // OTP, contacts, money transfers, activity
        on("wmb/otp/generar", true, (s, r) -> {
            String tipo = str(r, "tipoMensaje");
            String detail = r.has("importeOperacion") ? str(r, "importeOperacion") + " EUR" : null;
            if (detail != null && r.has("aliasDestino")) {
                detail += " a " + str(r, "aliasDestino");
            }
            return o("codigoOperacion", bank.newOtp(s.user, tipo == null ? "OPERACION" : tipo, detail));
        });
        on("wmb/c2c/solicitarOTPC2C", true, (s, r) -> {
            requireBizum(s);
            BigDecimal amount = num(r, "importe", 0);
            if (r.has("idOperacion")) {
                amount = num(findOp(str(r, "idOperacion"))[1], "importe", 0);
            }
            return o("validacionAutenticacion", bank.needsOtp(amount));
        });
        on("wmb/c2c/contactos/consulta_contactos_activos", true, (s, r) -> {
            JsonArray found = new JsonArray();
            long n = 0;
            for (JsonElement e : arr(r, "listaContactos")) {
                String tel = str(e.getAsJsonObject(), "telefono");
                String alias = tel == null ? null : bank.bizumAlias(tel);
                if (alias != null) {
                    found.add(o("id", ++n, "telefono", tel, "nombre", alias, "bizum", true));
                }
            }
            return o("listaContactos", found);
        });
        on("wmb/c2c/envios/envio_multi_dinero", true, (s, r) -> commit(s, r, true));
        on("wmb/c2c/envios/validacion_multi_envio_dinero", true, (s, r) -> validate(s, r, true));
        on("wmb/c2c/envios/devolucion_dinero", true, (s, r) -> {
            JsonObject[] mo = ownOp(s, r, "C2CPush", false, "ACEPTADA");
            return refund(s, r, mo, str(mo[0], "telefonoEmisor"));
        });
        on("wmb/c2c/envios/solicitud_anulacion_envio_dinero", true, (s, r) -> cancelPendingSend(s, r));
        on("wmb/c2c/envios/anulacion_pendiente_alta", true, (s, r) -> cancelPendingSend(s, r));
        on("wmb/c2c/envios/devolucion_solicitud_dinero", true, (s, r) -> {
            JsonObject[] mo = ownOp(s, r, "C2CPull", true, "ACEPTADA");
            return refund(s, r, mo, str(mo[1], "receptor"));
        });
        on("wmb/c2c/solicitudes/validacion_multi_solicitud_dinero", true, (s, r) -> validate(s, r, false));
        on("wmb/c2c/solicitudes/aceptacion_solicitud_dinero", true, (s, r) -> {
            JsonObject[] mo = ownOp(s, r, "C2CPull", false, "PENDIENTE");
            BigDecimal amount = num(mo[1], "importe", 0);
            if (r.has("codigoOTP") || bank.needsOtp(amount)) {
                JsonObject retry = otpStep(s.user, r, "PAGO");
                if (retry != null) {
                    return retry;
                }
            }
            JsonObject from = r.has("idCuenta") ? Bank.account(s.user, str(r, "idCuenta")) : Bank.activeAccount(s.user);
            JsonObject requester = bank.userByPhone(str(mo[0], "telefonoEmisor"));
            JsonObject to = requester == null ? null : Bank.account(requester, str(mo[0], "idCuentaEmisor"));
            bank.transfer(from, to, amount);
            mo[1].addProperty("estado", "ACEPTADA");
            mo[1].add("idCuentaReceptor", from.get("idCuenta"));
            return o("idOperacion", str(mo[1], "idOperacion"));
        });
        on("wmb/c2c/solicitudes/denegacion_solicitud_dinero", true, (s, r) -> {
            JsonObject[] mo = ownOp(s, r, "C2CPull", false, "PENDIENTE");
            mo[1].addProperty("estado", "RECHAZADA");
            return o("idOperacion", str(mo[1], "idOperacion"));
        });
        on("wmb/c2c/solicitudes/anulacion_solicitud_dinero", true, (s, r) -> {
            JsonObject[] mo = ownOp(s, r, "C2CPull", true, "PENDIENTE", "PENDIENTEA");
            mo[1].addProperty("estado", "ANULADA");
            return o("idOperacion", str(mo[1], "idOperacion"));
        });
        on("wmb/c2c/solicitudes/solicitud_multi_dinero", true, (s, r) -> commit(s, r, false));
        on("wmb/c2c/operaciones/consulta_numero_movimientos_pendientes", true, (s, r) -> {
            String me = phoneOf(s.user);
            int sends = 0;
            int requests = 0;
            for (JsonObject m : activity(me)) {
                boolean emitter = me.equals(str(m, "telefonoEmisor"));
                for (JsonElement oe : arr(m, "ops")) {
                    JsonObject op = oe.getAsJsonObject();
                    if (actions(m, op, emitter).size() > 0 && str(op, "estado").startsWith("PENDIENTE")
                            && (emitter || me.equals(str(op, "receptor")))) {
                        if ("C2CPush".equals(str(m, "tipo"))) {
                            sends++;
                        } else {
                            requests++;
                        }
                    }
                }
            }
            return o("numMovimientosPendientes", sends + requests, "numMovimientosPendientesEnvio", sends,
                    "numMovimientosPendientesSolicitud", requests);
        });
        on("wmb/c2c/operaciones/consulta_actividad", true, (s, r) -> {
            String me = phoneOf(s.user);
            Date from = Bank.parseDate(str(r, "fechaInicio"));
            Date to = Bank.parseDate(str(r, "fechaFin"));
            if (from != null && to != null && from.after(to)) {
                throw new BankError(1105, "Parámetro de consulta no válido");
            }
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject m : activity(me)) {
                Date d = Bank.parseDate(str(m, "fechaHoraAlta"));
                if ((from == null || !d.before(from)) && (to == null || !d.after(to))) {
                    all.add(summary(m, me));
                }
            }
            for (JsonElement e : arr(obj(s.user, "selae"), "apuestas")) {
                JsonObject b = e.getAsJsonObject();
                Date d = Bank.parseDate(str(b, "fecha"));
                if ((from == null || !d.before(from)) && (to == null || !d.after(to))) {
                    all.add(bet(b, me));
                }
            }
            all.sort((a, b) -> str(b, "fechaHoraAlta").compareTo(str(a, "fechaHoraAlta")));
            return page(all, num(r, "elementos", 20).intValue(), num(r, "pagina", 1).intValue(), "listaOperaciones", true);
        });
        on("wmb/c2c/operaciones/consulta_CA", true, (s, r) -> {
            JsonObject[] mo;
            try {
                mo = findOp(str(r, "idOperacion"));
            } catch (BankError notOne) {
                JsonObject m = findMulti(str(r, "idOperacion"));
                mo = new JsonObject[]{m, arr(m, "ops").get(0).getAsJsonObject()};
            }
            String me = phoneOf(s.user);
            if (!me.equals(str(mo[0], "telefonoEmisor")) && !me.equals(str(mo[1], "receptor"))) {
                throw new BankError(1008, "Operación no encontrada");
            }
            JsonArray ca = new JsonArray();
            if (str(mo[0], "concepto") != null) {
                ca.add(o("tipo", "TEXTO", "texto", Base64.getEncoder().encodeToString(str(mo[0], "concepto").getBytes(StandardCharsets.UTF_8)), "emisor", str(mo[0], "telefonoEmisor")));
            }
            return o("idUsuarioOrdenante", "C2CPush".equals(str(mo[0], "tipo")) ? str(mo[0], "telefonoEmisor") : str(mo[1], "receptor"),
                    "idUsuarioBeneficiario", "C2CPush".equals(str(mo[0], "tipo")) ? str(mo[1], "receptor") : str(mo[0], "telefonoEmisor"),
                    "respuestaContenidoAdicional", o("listaContenidoAdicionalConsulta", ca));
        });

        // HCE card services, sticker, special purchase, ATM QR, card controls
        on("wmb/hce/registroTarjeta", true, (s, r) -> {
            Bank.card(s.user, str(r, "idTarjeta"), 1200).addProperty("hceRegistrada", true);
            return o("idUser", str(s.user, "idUsuario"));
        });
        on("wmb/hce/crearSesion", true, (s, r) -> {
            if (!str(s.user, "idUsuario").equals(str(r, "idUsuario"))) {
                throw new BankError(1500, "Usuario HCE no válido");
            }
            String otp = bank.digits(8);
            obj(s.user, "hce").addProperty("otpSesion", otp);
            obj(s.user, "hce").addProperty("idDispositivo", str(r, "idDispositivo"));
            return o("otp", otp);
        });
        on("wmb/hce/enviarAC", true, (s, r) -> {
            JsonObject hce = obj(s.user, "hce");
            if (!hce.has("otpSesion")) {
                throw new BankError(1505, "Error en el envío del código de activación");
            }
            String ac = bank.digits(6);
            hce.addProperty("codigoActivacion", ac);
            String text = "SMS to " + str(s.user, "telefono") + ": your mobile payment activation code is " + ac;
            bank.sms.add(text);
            bank.log(text);
            return new JsonObject();
        });
        on("wmb/hce/movimientosTarjeta", true, (s, r) -> {
            JsonObject card = Bank.card(s.user, str(r, "idTarjeta"), 1200);
            Date from = Bank.parseDate(str(r, "fechaInicial"));
            Date to = Bank.parseDate(str(r, "fechaFinal"));
            JsonArray list = new JsonArray();
            for (JsonElement e : arr(card, "movimientos")) {
                JsonObject mv = e.getAsJsonObject();
                Date d = Bank.parseDate(str(mv, "fecha"));
                if (d != null && (from == null || !d.before(from)) && (to == null || d.before(new Date(to.getTime() + 86400000L)))) {
                    JsonObject c = mv.deepCopy();
                    c.addProperty("tarjeta", str(card, "numero"));
                    c.addProperty("caducidadTarjeta", str(card, "caducidad"));
                    list.add(c);
                }
            }
            return o("movimientosHce", list);
        });
        on("entidad/notif/notificar", true, (s, r) -> {
            JsonObject n = r.deepCopy();
            n.addProperty("fecha", Bank.now());
            arr(s.user, "notificacionesHce").add(n);
            return new JsonObject();
        });
        on("wmb/hce/operacionSticker", true, (s, r) -> {
            JsonObject st = s.user.has("sticker") ? s.user.getAsJsonObject("sticker") : null;
            if (st == null) {
                throw new BankError(60004, "Sticker no disponible");
            }
            JsonObject card = Bank.card(s.user, str(r, "idTarjeta"), 60004);
            if ("A".equals(str(r, "operacion"))) {
                st.addProperty("estado", 1);
                st.add("idTarjetaAsociada", card.get("id"));
            } else if ("B".equals(str(r, "operacion"))) {
                st.addProperty("estado", 0);
                st.addProperty("idTarjetaAsociada", 0);
            } else {
                throw new BankError(60004, "Operación de sticker no válida");
            }
            return st.deepCopy();
        });
        on("wmb/cespecial/enviar", true, (s, r) -> {
            JsonObject card = Bank.card(s.user, str(r, "idTarjeta"), 1200);
            JsonObject ce = obj(bank.data, "compraEspecial");
            int n = num(r, "numeroCuotas", 0).intValue();
            BigDecimal amount = num(r, "importe", 0);
            if (n < num(ce, "cuotasMin", 2).intValue() || n > num(ce, "cuotasMax", 12).intValue()
                    || amount.compareTo(num(ce, "minimoLimite", 0)) < 0 || amount.compareTo(num(ce, "importeMaximo", 3000)) > 0) {
                throw new BankError(1008, "Condiciones de fraccionamiento no válidas");
            }
            // a card movement's importe is in cents, as the movement screens read it; the request's is in euros
            for (JsonElement e : arr(card, "movimientos")) {
                JsonObject mv = e.getAsJsonObject();
                if (bool(mv, "compraEspecial") && num(mv, "importe", 0).movePointLeft(2).abs().compareTo(amount.abs()) == 0
                        && (str(r, "nombreComercio") == null || str(r, "nombreComercio").equals(str(mv, "comercioNombre")))) {
                    mv.addProperty("compraEspecial", false);
                    JsonObject split = o("idOperacion", bank.newId("CE"), "importe", Bank.money(amount), "numeroCuotas", n,
                            "nombreComercio", str(mv, "comercioNombre"), "fecha", str(mv, "fecha"), "fechaSolicitud", Bank.now());
                    arr(card, "fraccionamientos").add(split);
                    return o("idOperacion", str(split, "idOperacion"));
                }
            }
            throw new BankError(1008, "Movimiento no fraccionable");
        });
        on("wmb/cajeros/datosUsuario", true, (s, r) -> {
            JsonArray accs = new JsonArray();
            for (JsonElement e : arr(s.user, "cuentas")) {
                accs.add(o("idAccount", str(e.getAsJsonObject(), "idCuenta"), "account", str(e.getAsJsonObject(), "iban"),
                        "accountName", str(e.getAsJsonObject(), "alias")));
            }
            return o("name", str(s.user, "nombre"), "lastName", str(s.user, "apellido1") + " " + str(s.user, "apellido2"),
                    "courtesy", str(s.user, "tratamiento"), "listAccounts", accs);
        });
        on("wmb/cajeros/procesarOperacion", true, (s, r) -> {
            int origin = num(r, "origin", 0).intValue();
            JsonObject w = r.deepCopy();
            w.addProperty("fecha", Bank.now());
            if (origin == 2 || origin == 3) {
                JsonObject acc = null;
                for (JsonElement e : arr(s.user, "cuentas")) {
                    JsonObject a = e.getAsJsonObject();
                    if (String.valueOf(str(r, "idAccount")).equals(str(a, "iban")) || String.valueOf(str(r, "idAccount")).equals(str(a, "idCuenta"))) {
                        acc = a;
                    }
                }
                BigDecimal amount = num(r, "amount", 0);
                JsonObject cfg = obj(bank.data, "cajeros");
                if (acc == null) {
                    throw new BankError(8200, "Cuenta no disponible");
                }
                if (amount.remainder(BigDecimal.TEN).signum() != 0 || amount.compareTo(num(cfg, "importeMinimo", 10)) < 0
                        || amount.compareTo(num(cfg, "importeMaximo", 600)) > 0) {
                    throw new BankError(8201, "Importe no válido");
                }
                try {
                    bank.transfer(acc, null, amount);
                } catch (BankError e) {
                    throw new BankError(8202, "Saldo insuficiente");
                }
                w.addProperty("estado", "REALIZADA");
            } else if (origin == 1) {
                w.addProperty("estado", "IDENTIFICADO");
            } else {
                throw new BankError(8200, "Operación no disponible");
            }
            arr(s.user, "retiradasQR").add(w);
            return new JsonObject();
        });
        on("ctrloperativo/ctrloperativo/consultaTitulares", true, (s, r) -> {
            JsonObject card = Bank.card(s.user, str(r, "idTarjeta"), 7004);
            JsonObject c = obj(card, "controles").deepCopy();
            c.addProperty("expiryDate", str(card, "caducidad"));
            return c;
        });
        on("ctrloperativo/ctrloperativo/onoff", true, (s, r) -> {
            JsonObject c = obj(Bank.card(s.user, str(r, "idTarjeta"), 7006), "controles");
            c.addProperty("onOffInd", num(r, "accionBloqueo", 0).intValue() == 1 ? "1" : "0");
            Bank.card(s.user, str(r, "idTarjeta"), 7006).addProperty("caducidadBloqueo", str(r, "fechaCaducidadBloqueo"));
            return new JsonObject();
        });
        on("ctrloperativo/ctrloperativo/comercioelectronico", true, (s, r) -> {
            JsonObject c = obj(Bank.card(s.user, str(r, "idTarjeta"), 7010), "controles");
            c.addProperty("cesind", num(r, "accionComercioElectronicoSeguro", 0).intValue() == 1 ? "1" : "0");
            c.addProperty("cesmodifyDate", Bank.now());
            return new JsonObject();
        });
        on("ctrloperativo/ctrloperativo/roaming", true, (s, r) -> {
            JsonObject c = obj(Bank.card(s.user, str(r, "idTarjeta"), 7008), "controles");
            if (r.has("accionFueraEuropa")) {
                c.addProperty("indRoaming", num(r, "accionFueraEuropa", 0).intValue() == 1 ? "1" : "0");
                c.addProperty("roamingInitialDate", str(r, "fechaInicioFueraEuropa"));
                c.addProperty("roamingFinalDate", str(r, "fechaCaducidadFueraEuropa"));
                c.addProperty("roamingModifyDate", Bank.now());
            }
            if (r.has("accionComercioElectronico")) {
                c.addProperty("ceind", num(r, "accionComercioElectronico", 0).intValue() == 1 ? "1" : "0");
                c.addProperty("ceinitialDate", str(r, "fechaInicioComercioElectronico"));
                c.addProperty("cefinalDate", str(r, "fechaCaducidadComercioElectronico"));
                c.addProperty("cemodifyDate", Bank.now());
            }
            if (r.has("accionContactless")) {
                c.addProperty("contactlessInd", num(r, "accionContactless", 0).intValue() == 1 ? "1" : "0");
                c.addProperty("contactlessModifyDate", Bank.now());
            }
            return new JsonObject();
        });
    }
}
