/*
 * Handles an editor action on the trip name field. It trims the text, clears focus and plays the
 * spread line back if it is showing. It then passes the field to the owning TripTitleItem's
 * editorActionListener and finally writes the trimmed name back into the field. It returns true
 * for every action, so each one is reported as handled.
 */
package app.trip.items;

import kotlin.text.StringsKt;
import android.view.KeyEvent;
import android.widget.TextView;

import databinding.TripTitleBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ru.cybenia.app.global.ui.view.SpreadLineView;
import ru.cybenia.app.res.view.CustomMaterialTextInputEditText;

public final class TripNameEditorActionListener implements TextView.OnEditorActionListener {
    public final TripTitleItem owner;
    public final CustomMaterialTextInputEditText editText;
    public final TripTitleBinding binding;
    public TripNameEditorActionListener(CustomMaterialTextInputEditText editText, TripTitleBinding tripTitleBinding, TripTitleItem owner) {
        this.editText = editText;
        this.binding = tripTitleBinding;
        this.owner = owner;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        CustomMaterialTextInputEditText editText = this.editText;
        TripTitleBinding binding = this.binding;
        TripTitleItem currentItem = this.owner;
        Intrinsics.checkNotNullParameter(editText, "$this_apply");
        Intrinsics.checkNotNullParameter(binding, "$binding");
        Intrinsics.checkNotNullParameter(currentItem, "this$0");
        // The name is trimmed here, but the field still holds the untrimmed text when
        // editorActionListener receives it; the trimmed text only replaces it at the end.
        String trimmedName = StringsKt.trim(editText.getEditableText().toString()).toString();
        editText.clearFocus();
        SpreadLineView spreadLineView2 = binding.spreadLine;
        // Play the spread line animation backwards if it is currently shown.
        if (spreadLineView2.running) {
            spreadLineView2.running = false;
            spreadLineView2.animator.reverse();
        }
        Function1<? super CustomMaterialTextInputEditText, Unit> function1 = currentItem.editorActionListener;
        if (function1 != null) {
            function1.invoke(editText);
        }
        // Setting text on the field fires the TripNameTextWatcher attached to it, so the trimmed
        // name also reaches textChangeListener.
        editText.setText(trimmedName);
        return true;
    }
}
