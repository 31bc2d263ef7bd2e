package ru.cybenia.app.presentation.trips.details.trip_expenses;

import bd.a_2;

import cd.c0_2;
import cd.m_2;

import app.trip.TripFetchUseCase;

import app.injection.b_2;

/**
 * Supplies the TripFetchUseCase behind passengerService$delegate. The holder is the presenter, so
 * lookup uses the presenter's scope when it has one.
 */
public final class PassengerServiceProvider extends m_2 implements a_2 {
    public final zg.a_2 $this_inject;

    public PassengerServiceProvider(zg.a_2 koinHolder) {
        super(0);
        this.$this_inject = koinHolder;
    }

    // Resolves from the holder's own scope if it has one, otherwise from the root scope.
    @Override
    public final Object invoke() {
        zg.a_2 koinHolder = this.$this_inject;
        return (koinHolder instanceof b_2 ? ((b_2) koinHolder).j2() : koinHolder.R4().a.d).a(c0_2.a(TripFetchUseCase.class), null, null);
    }
}
