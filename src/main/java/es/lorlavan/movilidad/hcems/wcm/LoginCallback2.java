/*
 * Handles the login answer in the token flow. On loginOk it finds the first returned card whose
 * integridad equals the session's deviceId, then asks WcmManager for a token through an
 * ObtenerTokenDto and a TokenCallback2. If no card matches, or the login fails, it calls
 * onTokenObtainFailed and sends a LOGIN report with environment code 1 or 2. Two static counters
 * are advanced along some paths. decrypt assembles text from slices of decodeTable.
 */
package es.lorlavan.movilidad.hcems.wcm;

import es.lorlavan.movilidad.hcems.interfaces.uil.inputDtos.ObtenerTokenDto;
import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespLogin;
import es.lorlavan.movilidad.hcems.interfaces.uil.responseInterfaces.InterfaceRespLogin;
import es.lorlavan.movilidad.hcems.interfaces.wcm.model.TarjetaDto;
import es.lorlavan.movilidad.hcems.report.ErrorType;
import es.lorlavan.movilidad.hcems.report.ReportSender;
import es.lorlavan.movilidad.hcems.uil.HceManager;

import java.util.List;

final class LoginCallback2 implements InterfaceRespLogin {
    private static int stateFlag = 1;
    private static int stateIndex;
    private static char[] decodeTable;
    /**
     * Gives both result paths their deviceId, password, context, userId, entity and callback; it
     * is package-visible and reaches TokenCallback2 through this instance.
     */
    final InitializationResponseHandler session;

    LoginCallback2(InitializationResponseHandler handler) {
        this.session = handler;
    }

    @Override
    public final void loginOk(RespLogin login) {
        int tick = stateIndex + 5;
        stateFlag = tick % 128;
        ObtenerTokenDto tokenDto;
        List<TarjetaDto> tarjetas = login.getTarjetas();
        TarjetaDto cardDto = null;
        int idx = 0;
        // The search stops at the first match. An empty card list, or a list with no match, leaves
        // cardDto null.
        while (!(idx >= tarjetas.size())) {
            TarjetaDto candidate = tarjetas.get(idx);
            if (candidate.getIntegridad().equals(this.session.deviceId)) {
                cardDto = candidate;
                break;
            }
            idx++;
        }
        if (cardDto == null) {
            this.session.callback.onTokenObtainFailed();
            // The report mode is 1 only when the environment is 1003; any other environment sets
            // it to 2.
            int reportMode = 1;
            if (HceManager.getEntorno(this.session.context) != 1003) {
                int step = stateIndex + 33;
                stateFlag = step % 128;
                reportMode = 2;
            }
            ReportSender reporter = new ReportSender(this.session.context, this.session.userId, this.session.entity.C08, reportMode);
            String errorMsg = decrypt("", false, new int[0]).intern();
            // Code 5000 is what this path reports when none of the returned cards matches the
            // device.
            reporter.reportFailure(ErrorType.LOGIN, 5000, new Exception(errorMsg));
            return;
        }
        boolean useOptimal;
        // usosToken above 1 gives flag 1, exactly 1 gives 0, and 0 or less gives 1; for example, 3
        // gives 1, 1 gives 0 and 0 gives 1.
        if (cardDto.getUsosToken() <= 1) {
            useOptimal = cardDto.getUsosToken() != 1;
        } else {
            int step = stateFlag + 53;
            stateIndex = step % 128;
            useOptimal = true;
        }
        tokenDto = new ObtenerTokenDto(cardDto, useOptimal ? 1 : 0, this.session.password, this.session.context);
        // The flow continues in TokenCallback2, which receives this instance and so can reach the
        // same session.
        WcmManager.getInstance().getToken(tokenDto, new TokenCallback2(this));
    }

    @Override
    public final void loginKo(RespLogin login) {
        // The callback is notified before the report, and the report uses the response's own
        // status code and message.
        this.session.callback.onTokenObtainFailed();
        int entorno = HceManager.getEntorno(this.session.context);
        ReportSender reporter = new ReportSender(this.session.context, this.session.userId, this.session.entity.C08, entorno == 1003 ? 1 : 2);
        reporter.reportError(ErrorType.LOGIN, login.getStatus_code(), new Exception(login.getStatus_msg()));
    }

    // Decodes an obfuscated string from the character table.
    private static String decrypt(String input, boolean reverse, int[] indices) {
        // indices holds four values: the start in decodeTable, the length, a value subtracted from
        // each character when positive, and a left-rotation count.
        try {
            char[] result;
            byte[] toggles;
            toggles = input != null ? input.getBytes("ISO-8859-1") : null;
            int baseOffset = indices[0];
            int len = indices[1];
            int flag = indices[2];
            int scheme = indices[3];
            result = new char[len];
            System.arraycopy(decodeTable, baseOffset, result, 0, len);
            // When input bytes are given, each output character is twice the table character, plus
            // 1 where the byte is 1, minus the previous output character. For example, table
            // values 5 and 7 with bytes 0 and 1 give 10 and then 15 - 10 = 5.
            if (toggles != null) {
                int tick = stateIndex + 71;
                stateFlag = tick % 128;
                int tock = stateFlag + 79;
                stateIndex = tock % 128;
                char[] diffs = new char[len];
                char lastChar = 0;
                int pos = 0;
                while (pos < len) {
                    if (toggles[pos] == 1) {
                        diffs[pos] = (char) (((result[pos] << 1) + 1) - lastChar);
                    } else {
                        diffs[pos] = (char) ((result[pos] << 1) - lastChar);
                    }
                    lastChar = diffs[pos];
                    pos++;
                }
                result = diffs;
            }
            // Rotates left by scheme places; for example, length 5 with scheme 2 turns abcde into
            // cdeab.
            if (scheme > 0) {
                char[] snapshot = new char[len];
                System.arraycopy(result, 0, snapshot, 0, len);
                int splitPoint = len - scheme;
                System.arraycopy(snapshot, 0, result, splitPoint, scheme);
                System.arraycopy(snapshot, scheme, result, 0, splitPoint);
                int tick = stateIndex + 23;
                stateFlag = tick % 128;
            }
            // With an odd tick the output is the exact reverse, so abc becomes cba.
            if (reverse) {
                int tick = stateIndex + 91;
                stateFlag = tick % 128;
                char[] flipped = new char[len];
                // The first position written depends on the state counter
                int fIdx = tick % 2 != 0 ? 0 : 1;
                int rIdx = len - 1 - fIdx;
                while (rIdx >= 0) {
                    flipped[fIdx] = result[rIdx];
                    rIdx--;
                    fIdx++;
                }
                result = flipped;
            }
            // Each character is lowered by indices[2]; for example, an offset of 3 turns 100 into
            // 97.
            if (flag > 0) {
                int offset = indices[2];
                int cursor = 0;
                while (!(cursor >= len)) {
                    result[cursor] = (char) (result[cursor] - offset);
                    cursor++;
                }
            }
            return new String(result);
        } catch (Throwable thrown) {
            // Any failure, including a checked exception from getBytes, leaves unchanged and
            // unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The unchecked cast is erased at runtime, so the original throwable is thrown as is, and the
     * return type lets callers write throw in front of the call.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        LoginCallback2.decodeTable = new char[0];

    }
}
