/*
 * Supplies placeholder list rows that animate a shimmer while real content loads, with one item
 * class covering five layouts chosen by an integer variant. The constructor fixes a view-type id
 * from the variant, and createBinding and bindView switch on the same variant to inflate the
 * matching layout and start its shimmer. createBinding must produce the binding class that
 * bindView later casts to, so the two switches have to stay paired case for case. Each layout is
 * checked for its required child views before a binding is built, and the first absent one is
 * reported by its resource name.
 */
package app.trip.items2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;

import com.mikepenz.fastadapter.binding.AbstractBindingItem;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.binding2.ItemVariantTrainCarriageShimmerBinding;
import app.binding2.ItemTripCategoryShimmerBinding;
import app.binding2.ItemVariantTrainShimmerBinding;
import app.binding2.ItemOutgoingMessageShimmerBinding;
import app.binding2.ItemVariantAviaShimmerBinding;

import java.util.List;
import java.util.Objects;

import ru.cybenia.app.R;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBinding;

/**
 * Placeholder item whose layout, binding class and type id all follow from variant. FastAdapter
 * calls createBinding when it needs a new row of this type, and calls bindView each time such a
 * row is shown.
 */
public final class ShimmerItem extends AbstractBindingItem {
    /**
     * View-type id set once in the constructor. Rows with different type ids are not recycled into
     * one another by RecyclerView, which keeps one variant's binding out of another variant's
     * bindView cast.
     */
    public final int type;
    /**
     * Selects the layout: 0 trip category, 1 outgoing message, 2 train carriage, 3 flight, 4
     * train. Every switch in the class reads it.
     */
    public final int variant;

    /**
     * Maps the variant to a resource id and stores both. Each case assigns the final type field
     * exactly once and returns at once.
     */
    public ShimmerItem(int variant) {
        this.variant = variant;
        switch (variant) {
            case 1:
                this.type = R.id.message_outgoing_shimmer_item_id;
                return;
            case 2:
                this.type = R.id.trip_carriage_shimmer_item_id;
                return;
            case 3:
                this.type = R.id.avia_item_shimmer_id;
                return;
            case 4:
                this.type = R.id.train_variant_item_shimmer_id;
                return;
            // Variant 0 has no case of its own and lands here, taking the trip-category id.
            default:
                this.type = R.id.trip_category_shimmer_item_id;
                return;
        }
    }

    /**
     * Every branch returns the stored field, so the result is whatever id the constructor picked.
     * For example, variant 3 yields the flight shimmer id.
     */
    @Override
    public final int getType() {
        switch (this.variant) {
            case 0:
                return this.type;
            case 1:
                return this.type;
            case 2:
                return this.type;
            case 3:
                return this.type;
            default:
                return this.type;
        }
    }

    /**
     * Casts the binding to the class createBinding built for this variant, lets the base class
     * bind, then starts that layout's shimmer animation. A binding of another class fails the cast
     * with ClassCastException.
     */
    @Override
    public final void bindView(ViewBinding viewBinding, List payloads) {
        switch (this.variant) {
            case 0:
                ItemTripCategoryShimmerBinding binding = (ItemTripCategoryShimmerBinding) viewBinding;
                // These null checks run after the cast, so a null binding gets through the cast
                // and is rejected here instead.
                Intrinsics.checkNotNullParameter(binding, "binding");
                Intrinsics.checkNotNullParameter(payloads, "payloads");
                super.bindView(binding, payloads);
                // The animation is started here rather than in createBinding, so it runs again
                // each time the row is bound, including when a row is reused.
                binding.shimmer.startShimmer();
                return;
            case 1:
                ItemOutgoingMessageShimmerBinding binding2 = (ItemOutgoingMessageShimmerBinding) viewBinding;
                Intrinsics.checkNotNullParameter(binding2, "binding");
                Intrinsics.checkNotNullParameter(payloads, "payloads");
                super.bindView(binding2, payloads);
                binding2.secondShimmer.startShimmer();
                return;
            case 2:
                ItemVariantTrainCarriageShimmerBinding binding3 = (ItemVariantTrainCarriageShimmerBinding) viewBinding;
                Intrinsics.checkNotNullParameter(binding3, "binding");
                Intrinsics.checkNotNullParameter(payloads, "payloads");
                super.bindView(binding3, payloads);
                binding3.shimmerView.startShimmer();
                return;
            case 3:
                ItemVariantAviaShimmerBinding binding4 = (ItemVariantAviaShimmerBinding) viewBinding;
                Intrinsics.checkNotNullParameter(binding4, "binding");
                Intrinsics.checkNotNullParameter(payloads, "payloads");
                super.bindView(binding4, payloads);
                binding4.secondShimmer.startShimmer();
                return;
            // Reached by variant 4, which is paired with the train layout inflated in
            // createBinding's default branch.
            default:
                ItemVariantTrainShimmerBinding binding6 = (ItemVariantTrainShimmerBinding) viewBinding;
                Intrinsics.checkNotNullParameter(binding6, "binding");
                Intrinsics.checkNotNullParameter(payloads, "payloads");
                super.bindView(binding6, payloads);
                binding6.shimmerSecond.startShimmer();
                return;
        }
    }

    /**
     * Inflates the variant's layout without attaching it to parent, because the adapter adds rows
     * itself. It then looks up the required child views in a fixed order before wrapping the root
     * in a binding.
     */
    @Override
    public final ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup parent) {
        // The cases here must match those in bindView: the binding returned for a variant is the
        // class bindView casts to for that same variant.
        switch (this.variant) {
            case 0:
                View inflate = layoutInflater.inflate(R.layout.item_trip_category_shimmer, parent, false);
                // missingId always holds the id currently being looked up, so when a lookup fails
                // and control falls out of the nested ifs, it names exactly that view. Example: if
                // shimmerContainer is found but tripCategoryCounterContainer is absent, missingId
                // is left at the counter container.
                int missingId = R.id.shimmerContainer;
                ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(inflate, R.id.shimmerContainer);
                if (shimmerFrameLayout != null) {
                    missingId = R.id.tripCategoryCounterContainer;
                    // The two frame layouts are only checked for presence. They are not kept, and
                    // the binding holds just the card root and the shimmer container.
                    if ((FrameLayout) ViewBindings.findChildViewById(inflate, R.id.tripCategoryCounterContainer) != null) {
                        missingId = R.id.tripCategoryNameView;
                        if ((FrameLayout) ViewBindings.findChildViewById(inflate, R.id.tripCategoryNameView) != null) {
                            // The root must be a MaterialCardView. Another root type throws
                            // ClassCastException rather than the missing-view error.
                            return new ItemTripCategoryShimmerBinding((MaterialCardView) inflate, shimmerFrameLayout);
                        }
                    }
                }
                // Reached only when some lookup returned null. getResourceName turns the id into
                // its full resource name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            case 1:
                View inflate2 = layoutInflater.inflate(R.layout.item_outgoing_message_shimmer, parent, false);
                // This layout needs no child lookups. The root is the only view the binding needs,
                // and it is null-checked here.
                Objects.requireNonNull(inflate2, "rootView");
                // The root is cast to ShimmerFrameLayout and passed for both constructor
                // arguments, so the root itself serves as the row's shimmer.
                return new ItemOutgoingMessageShimmerBinding((ShimmerFrameLayout) inflate2, (ShimmerFrameLayout) inflate2);
            case 2:
                View inflate3 = layoutInflater.inflate(R.layout.item_variant_train_carriage_shimmer, parent, false);
                // Seven views are checked in this order, ending with shimmerContainer. The
                // carriage separator is looked up as a plain View, since only its presence is
                // tested.
                int missingCarriageId = R.id.carriageClassView;
                if ((FrameLayout) ViewBindings.findChildViewById(inflate3, R.id.carriageClassView) != null) {
                    missingCarriageId = R.id.carriageInfoSeparator;
                    if (ViewBindings.findChildViewById(inflate3, R.id.carriageInfoSeparator) != null) {
                        missingCarriageId = R.id.carriageNumberView;
                        if ((FrameLayout) ViewBindings.findChildViewById(inflate3, R.id.carriageNumberView) != null) {
                            missingCarriageId = R.id.carriageSeatCountView;
                            if ((FrameLayout) ViewBindings.findChildViewById(inflate3, R.id.carriageSeatCountView) != null) {
                                missingCarriageId = R.id.guideEnd;
                                // The guideline lookups only confirm that these constraint helpers
                                // exist in the inflated layout. Nothing keeps a reference to them.
                                if ((Guideline) ViewBindings.findChildViewById(inflate3, R.id.guideEnd) != null) {
                                    missingCarriageId = R.id.guideStart;
                                    if ((Guideline) ViewBindings.findChildViewById(inflate3, R.id.guideStart) != null) {
                                        missingCarriageId = R.id.shimmerContainer;
                                        ShimmerFrameLayout shimmerFrameLayout2 = (ShimmerFrameLayout) ViewBindings.findChildViewById(inflate3, R.id.shimmerContainer);
                                        if (shimmerFrameLayout2 != null) {
                                            // As with variant 0, the root must be a
                                            // MaterialCardView, and only the shimmer container is
                                            // handed to the binding.
                                            return new ItemVariantTrainCarriageShimmerBinding((MaterialCardView) inflate3, shimmerFrameLayout2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // missingCarriageId names the first absent view. For example, if every check
                // through guideEnd passes but guideStart is absent, the message names guideStart.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate3.getResources().getResourceName(missingCarriageId)));
            case 3:
                View inflate4 = layoutInflater.inflate(R.layout.item_variant_avia_shimmer, parent, false);
                // Twelve views are required here, in this order, starting with
                // aviaArrivalAirportCode. No child shimmer is looked up because the root itself
                // becomes the shimmer.
                int missingAviaId = R.id.aviaArrivalAirportCode;
                if ((FrameLayout) ViewBindings.findChildViewById(inflate4, R.id.aviaArrivalAirportCode) != null) {
                    missingAviaId = R.id.aviaArrivalTime;
                    if ((FrameLayout) ViewBindings.findChildViewById(inflate4, R.id.aviaArrivalTime) != null) {
                        missingAviaId = R.id.aviaCorporateIndicatorContainerView;
                        if ((FrameLayout) ViewBindings.findChildViewById(inflate4, R.id.aviaCorporateIndicatorContainerView) != null) {
                            missingAviaId = R.id.aviaCorporateIndicatorView;
                            if ((MaterialTextView) ViewBindings.findChildViewById(inflate4, R.id.aviaCorporateIndicatorView) != null) {
                                missingAviaId = R.id.aviaDepartureAirportCode;
                                if ((FrameLayout) ViewBindings.findChildViewById(inflate4, R.id.aviaDepartureAirportCode) != null) {
                                    missingAviaId = R.id.aviaDepartureTime;
                                    if ((FrameLayout) ViewBindings.findChildViewById(inflate4, R.id.aviaDepartureTime) != null) {
                                        missingAviaId = R.id.barrier;
                                        if ((Barrier) ViewBindings.findChildViewById(inflate4, R.id.barrier) != null) {
                                            missingAviaId = R.id.layoutTime;
                                            if ((FrameLayout) ViewBindings.findChildViewById(inflate4, R.id.layoutTime) != null) {
                                                missingAviaId = R.id.price;
                                                if ((FrameLayout) ViewBindings.findChildViewById(inflate4, R.id.price) != null) {
                                                    missingAviaId = R.id.separator;
                                                    if (ViewBindings.findChildViewById(inflate4, R.id.separator) != null) {
                                                        // The root is cast here, between checks. A layout
                                                        // with another root type throws ClassCastException
                                                        // before alleVo and tripTime are checked, not
                                                        // the NullPointerException below.
                                                        ShimmerFrameLayout shimmerFrameLayout3 = (ShimmerFrameLayout) inflate4;
                                                        missingAviaId = R.id.alleVo;
                                                        if ((FrameLayout) ViewBindings.findChildViewById(inflate4, R.id.alleVo) != null) {
                                                            missingAviaId = R.id.tripTime;
                                                            if ((FrameLayout) ViewBindings.findChildViewById(inflate4, R.id.tripTime) != null) {
                                                                // The root is passed twice, so the same
                                                                // ShimmerFrameLayout is both the root and the
                                                                // shimmer of the binding.
                                                                return new ItemVariantAviaShimmerBinding(shimmerFrameLayout3, shimmerFrameLayout3);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // The message names whichever of the twelve ids was being looked up when a check
                // failed.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate4.getResources().getResourceName(missingAviaId)));
            default:
                // Inflates the train layout, which requires twenty-one child views, checked one
                // after another, before a binding is built.
                View inflate6 = layoutInflater.inflate(R.layout.item_variant_train_shimmer, parent, false);
                int missingTrainId = R.id.barrierTime;
                if ((Barrier) ViewBindings.findChildViewById(inflate6, R.id.barrierTime) != null) {
                    missingTrainId = R.id.barrierTravel;
                    if ((Barrier) ViewBindings.findChildViewById(inflate6, R.id.barrierTravel) != null) {
                        missingTrainId = R.id.departureBarrier;
                        if ((Barrier) ViewBindings.findChildViewById(inflate6, R.id.departureBarrier) != null) {
                            missingTrainId = R.id.fareShimmer;
                            if ((FrameLayout) ViewBindings.findChildViewById(inflate6, R.id.fareShimmer) != null) {
                                missingTrainId = R.id.guideBottom;
                                if ((Guideline) ViewBindings.findChildViewById(inflate6, R.id.guideBottom) != null) {
                                    missingTrainId = R.id.guideEnd;
                                    if ((Guideline) ViewBindings.findChildViewById(inflate6, R.id.guideEnd) != null) {
                                        missingTrainId = R.id.guideStart;
                                        if ((Guideline) ViewBindings.findChildViewById(inflate6, R.id.guideStart) != null) {
                                            missingTrainId = R.id.guideTop;
                                            if ((Guideline) ViewBindings.findChildViewById(inflate6, R.id.guideTop) != null) {
                                                missingTrainId = R.id.logoContainer;
                                                if ((FrameLayout) ViewBindings.findChildViewById(inflate6, R.id.logoContainer) != null) {
                                                    missingTrainId = R.id.priceShimmer;
                                                    if ((FrameLayout) ViewBindings.findChildViewById(inflate6, R.id.priceShimmer) != null) {
                                                        missingTrainId = R.id.separator;
                                                        if (ViewBindings.findChildViewById(inflate6, R.id.separator) != null) {
                                                            // As in the flight case, the root is cast between
                                                            // checks, after separator and before titleBarrier. A
                                                            // different root type throws ClassCastException
                                                            // before the remaining ten ids are checked.
                                                            ShimmerFrameLayout shimmerFrameLayout5 = (ShimmerFrameLayout) inflate6;
                                                            missingTrainId = R.id.titleBarrier;
                                                            if ((Barrier) ViewBindings.findChildViewById(inflate6, R.id.titleBarrier) != null) {
                                                                missingTrainId = R.id.tpShimmer;
                                                                if ((FrameLayout) ViewBindings.findChildViewById(inflate6, R.id.tpShimmer) != null) {
                                                                    missingTrainId = R.id.trainTitleView;
                                                                    if ((FrameLayout) ViewBindings.findChildViewById(inflate6, R.id.trainTitleView) != null) {
                                                                        missingTrainId = R.id.torraVanArrivalCityView;
                                                                        if ((FrameLayout) ViewBindings.findChildViewById(inflate6, R.id.torraVanArrivalCityView) != null) {
                                                                            missingTrainId = R.id.torraVanArrivalStationView;
                                                                            if ((FrameLayout) ViewBindings.findChildViewById(inflate6, R.id.torraVanArrivalStationView) != null) {
                                                                                missingTrainId = R.id.torraVanArrivalTimeView;
                                                                                if ((FrameLayout) ViewBindings.findChildViewById(inflate6, R.id.torraVanArrivalTimeView) != null) {
                                                                                    missingTrainId = R.id.torraVanDepartureCityView;
                                                                                    if ((FrameLayout) ViewBindings.findChildViewById(inflate6, R.id.torraVanDepartureCityView) != null) {
                                                                                        missingTrainId = R.id.torraVanDepartureStationView;
                                                                                        if ((FrameLayout) ViewBindings.findChildViewById(inflate6, R.id.torraVanDepartureStationView) != null) {
                                                                                            missingTrainId = R.id.torraVanDepartureTimeView;
                                                                                            if ((FrameLayout) ViewBindings.findChildViewById(inflate6, R.id.torraVanDepartureTimeView) != null) {
                                                                                                missingTrainId = R.id.torraVanDurationView;
                                                                                                if ((FrameLayout) ViewBindings.findChildViewById(inflate6, R.id.torraVanDurationView) != null) {
                                                                                                    // Only the root reaches the binding, passed for both
                                                                                                    // arguments. The twenty-one looked-up views serve
                                                                                                    // solely as a presence check.
                                                                                                    return new ItemVariantTrainShimmerBinding(shimmerFrameLayout5, shimmerFrameLayout5);
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached when any of the twenty-one lookups returns null; missingTrainId names
                // that view.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate6.getResources().getResourceName(missingTrainId)));
        }
    }
}
