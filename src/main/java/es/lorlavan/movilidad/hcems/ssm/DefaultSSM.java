/*
 * Keeps a single shared instance that connects Java callers to a native library. getDefault
 * creates it on the first call, and on later calls it replaces the stored context and version.
 * asyncCall passes a command and its parameters to SsmMessenger. The native execAsync takes a
 * command name and an SSMCallback. Callers supply the input and output streams through setters,
 * and ResponseHandler closes both of them for one of its commands.
 */
package es.lorlavan.movilidad.hcems.ssm;

import android.content.Context;

import es.lorlavan.movilidad.hcems.interfaces.wcm.errors.CodedException;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Definición de una instancia de SSM
 */
public class DefaultSSM {
    
    /**
     * Command names passed as the command argument of asyncCall.
     */
    public static final String CMD_INIT = "init";
    public static final String CMD_LOGIN = "login";
    public static final String CMD_ACTIVATE = "activate";
    public static final String CMD_LOGS = "getLogs";
    public static final String CMD_DECRYPT = "decrypt";
    public static final String CMD_DECRYPT2 = "decrypt2";
    public static final String CMD_REQUEST = "request";
    public static final String CMD_SYNC = "sync";
    public static final String CMD_GETSYNCMSG = "getSync";
    public static final String CMD_DEVICEID = "getDeviceID";
    public static final String CMD_GETPROFILE = "getProfile";
    public static final String CMD_PROCESSPUSH = "processPUSH";
    public static final String CMD_ASSIGNWBLIB = "assignWBLib";
    public static final String CMD_DOWNLOADLIB = "downloadLib";
    public static final String CMD_UPDATE_LIB = "updateLib";
    public static final String CMD_COMPUTERSA = "computeRSA";
    public static final String CMD_GETWBLIB = "getWBLib";
    public static final String CMD_GETARQC = "getAC";
    public static final String CMD_CALC_CRYPTOGRAM = "calculateCryptogram";
    public static final String CMD_DECRYPTFILE = "decryptFile";
    public static final String CMD_STARTCHECKS = "startChecks";
    public static final String CMD_STOPCHECKS = "stopChecks";
    public static final String CMD_ACKWBLIB = "";
    public static final String CMD_REQUESTAC = "requestAC";

    private SSMNotification notifier;
    private String wbVersion;
    private Context ctx;

    /**
     * These start as null and stay null until the setters are called, so the getters can return
     * null.
     */
    private transient OutputStream out;
    private transient InputStream in;

    private int version;

    /**
     * The shared instance returned by getDefault.
     */
    private static DefaultSSM defaultSSM;

    private DefaultSSM(Context ctx, int version) {
        this.ctx = ctx;
        this.version = version;
    }

    private void setContext(Context ctx) {
        this.ctx = ctx;
    }

    private void setVersion(int version) {
        this.version = version;
    }

    /**
     * Creates the instance only on the first call. Later calls return the same object but
     * overwrite its context and version, so every holder of the instance sees the latest
     * arguments.
     */
    public static DefaultSSM getDefault(Context ctx, int version) {
        if (defaultSSM == null) {
            defaultSSM = new DefaultSSM(ctx, version);
        } else {
            defaultSSM.setContext(ctx);
            defaultSSM.setVersion(version);
        }
        return defaultSSM;
    }

    public Context getCtx() {
        return ctx;
    }

    static {
        System.loadLibrary("");
    }

    private native String getNativeVersion();

    /**
     * Implemented in the native library. The callback, such as ResponseHandler, receives the reply
     * as a serialized string through done.
     */
    public native void execAsync(String command, SSMCallback callback);

    /**
     *
     * LLamada asíncrona a SSM usada para pedidos de servicios sobre el HCE
     *
     * @param callback Objeto que implementa la interfaz para el callback
     * @param command Comando a utilizar para consultar
     * @param params parametros del comando
     *
     * @see SSMCallback
     */
    public void asyncCall(ResponseListener callback, String command, Object... params) {
        // A CodedException from SsmMessenger is only printed. asyncCall still returns normally and
        // does not rethrow it.
        try {
            SsmMessenger.sendMessage(this, callback, command, params);
        } catch (CodedException e) {
            e.printStackTrace();
        }
    }

    public String getWbVersion() {
        return wbVersion;
    }

    public InputStream getInputStream() {
        return in;
    }

    public OutputStream getOutputStream() {
        return out;
    }

    public void setInputStream(InputStream in) {
        this.in = in;
    }

    public void setOutputStream(OutputStream out) {
        this.out = out;
    }
}
