/*
 * Jackson-bound reply with the user's name, last name, courtesy and account list;
 * QrUserDataCallback copies these four values into the model that the QR user screen shows.
 */
package app.hce;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.util.List;

/**
 * The user data and accounts for a QR cash withdrawal.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class QrWithdrawalDataResponse extends BaseResponse {

    private String name;
    private String lastName;
    private String courtesy;
    private List<UserAccount> listAccounts;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getCourtesy() {
        return courtesy;
    }

    public void setCourtesy(String courtesy) {
        this.courtesy = courtesy;
    }

    /**
     * Returns the held list itself, so changes made through it reach this object; a missing key
     * leaves it null.
     */
    public List<UserAccount> getListAccounts() {
        return listAccounts;
    }

    public void setListAccounts(List<UserAccount> listAccounts) {
        this.listAccounts = listAccounts;
    }
}
