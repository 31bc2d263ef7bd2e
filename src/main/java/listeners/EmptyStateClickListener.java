package listeners;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.module.SearchParam;
import ru.cybenia.app.ui.fragment.navigation.NavigationFragment;
import ru.cybenia.app.ui.fragment.trips.list.TripsPageFragment;

/**
 * The empty trips page's button: after a search it drops the search (the list reloads unfiltered);
 * otherwise it offers to find services, the same as the main screen's add button.
 */
public final class EmptyStateClickListener implements View.OnClickListener {
    private final TripsPageFragment fragment;

    public EmptyStateClickListener(TripsPageFragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.getPresenter().searchType != null) {
            fragment.getPresenter().publishEvent(new SearchParam.NoArgsParam());
            return;
        }
        for (Fragment f = fragment.getParentFragment(); f != null; f = f.getParentFragment()) {
            if (f instanceof NavigationFragment) {
                ((NavigationFragment) f).getBinding().navigationAdd.performClick();
                return;
            }
        }
    }
}
