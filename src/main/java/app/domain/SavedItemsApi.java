package app.domain;

/**
 * The id is a primitive long, so a value must always be supplied.
 */
public interface SavedItemsApi {
    Object removeSavedItem(long id, sc.d_2<? super oc.o_2> continuation);
}
