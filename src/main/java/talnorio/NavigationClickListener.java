package talnorio;

import android.view.View;

import ru.cybenia.app.ui.fragment.variant.avia.list.AviaVariantListFragment;

/** Toolbar back arrow of the avia variant list: leaves the screen as the back key does. */
public final class NavigationClickListener implements View.OnClickListener {
    public final AviaVariantListFragment fragment;

    public NavigationClickListener(AviaVariantListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onBackPressed();
    }
}
