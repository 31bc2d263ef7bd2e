package insets;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.listeners.OnBindViewHolderListenerImpl;

/** A list's bind listener that subclasses extend to react to the bound position; also hides the keyboard of a field. */
public class InsetsScrollListener extends OnBindViewHolderListenerImpl<IItem<? extends RecyclerView.ViewHolder>> {

    public static void hideKeyboard(Fragment fragment, View view) {
        InputMethodManager imm = (InputMethodManager) fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        view.clearFocus();
    }
}
