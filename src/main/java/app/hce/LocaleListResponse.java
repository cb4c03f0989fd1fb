/*
 * Jackson maps a response's locales array into this BaseResponse subtype and skips unknown
 * properties; LanguageListCallback casts its result to this type and hands getLocales to the view.
 */
package app.hce;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.util.List;

/**
 * The languages the application offers.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class LocaleListResponse extends BaseResponse {

    private List<String> locales;

    public List<String> getLocales() {
        return locales;
    }

    public void setLocales(List<String> locales) {
        this.locales = locales;
    }
}
