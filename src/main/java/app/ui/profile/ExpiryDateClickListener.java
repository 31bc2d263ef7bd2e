/*
 * Shows a date picker for a document's expiry date when an item in the documents editor is
 * clicked. The picker opens on the document's current expiry date, or on today when none is set.
 * It does not allow dates before today. The chosen date goes to a DocumentDateListener built with
 * the clicked item and the fragment. The dialog itself handles its OK and Cancel buttons.
 */
package app.ui.profile;

import android.app.DatePickerDialog;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.task.ViewUtils;

import app.locale.LocalizedStrings;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.time.LocalDate;
import java.time.ZoneId;

import kotlin.Unit;

import profile.edit.items.DocumentEditItem;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.Document;
import ru.cybenia.app.ui.fragment.profile.old.ProfileDocumentsEditorFragment;

public final class ExpiryDateClickListener extends Lambda implements Function3
{
    public final ProfileDocumentsEditorFragment $this_ui;

    public ExpiryDateClickListener( ProfileDocumentsEditorFragment p1 )
    {
        super( 3 );
        this.$this_ui = p1;
    }

    // / <summary>Invokes the delegate using the supplied arguments.</summary>
    // / <param name="p1">The first argument passed to the delegate.</param><param name="p2">The second argument passed to the delegate.</param><param name="p3">The third argument passed to the delegate.</param><returns>The value returned by the delegate.</returns>
    @Override
    public final Object invoke( Object p1, Object p2, Object p3 )
    {
        View anonymous_ = (View)p1;
        DocumentEditItem faItem = ( DocumentEditItem )p2;
        ( (Number)p3 ).intValue();
        Intrinsics.checkNotNullParameter( anonymous_, "<anonymous parameter 0>" );
        Intrinsics.checkNotNullParameter( faItem, "faItem" );
        Fragment fragment = this.$this_ui;
        // A document with no expiry date opens the picker on today, so the date fields used below
        // are never taken from null.
        LocalDate exp = ((Document)faItem.getDocument()).getExpiryDate();
        if (exp == null)
            exp = LocalDate.now();
        Intrinsics.checkNotNull( exp );
        LocalDate min = LocalDate.now();
        LocalizedStrings.INSTANCE.getInstance();
        // DatePickerDialog counts months from 0 while LocalDate counts from 1, so an expiry in
        // March (month 3) opens at month index 2.
        DatePickerDialog dlg = new DatePickerDialog( fragment.requireContext(), new DocumentDateListener( faItem, $this_ui ),
                exp.getYear(), exp.getMonthValue() - 1, exp.getDayOfMonth() );
        // The minimum is the start of today in the device time zone, in epoch milliseconds, so
        // today itself stays selectable.
        if( min != null )
            dlg.getDatePicker().setMinDate( min.atStartOfDay().atZone( ZoneId.systemDefault() )
                    .toInstant().toEpochMilli() );
        // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE, given localized OK
        // and Cancel labels.
        dlg.setButton( -1, ViewUtils.getString(R.string.ok), dlg );
        dlg.setButton( -2, ViewUtils.getString(R.string.cancel), dlg );
        dlg.show();
        return Unit.INSTANCE;
    }
}
