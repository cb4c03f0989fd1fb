package app.hce;

import kotlin.jvm.internal.Intrinsics;

/**
 * Modelo de datos que encapsula información relativa al terminal del usuario.
 */
public final class UserLinkData {

    /**
     * Enum con los posibles estados de vinculación.
     */
    public enum LinkState {

        /**
         * Not linked.
         */
        NOT_LINKED,

        /**
         * Linked.
         */
        LINKED,

        /**
         * Linked with another device.
         */
        LINKED_WITH_OTHER_DEVICE
    }

    /**
     * Estado de vinculación.
     */
    public LinkState linkState;

    /**
     * Fabricante del dispositivo.
     */
    public final String manufacturer;

    /**
     * Modelo del dispositivo.
     */
    public final String model;

    /**
     * Sistema operativo.
     */
    public final String os;

    /**
     * Versión del sistema operativo.
     */
    public final String version;

    /**
     * Identificador de usuario único.
     */
    public final String userId;

    /**
     * Constructor de un UserLinkData.
     *
     * @param estadoVinculacion Estado de vinculación.
     * @param fabricante        Fabricante del dispositivo.
     * @param modelo            Modelo del dispositivo.
     * @param so                Sistema operativo.
     * @param version           Versión del sistema operativo.
     * @param userId            Identificador del usuario.
     */
    public UserLinkData(
            LinkState estadoVinculacion,
            String fabricante,
            String modelo,
            String so,
            String version,
            String userId) {

        // Only link state and user id are required. Manufacturer, model, OS and version may be
        // null.
        Intrinsics.checkNotNull(estadoVinculacion, "estadoVinculacion");
        Intrinsics.checkNotNull(userId, "userId");

        // linkState is the only non-final field, so the link state of an existing instance can be
        // updated.
        this.linkState = estadoVinculacion;
        this.manufacturer = fabricante;
        this.model = modelo;
        this.os = so;
        this.version = version;
        this.userId = userId;
    }

    /**
     * Compares all six fields. hashCode must hash them in the same order so the two stay
     * consistent.
     */
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UserLinkData)) return false;
        final UserLinkData that = (UserLinkData) other;
        return Intrinsics.areEqual(linkState, that.linkState) &&
                Intrinsics.areEqual(manufacturer, that.manufacturer) &&
                Intrinsics.areEqual(model, that.model) &&
                Intrinsics.areEqual(os, that.os) &&
                Intrinsics.areEqual(version, that.version) &&
                Intrinsics.areEqual(userId, that.userId);
    }

    public final int hashCode() {
        // An enum hash is identity-based, so this value can differ between runs of the process.
        int result = linkState != null ? linkState.hashCode() : 0;
        result = 31 * result + (manufacturer != null ? manufacturer.hashCode() : 0);
        result = 31 * result + (model != null ? model.hashCode() : 0);
        result = 31 * result + (os != null ? os.hashCode() : 0);
        result = 31 * result + (version != null ? version.hashCode() : 0);
        result = 31 * result + (userId != null ? userId.hashCode() : 0);
        return result;
    }

    public final String toString() {
        // The labels use the Spanish constructor parameter names rather than the field names.
        return "UserLinkData(estadoVinculacion=" + linkState +
                ", fabricante=" + manufacturer +
                ", modelo=" + model +
                ", so=" + os +
                ", version=" + version +
                ", userId=" + userId +
                ")";
    }

}
