package app.hce;

import kotlin.jvm.internal.Intrinsics;

/**
 * Modelo de datos que encapsula la información de una tarjeta asociada al usuario.
 */
public final class CardData {

    /**
     * ID de la tarjeta.
     */
    public final int id;

    /**
     * Número de la tarjeta.
     */
    public final String number;

    /**
     * Titular asociado a la tarjeta.
     */
    private final String holder;

    /**
     * Fecha de la caducidad de la tarjeta.
     */
    private final String expiry;

    /**
     * Alias de la tarjeta.
     */
    public final String alias;

    /**
     * Estado de la tarjeta.
     */
    private final String state;

    /**
     * Imagen de la tarjeta.
     */
    public final String image;

    /**
     * Saldo disponible de la tarjeta.
     */
    private final Integer availableBalance;

    /**
     * Saldo consumido de la tarjeta.
     */
    private final Integer consumedBalance;

    /**
     * Límite de la tarjeta.
     */
    private final Integer limit;

    /**
     * Flag indicador del estado OOB. Si está asociado o no.
     */
    public boolean oob;

    /**
     * @param id               ID.
     * @param numero               Número.
     * @param titular              Titular.
     * @param caducidad            Fecha de expiración de la tarjeta.
     * @param alias                Alias.
     * @param estado               Estado.
     * @param img                  Imagen.
     * @param saldoDisponible      Saldo disponible.
     * @param saldoConsumido       Saldo consumido.
     * @param limite               Limite.
     * @param oob                  Flag OOB.
     */

    public CardData(int id, String numero, String titular, String caducidad, String alias,
                    String estado, String img, Integer saldoDisponible, Integer saldoConsumido,
                    Integer limite, boolean oob) {
        // Only number and expiry are required. Every other reference field, including the Integer
        // balances and limit, may be null.
        Intrinsics.checkNotNull(numero, "numero");
        Intrinsics.checkNotNull(caducidad, "caducidad");
        this.id = id;
        this.number = numero;
        this.holder = titular;
        this.expiry = caducidad;
        this.alias = alias;
        this.state = estado;
        this.image = img;
        this.availableBalance = saldoDisponible;
        this.consumedBalance = saldoConsumido;
        this.limit = limite;
        // oob is the only non-final field, so it can be changed after construction.
        this.oob = oob;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CardData)) return false;
        final CardData card = (CardData) other;
        // Compares every field, private ones included. Any field added here must also be folded
        // into hashCode.
        return id == card.id &&
                Intrinsics.areEqual(number, card.number) &&
                Intrinsics.areEqual(holder, card.holder) &&
                Intrinsics.areEqual(expiry, card.expiry) &&
                Intrinsics.areEqual(alias, card.alias) &&
                Intrinsics.areEqual(state, card.state) &&
                Intrinsics.areEqual(image, card.image) &&
                Intrinsics.areEqual(availableBalance, card.availableBalance) &&
                Intrinsics.areEqual(consumedBalance, card.consumedBalance) &&
                Intrinsics.areEqual(limit, card.limit) &&
                oob == card.oob;
    }

    @Override
    public final int hashCode() {
        // Starts from id and folds in each field with the multiplier 31, and a null field adds 0.
        // With id 0, all other fields null and oob true, the result is 1. Overflow wraps silently
        // in int arithmetic.
        int result = id;
        result = 31 * result + (number != null ? number.hashCode() : 0);
        result = 31 * result + (holder != null ? holder.hashCode() : 0);
        result = 31 * result + (expiry != null ? expiry.hashCode() : 0);
        result = 31 * result + (alias != null ? alias.hashCode() : 0);
        result = 31 * result + (state != null ? state.hashCode() : 0);
        result = 31 * result + (image != null ? image.hashCode() : 0);
        result = 31 * result + (availableBalance != null ? availableBalance.hashCode() : 0);
        result = 31 * result + (consumedBalance != null ? consumedBalance.hashCode() : 0);
        result = 31 * result + (limit != null ? limit.hashCode() : 0);
        result = 31 * result + (oob ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        // The output includes every field as stored, including the full number, expiry and
        // balances. The labels use the Spanish constructor parameter names.
        return "CardData(id=" + id + ", numero=" + number + ", titular=" + holder + ", caducidad=" +
                expiry + ", alias=" + alias + ", estado=" + state + ", img=" + image +
                ", saldoDisponible=" + availableBalance + ", saldoConsumido=" + consumedBalance +
                ", limite=" + limit + ", oob=" + oob + ")";
    }
}
