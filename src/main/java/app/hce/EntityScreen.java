package app.hce;

/**
 * Screen operations that EntityPresenterImpl drives while loading the entity.
 */
public interface EntityScreen {
    void showEntity(String entity);

    void showEntityLoaded();

    void showLoading();

    void showError(String message);

    void showError2();
}
