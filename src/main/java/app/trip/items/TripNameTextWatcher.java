/*
 * Copies each edit of the trip name field into the name view and hands the trimmed text to the
 * owning item's textChangeListener. Only afterTextChanged does any work.
 */
package app.trip.items;

import kotlin.text.StringsKt;
import android.text.Editable;
import android.text.TextWatcher;

import databinding.TripTitleBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TripNameTextWatcher implements TextWatcher {
    public final TripTitleItem owner;
    public final TripTitleBinding binding;
    public TripNameTextWatcher(TripTitleBinding binding, TripTitleItem owner) {
        this.binding = binding;
        this.owner = owner;
    }


    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable edit) {
        if (edit != null) {
            // Only the value given to the listener is trimmed; the name view below receives the
            // text as typed.
            String tripName = StringsKt.trim(edit.toString()).toString();
            Function1<? super String, Unit> function1 = owner.textChangeListener;
            if (function1 != null) {
                function1.invoke(tripName);
            }
        }
        // Also runs when edit is null; the listener is then skipped and String.valueOf writes the
        // text "null" into the view.
        binding.tripNameView.setText(String.valueOf(edit));
    }
}
