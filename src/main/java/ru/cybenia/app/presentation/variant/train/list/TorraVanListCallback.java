/*
 * Forwards an error text to TorraVanListPresenter.handleError as a one-argument Kotlin function
 * that returns Unit.
 */
package ru.cybenia.app.presentation.variant.train.list;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TorraVanListCallback extends Lambda implements Function1 {

    public TorraVanListCallback(TorraVanListPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object value) {
        String text = (String) value;
        // A null argument throws here, before handleError is reached.
        Intrinsics.checkNotNullParameter(text, "it");
        this.presenter.handleError(text);
        return Unit.INSTANCE;
    }

    public final TorraVanListPresenter presenter;
}
