/*
 * Reply model that pairs the inherited status with a mostrarTyC flag, an optional lastLogin string
 * and a required list of OobSetting entries. The list must be non-null, while lastLogin may be
 * null.
 */
package es.lorlavan.wmb.library3.data.remote.models.login;

import es.lorlavan.wmb.library3.data.remote.models.base.JwsResponse;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.hce.OobSetting;

public final class LoginResponse extends JwsResponse {
    private final boolean mostrarTyC;
    private final String lastLogin;
    private final List<OobSetting> listaModulos;

    public final boolean getMostrarTyC() {
        return this.mostrarTyC;
    }

    public final String getLastLogin() {
        return this.lastLogin;
    }

    public final List<OobSetting> getListaModulos() {
        return this.listaModulos;
    }

    public LoginResponse(int status, boolean mostrarTyC, String lastLogin, List<? extends OobSetting> listaModulos) {
        super(status);
        Intrinsics.checkNotNull(listaModulos, "listaModulos");
        this.mostrarTyC = mostrarTyC;
        this.lastLogin = lastLogin;
        // The cast only changes the static element type. The stored object is the caller's own
        // list, so getListaModulos hands back that same instance.
        this.listaModulos = (List<OobSetting>) listaModulos;
    }
}
