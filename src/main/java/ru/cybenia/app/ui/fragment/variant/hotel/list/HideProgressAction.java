/*
 * Hides a progress bar when invoked, as a Kotlin no-argument function that returns Unit; the
 * container fragment schedules it to run once the bar's finishing animation ends.
 */
package ru.cybenia.app.ui.fragment.variant.hotel.list;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.task.ViewUtils;

import kotlin.Unit;

import ru.cybenia.app.global.ui.view.CybeniaProgressBar;

public final class HideProgressAction extends Lambda implements Function0 {
    public final CybeniaProgressBar bar;

    @Override 
    public final Object invoke() {
        ViewUtils.hide( this.bar );
        return Unit.INSTANCE;
    }

    public HideProgressAction(CybeniaProgressBar cybeniaProgressBar) {
        super( 0 );
        this.bar = cybeniaProgressBar;
    }
}
