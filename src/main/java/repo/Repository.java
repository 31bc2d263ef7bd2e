package repo;

/** A stored string value read on demand. */
public interface Repository {
    String getValue();
}
