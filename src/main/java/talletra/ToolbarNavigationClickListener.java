package talletra;

import android.view.View;

import ru.cybenia.app.ui.fragment.trips.details.trip_expenses.ExpenseReportFragment;

/** The expense report's toolbar back button: steps back in the flow. */
public final class ToolbarNavigationClickListener implements View.OnClickListener {
    public final ExpenseReportFragment fragment;

    public ToolbarNavigationClickListener(ExpenseReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.refresh();
    }
}
