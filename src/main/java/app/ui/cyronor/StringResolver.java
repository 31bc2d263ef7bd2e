/*
 * Resolves string resources through the context of a service card binding.
 */
package app.ui.cyronor;

import app.binding2.ServiceItemBinding;

import viewbinding.BindingContext;

final public class StringResolver {

    public static String getString2(ServiceItemBinding binding, int id) {
        final var context = BindingContext.getContext(binding);
        // Reads the text from that context's resources, so it follows the current locale
        // configuration.
        final String title = context.getResources().getString(id);
        return title;
    }

    /** The same lookup under the name the service items call. */
    public static String getString(ServiceItemBinding binding, int id) {
        return getString2(binding, id);
    }
}
