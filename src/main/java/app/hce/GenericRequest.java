/*
 * Extends BaseResponse without new fields; unknown JSON properties are ignored on reading.
 */
package app.hce;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GenericRequest extends BaseResponse {

    /**
     * Constructor.
     */
    public GenericRequest() {
        super();
    }
}
