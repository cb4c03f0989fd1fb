/*
 * Request body extending OtpOperation that adds three integer check values, an account id and an
 * email; Jackson skips unknown properties when reading it.
 */
package app.hce;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public final class AccountCheck extends OtpOperation {

    /**
     * The three checks are primitive ints, so any that are unset read as 0 rather than null,
     * unlike idCuenta, which can be absent.
     */
    private int check1;
    private int check2;
    private int check3;
    private Integer idCuenta;
    private String email;

    public final int getCheck1() {
        return check1;
    }

    public final void setCheck1(int check1) {
        this.check1 = check1;
    }

    public final int getCheck2() {
        return check2;
    }

    public final void setCheck2(int check2) {
        this.check2 = check2;
    }

    public final int getCheck3() {
        return check3;
    }

    public final void setCheck3(int check3) {
        this.check3 = check3;
    }

    public final Integer getIdCuenta() {
        return this.idCuenta;
    }

    public final void setIdCuenta(Integer idCuenta) {
        this.idCuenta = idCuenta;
    }

    public final String getEmail() {
        return this.email;
    }

    public final void setEmail(String email) {
        this.email = email;
    }
}
