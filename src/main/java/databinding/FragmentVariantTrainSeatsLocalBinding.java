/*
 * Groups the views of the local train-seat screen: a RelativeLayout root, a book button, a seat
 * RecyclerView, a toolbar, a booking container, a price label and a toolbar title. The constructor
 * only stores the views it is given, with no lookup or check, and getRoot returns the root for
 * attaching.
 */
package databinding;

import android.widget.RelativeLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textview.MaterialTextView;
import ru.cybenia.app.global.ui.view.Toolbar;
import ru.cybenia.app.res.view.CustomButton;

public final class FragmentVariantTrainSeatsLocalBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final CustomButton bookButton;
    public final RecyclerView seatsListView;
    public final Toolbar toolbar;
    public final ConstraintLayout trainSeatsBookingContainer;
    public final MaterialTextView trainSeatsPriceLabelView;
    public final MaterialTextView tvToolbarTitle;
    /** The booking block and its price line under the names the seat listener uses. */
    public final ConstraintLayout seatsBlock;
    /**
     * Points to the same object as trainSeatsPriceLabelView, so text set through ticketCost shows
     * in that label.
     */
    public final MaterialTextView ticketCost;
    public FragmentVariantTrainSeatsLocalBinding(RelativeLayout rootView, CustomButton bookButton, RecyclerView seatsListView, Toolbar toolbar, ConstraintLayout trainSeatsBookingContainer, MaterialTextView trainSeatsPriceLabelView, MaterialTextView tvToolbarTitle) {
        this.rootView = rootView;
        this.bookButton = bookButton;
        this.seatsListView = seatsListView;
        this.toolbar = toolbar;
        this.trainSeatsBookingContainer = trainSeatsBookingContainer;
        this.trainSeatsPriceLabelView = trainSeatsPriceLabelView;
        this.tvToolbarTitle = tvToolbarTitle;
        // Both aliases share the instances rather than copies, so hiding seatsBlock hides
        // trainSeatsBookingContainer itself.
        this.seatsBlock = trainSeatsBookingContainer;
        this.ticketCost = trainSeatsPriceLabelView;
    }
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
