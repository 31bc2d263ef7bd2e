/*
 * Holds a service passenger row's extra passenger number, name and passengerNameImage texts and
 * its restriction icon under a LinearLayoutCompat root. Fields are final and set once from
 * arguments the caller has already looked up, with no null checks. getRoot returns the root as
 * LinearLayoutCompat.
 */
package bindings;

import android.widget.ImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import ru.cybenia.app.res.view.CustomMaterialTextView;

public final class ServicePassengerItemBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;
    public final CustomMaterialTextView extraPassengerNumber;
    public final CustomMaterialTextView passengerName;
    public final CustomMaterialTextView passengerNameImage;
    /**
     * A plain ImageView, unlike the three custom text views.
     */
    public final ImageView restriction;
    public ServicePassengerItemBinding(LinearLayoutCompat rootView, CustomMaterialTextView extraPassengerNumber, CustomMaterialTextView passengerName, CustomMaterialTextView passengerNameImage, ImageView restriction) {
        this.rootView = rootView;
        this.extraPassengerNumber = extraPassengerNumber;
        this.passengerName = passengerName;
        this.passengerNameImage = passengerNameImage;
        this.restriction = restriction;
    }
    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}
