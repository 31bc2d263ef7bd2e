/*
 * Moxy view contract for showing one flight variant, where a newer variant replaces any queued
 * older one.
 */
package app.avia4;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;

import ru.cybenia.app.domain.model.variant.avia.AviaVariant;

public interface AviaView extends MvpView {
    @AddToEndSingle()
    void populateVariant(AviaVariant variant);
}
