/*
 * Provides placeholder rows shown while content loads, with the layout chosen by variant: 1 and 2
 * are trip card shimmers, 3 a bus variant shimmer, 4 a facility shimmer and 0 an alternate
 * empty-state layout. The constructor turns variant into a view type id, and createBinding
 * inflates the matching layout and checks its required children. bindView starts the shimmer
 * animation for variants 1 to 4. All three switch on the same final variant, which keeps the
 * binding class bindView casts to in line with the one createBinding built.
 */
package app.ui.items;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

import java.util.List;
import java.util.Objects;

import app.binding2.ItemTripShimmerBinding;
import app.binding2.ItemTripFutureShimmerBinding;
import app.binding2.LayoutEmptyStateAlternateBinding;
import app.binding2.ItemFacilityShimmerBinding;
import app.binding2.ItemBusVariantShimmerBinding;

import ru.cybenia.app.R;

import androidx.viewbinding.ViewBinding;
import com.mikepenz.fastadapter.binding.AbstractBindingItem;
import kotlin.jvm.internal.Intrinsics;

public final class ShimmerItem extends AbstractBindingItem {
    /**
     * The adapter groups view holders by this id, so each variant needs its own id for a recycled
     * view to return to an item that expects the same layout.
     */
    public final int typeId;
    /**
     * Final, and read by the constructor, createBinding and bindView. Because it never changes, an
     * item always binds the kind of binding it created.
     */
    public final int variant;

    /**
     * The nested tests map 1 to the future-trip id, 2 to the trip id, 3 to the bus variant id and
     * 4 to the facility id; 0 and every other value fall through to the alternate empty-state id.
     * Tracing variant 3: it passes the != 1 and != 2 tests, fails != 3, skips the inner block and
     * stores the bus variant id.
     */
    public ShimmerItem(int variant) {
        this.variant = variant;
        if (variant != 1) {
            if (variant != 2) {
                if (variant != 3) {
                    if (variant == 4) {
                        this.typeId = R.id.bus_facility_shimmer_item_id;
                        return;
                    } else {
                        // Reached by 0, negative values and anything above 4, since only 4 is
                        // tested in this innermost branch.
                        this.typeId = R.id.item_empty_state_alternate_id;
                        return;
                    }
                }
                this.typeId = R.id.bus_variant_shimmer_item_id;
                return;
            }
            this.typeId = R.id.trip_item_shimmer_id;
            return;
        }
        // Only variant 1 fails the outermost test and lands here.
        this.typeId = R.id.future_trip_item_shimmer_id;
    }

    @Override
    public final void bindView(ViewBinding viewBinding, List payloads) {
        // Each case casts to the binding class that createBinding built for the same variant, so
        // the two switches must stay in step. A binding of another class would throw
        // ClassCastException at the cast.
        switch (this.variant) {
            case 1:
                ItemTripFutureShimmerBinding cardShimmerBindingCast = (ItemTripFutureShimmerBinding) viewBinding;
                Intrinsics.checkNotNullParameter(cardShimmerBindingCast, "binding");
                Intrinsics.checkNotNullParameter(payloads, "payloads");
                // In every case the base binding runs before the animation starts, including the
                // default, where nothing else happens.
                super.bindView(viewBinding, payloads);
                // Started on each bind of the future trip card, so every bind of this card leaves
                // its animation running.
                cardShimmerBindingCast.shimmer.startShimmer();
                break;
            case 2:
                ItemTripShimmerBinding cardShimmerAltBinding2Cast = (ItemTripShimmerBinding) viewBinding;
                Intrinsics.checkNotNullParameter(cardShimmerAltBinding2Cast, "binding");
                Intrinsics.checkNotNullParameter(payloads, "payloads");
                super.bindView(viewBinding, payloads);
                // The regular trip card follows the same pattern, starting its own shimmer
                // container.
                cardShimmerAltBinding2Cast.shimmer.startShimmer();
                break;
            case 3:
                ItemBusVariantShimmerBinding shimmerPairTwoBindingCast = (ItemBusVariantShimmerBinding) viewBinding;
                Intrinsics.checkNotNullParameter(shimmerPairTwoBindingCast, "binding");
                Intrinsics.checkNotNullParameter(payloads, "payloads");
                super.bindView(viewBinding, payloads);
                // For this variant createBinding passes the root shimmer layout as both binding
                // arguments, so this starts the animation on that root.
                shimmerPairTwoBindingCast.secondShimmer.startShimmer();
                break;
            case 4:
                ItemFacilityShimmerBinding shimmerDuoBindingCast = (ItemFacilityShimmerBinding) viewBinding;
                Intrinsics.checkNotNullParameter(shimmerDuoBindingCast, "binding");
                Intrinsics.checkNotNullParameter(payloads, "payloads");
                super.bindView(viewBinding, payloads);
                // The facility layout is built the same way, with its root in both binding
                // arguments.
                shimmerDuoBindingCast.shimmerSecond.startShimmer();
                break;
            // Variant 0 and any unmatched value get only the base binding, with no cast and no
            // animation.
            default:
                super.bindView(viewBinding, payloads);
                break;
        }
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        // Case 0 is explicit here; the default branch handles 4 and every value outside 0 to 3.
        switch (this.variant) {
            case 0:
                // Its image view must exist, but the binding keeps only the root frame, since
                // bindView has nothing to fill for this variant.
                View viewInflate = inflater.inflate(R.layout.layout_empty_state_alternate, parent, false);
                FrameLayout frameLayout = (FrameLayout) viewInflate;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, R.id.emptyState);
                if (appCompatImageView != null) {
                    return new LayoutEmptyStateAlternateBinding(frameLayout);
                }
                // The message names the missing id, resolved through the inflated view's
                // resources, which identifies the layout that failed.
                throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(R.id.emptyState)));
            case 1:
                View viewInflate2 = inflater.inflate(R.layout.item_trip_future_shimmer, parent, false);
                // The shimmer container is the only child kept. The six frames checked after it
                // only have to exist, as the binding holds just the card root and this container.
                ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(viewInflate2, R.id.shimmerContainer);
                if (shimmerFrameLayout != null) {
                    // These placeholders are cast to FrameLayout, so a view of another type under
                    // the same id throws ClassCastException rather than passing the check.
                    if (((FrameLayout) ViewBindings.findChildViewById(viewInflate2, R.id.tripCompanyView)) != null) {
                        if (((FrameLayout) ViewBindings.findChildViewById(viewInflate2, R.id.tripPassengerCounterView)) != null) {
                            if (((FrameLayout) ViewBindings.findChildViewById(viewInflate2, R.id.tripRouteView)) != null) {
                                if (((FrameLayout) ViewBindings.findChildViewById(viewInflate2, R.id.tripServicesListView)) != null) {
                                    if (((FrameLayout) ViewBindings.findChildViewById(viewInflate2, R.id.tripStartDateView)) != null) {
                                        if (((FrameLayout) ViewBindings.findChildViewById(viewInflate2, R.id.tripUrgencyView)) != null) {
                                            // The root is cast to MaterialCardView without a
                                            // check, so a layout with another root type throws
                                            // ClassCastException here instead of a
                                            // NullPointerException.
                                            ItemTripFutureShimmerBinding cardShimmerBinding2 = new ItemTripFutureShimmerBinding((MaterialCardView) viewInflate2, shimmerFrameLayout);
                                            return cardShimmerBinding2;
                                        }
                                        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate2.getResources().getResourceName(R.id.tripUrgencyView)));
                                    }
                                    throw new NullPointerException("Missing required view with ID: ".concat(viewInflate2.getResources().getResourceName(R.id.tripStartDateView)));
                                }
                                throw new NullPointerException("Missing required view with ID: ".concat(viewInflate2.getResources().getResourceName(R.id.tripServicesListView)));
                            }
                            throw new NullPointerException("Missing required view with ID: ".concat(viewInflate2.getResources().getResourceName(R.id.tripRouteView)));
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate2.getResources().getResourceName(R.id.tripPassengerCounterView)));
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(viewInflate2.getResources().getResourceName(R.id.tripCompanyView)));
                }
                // The shimmer container is checked first, so its absence is reported even if
                // placeholder frames are missing too.
                throw new NullPointerException("Missing required view with ID: ".concat(viewInflate2.getResources().getResourceName(R.id.shimmerContainer)));
            case 2:
                // Nine children are checked in order, from the data container to the time
                // placeholder. Only the shimmer container, found third, is kept with the card
                // root.
                View viewInflate3 = inflater.inflate(R.layout.item_trip_shimmer, parent, false);
                if (((LinearLayoutCompat) ViewBindings.findChildViewById(viewInflate3, R.id.containerData)) != null) {
                    if (((FrameLayout) ViewBindings.findChildViewById(viewInflate3, R.id.description)) != null) {
                        ShimmerFrameLayout shimmerFrameLayout2 = (ShimmerFrameLayout) ViewBindings.findChildViewById(viewInflate3, R.id.shimmerContainer);
                        if (shimmerFrameLayout2 != null) {
                            if (((FrameLayout) ViewBindings.findChildViewById(viewInflate3, R.id.tripInfoView)) != null) {
                                // The separator is looked up without a cast, so any view type with
                                // that id is accepted.
                                if (ViewBindings.findChildViewById(viewInflate3, R.id.tripRouteSeparator) != null) {
                                    if (((FrameLayout) ViewBindings.findChildViewById(viewInflate3, R.id.txt_cost)) != null) {
                                        if (((FrameLayout) ViewBindings.findChildViewById(viewInflate3, R.id.txt_passenger_count)) != null) {
                                            if (((FrameLayout) ViewBindings.findChildViewById(viewInflate3, R.id.txt_place)) != null) {
                                                if (((FrameLayout) ViewBindings.findChildViewById(viewInflate3, R.id.txt_time)) != null) {
                                                    // As in case 1, the root is cast to MaterialCardView
                                                    // without a check.
                                                    ItemTripShimmerBinding cardShimmerAltBinding2 = new ItemTripShimmerBinding((MaterialCardView) viewInflate3, shimmerFrameLayout2);
                                                    return cardShimmerAltBinding2;
                                                }
                                                throw new NullPointerException("Missing required view with ID: ".concat(viewInflate3.getResources().getResourceName(R.id.txt_time)));
                                            }
                                            throw new NullPointerException("Missing required view with ID: ".concat(viewInflate3.getResources().getResourceName(R.id.txt_place)));
                                        }
                                        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate3.getResources().getResourceName(R.id.txt_passenger_count)));
                                    }
                                    throw new NullPointerException("Missing required view with ID: ".concat(viewInflate3.getResources().getResourceName(R.id.txt_cost)));
                                }
                                throw new NullPointerException("Missing required view with ID: ".concat(viewInflate3.getResources().getResourceName(R.id.tripRouteSeparator)));
                            }
                            throw new NullPointerException("Missing required view with ID: ".concat(viewInflate3.getResources().getResourceName(R.id.tripInfoView)));
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate3.getResources().getResourceName(R.id.shimmerContainer)));
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(viewInflate3.getResources().getResourceName(R.id.description)));
                }
                // containerData is checked first, so it is the id reported when every child is
                // missing.
                throw new NullPointerException("Missing required view with ID: ".concat(viewInflate3.getResources().getResourceName(R.id.containerData)));
            case 3:
                // Seventeen children are checked here. Unlike cases 1 and 2, the root itself is
                // the shimmer layout, so no separate container is kept.
                View viewInflate4 = inflater.inflate(R.layout.item_bus_variant_shimmer, parent, false);
                // Barriers and guidelines are ConstraintLayout helper views with ids, so they are
                // found and required like the placeholder frames.
                if (((Barrier) ViewBindings.findChildViewById(viewInflate4, R.id.barrierTime)) != null) {
                    if (((Barrier) ViewBindings.findChildViewById(viewInflate4, R.id.barrierTravel)) != null) {
                        if (((Barrier) ViewBindings.findChildViewById(viewInflate4, R.id.departureBarrier)) != null) {
                            if (((Guideline) ViewBindings.findChildViewById(viewInflate4, R.id.guideBottom)) != null) {
                                if (((Guideline) ViewBindings.findChildViewById(viewInflate4, R.id.guideEnd)) != null) {
                                    if (((Guideline) ViewBindings.findChildViewById(viewInflate4, R.id.guideStart)) != null) {
                                        if (((Guideline) ViewBindings.findChildViewById(viewInflate4, R.id.guideTop)) != null) {
                                            if (((FrameLayout) ViewBindings.findChildViewById(viewInflate4, R.id.logoContainer)) != null) {
                                                if (((FrameLayout) ViewBindings.findChildViewById(viewInflate4, R.id.priceShimmer)) != null) {
                                                    if (ViewBindings.findChildViewById(viewInflate4, R.id.separator) != null) {
                                                        // The root cast sits midway through the checks, so a
                                                        // root that is not a ShimmerFrameLayout throws
                                                        // ClassCastException before the remaining ids are
                                                        // looked at.
                                                        ShimmerFrameLayout shimmerFrameLayout3 = (ShimmerFrameLayout) viewInflate4;
                                                        if (((Barrier) ViewBindings.findChildViewById(viewInflate4, R.id.titleBarrier)) != null) {
                                                            if (((FrameLayout) ViewBindings.findChildViewById(viewInflate4, R.id.trainTitleView)) != null) {
                                                                if (((FrameLayout) ViewBindings.findChildViewById(viewInflate4, R.id.torraVanArrivalCityView)) != null) {
                                                                    if (((FrameLayout) ViewBindings.findChildViewById(viewInflate4, R.id.torraVanArrivalTimeView)) != null) {
                                                                        if (((FrameLayout) ViewBindings.findChildViewById(viewInflate4, R.id.torraVanDepartureCityView)) != null) {
                                                                            if (((FrameLayout) ViewBindings.findChildViewById(viewInflate4, R.id.torraVanDepartureTimeView)) != null) {
                                                                                if (((FrameLayout) ViewBindings.findChildViewById(viewInflate4, R.id.torraVanDurationView)) != null) {
                                                                                    // The root fills both binding arguments and is the
                                                                                    // view that bindView later animates.
                                                                                    ItemBusVariantShimmerBinding shimmerPairTwoBinding2 = new ItemBusVariantShimmerBinding(shimmerFrameLayout3, shimmerFrameLayout3);
                                                                                    return shimmerPairTwoBinding2;
                                                                                }
                                                                                throw new NullPointerException("Missing required view with ID: ".concat(viewInflate4.getResources().getResourceName(R.id.torraVanDurationView)));
                                                                            }
                                                                            throw new NullPointerException("Missing required view with ID: ".concat(viewInflate4.getResources().getResourceName(R.id.torraVanDepartureTimeView)));
                                                                        }
                                                                        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate4.getResources().getResourceName(R.id.torraVanDepartureCityView)));
                                                                    }
                                                                    throw new NullPointerException("Missing required view with ID: ".concat(viewInflate4.getResources().getResourceName(R.id.torraVanArrivalTimeView)));
                                                                }
                                                                throw new NullPointerException("Missing required view with ID: ".concat(viewInflate4.getResources().getResourceName(R.id.torraVanArrivalCityView)));
                                                            }
                                                            throw new NullPointerException("Missing required view with ID: ".concat(viewInflate4.getResources().getResourceName(R.id.trainTitleView)));
                                                        }
                                                        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate4.getResources().getResourceName(R.id.titleBarrier)));
                                                    }
                                                    throw new NullPointerException("Missing required view with ID: ".concat(viewInflate4.getResources().getResourceName(R.id.separator)));
                                                }
                                                throw new NullPointerException("Missing required view with ID: ".concat(viewInflate4.getResources().getResourceName(R.id.priceShimmer)));
                                            }
                                            throw new NullPointerException("Missing required view with ID: ".concat(viewInflate4.getResources().getResourceName(R.id.logoContainer)));
                                        }
                                        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate4.getResources().getResourceName(R.id.guideTop)));
                                    }
                                    throw new NullPointerException("Missing required view with ID: ".concat(viewInflate4.getResources().getResourceName(R.id.guideStart)));
                                }
                                throw new NullPointerException("Missing required view with ID: ".concat(viewInflate4.getResources().getResourceName(R.id.guideEnd)));
                            }
                            throw new NullPointerException("Missing required view with ID: ".concat(viewInflate4.getResources().getResourceName(R.id.guideBottom)));
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate4.getResources().getResourceName(R.id.departureBarrier)));
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(viewInflate4.getResources().getResourceName(R.id.barrierTravel)));
                }
                // barrierTime is the first id checked, so it is reported first.
                throw new NullPointerException("Missing required view with ID: ".concat(viewInflate4.getResources().getResourceName(R.id.barrierTime)));
            default:
                // Variant 4 and every value outside 0 to 3 land here. This layout has no required
                // children, so only the root is checked.
                View viewInflate5 = inflater.inflate(R.layout.item_facility_shimmer, parent, false);
                // Fails with the message rootView if inflate returned null, before the root is
                // cast.
                Objects.requireNonNull(viewInflate5, "rootView");
                ShimmerFrameLayout shimmerFrameLayout4 = (ShimmerFrameLayout) viewInflate5;
                // As in case 3, the root shimmer layout is passed as both arguments.
                ItemFacilityShimmerBinding shimmerDuoBinding = new ItemFacilityShimmerBinding(shimmerFrameLayout4, shimmerFrameLayout4);
                return shimmerDuoBinding;
        }
    }

    @Override
    public final int getType() {
        switch (this.variant) {
        }
        // Returns the id fixed in the constructor, so this item's view type never changes after
        // construction.
        return this.typeId;
    }
}
