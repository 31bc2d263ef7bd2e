/*
 * Builds the view binding for the document edit screen from its inflated root view. Each required
 * child is looked up by id among the root's descendants and cast to its expected type. The editor
 * container is wrapped in its own DocumentFormBinding, and the pieces are passed to the
 * FragmentProfileDocumentEditBinding constructor. The fragment uses this object as the factory for
 * its binding property.
 */
package ru.cybenia.app.ui.fragment.profile.edit

import android.view.View
import androidx.viewbinding.ViewBindings
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding2.DocumentFormBinding
import app.binding2.FragmentProfileDocumentEditBinding
import ru.cybenia.app.R
import ru.cybenia.app.global.ui.view.ProgressView
import ru.cybenia.app.global.ui.view.Toolbar
import ru.cybenia.app.res.view.CustomMaterialButton

object BindingFunction : (View) -> FragmentProfileDocumentEditBinding {
    override fun invoke(view: View): FragmentProfileDocumentEditBinding {
                // A missing view yields null and throws NullPointerException naming the resource
                // id. A view of another class fails the cast with ClassCastException instead.
                val id_btnDelete = ViewBindings.findChildViewById<View>(view, R.id.btnDelete) as CustomMaterialButton? ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btnDelete))
                val id_btnSuccess = ViewBindings.findChildViewById<View>(view, R.id.btnSuccess) as CustomMaterialButton? ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btnSuccess))
                val id_containerBtn = ViewBindings.findChildViewById<View>(view, R.id.containerBtn) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.containerBtn))
                val id_containerEditor = ViewBindings.findChildViewById<View>(view, R.id.containerEditor) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.containerEditor))
                // The editor container holds its own set of views, so it is wrapped in a
                // DocumentFormBinding instead of being passed as a plain view.
                val id_binding = DocumentFormBinding.bind(id_containerEditor)
                val id_progressView = ViewBindings.findChildViewById<View>(view, R.id.progressView) as ProgressView? ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.progressView))
                val id_toolbar = ViewBindings.findChildViewById<View>(view, R.id.toolbar) as Toolbar? ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.toolbar))
        // The root itself must be a ConstraintLayout or this cast throws.
        return FragmentProfileDocumentEditBinding(view as ConstraintLayout,id_btnDelete,id_btnSuccess,id_binding,id_progressView,id_toolbar)
    }
}
