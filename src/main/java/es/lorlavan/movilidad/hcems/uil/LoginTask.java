/*
 * Logs a user in: it takes the shared activation permit, waiting up to 90 seconds, then calls
 * WalletInitializer.initialize with the user id, OTP and push token, and LoginCallback releases
 * the permit and posts the result. Failing to get the permit answers 5000 directly to the
 * listener.
 */
package es.lorlavan.movilidad.hcems.uil;

import es.lorlavan.movilidad.hcems.interfaces.uil.inputDtos.LoginDto;
import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespLogin;
import es.lorlavan.movilidad.hcems.interfaces.uil.responseInterfaces.InterfaceRespLogin;
import es.lorlavan.movilidad.hcems.report.ErrorType;
import es.lorlavan.movilidad.hcems.report.ReportSender;
import es.lorlavan.movilidad.hcems.wcm.WalletInitializer;

import java.util.concurrent.TimeUnit;

import app.hce.CipherUtil;

final class LoginTask implements Runnable {

    private static int tick;
    private static long key = 3005399668907814929L;
    private static int tock = 1;

    final HceManager manager;
    final InterfaceRespLogin listener;
    final LoginDto dto;

    LoginTask(HceManager manager, InterfaceRespLogin listener, LoginDto dto) {
        this.manager = manager;
        this.listener = listener;
        this.dto = dto;
    }

    // Decodes an embedded message; the first four characters of the transformed data act as the XOR key.
    private static String decode(String source) {
        char[] chars = (char[]) ((source == null ? 44 : 9) != 44 ? source.toCharArray() : source);
        // From index 4 each char is XORed with one of the first four transformed chars and with (i
        // - 4) times key; for i = 6 that is mixed[2] and twice key, cut to 16 bits, and the first
        // four chars are not returned.
        char[] mixed = CipherUtil.transform(key, chars);
        int next = tick + 79;
        LoginTask.tock = next % 128;
        int parity = next % 2;
        for (int i = 4; (i >= mixed.length ? 84 : 51) != 84; i++) {
            mixed[i] = (char) (int) (mixed[i] ^ mixed[i % 4] ^ (i - 4) * key);
        }
        String result = new String(mixed, 4, mixed.length - 4);
        int round = tick + 23;
        LoginTask.tock = round % 128;
        if ((round % 2 != 0 ? 0 : 1) != 1) {
            return result;
        }
        try {
            ((LoginTask) null).superHashCode();
            return result;
        } catch (Throwable error) {
            throw error;
        }
    }

    @Override
    public final void run() {
        // The monitor is held during the wait, so a second task blocks here until the first has
        // the permit or has given up.
        synchronized (manager.activacionLock) {
            try {
                if (!manager.activacionLock.tryAcquire(90L, TimeUnit.SECONDS)) {
                    listener.loginKo(new RespLogin(5000));
                    return;
                }
            } catch (InterruptedException e) {
                // Only the interrupt path sends a report, keyed by the user id; a plain timeout
                // does not.
                listener.loginKo(new RespLogin(5000));
                new ReportSender(dto.getContext(), dto.getIdUsuario(), manager.getStatusDescription(), manager.getVersionIdentifier()).reportFailure(ErrorType.LOGIN, 5000, new Exception(decode("").intern()));
                return;
            }
        }
        WalletInitializer service = new WalletInitializer();
        service.initialize(dto.getIdUsuario(), dto.getOtp(), dto.getPushToken(), dto.getContext(), new LoginCallback(this));
    }

    private int superHashCode() {
        return super.hashCode();
    }

}
