/*
 * Abstract result holder with a public status code field and an optional exception field, both
 * read and written directly.
 */
package es.lorlavan.movilidad.hcems.interfaces.wcm;

import es.lorlavan.movilidad.hcems.interfaces.wcm.errors.CodedException;

public abstract class WcmOperationResult {
	public int statusCode = 0;
	public Exception exception = null;

	public WcmOperationResult(int statusCode) {
		this.statusCode = statusCode;
	}

	public WcmOperationResult(int statusCode, Exception exception) {
		this(statusCode);
		this.exception = exception;
	}

	/**
	 * Takes the code from the exception's code field so that statusCode and exception match; a
	 * null argument throws NullPointerException.
	 */
	public WcmOperationResult(CodedException exception) {
		this(exception.code);
		this.exception = exception;
	}
}
