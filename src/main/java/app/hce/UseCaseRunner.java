package app.hce;

/**
 * Another name of {@link HceContracts}, as the HCE and fingerprint tasks see it.
 */
public interface UseCaseRunner extends HceContracts {

    /** The service operations ({@link HceContracts.HceService}). */
    interface HceOperations extends HceService {
    }

    /** The service's report channel ({@link HceContracts.HceResultCallback}). */
    interface HceCallback extends HceResultCallback {
    }
}
