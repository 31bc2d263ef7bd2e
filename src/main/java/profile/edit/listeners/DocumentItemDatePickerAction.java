/*
 * Opens an expiry date picker for one document row when it is invoked as a three-argument callback
 * with a view, a DocumentEditItem and a position. The item's document gives the start date, or
 * today if it has none, and days before today are blocked. The result goes to a DatePickerListener
 * built from the item and the profile edit fragment. The position is read only for its type cast.
 */
package profile.edit.listeners;

import android.app.DatePickerDialog;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.locale.LocalizedStrings;

import app.task.ViewUtils;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.time.LocalDate;
import java.time.ZoneId;

import kotlin.Unit;

import ru.cybenia.app.domain.model.Document;
import ru.cybenia.app.ui.fragment.profile.edit.ProfileEditFragment;
import profile.edit.items.DocumentEditItem;

public final class DocumentItemDatePickerAction extends Lambda implements Function3 {
    public final ProfileEditFragment fragment;

    public DocumentItemDatePickerAction(ProfileEditFragment profileEditFragment) {
        super(3);
        this.fragment = profileEditFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        DocumentEditItem documentEditItem = (DocumentEditItem) obj2;
        ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter((View) obj, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(documentEditItem, "faItem");
        Fragment fragment = this.fragment;
        // The item's payload is cast to Document, so a row that wraps any other type throws
        // ClassCastException here.
        LocalDate date = ((Document) documentEditItem.getDocument()).getExpiryDate();
        if (date == null) {
            date = LocalDate.now();
        }
        Intrinsics.checkNotNull(date);
        LocalDate minDate = LocalDate.now();
        ProfileEditFragment profileEditFragment = this.fragment;
        LocalizedStrings.INSTANCE.resolveLanguage();
        // DatePicker months are zero-based, so month 12 from LocalDate becomes 11 here while the
        // year and day pass through unchanged.
        DatePickerDialog datePickerDialog = new DatePickerDialog(fragment.requireContext(), new DatePickerListener(documentEditItem, profileEditFragment), date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        if (minDate != null) {
            // Midnight today in the system time zone, in epoch milliseconds, becomes the earliest
            // day the picker allows.
            datePickerDialog.getDatePicker().setMinDate(minDate.atStartOfDay().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
        }
        // The positive (-1) and negative (-2) buttons get app strings as labels, and the dialog
        // handles their clicks itself.
        datePickerDialog.setButton(-1, ViewUtils.getString(ru.cybenia.app.R.string.ok), datePickerDialog);
        datePickerDialog.setButton(-2, ViewUtils.getString(ru.cybenia.app.R.string.cancel), datePickerDialog);
        datePickerDialog.show();
        return Unit.INSTANCE;
    }
}
