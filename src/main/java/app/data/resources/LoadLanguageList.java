/*
 * Returns a fixed two-element list of Language models without calling the gateway. The list is
 * returned directly rather than through the continuation, so the call never suspends.
 */
package app.data.resources;

import app.core2.DispatcherProvider;
import app.core2.UseCase;
import app.domain.GeoApi;
import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.coroutines.Continuation;

import ru.cybenia.app.domain.model.Language;

public final class LoadLanguageList extends UseCase {
    public final GeoApi resourceGateway;

    public LoadLanguageList(GeoApi resourceGateway, DispatcherProvider dispatchersProvider) {
        super(dispatchersProvider.ioDispatcher());
        this.resourceGateway = resourceGateway;
    }

    @Override
    public final Object execute(Continuation continuation) {
        List<Language> languages;
        // Only the language code is given; the other fields take their defaults.
        languages = CollectionsKt.listOf(new Language[]{new Language(0L, "ru"), new Language(0L, "en")});
        // Order is fixed, "ru" first and "en" second, and each call builds a new list.
        return languages;
    }
}
