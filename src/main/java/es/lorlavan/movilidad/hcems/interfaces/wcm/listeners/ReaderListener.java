/*
 * Callback interface with an error method that takes a MappingFault and a result method that takes
 * a TextFlag.
 */
package es.lorlavan.movilidad.hcems.interfaces.wcm.listeners;

import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.MappingFault;
import es.lorlavan.movilidad.hcems.interfaces.wcm.holders.TextFlag;

public interface ReaderListener {
	void onReaderError(MappingFault fault);
	void onReaderResult(TextFlag message);
}
