/*
 * Answers each APDU received over host card emulation by handing it to a processor class chosen
 * from the stored favourite pay service. For every command it records the command, reads the
 * favourite from NfcController, loads the processor by reflection through its static getInstance,
 * and returns that processor's reply. If any step yields nothing, it returns a fixed 6986 status
 * response instead. The command list, the selected service and the processor live in static fields
 * shared across calls. They stay until onDeactivated notifies the processor and clears them.
 */
package es.lorlavan.mobile.nfccontroller;

import android.content.Intent;
import android.nfc.cardemulation.HostApduService;
import android.os.Bundle;

import es.lorlavan.mobile.nfccontroller.emv.model.Command;
import es.lorlavan.mobile.nfccontroller.emv.model.EmvResponse;
import es.lorlavan.mobile.nfccontroller.emv.utils.ByteUtils;
import es.lorlavan.mobile.nfccontroller.emv.utils.HexUtils;
import es.lorlavan.mobile.nfccontroller.exceptions.StorageException;
import es.lorlavan.mobile.nfccontroller.interfaces.ApduProccesor;
import es.lorlavan.mobile.nfccontroller.model.PayServiceConfig;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;

public class NfcControllerHostApduService extends HostApduService {

    private final static String EXTRA_CARD_SCHEME = "CARD_CHEME";
    private final static String EXTRA_PACKAGE_NAME = "PACKAGE_NAME";
    private final static String ACTION_PAY_SERVICE_NULL = "es.lorlavan.hce_library.ACTION_PAY_SERVICE_NULL";
    private final static String STATUS_WORD_6986 = "6986";
    private static final String TAG = NfcControllerHostApduService.class.getName();

    /**
     * Collects every command seen since the last deactivation. cleanData sets it to null, and
     * getArrayCommand creates it again on the next command.
     */
    private static ArrayList<Command> arrayCommand = null;
    /**
     * This is reassigned on each APDU. If the database read throws, the value from an earlier APDU
     * in the same session is kept.
     */
    private static PayServiceConfig payServiceSelected = null;
    private static ApduProccesor proccesor = null;

    @Override
    public void onDeactivated(int reason) {
        // The processor is notified before cleanData drops the reference, because afterwards it
        // could no longer be reached.
        if (proccesor != null)
            proccesor.onDeactivate(getApplicationContext());
        cleanData();
    }

    @Override
    public byte[] processCommandApdu(byte[] commandApdu, Bundle extras) {
        long startTime = System.nanoTime();
        new StringBuilder("Enter processCommandApdu - > ").append(Arrays.toString(commandApdu));
        byte[] response;
        new StringBuilder("*** transaction: COMMAND: ").append(ByteUtils.bytesToHex(commandApdu));
        //create command
        Command command = new Command(ByteUtils.bytesToHex(commandApdu));
        //add Command to array
        getArrayCommand().add(command);


        //detect selected tool
         try {
         // The favourite is read again from storage for every APDU, so a change made mid-session
         // applies from the next command on.
         payServiceSelected = NfcController.getInstance(getApplicationContext()).getFavouritePayService();
         } catch(StorageException se) {
             new StringBuilder("Imposible to obtain payService from BBDD: ").append(se.getMessage());
             // At this point payServiceSelected still holds any value from earlier in the session,
             // and that value decides the scheme extra in the broadcast.
             notifyNullPayService();
         }


         //call proccesing application with processc.apduProcessing(argomentos)
        if (payServiceSelected != null) {
            // The processor is resolved again through reflection for each command, so its
            // getInstance runs once per APDU.
            proccesor = obtainApduProccesor(payServiceSelected.getProcessingClass());
            if (proccesor != null) {
                response = callApduProcessing(commandApdu, extras);
            }
            else {
                response = null;
            }
        }
        else {
            response = null;
        }

        // Every null path leads to the fixed status word response: no favourite, a class that
        // cannot be loaded, or a processor that returns null.
        if (response == null) {
            response = HexUtils.hexToByteArray(new EmvResponse(STATUS_WORD_6986).getResponseInHexString());
        }
        new StringBuilder(" *** transaction: RESPONSE: ").append(ByteUtils.bytesToHex(response));
        long endTime   = System.nanoTime();
        // This is the elapsed time in nanoseconds. Dividing by 1000000 gives whole milliseconds,
        // so 2500000 ns becomes 2.
        long totalTime = endTime - startTime;
        String.format("Duracion APDU: %d", totalTime/1000000);
        return response;
    }

    private byte[] callApduProcessing(byte[] commandApdu, Bundle extras) {
        if (proccesor != null)
            return proccesor.apduProcessing(commandApdu,extras, getApplicationContext());
        else
            return null;
    }

    private ApduProccesor obtainApduProccesor(String proccessorClassPath) {
        ApduProccesor apduProccesor = null;
        try {
            // The class name comes from the stored config. The class must declare a static
            // no-argument getInstance, because the method is invoked with a null receiver and no
            // arguments.
            Class<?> cl = Class.forName(proccessorClassPath);

            Class[] cArg = new Class[0];
            Method method = cl.getDeclaredMethod("getInstance",cArg);
            Object[] args = new Object[0];
            Object o = method.invoke(null,args);
            // If the returned object is not an ApduProccesor, the cast throws. The general handler
            // catches that, and the method returns null.
            apduProccesor = (ApduProccesor) o;
        } catch (ClassNotFoundException cnfe) {
            new StringBuilder("Error getting class").append(payServiceSelected.getProcessingClass());
        } catch (NoSuchMethodException nsme) {
            new StringBuilder("Error getting method").append(payServiceSelected.getProcessingClass());
        } catch (Exception se) {
            new StringBuilder("Error getting class or method").append(payServiceSelected.getProcessingClass());
        }
        return  apduProccesor;
    }

    private void cleanData(){
        //cleanall static stuff
        arrayCommand = null;
        payServiceSelected = null;
        proccesor = null;
    }

    /**
     * Recreates the list lazily after cleanData has set it to null.
     */
    private static ArrayList<Command> getArrayCommand() {
        if (arrayCommand == null) {
            arrayCommand = new ArrayList<Command>();
        }
        return arrayCommand;
    }

    /**
     * This is public, so it can be called outside the APDU path. The scheme extra is 1 or 2 when
     * the processing class name contains one of two scheme names, ignoring case. The extra is
     * absent otherwise, and also when no service is held.
     */
    public void notifyNullPayService() {
        Intent intent = new Intent();
        intent.setAction(ACTION_PAY_SERVICE_NULL);
        intent.putExtra(EXTRA_PACKAGE_NAME, getPackageName());
        if (payServiceSelected != null) {
            if (payServiceSelected.getProcessingClass().toUpperCase().contains("VISA")) {
                intent.putExtra(EXTRA_CARD_SCHEME, 1);
            }
            else if (payServiceSelected.getProcessingClass().toUpperCase().contains("MASTERCARD")){
                intent.putExtra(EXTRA_CARD_SCHEME, 2);
            }
        }
        sendBroadcast(intent);
    }
}
