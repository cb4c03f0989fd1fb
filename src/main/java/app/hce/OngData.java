package app.hce;

import kotlin.jvm.internal.Intrinsics;

/**
 * Modelo de datos que encapsula la información de una ONG.
 */
public final class OngData {

    /**
     * ID de la ONG.
     */
    public final String id;

    /**
     * Nombre de la ONG.
     */
    public final String name;

    /**
     * Alias de la ONG.
     */
    public final String alias;

    /**
     * Constructor.
     *
     * @param id    ID de la ONG.
     * @param name  Nombre de la ONG.
     * @param alias Alias de la ONG.
     */
    public OngData(String id, String name, String alias) {
        // All three fields are required, so equality and hash depend only on their string values.
        Intrinsics.checkNotNull(id, "id");
        Intrinsics.checkNotNull(name, "name");
        Intrinsics.checkNotNull(alias, "alias");
        this.id = id;
        this.name = name;
        this.alias = alias;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OngData)) return false;
        final OngData ongData = (OngData) other;
        return Intrinsics.areEqual(id, ongData.id) &&
                Intrinsics.areEqual(name, ongData.name) &&
                Intrinsics.areEqual(alias, ongData.alias);
    }

    @Override
    public final int hashCode() {
        // With id hashing to 1, name to 2 and alias to 3, the result is (1*31+2)*31+3 = 1026.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (alias != null ? alias.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "OngData(id=" + id + ", name=" + name + ", alias=" + alias + ")";
    }

}
