/*
 * Rebuilds the trips screen's search-type suggestions as the user types. Only afterTextChanged
 * does any work: once the text has at least two characters and is not blank, it shows the clear
 * icon and the primary background. It then picks the search types that fit the text's characters
 * and replaces the fragment's item list with one SearchItem per type.
 */
package trips.list;

import kotlin.collections.ArraysKt;
import com.mikepenz.fastadapter.IItemAdapter;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatImageView;

import app.binding2.FragmentTripsBinding;
import app.ui.items.SearchItem;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.regex.Pattern;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import app.locale.UiUtils;

import ru.cybenia.app.domain.model.SearchType;
import ru.cybenia.app.ui.fragment.trips.list.TripsFragment;

import kotlin.text.StringsKt;

public final class TripSearchTextWatcher implements TextWatcher {
    public final FragmentTripsBinding binding;
    public final TripsFragment tripsFragment;

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public TripSearchTextWatcher(FragmentTripsBinding binding, TripsFragment tripsFragment) {
        this.binding = binding;
        this.tripsFragment = tripsFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String text = String.valueOf(editable);
        // Text shorter than two characters changes nothing, so the previous suggestions and icon
        // state stay as they were.
        boolean hasText = text.length() >= 2;
        if (!StringsKt.isBlank(text) && hasText) {
            AppCompatImageView appCompatImageView = this.binding.clearSearch;
            Intrinsics.checkNotNullExpressionValue(appCompatImageView, "clearSearch");
            UiUtils.setVisible(appCompatImageView, true);
            this.tripsFragment.setPrimaryBgVisible(!StringsKt.isBlank(text));
            // Pick the search types that fit the entered text
            Iterable source;
            if (StringsKt.isBlank(text)) {
                source = EmptyList.INSTANCE;
            } else {
                Pattern whitespace = Pattern.compile("\\s+");
                Intrinsics.checkNotNullExpressionValue(whitespace, "compile(...)");
                // Any whitespace picks the text types, for example "New York"; this test runs
                // first, so the later patterns only see text without spaces.
                if (whitespace.matcher(text).find()) {
                    source = SearchType.Companion.forText();
                } else {
                    // The anchors and the star make the pattern match the whole string, so "12345"
                    // picks the digit types while "12a45" falls through.
                    Pattern digits = Pattern.compile("^([0-9\\s])*$");
                    Intrinsics.checkNotNullExpressionValue(digits, "compile(...)");
                    if (digits.matcher(text).find()) {
                        source = SearchType.Companion.forDigits();
                    } else {
                        // Text made only of Cyrillic or Latin letters, such as "Moscow", picks the
                        // text types; mixed text such as "AB12" matches no pattern and gets every
                        // SearchType.
                        Pattern letters = Pattern.compile("^([\u0430-\u044f\u0410-\u044fa-zA-Z\\s])*$");
                        Intrinsics.checkNotNullExpressionValue(letters, "compile(...)");
                        if (letters.matcher(text).find()) {
                            source = SearchType.Companion.forText();
                        } else {
                            source = ArraysKt.toList(SearchType.values());
                        }
                    }
                }
            }
            // The list's capacity is the source's size when it is a collection, otherwise 10.
            ArrayList mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(source, 10));
            // Each type becomes one SearchItem in source order, and the built list then replaces
            // the adapter's items in one call.
            for (SearchType type : (Iterable<SearchType>) source) {
                mapped.add(new SearchItem(type));
            }
            ((IItemAdapter) this.tripsFragment.getItemAdapter()).setNewList(mapped, false);
        }
    }
}
