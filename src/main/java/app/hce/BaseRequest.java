package app.hce;

import java.io.Serializable;

/**
 * Base of the request messages: the language the server answers in.
 */
public class BaseRequest implements Serializable {

    private String locale;

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }
}
