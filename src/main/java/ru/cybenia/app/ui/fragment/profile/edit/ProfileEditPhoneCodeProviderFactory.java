/*
 * Lazy initializer behind the fragment's phoneCodeProvider. When first invoked, it gets the
 * PhoneNumberUtil instance from the Koin scope of the component it was given, with no qualifier
 * and no parameters.
 */
package ru.cybenia.app.ui.fragment.profile.edit;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ProfileEditPhoneCodeProviderFactory extends Lambda implements Function0 {
    public final ComponentCallbacks callbacks;

    // Resolves the phone code utility from the dependency container
    @Override
    public final Object invoke() {
        return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(callbacks).get(Reflection.getOrCreateKotlinClass(io.michaelrocks.libphonenumber.android.PhoneNumberUtil.class), null, null);
    }

    public ProfileEditPhoneCodeProviderFactory(ComponentCallbacks callbacks) {
        super(0);
        this.callbacks = callbacks;
    }
}
