package es.lorlavan.movilidad.hcems.ccav2.transaction;

/**
 * Datos de la transaccion en curso que se guardan entre comandos: AIP (TLV 82) devuelto en
 * GET PROCESSING OPTIONS, ATC y valores del PDOL enviados por el terminal.
 */
public class ResponseInfo {
    public byte[] aip = null;
    public byte[] atc = null;
    public byte[] pdolData = null;
}
