package app.hce;

/**
 * Another name of {@link HceContracts}; its member types are those of HceContracts.
 */
public interface HceCallbacks extends HceContracts {
}
