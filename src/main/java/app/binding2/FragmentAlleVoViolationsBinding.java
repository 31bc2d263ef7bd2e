/*
 * Wraps a layout whose root is a FrameLayout and whose one required child is a RecyclerView.
 * Instances come from bind, which finds the list by id under a given root and fails with an error
 * naming the id when the list is absent.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cybenia.app.R;

public final class FragmentAlleVoViolationsBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final RecyclerView alleVoUserViolationListView;
    /**
     * Private, so bind is the only way to build one, and the list passed in has already been
     * checked for null.
     */
    private FragmentAlleVoViolationsBinding(FrameLayout rootView, RecyclerView alleVoUserViolationListView) {
        this.rootView = rootView;
        this.alleVoUserViolationListView = alleVoUserViolationListView;
    }
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
    public static FragmentAlleVoViolationsBinding bind(View rootView) {
        int id;
        missingId: {
            // id is set before the lookup so that, after a break, the throw below can name the
            // view that was not found.
            id = R.id.alleVoUserViolationListView;
            RecyclerView alleVoUserViolationListView = ViewBindings.findChildViewById(rootView, id);
            if (alleVoUserViolationListView == null) break missingId;
            return new FragmentAlleVoViolationsBinding((FrameLayout) rootView, alleVoUserViolationListView);
        }
        // Reached only when the lookup broke out of missingId; the resource name of id goes into
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
