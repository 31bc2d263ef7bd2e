package tabs;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.avia.filter.TripsPagerAdapter;

/** Names the tabs of a pager's TabLayout; kind 13 is the trips screen, whose tabs are TripsPagerAdapter.TripsTab. */
public final class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final Object target;
    public final int kind;

    public TabConfigurator(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        tab.setText(app.task.ViewUtils.getString(TripsPagerAdapter.TripsTab.Companion.findByIndex(position).getTitleRes()));
    }
}
