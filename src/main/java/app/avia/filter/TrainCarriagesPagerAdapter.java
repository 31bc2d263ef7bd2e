/*
 * Shows one ViewPager2 page per carriage class of a train variant. Every page is a
 * TrainCarriagesPageFragment that shares the order id, filter and variant, and differs only in its
 * carriage class code.
 */
package app.avia.filter;

import androidx.annotation.NonNull;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

import kotlin.Pair;

import ru.cybenia.app.domain.model.service.train.CarriageClass;
import ru.cybenia.app.domain.model.variant.train.TrainTicketFilter;
import ru.cybenia.app.domain.model.variant.train.TorraVan;
import ru.cybenia.app.ui.fragment.variant.train.carriages.TrainCarriagesPageFragment;

public final class TrainCarriagesPagerAdapter extends FragmentStateAdapter {

    public final long orderId;
    public final List<CarriageClass> carriageClasses;
    public final TrainTicketFilter filtering;
    public final TorraVan variant;

    public TrainCarriagesPagerAdapter(
        Fragment fragment,
        long orderId,
        TrainTicketFilter filtering,
        TorraVan variant,
        List<? extends CarriageClass> carriageClasses
    ) {

        super(fragment);

        this.orderId = orderId;
        this.filtering = filtering;
        this.variant = variant;
        // The caller's list is stored as given, not copied, so getItemCount follows its size at
        // the time of each call.
        this.carriageClasses = (List<CarriageClass>) carriageClasses;
    }

    @NonNull
    @Override
    public final Fragment createFragment(int position) {

        // The position indexes straight into the list: with classes [A, B], position 1 yields B. A
        // position outside the list throws IndexOutOfBoundsException.
        CarriageClass carriageClass = carriageClasses.get(position);
        Fragment fragment = new TrainCarriagesPageFragment();
        fragment.setArguments(BundleKt.bundleOf(
            new Pair<>("order_id", orderId),
            new Pair<>("filtering", filtering),
            new Pair<>("variant", variant),
            new Pair<>("carriage_class", carriageClass.getCode())
        ));
        return fragment;
    }

    @Override
    public final int getItemCount() {
        return carriageClasses.size();
    }
}
