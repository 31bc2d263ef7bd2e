/*
 * Reacts to each check change in the desktop filter sheet's radio group by writing the matching
 * filtering choice into the sheet presenter.
 */
package app.ui.listeners;

import android.widget.RadioGroup;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.desktop.IxteToFiltering;
import ru.cybenia.app.presentation.desktop.filter.DesktopFilterPresenter;
import ru.cybenia.app.ui.fragment.desktop.filter.DesktopFilterBottomSheetFragment;

/** Kind 0: the desktop filter sheet's radio group; the checked button becomes the presenter's filtering. */
public final class CheckedChangeHandler implements RadioGroup.OnCheckedChangeListener {
    private final Object target;
    private final int kind;

    public CheckedChangeHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // target must be the sheet fragment; any other object fails this cast with
        // ClassCastException.
        DesktopFilterPresenter presenter = ((DesktopFilterBottomSheetFragment) target).getPresenter();
        // The own and responsible buttons pick OWN and RESPONSIBLE; any other id, including the -1
        // a cleared group reports, gives ALL.
        IxteToFiltering filtering = checkedId == R.id.desktopFilterOwnButton ? IxteToFiltering.OWN
                : checkedId == R.id.desktopFilterResponsibleButton ? IxteToFiltering.RESPONSIBLE : IxteToFiltering.ALL;
        // Goes through the delegate's setValue with the property's metadata entry, not a plain
        // field write.
        presenter.filtering.setValue(presenter, DesktopFilterPresenter.$$delegatedProperties[0], filtering);
    }
}
