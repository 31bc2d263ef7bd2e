/*
 * Wraps ServiceReturnBinding.bind as a one-argument Kotlin function, so
 * GarvaLinReturnBottomSheetFragment can pass the shared INSTANCE to its view-binding delegate.
 */
package ru.cybenia.app.ui.fragment.service.cancel;

import android.view.View;

import app.binding2.ServiceReturnBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class GarvaLinReturnViewBinder extends FunctionReferenceImpl implements Function1 {
    public static final GarvaLinReturnViewBinder INSTANCE = new GarvaLinReturnViewBinder();

    public GarvaLinReturnViewBinder() {
        super(1, ServiceReturnBinding.class, "bind", "bind(Landroid/view/View;)Lru/cybenia/app/databinding/FragmentServiceReturnBottomSheetBinding;", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "p0");
        // A null view is rejected first, and then whatever ServiceReturnBinding.bind builds for it
        // is returned.
        return ServiceReturnBinding.bind(view);
    }
}
