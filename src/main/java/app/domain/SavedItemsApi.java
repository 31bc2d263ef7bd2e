/*
 * Declares one suspending call that removes a saved item by its long id.
 */
package app.domain;

import kotlin.coroutines.Continuation;
import kotlin.Unit;;

public interface SavedItemsApi {
    Object removeSavedItem(long id, Continuation<? super Unit> continuation);
}
