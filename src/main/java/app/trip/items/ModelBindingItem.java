package app.trip.items;

import androidx.viewbinding.ViewBinding;

import com.mikepenz.fastadapter.binding.AbstractBindingItem;

/** A binding list item that keeps the model it shows in a field its subclasses read directly. */
public abstract class ModelBindingItem<B extends ViewBinding> extends AbstractBindingItem<B> {
    public Object model;

    protected ModelBindingItem(Object model) {
        this.model = model;
    }
}
