/*
 * SessionStatus extended with a fileID string and a sha256 string, where the constructor's sha
 * argument fills sha256. Both values are stored as given, with no check of format or length, and
 * both have setters.
 */
package es.lorlavan.movilidad.hcems.csm.payload.message;

import es.lorlavan.movilidad.hcems.csm.messages.SessionStatus;

public class FileInfoMessage extends SessionStatus {

    private String fileID = null;
    private String sha256 = null;

    public FileInfoMessage(String status, int statusCode, String authMsg, String fileID, String sha) {
        super(status, statusCode, authMsg);
        this.fileID = fileID;
        this.sha256 = sha;
    }

    public String getFileID() {
        return fileID;
    }

    public String getSha256() {
        return sha256;
    }

    public void setFileID(String fileID) {
        this.fileID = fileID;
    }

    public void setSha256(String sha256) {
        this.sha256 = sha256;
    }
}
