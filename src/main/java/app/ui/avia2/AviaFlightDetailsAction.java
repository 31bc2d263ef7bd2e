/*
 * Opens the flight details screen from the avia checkout fragment when an avia direction item is
 * clicked. invoke receives a view, a direction item and a number, and null-checks the first two.
 * It then uses none of the three. It builds a fragment screen for AviaVariantFlightDetailsFragment
 * from the presenter's trip id under "trip_id" and its avia variant under "variant". The
 * fragment's view model then replaces the current screen with that new one.
 */
package app.ui.avia2;

import android.view.View;

import app.avia.adapter.AviaVariantDirectionItem;

import app.navigation4.FragmentScreenKt;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.Pair;
import kotlin.Unit;

import ru.cybenia.app.ui.fragment.variant.avia.checkout.AviaVariantCheckoutFragment;
import ru.cybenia.app.ui.fragment.variant.avia.details.AviaVariantFlightDetailsFragment;

public final class AviaFlightDetailsAction extends Lambda implements Function3
{
    public final AviaVariantCheckoutFragment $this_ui;

    public AviaFlightDetailsAction( AviaVariantCheckoutFragment p1 )
    {
        super( 3 );
        this.$this_ui = p1;
    }

    // / <summary>Invokes the delegate using the supplied arguments.</summary>
    // / <param name="p1">The first argument passed to the delegate.</param><param name="p2">The second argument passed to the delegate.</param><param name="p3">The third argument passed to the delegate.</param><returns>The value returned by the delegate.</returns>
    @Override
    public final Object invoke( Object p1, Object p2, Object p3 )
    {
        View anonymous_ = (View)p1;
        AviaVariantDirectionItem anonymous__ = (AviaVariantDirectionItem)p2;
        ((Number)p3).intValue();
        // The number argument is only cast and unboxed, so a non-Number would throw, but its value
        // is discarded.
        Intrinsics.checkNotNullParameter( anonymous_, "<anonymous parameter 0>" );
        Intrinsics.checkNotNullParameter( anonymous__, "<anonymous parameter 1>" );
        // The arguments come from the presenter, not the clicked item, so every item opens the
        // same trip and variant.
        this.$this_ui.getViewModel().replaceWith( FragmentScreenKt.fragmentScreen( Reflection.getOrCreateKotlinClass( AviaVariantFlightDetailsFragment.class ),
                new Pair[]{ new Pair<>( "trip_id", this.$this_ui.getPresenter().getTripId() ), new Pair<>( "variant",
                        this.$this_ui.getPresenter().getAviaVariant() )} ) );
        return Unit.INSTANCE;
    }
}
