/*
 * Turns the inflated misc-tab root view into a FragmentMiscBinding, and MiscFragment hands its
 * shared BINDER instance to its view binding delegate. invoke checks the required child ids in a
 * fixed order. It keeps the views the binding needs and only confirms that the rest exist. The
 * first id that cannot be found stops the walk and raises an exception naming that id.
 */
package ru.cybenia.app.ui.fragment.misc;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;

import databinding.FragmentMiscBinding;
import app.binding2.UserCardBinding;

import ru.cybenia.app.R;
import ru.cybenia.app.global.ui.view.Toolbar;

public final class ViewBindingFunction extends FunctionReferenceImpl implements Function1 {
    /**
     * Holds no fields, so the same instance can serve every fragment that binds this layout.
     */
    public static final ViewBindingFunction BINDER = new ViewBindingFunction();

    public ViewBindingFunction() {
        // Arity 1, the owner class, the name "bind" and its JVM signature describe
        // FragmentMiscBinding.bind to Kotlin's function reference machinery. The lookup work
        // itself is done in invoke.
        super(1, FragmentMiscBinding.class, "bind", "bind(Landroid/view/View;)Lru/cybenia/app/databinding/FragmentMiscBinding;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        // A null root fails here with Kotlin's parameter check, reported under the name p0.
        Intrinsics.checkNotNullParameter(view, "p0");
        // i always holds the id of the view now being looked up. When a lookup fails, the
        // exception at the end therefore names exactly that view.
        int i = R.id.appVersionView;
        // findChildViewById looks below the root. A null result at any step skips every later
        // check and falls through to the throw.
        MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.appVersionView);
        if (materialTextView != null) {
            i = R.id.birthDateShimmerView;
            // The shimmer placeholders, the four button rows, both guidelines and shimmerCard are
            // only checked for presence. None of them is kept in the binding.
            if (((FrameLayout) ViewBindings.findChildViewById(view, R.id.birthDateShimmerView)) != null) {
                i = R.id.button1;
                if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.button1)) != null) {
                    i = R.id.button2;
                    if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.button2)) != null) {
                        i = R.id.button3;
                        if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.button3)) != null) {
                            i = R.id.button4;
                            if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.button4)) != null) {
                                i = R.id.cardLayout;
                                View cardView = ViewBindings.findChildViewById(view, R.id.cardLayout);
                                if (cardView != null) {
                                    // The card child is bound to its own UserCardBinding at this
                                    // point, before the checks that follow. MiscFragment reads the
                                    // card's text views and flag through it.
                                    UserCardBinding cardLayout = UserCardBinding.bind(cardView);
                                    i = R.id.companyShimmer;
                                    if (((FrameLayout) ViewBindings.findChildViewById(view, R.id.companyShimmer)) != null) {
                                        i = R.id.companyShimmerIcon;
                                        if (((FrameLayout) ViewBindings.findChildViewById(view, R.id.companyShimmerIcon)) != null) {
                                            i = R.id.eMailShimmer;
                                            if (((FrameLayout) ViewBindings.findChildViewById(view, R.id.eMailShimmer)) != null) {
                                                i = R.id.eMailShimmerIcon;
                                                if (((FrameLayout) ViewBindings.findChildViewById(view, R.id.eMailShimmerIcon)) != null) {
                                                    i = R.id.eulaLinkView;
                                                    // eulaLinkView and privacyPolicyLinkView are kept so
                                                    // MiscFragment can set their link text and
                                                    // visibility.
                                                    MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.eulaLinkView);
                                                    if (materialTextView2 != null) {
                                                        i = R.id.guideMiscEnd;
                                                        if (((Guideline) ViewBindings.findChildViewById(view, R.id.guideMiscEnd)) != null) {
                                                            i = R.id.guideMiscStart;
                                                            if (((Guideline) ViewBindings.findChildViewById(view, R.id.guideMiscStart)) != null) {
                                                                i = R.id.menuItemListView;
                                                                // The list MiscFragment attaches its fast adapter
                                                                // and spacing decoration to.
                                                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.menuItemListView);
                                                                if (recyclerView != null) {
                                                                    i = R.id.nameShimmerIv;
                                                                    if (((FrameLayout) ViewBindings.findChildViewById(view, R.id.nameShimmerIv)) != null) {
                                                                        i = R.id.nameShimmerView;
                                                                        if (((FrameLayout) ViewBindings.findChildViewById(view, R.id.nameShimmerView)) != null) {
                                                                            i = R.id.phoneShimmer;
                                                                            if (((FrameLayout) ViewBindings.findChildViewById(view, R.id.phoneShimmer)) != null) {
                                                                                i = R.id.phoneShimmerIcon;
                                                                                if (((FrameLayout) ViewBindings.findChildViewById(view, R.id.phoneShimmerIcon)) != null) {
                                                                                    i = R.id.privacyPolicyLinkView;
                                                                                    MaterialTextView materialTextView3 = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.privacyPolicyLinkView);
                                                                                    if (materialTextView3 != null) {
                                                                                        i = R.id.progressView;
                                                                                        // progressView and refreshLayout are the two views
                                                                                        // showProgress and hideProgress swap between.
                                                                                        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(view, R.id.progressView);
                                                                                        if (shimmerFrameLayout != null) {
                                                                                            i = R.id.refreshLayout;
                                                                                            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.refreshLayout);
                                                                                            if (swipeRefreshLayout != null) {
                                                                                                i = R.id.shimmerCard;
                                                                                                if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.shimmerCard)) != null) {
                                                                                                    i = R.id.toolbar;
                                                                                                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                                                                                                    if (toolbar != null) {
                                                                                                        // Only the root and eight children reach the
                                                                                                        // binding. The root is cast to RelativeLayout, so a
                                                                                                        // layout with any other root type fails here with
                                                                                                        // ClassCastException.
                                                                                                        return new FragmentMiscBinding((RelativeLayout) view, materialTextView, cardLayout, materialTextView2, recyclerView, materialTextView3, shimmerFrameLayout, swipeRefreshLayout, toolbar);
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
                }
            }
        }
        // Reached only after a lookup returned null. getResourceName gives the package:type/entry
        // form, so a missing toolbar produces a message ending in id/toolbar.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
