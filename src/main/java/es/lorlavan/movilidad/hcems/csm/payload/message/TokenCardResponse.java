/*
 * Same fields as TokenCardInfo: the SessionStatus values plus the respTagsTokenCard and version
 * strings, which the constructor sets and the setters may overwrite.
 */
package es.lorlavan.movilidad.hcems.csm.payload.message;

import es.lorlavan.movilidad.hcems.csm.messages.SessionStatus;

public class TokenCardResponse extends SessionStatus {

    /**
     * Stored exactly as the constructor or setter receives it, with no check of its contents.
     */
    private String respTagsTokenCard = null;
    private String version = null;

    public TokenCardResponse(String status, int statusCode, String authMsg, String respTagsTokenCard, String version) {
        super(status, statusCode, authMsg);
        this.respTagsTokenCard = respTagsTokenCard;
        this.version = version;
    }

    public String getRespTagsTokenCard() {
        return respTagsTokenCard;
    }

    public String getVersion() {
        return version;
    }

    public void setRespTagsTokenCard(String respTagsTokenCard) {
        this.respTagsTokenCard = respTagsTokenCard;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
