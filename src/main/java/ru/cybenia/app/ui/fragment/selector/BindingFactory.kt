/*
 * Builds the view binding for the transfer address selector bottom sheet from its inflated root
 * view. invoke looks up each expected child by id in a fixed order and throws, via missingView, as
 * soon as one is absent. Only the clear button, the search input and the list, plus the root, are
 * passed into the binding. The shared companion instance is what the fragment hands to its
 * viewBinding delegate.
 */
package ru.cybenia.app.ui.fragment.selector

import android.view.View
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBindings
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import binding.FragmentTransferAddressSelectorBottomSheetBinding
import com.google.android.material.textview.MaterialTextView
import kotlin.jvm.internal.FunctionReferenceImpl
import ru.cybenia.app.R
import ru.cybenia.app.global.ui.view.ProgressView
import ru.cybenia.app.res.view.CustomEditText
import ru.cybenia.app.res.view.CustomMaterialButton

/**
 * Reference to the binding's `bind`: checks every view of the layout and fails on the first missing one.
 */
class BindingFactory : Function1<View, FragmentTransferAddressSelectorBottomSheetBinding> {
    /**
     * Precondition: p1 must be the layout root and a RelativeLayout, or the cast at the end throws
     * ClassCastException after every lookup has passed.
     */
    override fun invoke(p1: View): FragmentTransferAddressSelectorBottomSheetBinding {
        // id is reassigned before each lookup so the thrown message names the view that failed; if
        // emptyImageView is absent, the checks through emptyContainer pass and the error names
        // emptyImageView.
        var id = R.id.bottomSheetContentContainer
        // Views checked only for presence are discarded; the check still makes binding fail early
        // when the layout lacks them.
        if (ViewBindings.findChildViewById<ConstraintLayout>(p1, id) == null) throw missingView(p1, id)
        id = R.id.bottomSheetTopView
        if (ViewBindings.findChildViewById<AppCompatImageView>(p1, id) == null) throw missingView(p1, id)
        id = R.id.emptyContainer
        if (ViewBindings.findChildViewById<ConstraintLayout>(p1, id) == null) throw missingView(p1, id)
        id = R.id.emptyImageView
        if (ViewBindings.findChildViewById<AppCompatImageView>(p1, id) == null) throw missingView(p1, id)
        id = R.id.guideEnd
        if (ViewBindings.findChildViewById<Guideline>(p1, id) == null) throw missingView(p1, id)
        id = R.id.guideStart
        if (ViewBindings.findChildViewById<Guideline>(p1, id) == null) throw missingView(p1, id)
        id = R.id.progressView
        if (ViewBindings.findChildViewById<ProgressView>(p1, id) == null) throw missingView(p1, id)
        id = R.id.searchClearButton
        // The elvis form keeps the found view, typed non-null, for the binding constructor.
        val searchClearButton = ViewBindings.findChildViewById<AppCompatImageButton>(p1, id) ?: throw missingView(p1, id)
        id = R.id.searchInputContainer
        if (ViewBindings.findChildViewById<ConstraintLayout>(p1, id) == null) throw missingView(p1, id)
        id = R.id.searchInputView
        val searchInputView = ViewBindings.findChildViewById<CustomEditText>(p1, id) ?: throw missingView(p1, id)
        id = R.id.selectorApplyButton
        if (ViewBindings.findChildViewById<CustomMaterialButton>(p1, id) == null) throw missingView(p1, id)
        id = R.id.selectorListView
        val selectorListView = ViewBindings.findChildViewById<RecyclerView>(p1, id) ?: throw missingView(p1, id)
        id = R.id.selectorResultsBarrier
        if (ViewBindings.findChildViewById<Barrier>(p1, id) == null) throw missingView(p1, id)
        id = R.id.subtitleView
        if (ViewBindings.findChildViewById<MaterialTextView>(p1, id) == null) throw missingView(p1, id)
        // Argument order must match the binding constructor: root, clear button, search input,
        // list.
        return FragmentTransferAddressSelectorBottomSheetBinding(p1 as RelativeLayout, searchClearButton, searchInputView, selectorListView)
    }

    /**
     * Returns the exception instead of throwing it, so each caller writes throw missingView(...)
     * and the elvis branch has type Nothing.
     */
    private fun missingView(view: View, id: Int): NullPointerException {
        // getResourceName throws Resources.NotFoundException if id is not a known resource, so
        // that exception would replace the intended one.
        val resourceName = view.resources.getResourceName(id)
        return NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        /**
         * invoke keeps no fields, so one instance serves every call.
         */
        val instance: BindingFactory = BindingFactory()
    }
}
