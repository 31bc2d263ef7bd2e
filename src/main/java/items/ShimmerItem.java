/*
 * A placeholder list item that shows a shimmering skeleton while real content loads. The int
 * shimmerType picks one of five layouts: 0 is additional service, 1 dialog, 2 taxi voucher, 3
 * hotel variant, and any other value is transfer. The constructor, bindView and createBinding each
 * branch on shimmerType with this same mapping. Because of that, the binding an instance creates
 * is always the type its bindView casts to. Each layout gets its own view type id, so the adapter
 * recycles views only between items with the same layout. createBinding inflates the chosen
 * layout, checks that its required children exist and throws naming the first missing one.
 * bindView only starts the shimmer animation.
 */
package items;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import kotlin.jvm.internal.Intrinsics;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

import java.util.List;
import java.util.Objects;

import app.binding2.ItemDialogShimmerBinding;
import app.binding2.ItemHotelVariantShimmerBinding;
import app.binding2.ItemTransferShimmerItemBinding;
import app.binding2.ItemAdditionalServiceShimmerBinding;
import app.binding2.ItemTaxiVoucherShimmerBinding;

import androidx.viewbinding.ViewBinding;

import ru.cybenia.app.R;

import com.mikepenz.fastadapter.binding.AbstractBindingItem;

public final class ShimmerItem extends AbstractBindingItem {

    /**
     * shimmerType is fixed at construction and is the single key for every branch, so one instance
     * always inflates and binds the same layout.
     */
    public final int shimmerType;

    /**
     * Mapping: 1 dialog, 2 taxi voucher, 3 hotel variant, 4 and any unmatched value transfer.
     * Type 0 gets the service-selector id.
     */
    public ShimmerItem(int shimmerType) {
        this.shimmerType = shimmerType;
        if (shimmerType == 1) {
            viewType = R.id.dialog_item_shimmer_id;
        } else if (shimmerType == 2) {
            viewType = R.id.taxi_voucher_item_shimmer_id;
        } else if (shimmerType == 3) {
            viewType = R.id.hotel_variant_item_shimmer_id;
        } else if (shimmerType != 0) {
            viewType = R.id.transfer_variant_item_shimmer_id;
        } else {
            viewType = R.id.service_selector_shimmer_item_id;
        }
    }

    /**
     * Each branch returns the view type chosen in the constructor, so the result depends only on
     * shimmerType.
     */
    @Override
    public final int getType() {
        switch (shimmerType){
            case 0:
                return viewType;
            case 1:
                return viewType;
            case 2:
                return viewType;
            case 3:
                return viewType;
            default:
                return viewType;
        }
    }

    public final int viewType;

    @Override
    public final void bindView(ViewBinding binding, List payloads) {

        // The cast in each case must match what createBinding built for the same shimmerType; a
        // binding from another layout would throw ClassCastException.
        switch (shimmerType){
            case 0:
                ItemAdditionalServiceShimmerBinding binding0 = (ItemAdditionalServiceShimmerBinding) binding;
                Intrinsics.checkNotNullParameter(binding0, "binding");
                Intrinsics.checkNotNullParameter(payloads, "payloads");
                // The superclass bind runs before the shimmer is started, in every branch.
                super.bindView(binding0, payloads);
                binding0.secondShimmer.startShimmer();
                break;
            case 1:
                ItemDialogShimmerBinding binding1 = (ItemDialogShimmerBinding) binding;
                Intrinsics.checkNotNullParameter(binding1, "binding");
                Intrinsics.checkNotNullParameter(payloads, "payloads");
                super.bindView(binding1, payloads);
                binding1.shimmerView.startShimmer();
                break;
            case 2:
                ItemTaxiVoucherShimmerBinding binding2 = (ItemTaxiVoucherShimmerBinding) binding;
                Intrinsics.checkNotNullParameter(binding2, "binding");
                Intrinsics.checkNotNullParameter(payloads, "payloads");
                super.bindView(binding2, payloads);
                binding2.secondShimmer.startShimmer();
                break;
            case 3:
                ItemHotelVariantShimmerBinding binding3 = (ItemHotelVariantShimmerBinding) binding;
                Intrinsics.checkNotNullParameter(binding3, "binding");
                Intrinsics.checkNotNullParameter(payloads, "payloads");
                super.bindView(binding3, payloads);
                binding3.shimmerView.startShimmer();
                break;
            // Any value other than 0 to 3, including negative ones, binds the transfer layout,
            // matching the constructor's fallback.
            default:
                ItemTransferShimmerItemBinding binding5 = (ItemTransferShimmerItemBinding) binding;
                Intrinsics.checkNotNullParameter(binding5, "binding");
                Intrinsics.checkNotNullParameter(payloads, "payloads");
                super.bindView(binding5, payloads);
                binding5.secondShimmer.startShimmer();
                break;
        }

    }

    @Override
    public final ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {


        switch (shimmerType){
            case 0: {
                View rootView4 = layoutInflater.inflate(R.layout.item_additional_service_shimmer, viewGroup, false);
                // This layout has no required children; the root itself is the ShimmerFrameLayout
                // and is passed as both the root and the shimmer view.
                Objects.requireNonNull(rootView4, "rootView");
                ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) rootView4;
                return new ItemAdditionalServiceShimmerBinding(shimmerFrameLayout, shimmerFrameLayout);
            }
            case 1: {
                View rootView = layoutInflater.inflate(R.layout.item_dialog_shimmer, viewGroup, false);
                // i2 always holds the id being checked, so when a lookup fails the nested ifs fall
                // through to the assignment after them with i2 on the failing id. For example, if
                // dialogDateView is absent, i2 was set to it just before its check and becomes
                // missingViewId.
                int i2 = R.id.dialogCompanyView;
                int missingViewId = R.id.shimmerContainer;
                // Left with the id of the first missing view; stays on the shimmer container when only that is missing
                lookup: {
                    // The child views are only checked for presence; the binding keeps only the
                    // root card and the shimmer container.
                    if ((FrameLayout) ViewBindings.findChildViewById(rootView, i2) != null) {
                        i2 = R.id.dialogDateView;
                        if ((FrameLayout) ViewBindings.findChildViewById(rootView, i2) != null) {
                            i2 = R.id.dialogMessageView;
                            if ((FrameLayout) ViewBindings.findChildViewById(rootView, i2) != null) {
                                i2 = R.id.dialogSenderView;
                                if ((FrameLayout) ViewBindings.findChildViewById(rootView, i2) != null) {
                                    i2 = R.id.dialogTripIdView;
                                    if ((FrameLayout) ViewBindings.findChildViewById(rootView, i2) != null) {
                                        i2 = R.id.dialogWaitingOverlay;
                                        if ((FrameLayout) ViewBindings.findChildViewById(rootView, i2) != null) {
                                            i2 = R.id.ivDialogType;
                                            if ((FrameLayout) ViewBindings.findChildViewById(rootView, i2) != null) {
                                                i2 = R.id.ivLock;
                                                if ((FrameLayout) ViewBindings.findChildViewById(rootView, i2) != null) {
                                                    i2 = R.id.ivSender;
                                                    if ((FrameLayout) ViewBindings.findChildViewById(rootView, i2) != null) {
                                                        ShimmerFrameLayout shimmerFrameLayout2 = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, R.id.shimmerContainer);
                                                        if (shimmerFrameLayout2 != null) {
                                                            // The inflated root is cast to MaterialCardView, so
                                                            // this layout's root must be a card.
                                                            return new ItemDialogShimmerBinding((MaterialCardView) rootView, shimmerFrameLayout2);
                                                        }
                                                        // Leaving the block here skips the assignment below,
                                                        // which is how missingViewId stays on the shimmer
                                                        // container.
                                                        break lookup;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    missingViewId = i2;
                }

                // getResourceName turns the numeric id into its package:type/entry name, so the
                // exception message names the missing view.
                String missingId2 = rootView.getResources().getResourceName(missingViewId);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
            }
            case 2: {
                View rootView6 = layoutInflater.inflate(R.layout.item_taxi_voucher_shimmer, viewGroup, false);
                // i3 starts on barrier because the first check uses actionButton's id directly. If
                // actionButton is missing, the else branch corrects i3; if barrier is missing, i3
                // already names it.
                int i3 = R.id.barrier;
                if ((FrameLayout) ViewBindings.findChildViewById(rootView6, R.id.actionButton) != null) {
                    if ((Barrier) ViewBindings.findChildViewById(rootView6, R.id.barrier) != null) {
                        i3 = R.id.container;
                        if ((FrameLayout) ViewBindings.findChildViewById(rootView6, i3) != null) {
                            // The root is cast to ShimmerFrameLayout only once container has been
                            // found, and it serves as both the root and the shimmer view of the
                            // binding.
                            ShimmerFrameLayout rootView7 = (ShimmerFrameLayout) rootView6;
                            i3 = R.id.tvInitials;
                            if ((FrameLayout) ViewBindings.findChildViewById(rootView6, i3) != null) {
                                i3 = R.id.tvName;
                                if ((FrameLayout) ViewBindings.findChildViewById(rootView6, i3) != null) {
                                    return new ItemTaxiVoucherShimmerBinding(rootView7, rootView7);
                                }
                            }
                        }
                    }
                } else {
                    i3 = R.id.actionButton;
                }
                // Reached whenever any check fails; i3 then holds the id of the first child that
                // was not found.
                String missingId3 = rootView6.getResources().getResourceName(i3);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId3));
            }
            case 3: {
                View rootView8 = layoutInflater.inflate(R.layout.item_hotel_variant_shimmer, viewGroup, false);
                // Same scheme as the dialog layout: i5 tracks the id being checked, and
                // missingViewId stays on the shimmer container when every other child exists.
                int i5 = R.id.guideEnd;
                int missingViewId = R.id.shimmerContainer;
                // Left with the id of the first missing view; stays on the shimmer container when only that is missing
                lookup: {
                    if ((Guideline) ViewBindings.findChildViewById(rootView8, i5) != null) {
                        i5 = R.id.guideStart;
                        if ((Guideline) ViewBindings.findChildViewById(rootView8, i5) != null) {
                            i5 = R.id.hotelVariantAddressView;
                            if ((FrameLayout) ViewBindings.findChildViewById(rootView8, i5) != null) {
                                i5 = R.id.hotelVariantImageView;
                                if ((FrameLayout) ViewBindings.findChildViewById(rootView8, i5) != null) {
                                    i5 = R.id.hotelVariantNameView;
                                    if ((FrameLayout) ViewBindings.findChildViewById(rootView8, i5) != null) {
                                        i5 = R.id.hotelVariantPriceView;
                                        if ((FrameLayout) ViewBindings.findChildViewById(rootView8, i5) != null) {
                                            i5 = R.id.hotelVariantPricesBarrier;
                                            if ((Barrier) ViewBindings.findChildViewById(rootView8, i5) != null) {
                                                i5 = R.id.ratingContainer;
                                                if ((FrameLayout) ViewBindings.findChildViewById(rootView8, i5) != null) {
                                                    i5 = R.id.separatorPrice;
                                                    // separatorPrice is checked as a plain View, so any
                                                    // view type is accepted for it.
                                                    if (ViewBindings.findChildViewById(rootView8, i5) != null) {
                                                        ShimmerFrameLayout shimmerFrameLayout3 = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView8, R.id.shimmerContainer);
                                                        if (shimmerFrameLayout3 != null) {
                                                            // The root is cast to ConstraintLayout, and the
                                                            // binding holds only the root and the shimmer
                                                            // container.
                                                            return new ItemHotelVariantShimmerBinding((ConstraintLayout) rootView8, shimmerFrameLayout3);
                                                        }
                                                        break lookup;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    missingViewId = i5;
                }

                String missingId4 = rootView8.getResources().getResourceName(missingViewId);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId4));
            }
            default: {
                View rootView2 = layoutInflater.inflate(R.layout.item_transfer_shimmer_item, viewGroup, false);
                // i7 advances through barrier, carImageView, separator and the four text
                // placeholders. The first one not found is the id reported below.
                int i7 = R.id.barrier;
                if ((Barrier) ViewBindings.findChildViewById(rootView2, i7) != null) {
                    i7 = R.id.carImageView;
                    if ((FrameLayout) ViewBindings.findChildViewById(rootView2, i7) != null) {
                        i7 = R.id.separator;
                        if (ViewBindings.findChildViewById(rootView2, i7) != null) {
                            // The root ShimmerFrameLayout doubles as the binding root and its
                            // shimmer view, which bindView starts as secondShimmer.
                            ShimmerFrameLayout rootView3 = (ShimmerFrameLayout) rootView2;
                            i7 = R.id.transferCarTextView;
                            if ((FrameLayout) ViewBindings.findChildViewById(rootView2, i7) != null) {
                                i7 = R.id.transfer_fare_capacity_text_view;
                                if ((FrameLayout) ViewBindings.findChildViewById(rootView2, i7) != null) {
                                    i7 = R.id.transferFareTextView;
                                    if ((FrameLayout) ViewBindings.findChildViewById(rootView2, i7) != null) {
                                        i7 = R.id.transferPriceTextView;
                                        if ((FrameLayout) ViewBindings.findChildViewById(rootView2, i7) != null) {
                                            return new ItemTransferShimmerItemBinding(rootView3, rootView3);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                String missingId5 = rootView2.getResources().getResourceName(i7);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId5));
            }
        }
    }
}
