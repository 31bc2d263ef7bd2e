/*
 * Resolves this layout's views by id under a LinearLayout root. bind casts the root and hands it
 * to the private constructor, which runs findViewById for the nine child views. Fields are final
 * and set once, so a newly inflated layout needs a fresh call to bind.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import ru.cybenia.app.global.ui.view.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.stfalcon.chatkit.messages.MessagesList;
import ru.cybenia.app.R;

/** View binding of fragment_support_dialog (the support chat screen). */
public final class FragmentSupportDialogBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Toolbar toolbar;
    public final ProgressBar progressView;
    /**
     * Message list widget from the chatkit library; this binding only stores the reference and
     * sets no adapter.
     */
    public final MessagesList messagesList;
    public final RecyclerView attachmentsList;
    public final LinearLayout inputPanel;
    public final AppCompatImageButton attachButton;
    public final AppCompatEditText messageInput;
    public final ProgressBar sendProgress;
    public final AppCompatButton sendButton;

    /**
     * A lookup whose id is absent returns null from findViewById, so that field stays null;
     * nothing here checks for it.
     */
    private FragmentSupportDialogBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.progressView = rootView.findViewById(R.id.progressView);
        this.messagesList = rootView.findViewById(R.id.messagesList);
        this.attachmentsList = rootView.findViewById(R.id.attachmentsList);
        this.inputPanel = rootView.findViewById(R.id.inputPanel);
        this.attachButton = rootView.findViewById(R.id.attachButton);
        this.messageInput = rootView.findViewById(R.id.messageInput);
        this.sendProgress = rootView.findViewById(R.id.sendProgress);
        this.sendButton = rootView.findViewById(R.id.sendButton);
    }

    /**
     * rootView must be a LinearLayout, or the cast throws ClassCastException before any lookup.
     */
    public static FragmentSupportDialogBinding bind(View rootView) {
        return new FragmentSupportDialogBinding((LinearLayout) rootView);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
