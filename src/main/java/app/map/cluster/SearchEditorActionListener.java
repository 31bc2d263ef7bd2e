/*
 * Reacts to the keyboard action key of the list's search field. For the search action it hides the
 * keyboard and reports the event as handled; any other action is left to the default handling.
 */
package app.map.cluster;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import app.ui.insets.KeyboardUtils;

import ru.cybenia.app.ui.fragment.variant.hotel.list.HotelVariantListFragment;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public SearchEditorActionListener(HotelVariantListFragment hotelVariantListFragment, EditText editText) {
        this.fragment = hotelVariantListFragment;
        this.editText = editText;
    }

    public final HotelVariantListFragment fragment;
    /**
     * Edit text
     */
    public final EditText editText;

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        HotelVariantListFragment hotelVariantListFragment = this.fragment;
        EditText editText = this.editText;

        Intrinsics.checkNotNullParameter(hotelVariantListFragment, "this$0");
        Intrinsics.checkNotNullParameter(editText, "$this_apply");
        // A false result means the action is not consumed, so TextView falls back to its own
        // behaviour for that action.
        boolean z = false;
        // 3 is the IME "search" action
        if (actionId == 3) {

            // Only the keyboard is hidden here. SearchQueryWatcher submits the query on each text
            // change.
            KeyboardUtils.hideKeyboard(hotelVariantListFragment, editText);
            z = true;
        }
        return z;
    }
}
