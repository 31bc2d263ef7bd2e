/*
 * Holds the thirteen child views of a service list item plus its root, so a list adapter can fill
 * date, time, name, description, cost, status and passengers without searching by id.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.imageview.ShapeableImageView;
import ru.cybenia.app.global.ui.view.AlraBexPhotoLoadingView;
import ru.cybenia.app.res.view.CustomMaterialTextView;

public final class AlraBexServiceItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final CustomMaterialTextView dateView;
    public final CustomMaterialTextView descriptionView;
    /**
     * imageLoadingView and alraBexImageView are separate fields, so showing one and hiding the
     * other is left to the caller; this class toggles nothing.
     */
    public final AlraBexPhotoLoadingView imageLoadingView;
    public final CustomMaterialTextView nameView;
    /**
     * Typed as a plain LinearLayout: whatever buttons it shows are its children, not separate
     * fields of this binding.
     */
    public final LinearLayout serviceActionButtons;
    public final CustomMaterialTextView serviceCost;
    /**
     * A nested recycler view inside the item; it needs its own adapter, separate from the list
     * that holds this row.
     */
    public final RecyclerView servicePassengers;
    public final CustomMaterialTextView serviceRequireAcceptation;
    /**
     * Typed only as View, so it offers no text; the status text goes into serviceStatusName.
     */
    public final View serviceStatus;
    public final CustomMaterialTextView serviceStatusName;
    public final CustomMaterialTextView serviceTime;
    public final CustomMaterialTextView timeView;
    public final ShapeableImageView alraBexImageView;
    /**
     * Arguments follow field order with the image view last after timeView; since most share one
     * text view type, swapping two of them compiles but binds the wrong view.
     */
    public AlraBexServiceItemBinding(ConstraintLayout rootView, CustomMaterialTextView dateView, CustomMaterialTextView descriptionView, AlraBexPhotoLoadingView imageLoadingView, CustomMaterialTextView nameView, LinearLayout serviceActionButtons, CustomMaterialTextView serviceCost, RecyclerView servicePassengers, CustomMaterialTextView serviceRequireAcceptation, View serviceStatus, CustomMaterialTextView serviceStatusName, CustomMaterialTextView serviceTime, CustomMaterialTextView timeView, ShapeableImageView alraBexImageView) {
        this.rootView = rootView;
        this.dateView = dateView;
        this.descriptionView = descriptionView;
        this.imageLoadingView = imageLoadingView;
        this.nameView = nameView;
        this.serviceActionButtons = serviceActionButtons;
        this.serviceCost = serviceCost;
        this.servicePassengers = servicePassengers;
        this.serviceRequireAcceptation = serviceRequireAcceptation;
        this.serviceStatus = serviceStatus;
        this.serviceStatusName = serviceStatusName;
        this.serviceTime = serviceTime;
        this.timeView = timeView;
        this.alraBexImageView = alraBexImageView;
    }
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
