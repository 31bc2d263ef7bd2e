/*
 * Holds one HotelVariantPin in a public field and adds no behavior beyond BasePresenter, using a
 * plain MvpView as its view type.
 */
package ru.cybenia.app.presentation.variant.hotel.details;

import moxy.InjectViewState;
import moxy.MvpView;

import ru.cybenia.app.domain.model.variant.hotel.HotelVariantPin;
import ru.cybenia.app.global.presentation.BasePresenter;

@InjectViewState
public final class HotelVariantMapSinglePresenter extends BasePresenter<MvpView> {

    public HotelVariantPin pin;
}
