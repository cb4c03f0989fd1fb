package es.lorlavan.mobile.nfccontroller.bbdd.daos;

import es.lorlavan.mobile.nfccontroller.model.PayServiceConfig;

/**
 * PayServiceConfigDao : Interfaz que contiene las operaciones a realizar sobre la tabla de 
 * configuración del servicio de pago
 */
public interface PayServiceConfigDao extends AdvancedDao<PayServiceConfig>{
}
