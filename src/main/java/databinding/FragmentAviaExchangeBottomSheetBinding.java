/*
 * Holds the views of a bottom sheet, under a RelativeLayout root: a list of return tickets, a
 * message input, exchange and close buttons, and a progress view. The constructor stores the given
 * views as they are, with no lookup or null check, and getRoot returns the stored root.
 */
package databinding;

import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import ru.cybenia.app.global.ui.view.ProgressView;
import ru.cybenia.app.res.view.CustomMaterialButton;
import ru.cybenia.app.res.view.CustomMaterialTextInputEditText;

public final class FragmentAviaExchangeBottomSheetBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final CustomMaterialTextInputEditText dialogMessageInputView;
    public final ProgressView progressView;
    public final CustomMaterialButton serviceCloseButton;
    public final CustomMaterialButton serviceExchangeButton;
    public final RecyclerView serviceReturnTicketListView;
    /**
     * The close and exchange buttons are both CustomMaterialButton and are adjacent parameters, so
     * their order matters: swapping them still compiles.
     */
    public FragmentAviaExchangeBottomSheetBinding(RelativeLayout rootView, CustomMaterialTextInputEditText dialogMessageInputView, ProgressView progressView, CustomMaterialButton serviceCloseButton, CustomMaterialButton serviceExchangeButton, RecyclerView serviceReturnTicketListView) {
        this.rootView = rootView;
        this.dialogMessageInputView = dialogMessageInputView;
        this.progressView = progressView;
        this.serviceCloseButton = serviceCloseButton;
        this.serviceExchangeButton = serviceExchangeButton;
        this.serviceReturnTicketListView = serviceReturnTicketListView;
    }
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
