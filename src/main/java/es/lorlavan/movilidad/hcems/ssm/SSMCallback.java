package es.lorlavan.movilidad.hcems.ssm;

/**
 *
 * Todos los callback de las llamadas a SSM deberán implementar esta interfaz
 *
 */
public interface SSMCallback
{
    /**
     *
     * Recibe el resultado del servicio SSM
     *
     * @param response Contiene la respuesta de SSM como cadena serializada
     */
    void done(String response);

}
