/*
 * Turns an inflated splash layout root into a FragmentSplashBinding and serves, through INSTANCE,
 * as the binding factory for SplashFragment's delegate. It checks that five child views exist and
 * keeps only the content container and the root. If any check fails, it throws an exception naming
 * the first missing view.
 */
package ru.cybenia.app.ui.fragment.splash;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.binding2.FragmentSplashBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.textview.MaterialTextView;

import ru.cybenia.app.R;

public final class ViewBinder extends FunctionReferenceImpl implements Function1 {
    public static final ViewBinder INSTANCE = new ViewBinder();

    public ViewBinder() {
        super(1, FragmentSplashBinding.class, "bind", "bind(Landroid/view/View;)Lru/cybenia/app/databinding/FragmentSplashBinding;", 0);
    }

    @Override
    public final Object invoke(Object o) {
        View view = (View) o;
        Intrinsics.checkNotNullParameter(view, "p0");
        // i2 is set to each ID just before that ID is looked up, so after a failed check it
        // identifies the missing view.
        int i2 = R.id.authorizedContentContainer;
        // Views are checked in a fixed order. All of them are looked up only to prove they exist,
        // except the RelativeLayout, which is kept for the binding.
        if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.authorizedContentContainer)) != null) {
            i2 = R.id.contentContainer;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.contentContainer);
            if (relativeLayout != null) {
                i2 = R.id.splashGreetingImageView;
                if (((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.splashGreetingImageView)) != null) {
                    i2 = R.id.splashGreetingTextView;
                    if (((MaterialTextView) ViewBindings.findChildViewById(view, R.id.splashGreetingTextView)) != null) {
                        i2 = R.id.splashSmallLogoView;
                        if (((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.splashSmallLogoView)) != null) {
                            // The root itself must be a FrameLayout or this cast throws
                            // ClassCastException.
                            return new FragmentSplashBinding((FrameLayout) view, relativeLayout);
                        }
                    }
                }
            }
        }
        // Example: if splashGreetingTextView is absent, the two earlier checks pass, i2 was last
        // set to its ID, and the message ends with that view's resource name.
        String resourceName = view.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
