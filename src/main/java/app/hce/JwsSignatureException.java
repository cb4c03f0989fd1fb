package app.hce;

/**
 * Jws sign exception.
 */
public final class JwsSignatureException extends Exception{

    /**
     * Constructor.
     */
    public JwsSignatureException(){
        super();
    }

    /**
     * Error message.
     * @return message.
     */
    @Override
    public final String getMessage() {
        // Always returns this fixed text, because no detail message can be passed in.
        return "Jws sign not verified";
    }
}
