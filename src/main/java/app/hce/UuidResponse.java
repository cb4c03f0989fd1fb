/*
 * Bean with one mutable uuid field, null until setUuid runs.
 */
package app.hce;

/**
 * The device UUID.
 */
public class UuidResponse {

    private String uuid;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
