/*
 * Chat date header that replaces the library's default text with a localized "today" or
 * "yesterday" label for recent days, and with a day.month.year date otherwise, padded with spaces.
 */
package supportchat;

import com.stfalcon.chatkit.utils.DateFormatter;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.stfalcon.chatkit.messages.MessageHolders;

import java.util.Calendar;
import java.util.Date;

import ru.cybenia.app.R;

public final class DateHeaderViewHolder extends MessageHolders.DefaultDateHeaderViewHolder {
    public final TextView dateText;

    public DateHeaderViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        // The header text is read from the view with id messageText.
        this.dateText = (TextView) itemView.findViewById(R.id.messageText);
    }

    // Shows "today" / "yesterday" for recent dates, otherwise the formatted date.
    @Override
    public final void onBind(Date date) {
        super.onBind(date);
        TextView textView = this.dateText;
        Calendar yesterday = Calendar.getInstance();
        // Yesterday is one calendar day before the current moment, so isSameDay matches any time
        // on that day.
        yesterday.add(Calendar.DATE, -1);
        String string = com.stfalcon.chatkit.utils.DateFormatter.isSameDay(date, Calendar.getInstance().getTime()) ? this.itemView.getContext().getResources().getString(R.string.future_trip_today) : com.stfalcon.chatkit.utils.DateFormatter.isSameDay(date, yesterday.getTime()) ? this.itemView.getContext().getResources().getString(R.string.yesterday) : com.stfalcon.chatkit.utils.DateFormatter.format(date, "dd.MM.yyyy");
        StringBuilder sb = new StringBuilder();
        // Three spaces are added on each side of the chosen label before it is shown.
        sb.append("   ");
        sb.append(string);
        sb.append("   ");
        textView.setText(sb.toString());
    }
}
