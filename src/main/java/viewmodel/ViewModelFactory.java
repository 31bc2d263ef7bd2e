/*
 * ViewModel factory that ignores the requested class and asks a Koin scope to resolve an object
 * from the definition's presenter, router and viewStateFactory, casting the result without a
 * check.
 */
package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.screenholder.ScreenHolder;

import org.koin.core.scope.Scope;

public final class ViewModelFactory<T extends ViewModel> implements ViewModelProvider.Factory {
    public final Scope container;
    public final ScreenHolder<T> definition;

    public ViewModelFactory(final Scope container, final ScreenHolder<T> definition) {
        this.container = container;
        this.definition = definition;
    }

    @Override
    public final <T extends ViewModel> T create(final Class<T> clazz) {
        return (T) this.container.resolve(this.definition.presenter, this.definition.router, this.definition.viewStateFactory);
    }

    @Override
    public final ViewModel create(final Class clazz, final CreationExtras extras) {
        return create(clazz);
    }
}
