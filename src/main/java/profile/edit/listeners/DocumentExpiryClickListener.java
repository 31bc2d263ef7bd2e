/*
 * Shows a date picker for a document's expiry date when the bound text view is clicked. The picker
 * opens on the stored expiry date, or on today when none is set, and it blocks days before today.
 * The chosen date goes to a DatePickerListener built from the fragment and the same text view. The
 * OK and Cancel buttons get app strings as labels and are routed back to the dialog itself.
 */
package profile.edit.listeners;

import android.app.DatePickerDialog;
import android.view.View;

import com.google.android.material.textview.MaterialTextView;

import app.task.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDate;
import java.time.ZoneId;

import app.locale.LocalizedStrings;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.Document;
import ru.cybenia.app.ui.fragment.profile.edit.ProfileDocumentEditFragment;
import ru.cybenia.app.ui.fragment.profile.edit.DatePickerListener;

public final class DocumentExpiryClickListener implements View.OnClickListener {
    public final ProfileDocumentEditFragment fragment;
    public final Document document;
    public final MaterialTextView textView;

    public DocumentExpiryClickListener(ProfileDocumentEditFragment fragment, Document document, MaterialTextView materialTextView) {
        this.fragment = fragment;
        this.document = document;
        this.textView = materialTextView;
    }

    @Override
    public final void onClick(View view) {
        ProfileDocumentEditFragment fragment = this.fragment;
        Document document = this.document;
        MaterialTextView this_apply = this.textView;
        ProfileDocumentEditFragment.Companion companion = ProfileDocumentEditFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(document, "$document");
        Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
        // A missing expiry date falls back to today, so the picker always has a date to open on.
        LocalDate date = document.getExpiryDate();
        if (date == null) {
            date = LocalDate.now();
        }
        Intrinsics.checkNotNull(date);
        LocalDate minDate = LocalDate.now();
        LocalizedStrings.INSTANCE.resolveLanguage();
        // DatePicker counts months from 0 while LocalDate counts from 1, hence the minus one: an
        // expiry in March (3) opens on month 2.
        DatePickerDialog datePickerDialog = new DatePickerDialog(fragment.requireContext(), new DatePickerListener(fragment, this_apply), date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        if (minDate != null) {
            // The lower bound is midnight today in the device time zone, in epoch milliseconds, so
            // the picker disables earlier days.
            datePickerDialog.getDatePicker().setMinDate(minDate.atStartOfDay().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
        }
        // Ids -1 and -2 are the positive and negative button ids. Passing the dialog as the
        // listener keeps its own handling of OK and Cancel.
        datePickerDialog.setButton(-1, ViewUtils.getString(R.string.ok), datePickerDialog);
        datePickerDialog.setButton(-2, ViewUtils.getString(R.string.cancel), datePickerDialog);
        datePickerDialog.show();
    }
}
