package app.hce;

import com.lorlavan.walletmb.modelos.OperacionUnificadaBizum;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper to inspect the Bizum extra-content field included in operations
 * payloads.
 *
 */
public final class BizumExtraContent {

    /**
     * Returns whether the Bizum operation has the {@code CONTENIDO_ADICIONAL}
     * extra field set to {@code 1}.
     *
     * @param bizumOperation Bizum operation (nullable)
     * @return {@code true} when extra content is flagged
     */
    public static boolean hasAdditionalContent(OperacionUnificadaBizum bizumOperation) {
        List<ExtraField> extraFieldList = new ArrayList<>();
        // A null operation or a null or empty list leaves the empty list, so the result is false.
        if (bizumOperation != null && bizumOperation.getListaCampos() != null && bizumOperation.getListaCampos().size() > 0) {
            extraFieldList = bizumOperation.getListaCampos();
        }

        if (extraFieldList != null && extraFieldList.size() > 0) {
            for (ExtraField extraField : extraFieldList) {
                // Exact, case-sensitive match on name and value. A null campo, or a null valor on
                // the matching field, throws NullPointerException.
                if (extraField.getCampo().equals(("CONTENIDO_ADICIONAL")) && extraField.getValor().equals("1")) {
                    return true;
                }
            }
        }
        return false;
    }
}
