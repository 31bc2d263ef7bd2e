/*
 * Opens trip search on a tap. It hides the collapsed field, shows the search list container, and
 * copies the collapsed field's text into the editable search field. It then focuses that field and
 * asks the input method to show the keyboard for it.
 */
package trips.list;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.binding2.FragmentTripsBinding;
import app.locale.UiUtils;
import ru.cybenia.app.ui.fragment.trips.list.TripsFragment;

/** A tap on the collapsed trip search field opens the search overlay with the field focused and the keyboard shown. */
public final class TripSearchOpenListener implements View.OnClickListener {
    private final TripsFragment fragment;
    private final FragmentTripsBinding binding;

    public TripSearchOpenListener(TripsFragment fragment, FragmentTripsBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public void onClick(View v) {
        UiUtils.setVisible(binding.tripSearchViewContainer, false);
        UiUtils.setVisible(binding.searchListContainer, true);
        // The copy carries the collapsed field's text into the overlay, so the query is not lost.
        binding.search.setText(binding.tripSearchView.getText());
        // Focus comes first, because showSoftInput acts on the view that holds focus.
        binding.search.requestFocus();
        InputMethodManager imm = (InputMethodManager) fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null, and then the keyboard request is skipped.
        if (imm != null) imm.showSoftInput(binding.search, InputMethodManager.SHOW_IMPLICIT);
    }
}
