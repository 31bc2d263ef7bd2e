/*
 * Runs as a two-argument suspend function that appends a captured list of hotel variants to the
 * presenter's hotels collection and returns the Boolean that addAll reports. invoke first calls
 * create to build a fresh instance bound to the given continuation, then runs invokeSuspend with
 * Unit as the resume value. The body has no suspension point, so the result comes back directly
 * rather than as the suspended marker.
 */
package app.hotel.variantlist;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import ru.cybenia.app.domain.model.variant.hotel.HotelVariant;
import ru.cybenia.app.presentation.variant.hotel.list.HotelVariantListPresenter;

/* compiled from: HotelVariantListPresenter.kt */
@DebugMetadata(
        c = "ru.cybenia.app.presentation.variant.hotel.list.HotelVariantListPresenter$loadVariants$2$2",
        f = "HotelVariantListPresenter.kt",
        l = {},
        m = "invokeSuspend"
)
public final class AddVariantsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    // Variants to append; the same list is passed on to every copy made by create.
    public final List<HotelVariant> variants;

    public final HotelVariantListPresenter presenter;

    @Override
    public final Object invokeSuspend(Object data) {
        HotelVariantListPresenter target;
        List<HotelVariant> added;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resume value carries a failure, so a failed resumption never reaches
        // addAll.
        ResultKt.throwOnFailure(data);
        target = this.presenter;
        added = this.variants;
        return target.hotels.addAll(added);
    }

    @Override
    public final Object invoke(Object coroutine, Object exp) {
        return ((AddVariantsCoroutine) create((Object) ((CoroutineScope) coroutine), (Continuation) exp)).invokeSuspend(
                Unit.INSTANCE);
    }

    public AddVariantsCoroutine(HotelVariantListPresenter presenter, List<HotelVariant> variants, Continuation<? super AddVariantsCoroutine> completion) {
        // Arity 2 matches Function2: a coroutine scope and a continuation.
        super(2, (Continuation) completion);
        this.presenter = presenter;
        this.variants = variants;
    }

    @Override
    public final Continuation create(Object data, Continuation cont) {
        // Copies the captured presenter and list into a new instance tied to cont, so each run
        // keeps its own continuation state.
        return (Continuation) (new AddVariantsCoroutine(this.presenter, this.variants, cont));
    }
}
