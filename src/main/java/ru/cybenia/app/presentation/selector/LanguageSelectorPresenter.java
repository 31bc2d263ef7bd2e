/*
 * Presenter for the language selector. On the first view attach it shows a loading state and
 * starts the LoadLanguages coroutine in the presenter's scope, handing it the presenter. The
 * static onLanguageListError passes a failure to ErrorReporter under the tag
 * "getLanguageListUseCase", together with a SendAlertAdapter that wraps SystemMessageSender, and
 * then switches the view to its error state. Five dependencies come from Koin lazily. Each is
 * resolved on its first getValue, so none is looked up while the presenter is being constructed.
 */
package ru.cybenia.app.presentation.selector;

import prefs.PrefsWrapper;

import app.data.resources.LoadLanguageList;
import app.data.resources.SetLanguageUseCase;

import app.error.ErrorReporter;

import app.presentation.views.LanguageSelectorView;
import app.presentation.views.LoadLanguages;
import app.presentation.views.SendAlertAdapter;

import app.task.CoroutineLauncher;

import kotlin.jvm.internal.Reflection;

import message.SystemMessageSender;

import moxy.InjectViewState;
import moxy.PresenterScopeKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import ru.cybenia.app.global.presentation.BasePresenter;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

@InjectViewState
public final class LanguageSelectorPresenter extends BasePresenter<LanguageSelectorView> {
    // Each dependency comes from the presenter's own Koin scope if it has one, otherwise from the root scope.
    public final Lazy settingsLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> {
        KoinComponent it = this;
        return (it instanceof KoinScopeComponent ? ((KoinScopeComponent) it).getScope() : it.getKoin().getScopeRegistry().getRootScope())
            .get(
            Reflection.getOrCreateKotlinClass(LoadLanguageList.class),
            null,
            null);
        });
    /**
     * Each field holds the type passed to get, whatever its name says: settingsLazy holds
     * LoadLanguageList, this one SetLanguageUseCase, profileLazy PrefsWrapper,
     * languageListUseCaseLazy ErrorReporter and apiLazy SystemMessageSender.
     */
    public final Lazy languageListLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> {
        KoinComponent it = this;
        return (it instanceof KoinScopeComponent ? ((KoinScopeComponent) it).getScope() : it.getKoin().getScopeRegistry().getRootScope())
            .get(
            Reflection.getOrCreateKotlinClass(SetLanguageUseCase.class),
            null,
            null);
        });
    public final Lazy profileLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> {
        KoinComponent it = this;
        return (it instanceof KoinScopeComponent ? ((KoinScopeComponent) it).getScope() : it.getKoin().getScopeRegistry().getRootScope())
            .get(
            Reflection.getOrCreateKotlinClass(PrefsWrapper.class),
            null,
            null);
        });
    public final Lazy languageListUseCaseLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> {
        KoinComponent it = this;
        return (it instanceof KoinScopeComponent ? ((KoinScopeComponent) it).getScope() : it.getKoin().getScopeRegistry().getRootScope())
            .get(
            Reflection.getOrCreateKotlinClass(ErrorReporter.class),
            null,
            null);
        });
    public final Lazy apiLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> {
        KoinComponent it = this;
        return (it instanceof KoinScopeComponent ? ((KoinScopeComponent) it).getScope() : it.getKoin().getScopeRegistry().getRootScope())
            .get(
            Reflection.getOrCreateKotlinClass(SystemMessageSender.class),
            null,
            null);
        });

    /**
     * Reports a failed language list request and shows the error state.
     */
    public static final void onLanguageListError(LanguageSelectorPresenter presenter, Throwable error) {
        ((ErrorReporter) presenter.languageListUseCaseLazy.getValue())
            .handleError(
                error,
                "getLanguageListUseCase",
                new SendAlertAdapter((SystemMessageSender) presenter.apiLazy.getValue()));
        // The reporter call above reads both languageListUseCaseLazy and apiLazy, so ErrorReporter
        // and SystemMessageSender are resolved there if nothing read them earlier. The error state
        // is shown only if handleError returns normally; an exception from the reporter skips this
        // line.
        presenter.getViewState().showError();
   }

    @Override
    public final void onFirstViewAttach() {
        super.onFirstViewAttach();
        // Loading is shown before the coroutine is launched, so the view already has a state while
        // LoadLanguages has not yet finished.
        LanguageSelectorPresenter.this.getViewState().showLoading();
        // The coroutine runs in Moxy's presenter scope, so it is cancelled when the presenter is
        // destroyed, and this method returns without waiting for it.
        CoroutineLauncher.launch(PresenterScopeKt.getPresenterScope(LanguageSelectorPresenter.this), null, null, new LoadLanguages(this, null), 3);
   }
}
