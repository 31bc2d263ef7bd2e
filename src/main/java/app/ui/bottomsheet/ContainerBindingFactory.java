/*
 * Function reference that turns the container layout's root view into a LayoutContainerBinding.
 * ContainerFragment passes its singleton INSTANCE to BindingContext.viewBinding.
 */
package app.ui.bottomsheet;

import android.view.View;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.binding2.LayoutContainerBinding;

import ru.cybenia.app.global.ui.view.WindowInsetsFrameLayout;

public final class ContainerBindingFactory extends FunctionReferenceImpl implements Function1 {
    public static final ContainerBindingFactory INSTANCE = new ContainerBindingFactory();

    public ContainerBindingFactory() {
        super(1,LayoutContainerBinding.class,"bind","bind(Landroid/view/View;)Lru/cybenia/app/databinding/LayoutContainerBinding;",0);
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "p0");
        // The root view must be a WindowInsetsFrameLayout; any other type makes the cast throw
        // ClassCastException.
        return new LayoutContainerBinding((WindowInsetsFrameLayout) view);
    }
}
