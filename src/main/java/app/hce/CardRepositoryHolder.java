package app.hce;

/**
 * Only exposes the card repository. Construction rejects a null one.
 */
public final class CardRepositoryHolder {
    public final CardRepository cardRepository;

    public CardRepositoryHolder(CardRepository cardRepository) {
        NullChecks.checkNotNull((Object) cardRepository, "cardRepository");
        this.cardRepository = cardRepository;
    }
}
