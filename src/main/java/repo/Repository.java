package repo;

/** A stored string value read on demand. */
public interface Repository {
    String getValue();

    /** The same value shown as a label (RepositoryLabelProvider: the currency beside prices). */
    default String getLabel() {
        return getValue();
    }
}
