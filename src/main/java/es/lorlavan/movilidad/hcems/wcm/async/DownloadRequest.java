package es.lorlavan.movilidad.hcems.wcm.async;

import android.content.Context;

import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.TransportFault;
import es.lorlavan.movilidad.hcems.interfaces.wcm.listeners.PushListener2;
import es.lorlavan.movilidad.hcems.report.ErrorType;
import es.lorlavan.movilidad.hcems.report.ReportSender;
import es.lorlavan.movilidad.hcems.ssm.DefaultSSM;
import es.lorlavan.movilidad.hcems.uil.HceManager;
import es.lorlavan.movilidad.hcems.wcm.listeners.VoidCallback;

import app.hce.CharCipher;

public class DownloadRequest {
    static final Object lock = new Object();
    Boolean result = Boolean.TRUE;
    boolean done = false;

    public final Boolean execute(final DefaultSSM sessionManager, final String appId, String timestamp, final Context context, final PushListener2 pushListener, final VoidCallback config) {
        VersionCheckListener listener = new VersionCheckListener(this, pushListener, context, appId, sessionManager, config);

        sessionManager.asyncCall(listener, decodeString("", 1560166859, "", "", '\0').intern(), appId, timestamp);
        try {
            synchronized (lock) {
                while (this.done == false) {
                    lock.wait();
                }
            }
        } catch (InterruptedException e) {
            pushListener.onPushError(new TransportFault(5000, e));
            new ReportSender(context, appId, HceManager.getHceManager().getIdDispositivo(context),
                    (HceManager.getEntorno(context) == 1003) ? 1 : 2).reportFailure(ErrorType.LIB_DOWNLOAD, 5000, new Exception(decodeString("", 0, "", "", '\uafd7').intern()));
            return Boolean.FALSE;
        }

        return this.result;
    }

    // Decodes an obfuscated string using two key strings that are advanced per character.
    private static String decodeString(String s, int j, String keyA, String keyB, char p) {
        char[] text = s != null ? s.toCharArray() : null;
        char[] keyStr1 = keyA != null ? keyA.toCharArray() : null;
        char[] keyStr2 = keyB != null ? keyB.toCharArray() : null;
        char[] val0 = keyStr1.clone();
        char[] val1 = keyStr2.clone();
        val0[0] ^= p;
        val1[2] += j;

        char[] res = new char[text.length];
        for (int j1 = 0; j1 < res.length; j1++) {
            CharCipher.advanceKey(val0, val1, j1);
            res[j1] = (char) (text[j1] ^ val0[(j1 + 3) % 4] ^ seed ^ salt ^ key);


        }
        return new String(res);

    }


    private static char key;
    private static long seed;
    private static int salt;

    static void initKeys() {
        seed = -3259162944804617316L;
        key = '\u0000';
        salt = 0;

    }

    static {
        initKeys();
    }



    // Accesos de los callbacks al estado de la espera
    static Object access$2900() { return lock; }
    static boolean access$3000(DownloadRequest r) { return r.done = true; }
    static Boolean access$3100(DownloadRequest r, Boolean value) { return r.result = value; }
}
