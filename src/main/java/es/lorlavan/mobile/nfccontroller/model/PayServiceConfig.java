/*
 * Maps one row of ORMLite table TNFCC01, whose only column, the processing class name, is the
 * non-null primary key.
 */
package es.lorlavan.mobile.nfccontroller.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "TNFCC01")
public class PayServiceConfig {

	private static final String PROCESSINGCLASS = "PROCESSINGCLASS";
	@DatabaseField(id = true, columnName = PROCESSINGCLASS, canBeNull = false)
	private String processingClass;

	/**
	 * ORMLite builds rows through this no-argument constructor; the key stays null until set.
	 */
	public PayServiceConfig() {
		this.processingClass = null;
	}

	public PayServiceConfig(String processingClass) {
		this.processingClass = processingClass;
	}

	public String getProcessingClass() {
		return processingClass;
	}

	public void setProcessingClass(String processingClass) {
		this.processingClass = processingClass;
	}

}
