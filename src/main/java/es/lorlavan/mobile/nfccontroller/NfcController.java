/*
 * Stores and reads the single favourite pay service configuration in the local database through a
 * process-wide singleton. getInstance creates the instance on first use and replaces its context
 * on every call, so later database lookups use the most recently passed context.
 * setFavouritePayService clears the table and inserts one row. This keeps the one-row rule that
 * getFavouritePayService checks when reading.
 */
package es.lorlavan.mobile.nfccontroller;

import android.content.Context;

import es.lorlavan.mobile.nfccontroller.bbdd.BbddFactory;
import es.lorlavan.mobile.nfccontroller.bbdd.daos.PayServiceConfigDao;
import es.lorlavan.mobile.nfccontroller.exceptions.StorageException;
import es.lorlavan.mobile.nfccontroller.model.PayServiceConfig;

import java.security.InvalidParameterException;
import java.util.List;

public class NfcController {

    private static final String TAG = NfcController.class.getName();


    /**
     * getInstance creates this lazily, and the shown code never resets it.
     */
    private static NfcController nfcController = null;
    /**
     * Each getInstance call overwrites this, and every database access reads it at the moment of
     * the call.
     */
    private Context context = null;


    public void setFavouritePayService(PayServiceConfig proccesingClass) throws StorageException {
        // Null is rejected with an unchecked InvalidParameterException, while storage failures
        // surface as the declared StorageException.
        if (proccesingClass == null) {
            throw new InvalidParameterException("proccesing class can't be null in method +setFavouritePayService");
        }

        PayServiceConfigDao dao = BbddFactory.getInstance(getContext()).getPayServiceConfigDao();
        //In case is already selected remove it
        dao.removeAll();
        dao.insert(proccesingClass);

        new StringBuilder("setFavouritePayService: ").append(proccesingClass.getProcessingClass()).append(" selected");

    }

    public PayServiceConfig getFavouritePayService () throws StorageException {

        List<PayServiceConfig> payservices = BbddFactory.getInstance(getContext()).getPayServiceConfigDao().getAll();
        if (payservices == null) {
            throw new StorageException("PayServiceSelected is null in method +getFavouritePayService");
        }
        else {
            // Only exactly one row counts as success. Zero rows and two or more rows each raise a
            // StorageException with their own message, and so does a null list.
            if(payservices.size() == 1) {
                return payservices.get(0);
            } else if (payservices.size() == 0) {
                throw new StorageException ("Not PayServiceSelected in method +getFavouritePayService");
            }
            else {
                throw new StorageException ("There are many PayServiceSelected in method +getFavouritePayService");
            }
        }
    }

    private int countFavouritePayService() throws StorageException {
        return BbddFactory.getInstance(getContext()).getPayServiceConfigDao().count();
    }


    private Context getContext() {
        return context;
    }

    private void setContext(Context context) {
        this.context = context;
    }

    /**
     * The instance survives across calls but its context does not, so passing a different context
     * rebinds it.
     */
    public static NfcController getInstance(Context context) {
        if (nfcController == null){
            nfcController = new NfcController();
        }
        nfcController.setContext(context);
        return nfcController;
    }
}
