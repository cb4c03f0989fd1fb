/*
 * Wraps a CardRepository in a public final field, failing at construction if the given repository
 * is null.
 */
package app.hce;

import kotlin.jvm.internal.Intrinsics;

public final class CardRepositoryHolder {
    public final CardRepository cardRepository;

    public CardRepositoryHolder(CardRepository cardRepository) {
        Intrinsics.checkNotNull(cardRepository, "cardRepository");
        this.cardRepository = cardRepository;
    }
}
