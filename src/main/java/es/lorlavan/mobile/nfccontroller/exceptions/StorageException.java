package es.lorlavan.mobile.nfccontroller.exceptions;

/**
 * This is a checked exception, so callers must catch or declare it. The constructors only pass
 * message and cause on to Exception.
 */
public class StorageException extends Exception {

	private static final long serialVersionUID = -624453283313659613L;

	/**
	 * General constructor
	 */
	public StorageException() {

	}

	/**
	 * Constructor with parameters
	 * 
	 * @param detailMessage
	 *            String with detail message
	 * 
	 * @param throwable
	 *            Throwable object
	 */
	public StorageException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);

	}

	/**
	 * Constructor with parameter
	 * 
	 * @param detailMessage
	 *            String with detail message
	 */

	public StorageException(String detailMessage) {
		super(detailMessage);

	}

	/**
	 * Constructor with parameter
	 * 
	 * @param throwable
	 *            Throwable object
	 */
	public StorageException(Throwable throwable) {
		super(throwable);

	}
}
