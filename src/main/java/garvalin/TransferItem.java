/*
 * Shows one transfer line built from a duration: the transfer label in lowercase, then optional
 * day and hour parts and a minute part, separated by spaces. The constructor keeps the duration
 * and a fixed view type, bindView formats each part through string resources, and createBinding
 * builds the binding around a single text view that is both root and target.
 */
package garvalin;

import com.mikepenz.fastadapter.binding.AbstractBindingItem;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import viewbinding.BindingContext;

import com.google.android.material.textview.MaterialTextView;

import databinding.ItemAviaFlightTransferBinding;

import durations.DurationUtils;

import java.time.Duration;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import ru.cybenia.app.R;

import app.task.ViewUtils;

public final class TransferItem extends AbstractBindingItem {
    public final Duration duration;
    public final int typeId;

    public TransferItem(String cityName, Duration duration) {
        Intrinsics.checkNotNullParameter(cityName, "cityName");
        this.duration = duration;
        typeId = R.id.avia_transfer_item_id;
    }

    @Override
    public final void bindView(ViewBinding viewBinding, List list) {
        ItemAviaFlightTransferBinding transferBinding = (ItemAviaFlightTransferBinding) viewBinding;
        Intrinsics.checkNotNullParameter(transferBinding, "binding");
        Intrinsics.checkNotNullParameter(list, "payloads");
        super.bindView(transferBinding, list);
        Duration duration2 = duration;
        Number days = Long.valueOf(duration2.toDays());
        // Zero days are dropped; toDays() truncates, so 1 day and 23 hours still gives 1.
        if (days.longValue() <= 0) {
            days = null;
        }
        String str = null;
        String formatString = days != null ? ViewUtils.formatString(BindingContext.getContext(transferBinding), R.string.days_formatted, days.longValue()) : null;
        Number valueOf = Integer.valueOf(DurationUtils.hoursOfDay(duration2));
        // A hoursOfDay result of 0 or less drops the hours part.
        if (valueOf.intValue() <= 0) {
            valueOf = null;
        }
        if (valueOf != null) {
            str = ViewUtils.formatString(BindingContext.getContext(transferBinding), R.string.hours_formatted, valueOf.intValue());
        }
        // The minutes part is always present, even when minutesOfDay returns 0.
        String formatString2 = ViewUtils.formatString(BindingContext.getContext(transferBinding), R.string.minutes_formatted, DurationUtils.minutesOfDay(duration2));
        TextView textView = transferBinding.transferText;
        // Locale.ROOT keeps the lowercase result independent of the device locale.
        String lowerCase = ViewUtils.getString(R.string.avia_service_transfer).toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        // Null parts drop out before the join: with no days the text is label, hours, minutes;
        // with no days and no hours it is label and minutes.
        textView.setText(CollectionsKt.joinToString(ArraysKt.filterNotNull(new String[]{lowerCase, formatString, str, formatString2}), " ", "", "", -1, "...", null));
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.item_avia_flight_transfer, viewGroup, false);
        Objects.requireNonNull(view, "rootView");
        // The layout root must be a MaterialTextView; any other root makes this cast throw
        // ClassCastException.
        MaterialTextView materialTextView = (MaterialTextView) view;
        return new ItemAviaFlightTransferBinding(materialTextView, materialTextView);
    }

    @Override
    public final int getType() {
        return this.typeId;
    }
}
