/*
 * Receives the TarjetaDatosHce card the user clicked.
 */
package app.hce;

import es.lorlavan.wmb.library2.domain.entities.dtos.hce.TarjetaDatosHce;

public interface HceCardListener {
    void onTarjetaClicked(TarjetaDatosHce card);
}
