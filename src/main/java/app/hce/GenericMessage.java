/*
 * Adds nothing to BaseResponse; unknown JSON properties are ignored on reading.
 */
package app.hce;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GenericMessage extends BaseResponse {

    /**
     * Constructor.
     */
    public GenericMessage() {
        super();
    }
}
