/*
 * Builds one of five loading-placeholder list rows, each a shimmer layout, chosen by the integer
 * variant passed to the constructor. The same variant drives all three steps: the constructor
 * picks the view type id, createBinding inflates and checks the matching layout, and bindView
 * casts the binding to the matching class and starts its shimmer animation. Variant is final, and
 * the three switches group values the same way, so a binding is cast only to the class its own
 * layout was built with. For example, variant 7 gets the vip-hall type, inflates the vip-hall
 * layout and binds as ItemVipHallVariantShimmerBinding.
 */
package app.ui.items;

import com.mikepenz.fastadapter.binding.AbstractBindingItem;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.Guideline;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.List;
import java.util.Objects;

import app.binding2.ItemVariantHotelRoomShimmerBinding;
import app.binding2.ItemVipHallVariantShimmerBinding;
import app.binding2.ItemBusSeatShimmerBinding;
import app.binding2.ItemIncomingMessageShimmerBinding;
import app.binding2.ItemTravelPlanShimmerBinding;

import ru.cybenia.app.R;

public final class ShimmerItem2 extends AbstractBindingItem {

    // Selects the shimmer layout: 0 travel plan, 1 incoming message, 2 bus seat, 3 hotel room, other vip hall
    public final int variant;
    /**
     * This is the resource id that getType returns. Items sharing a type id can receive each
     * other's recycled views, so the id is derived from the same grouping of variants as the
     * layouts.
     */
    public final int type;

    public ShimmerItem2(final int variant) {
        super();
        this.variant = variant;
        // Variants 0 to 3 get their own type id. 4 and any value outside 0 to 4 get the
        // vip-hall id.
        switch (variant) {
            case 1: {
                this.type = R.id.message_incoming_shimmer_item_id;
                break;
            }
            case 2: {
                this.type = R.id.bus_seat_shimmer_item_id;
                break;
            }
            case 3: {
                this.type = R.id.hotel_room_item_shimmer_id;
                break;
            }
            // Case 4 has no body of its own and shares the default's body, so variant 4 gets the
            // same type as an unlisted value such as 9.
            case 4:
            default: {
                this.type = R.id.vip_hall_variant_shimmer_item;
                break;
            }
            // Case 0 sits after default, but a switch matches labels regardless of their order. As
            // the last group it needs no break, and every path assigns the final field exactly
            // once, as the compiler requires.
            case 0: {
                this.type = R.id.travel_plan_shimmer_item_id;
            }
        }
    }

    /**
     * Every arm returns the same field, so the result is whatever the constructor chose, for
     * example R.id.bus_seat_shimmer_item_id for variant 2, with no further dependence on variant.
     */
    @Override
    public int getType() {
        return switch (this.variant) {
            case 1 -> this.type;
            case 2 -> this.type;
            case 3 -> this.type;
            case 4 -> this.type;
            default -> this.type;
        };
    }

    /**
     * This switch must keep the grouping used by createBinding, because each branch casts to the
     * binding class that its variant's layout produced; a branch that disagreed would throw
     * ClassCastException at bind time.
     */
    @Override
    public void bindView(ViewBinding binding, List payloads) {
        // The branch order is 1, 2, 3, default, 0, and that order has no effect on which branch a
        // value selects.
        switch (this.variant) {
            case 1: {
                ItemIncomingMessageShimmerBinding messageBinding = (ItemIncomingMessageShimmerBinding) binding;

                super.bindView(binding, payloads);

                ShimmerFrameLayout shimmerFrameLayout = messageBinding.secondShimmer;
                // startShimmer runs on every bind, so a recycled placeholder restarts its
                // animation each time it is shown. The field used differs per layout:
                // secondShimmer here and for bus seats and travel plans, shimmer for the hotel
                // room, and shimmerSecond for the vip hall.
                shimmerFrameLayout.startShimmer();
                break;
            }
            case 2: {
                ItemBusSeatShimmerBinding busSeatBinding = (ItemBusSeatShimmerBinding) binding;

                super.bindView(binding, payloads);

                ShimmerFrameLayout shimmerFrameLayout = busSeatBinding.secondShimmer;
                shimmerFrameLayout.startShimmer();
                break;
            }
            case 3: {
                ItemVariantHotelRoomShimmerBinding hotelRoomBinding = (ItemVariantHotelRoomShimmerBinding) binding;

                super.bindView(binding, payloads);

                ShimmerFrameLayout shimmerFrameLayout = hotelRoomBinding.shimmer;
                shimmerFrameLayout.startShimmer();
                break;
            }
            // Handles 4 and every value outside 0 to 3, matching the constructor's vip-hall type
            // and createBinding's vip-hall layout.
            default: {
                ItemVipHallVariantShimmerBinding alraBexBinding = (ItemVipHallVariantShimmerBinding) binding;

                super.bindView(binding, payloads);

                ShimmerFrameLayout shimmerFrameLayout = alraBexBinding.shimmerSecond;
                shimmerFrameLayout.startShimmer();
                break;
            }
            // Like in the constructor, this case sits after default; being last, it ends without a
            // break.
            case 0: {
                ItemTravelPlanShimmerBinding travelPlanBinding = (ItemTravelPlanShimmerBinding) binding;

                // In this branch startShimmer() runs on the shimmer before super.bindView, the reverse of the other
                // branches.
                ShimmerFrameLayout shimmerFrameLayout = travelPlanBinding.secondShimmer;
                shimmerFrameLayout.startShimmer();

                super.bindView(binding, payloads);
            }
        }
    }

    /**
     * Each arm inflates one layout without attaching it to the parent, verifies the child ids that
     * layout has to contain, and returns a binding built from the root alone, passed twice. The
     * shared id variable is reassigned before each lookup, so an exception message names the view
     * that was actually missing.
     */
    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        View root;

        int id;
        Guideline guideBottom, guideEnd, guideStart;
        View separator;
        FrameLayout hotelRoomNameView;
        FrameLayout hotelRoomPriceView;
        FrameLayout hotelRoomRefundIndicatorView;
        FrameLayout hotelRoomVatView;
        FrameLayout ivMeal;
        FrameLayout ivRefund;
        FrameLayout roomImagePagerView;

        FrameLayout airportNameView;
        FrameLayout aviaDirectionImageView;
        FrameLayout aviaDirectionView;
        FrameLayout flightTypeImageView;
        FrameLayout flightTypeView;
        Guideline guideEnd2;
        Guideline guideStart2;
        FrameLayout nameView;
        FrameLayout priceView;
        FrameLayout ivHallPhoto;

        FrameLayout title;

        // A switch expression must yield or throw on every path, so each arm ends either in yield
        // or in an unconditional throw.
        return switch (this.variant) {
            case 1 -> {
                root = inflater.inflate(R.layout.item_incoming_message_shimmer, parent, false);
                // requireNonNull throws NullPointerException with the message rootView if
                // inflation returns null. The root must itself be a ShimmerFrameLayout, or the
                // cast below throws.
                Objects.requireNonNull(root, "rootView");
                ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) root;
                yield new ItemIncomingMessageShimmerBinding(shimmerFrameLayout, shimmerFrameLayout);
            }
            // Bus seat
            case 2 -> {
                // Same shape as variant 1: the bus-seat layout's root is the shimmer, and no child
                // ids are checked.
                root = inflater.inflate(R.layout.item_bus_seat_shimmer, parent, false);
                Objects.requireNonNull(root, "rootView");
                ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) root;
                yield new ItemBusSeatShimmerBinding(shimmerFrameLayout, shimmerFrameLayout);
            }
            // Hotel room
            case 3 -> {
                // Hotel-room layout: twelve child ids are checked in a fixed order before the
                // binding is built. The first missing id throws, and the ids after it are not
                // looked up.
                root = inflater.inflate(R.layout.item_variant_hotel_room_shimmer, parent, false);

                // guideBottom is checked only in this arm, while guideEnd, guideStart and
                // separator are also required by the vip-hall layout.
                id = R.id.guideBottom;
                guideBottom = (Guideline) ViewBindings.findChildViewById(root, id);
                if (guideBottom == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
                }

                id = R.id.guideEnd;
                guideEnd = (Guideline) ViewBindings.findChildViewById(root, id);
                if (guideEnd == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
                }

                id = R.id.guideStart;
                guideStart = (Guideline) ViewBindings.findChildViewById(root, id);
                if (guideStart == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
                }

                id = R.id.hotelRoomMealIndicatorView;
                FrameLayout hotelRoomMealIndicatorView = (FrameLayout) ViewBindings.findChildViewById(root, id);
                if (hotelRoomMealIndicatorView == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
                }

                id = R.id.hotelRoomNameView;
                hotelRoomNameView = (FrameLayout) ViewBindings.findChildViewById(root, id);
                if (hotelRoomNameView == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
                }

                id = R.id.hotelRoomPriceView;
                hotelRoomPriceView = (FrameLayout) ViewBindings.findChildViewById(root, id);
                if (hotelRoomPriceView == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
                }

                id = R.id.hotelRoomRefundIndicatorView;
                hotelRoomRefundIndicatorView = (FrameLayout) ViewBindings.findChildViewById(root, id);
                if (hotelRoomRefundIndicatorView == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
                }

                id = R.id.hotelRoomVatView;
                hotelRoomVatView = (FrameLayout) ViewBindings.findChildViewById(root, id);
                if (hotelRoomVatView == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
                }

                id = R.id.ivMeal;
                ivMeal = (FrameLayout) ViewBindings.findChildViewById(root, id);
                if (ivMeal == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
                }

                id = R.id.ivRefund;
                ivRefund = (FrameLayout) ViewBindings.findChildViewById(root, id);
                if (ivRefund == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
                }

                id = R.id.roomImagePagerView;
                roomImagePagerView = (FrameLayout) ViewBindings.findChildViewById(root, id);
                if (roomImagePagerView == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
                }

                id = R.id.separator;
                separator = ViewBindings.findChildViewById(root, id);
                // The last check inverts the pattern, so success yields the binding and failure
                // throws. Only here, after every check has passed, is the root cast to
                // ShimmerFrameLayout.
                if (separator != null) {
                    ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) root;
                    yield new ItemVariantHotelRoomShimmerBinding(shimmerFrameLayout, shimmerFrameLayout);
                } else {
                    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
                }
            }
            // Vip hall
            default -> {
                // Vip-hall layout, used for variant 4 and any unlisted value. Eleven child ids are
                // checked, and the last one is checked only after the root cast below.
                root = inflater.inflate(R.layout.item_vip_hall_variant_shimmer, parent, false);

                id = R.id.airportNameView;
                airportNameView = (FrameLayout) ViewBindings.findChildViewById(root, id);
                if (airportNameView == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
                }

                id = R.id.aviaDirectionImageView;
                aviaDirectionImageView = (FrameLayout) ViewBindings.findChildViewById(root, id);
                if (aviaDirectionImageView == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
                }

                id = R.id.aviaDirectionView;
                aviaDirectionView = (FrameLayout) ViewBindings.findChildViewById(root, id);
                if (aviaDirectionView == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
                }

                id = R.id.flightTypeImageView;
                flightTypeImageView = (FrameLayout) ViewBindings.findChildViewById(root, id);
                if (flightTypeImageView == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
                }

                id = R.id.flightTypeView;
                flightTypeView = (FrameLayout) ViewBindings.findChildViewById(root, id);
                if (flightTypeView == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
                }

                // The guideline ids checked in the hotel-room arm are checked here as well, with
                // the results stored in separate locals.
                id = R.id.guideEnd;
                guideEnd2 = (Guideline) ViewBindings.findChildViewById(root, id);
                if (guideEnd2 == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
                }

                id = R.id.guideStart;
                guideStart2 = (Guideline) ViewBindings.findChildViewById(root, id);
                if (guideStart2 == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
                }

                id = R.id.nameView;
                nameView = (FrameLayout) ViewBindings.findChildViewById(root, id);
                if (nameView == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
                }

                id = R.id.priceView;
                priceView = (FrameLayout) ViewBindings.findChildViewById(root, id);
                if (priceView == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
                }

                id = R.id.separator;
                separator = ViewBindings.findChildViewById(root, id);
                if (separator == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
                }

                // The root is cast before the last check, so a wrong root type throws
                // ClassCastException even when alraBexPhotoView is also missing.
                ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) root;

                id = R.id.alraBexPhotoView;
                ivHallPhoto = (FrameLayout) ViewBindings.findChildViewById(root, id);
                if (ivHallPhoto != null) {
                    yield new ItemVipHallVariantShimmerBinding(shimmerFrameLayout, shimmerFrameLayout);
                } else {
                    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
                }
            }
            // Travel-plan layout for variant 0: plan, secondPlan and title must exist. The root is
            // cast between the second and third checks, so a wrong root type is reported before a
            // missing title.
            case 0 -> {
                root = inflater.inflate(R.layout.item_travel_plan_shimmer, parent, false);

                id = R.id.plan;
                FrameLayout plan = (FrameLayout) ViewBindings.findChildViewById(root, id);
                if (plan == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
                }

                id = R.id.secondPlan;
                FrameLayout secondPlan = (FrameLayout) ViewBindings.findChildViewById(root, id);
                if (secondPlan == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
                }

                ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) root;

                id = R.id.title;
                title = (FrameLayout) ViewBindings.findChildViewById(root, id);
                // The if has no else: a found title yields and leaves the arm, so the throw below
                // is reached only when title is null.
                if (title != null) {
                    yield new ItemTravelPlanShimmerBinding(shimmerFrameLayout, shimmerFrameLayout);
                }
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
            }
        };
    }
}
