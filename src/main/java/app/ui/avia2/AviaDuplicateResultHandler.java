/*
 * Handles a fragment result for the avia checkout fragment based on the "duplicate_result" flag in
 * the result bundle. When the flag is true and the presenter reports a new trip, the ticket is
 * booked directly. When the flag is true for an existing trip, a SetPassengersToTrip job is
 * launched in the presenter's scope instead. A false or absent flag does nothing, because
 * Bundle.getBoolean returns false for a missing key.
 */
package app.ui.avia2;

import android.os.Bundle;

import app.task.CoroutineLauncher;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import moxy.PresenterScopeKt;

import kotlin.Unit;

import ru.cybenia.app.presentation.variant.avia.checkout.AviaVariantCheckoutPresenter;
import ru.cybenia.app.ui.fragment.variant.avia.checkout.AviaVariantCheckoutFragment;

import avia.checkout.jobs.SetPassengersToTrip;

public final class AviaDuplicateResultHandler extends Lambda implements Function2
{
    public final AviaVariantCheckoutFragment $this_ui;

    public AviaDuplicateResultHandler( AviaVariantCheckoutFragment p1 )
    {
        // Arity two matches invoke's key and bundle arguments.
        super( 2 );
        this.$this_ui = p1;
    }

    // / <summary>Invokes the delegate using the supplied arguments.</summary>
    // / <param name="p1">The first argument passed to the delegate.</param><param name="p2">The second argument passed to the delegate.</param><returns>The value returned by the delegate.</returns>
    @Override
    public final Object invoke( Object p1, Object p2 )
    {
        String s = (String)p1;
        Bundle bundle = ( Bundle ) p2;
        // Both arguments are null-checked before the bundle is read; the key is checked but
        // otherwise unused.
        Intrinsics.checkNotNullParameter( s, "<anonymous parameter 0>" );
        Intrinsics.checkNotNullParameter( bundle, "bundle" );
        if( bundle.getBoolean( "duplicate_result" ) )
            if( this.$this_ui.getPresenter().isNewTrip() )
                this.$this_ui.getPresenter().bookTicket();
            else
            {
                AviaVariantCheckoutPresenter presenter = this.$this_ui.getPresenter();
                CoroutineLauncher.launch(PresenterScopeKt.getPresenterScope( presenter ),
                        null, null, new SetPassengersToTrip(presenter, null), 3 );
            }
        return Unit.INSTANCE;
    }
}
