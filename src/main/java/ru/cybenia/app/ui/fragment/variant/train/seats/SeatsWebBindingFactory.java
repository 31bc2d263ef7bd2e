/*
 * Turns the seat-selection layout's root view into a FragmentVariantTrainSeatsWebBinding by
 * finding its WebView and toolbar children by ID. The lookups run in a fixed order, and the first
 * child not found ends the chain. The thrown NullPointerException then names that child's ID.
 * TrainSeatsWebFragment reaches the shared instance through its view binding delegate.
 */
package ru.cybenia.app.ui.fragment.variant.train.seats;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import databinding.FragmentVariantTrainSeatsWebBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import ru.cybenia.app.R;
import ru.cybenia.app.global.ui.view.Toolbar;

public final class SeatsWebBindingFactory extends FunctionReferenceImpl implements Function1 {

    public final static SeatsWebBindingFactory instance
            = new SeatsWebBindingFactory();

    public SeatsWebBindingFactory() {
        super(1, FragmentVariantTrainSeatsWebBinding.class, "bind", "bind(Landroid/view/View;)Lru/cybenia/app/databinding/FragmentVariantTrainSeatsWebBinding;", 0);
    }

    @Override
    public Object invoke(final Object p1) {
        final View view;
        view = ((View) p1);
        Intrinsics.checkNotNullParameter((Object) view, "p0");

        // id is set before each lookup, so a missing WebView puts seatsWebView in the message, and
        // a found WebView with a missing toolbar puts toolbar in it.
        int id = R.id.seatsWebView;
        WebView seatsWebView = (WebView) ViewBindings.findChildViewById(view, R.id.seatsWebView);
        if (seatsWebView != null) {
            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
            if (toolbar != null) {
                // The root is cast to RelativeLayout, so the layout's root view must be one or
                // this throws ClassCastException.
                return new FragmentVariantTrainSeatsWebBinding((RelativeLayout) view, seatsWebView, toolbar);
            }
        }

        // getResourceName gives a full name such as ru.cybenia.app:id/toolbar.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
