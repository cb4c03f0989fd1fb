/*
 * Finishes a library download that a blocked DownloadRequest.execute call is waiting on. Each of
 * the three callbacks stores a Boolean outcome in the request reached through the owner chain,
 * sets its done flag and calls notifyAll on DownloadRequest.lock inside a synchronized block, then
 * sends a ReportSender report. onResult also opens a private app file and passes the session
 * manager an input stream over the downloaded bytes and an output stream to that file. onReady and
 * onError only record failure, with codes 5009 and 5000.
 */
package es.lorlavan.movilidad.hcems.wcm.async;

import es.lorlavan.movilidad.hcems.csm.data.ConstantsHCE;
import es.lorlavan.movilidad.hcems.csm.messages.LibBytes;
import es.lorlavan.movilidad.hcems.interfaces.callbacks.CancelCallback;
import es.lorlavan.movilidad.hcems.interfaces.wcm.errors.CodedException;
import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.TransportFault;
import es.lorlavan.movilidad.hcems.report.ErrorType;
import es.lorlavan.movilidad.hcems.report.ReportSender;
import es.lorlavan.movilidad.hcems.uil.HceManager;
import es.lorlavan.movilidad.hcems.wcm.TarjetaLookup;

import java.io.ByteArrayInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

final class DownloadCallback2 implements CancelCallback {
    private ResultHandler owner;

    DownloadCallback2(ResultHandler owner) {
        this.owner = owner;
    }

    // Rebuilds an obfuscated string from the shared character table.
    private static String decode(String input, boolean hasEscapes, int[] a) {
        // With a null input the table slice is used as is. Otherwise input must have at least
        // length bytes, and a must hold four values: table offset, slice length, a value
        // subtracted from each character when positive, and a rotation count.
        byte[] buffer = input != null ? input.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1) : null;
        final int startOffset = a[0];
        final int length = a[1];
        int oneflag = a[2];
        final int ctmod = a[3];
        char[] target = new char[length];
        System.arraycopy(charTable, startOffset, target, 0, length);
        char[] pad = null;
        if (buffer != null) {
            pad = new char[length];
            char c = '\000';
            for (int i2 = 0; i2 < length; i2++) {
                if (buffer[i2] == 1) {
                    // Each character is twice its table value minus the previous output character,
                    // plus one where the input byte is 1, so each output depends on all before it;
                    // the first uses 0 as the previous value.
                    pad[i2] = (char) (1 + target[i2] * 2 - c);
                } else {
                    pad[i2] = (char) (target[i2] * 2 - c);
                }
                c = pad[i2];
            }
        } else {
            pad = target;
        }
        // Rotates left by ctmod: with length 5 and ctmod 2, abcde becomes cdeab.
        if (ctmod > 0) {
            target = new char[length];
            System.arraycopy(pad, 0, target, 0, length);
            System.arraycopy(target, 0, pad, length - ctmod, ctmod);
            System.arraycopy(target, ctmod, pad, 0, length - ctmod);
        }
        if (hasEscapes) {
            target = new char[length];
            for (int k = 0; k < length; k++) {
                target[k] = pad[length - k - 1];
            }
        } else {
            target = pad;
        }
        if (oneflag > 0) {
            for (int i = 0; i < length; i++) {
                target[i] -= a[2];
            }
        }
        String result = new String(target);
        return result;
    }


    /**
     * Filled by the static initializer, so it is set before any callback can call decode.
     */
    private static char[] charTable;

    static void initCharTable() {
        charTable = new char[]{

        };
    }


    @Override
    public final void onReady() {
        // FALSE is stored before done and the notify, so the waiter in execute reads FALSE when it
        // wakes; releasing the lock makes both writes visible to it.
        this.owner.owner.listener.onPushError(new TransportFault(5009));
        this.owner.owner.owner.result = Boolean.FALSE;
        synchronized (DownloadRequest.lock) {
            this.owner.owner.owner.done = true;
            DownloadRequest.lock.notifyAll();
        }


        (new ReportSender(this.owner.owner.context, this.owner.owner.appId, HceManager.getHceManager().getIdDispositivo(this.owner.owner.context),
                (HceManager.getEntorno(this.owner.owner.context) == 1003) ? 1 : 2)).reportError(ErrorType.LIB_DOWNLOAD, 5009,
                new Exception(decode(null, true, new int[]{})
                        .intern()));
    }

    @Override
    public final void onResult(LibBytes libBytes) {
        // The file name joins the SDK version, a decoded constant and the app id, passed through
        // TarjetaLookup.wrapName.
        String libName = TarjetaLookup.wrapName(ConstantsHCE.getSdkVersion() + decode("", true, new int[]{}).intern() + this.owner.owner.appId);
        try {
            ByteArrayInputStream inStr = new ByteArrayInputStream(libBytes.getLib());
            // Mode 0 is Context.MODE_PRIVATE, which replaces any existing file of that name;
            // failing to open it lands in the IOException branch.
            FileOutputStream outStr = this.owner.owner.context.openFileOutput(libName, 0);
            // The bytes are not copied here; the session manager receives both streams, which this
            // method leaves open.
            this.owner.owner.ssm.setInputStream(inStr);
            this.owner.owner.ssm.setOutputStream(outStr);
            // TRUE is stored before done so the waiter sees success; the success report is sent
            // only after the wake-up.
            this.owner.owner.owner.result = Boolean.TRUE;
            synchronized (DownloadRequest.lock) {
                this.owner.owner.owner.done = true;
                DownloadRequest.lock.notifyAll();
            }


            (new ReportSender(this.owner.owner.context, this.owner.owner.appId, HceManager.getHceManager().getIdDispositivo(this.owner.owner.context),
                    (HceManager.getEntorno(this.owner.owner.context) == 1003) ? 1 : 2)).reportSuccess(ErrorType.LIB_DOWNLOAD);


        } catch (IOException e) {
            // Code 5010 is used when the output file cannot be opened, and the caught exception
            // goes into the report.
            this.owner.owner.listener.onPushError(new TransportFault(5010));
            this.owner.owner.owner.result = Boolean.FALSE;
            synchronized (DownloadRequest.lock) {
                this.owner.owner.owner.done = true;
                DownloadRequest.lock.notifyAll();
            }


            (new ReportSender(this.owner.owner.context, this.owner.owner.appId, HceManager.getHceManager().getIdDispositivo(this.owner.owner.context),
                    (HceManager.getEntorno(this.owner.owner.context) == 1003) ? 1 : 2)).reportError(ErrorType.LIB_DOWNLOAD, 5010, e);
        }
    }


    @Override
    public final void onError(int errorCode, String errorMessage) {
        // The server's code and message are wrapped in a CodedException under transport code 5000,
        // while the report uses the server's own errorCode.
        this.owner.owner.listener.onPushError(new TransportFault(5000, new CodedException(errorMessage, errorCode)));
        this.owner.owner.owner.result = Boolean.FALSE;
        synchronized (DownloadRequest.lock) {
            this.owner.owner.owner.done = true;
            DownloadRequest.lock.notifyAll();
        }


        (new ReportSender(this.owner.owner.context, this.owner.owner.appId, HceManager.getHceManager().getIdDispositivo(this.owner.owner.context),
                (HceManager.getEntorno(this.owner.owner.context) == 1003) ? 1 : 2)).reportError(ErrorType.LIB_DOWNLOAD, errorCode, new Exception(errorMessage));
    }

    static {
        initCharTable();
    }
}
