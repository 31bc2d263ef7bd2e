/*
 * Presenter for a custom alert dialog whose title, subtitle and boolean flag are held in Kotlin
 * observable delegates. When the first view attaches it reads all three through property
 * references and hands them to the view in a single populateDialog call. The delegates start as an
 * empty string, an empty string and false, so a dialog populated before they are set gets those
 * defaults.
 */
package ru.cybenia.app.presentation.dialog;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KProperty;

import moxy.InjectViewState;

import ru.cybenia.app.global.presentation.BasePresenter;

import kotlin.properties.ObservableProperty;
import dialogview.DialogView;

@InjectViewState
public final class CustomAlertPresenter extends BasePresenter<DialogView> {

    // Property references used to read the delegated values below.
    public static final KProperty<Object>[] properties = new KProperty[] {
        Reflection.property1(new PropertyReference1Impl(CustomAlertPresenter.class, "title", "getTitle()Ljava/lang/String;", 0)),
        Reflection.property1(new PropertyReference1Impl(CustomAlertPresenter.class, "subtitle", "getSubtitle()Ljava/lang/String;", 0)),
        Reflection.property1(new PropertyReference1Impl(CustomAlertPresenter.class, "showPositive", "getShowPositive()Z", 0))
    };

    /**
     * Each delegate is read with the KProperty at the matching index of properties: 0 for the
     * title, 1 for the subtitle, 2 for the flag, so the two orders must stay aligned.
     */
    public final ObservableProperty titleDelegate = new ObservableProperty<String>("") {};
    public final ObservableProperty subtitleDelegate = new ObservableProperty<String>("") {};
    public final ObservableProperty showNegativeDelegate = new ObservableProperty<Boolean>(false) {};

    @Override
    public final void onFirstViewAttach() {
        super.onFirstViewAttach();
        // Moxy calls onFirstViewAttach once per presenter, so changes made to the delegates after
        // this point do not reach the view through this method.
        getViewState().populateDialog((String) titleDelegate.getValue(this, properties[0]), (String) subtitleDelegate.getValue(this,
            properties[1]), (Boolean) showNegativeDelegate.getValue(this, properties[2])
        );
    }

}
