/*
 * Plain serializable bean for one account with no logic. Jackson can fill it through the setters,
 * and the annotation makes it skip unknown JSON properties instead of failing to parse.
 */
package app.hce;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * An account the user can withdraw cash from: id, number and alias.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserAccount implements Serializable {

    /**
     * All three fields stay null until a setter or the JSON reader sets them.
     */
    private String idAccount;
    private String account;
    private String accountName;

    public String getIdAccount() {
        return idAccount;
    }

    public void setIdAccount(String idAccount) {
        this.idAccount = idAccount;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }
}
