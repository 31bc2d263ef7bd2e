/*
 * Renders one terminal as a row showing its name, for the nested list built by AlraBexAirportItem.
 * Its identifier starts as the terminal's id, and its view type is a fixed resource id.
 * createBinding throws a NullPointerException naming subtitleView when the layout lacks that view.
 */
package app.alrabex;

import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;

import app.binding2.ItemAlrabexTerminalBinding;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.variant.alrabex.AlraBexTerminal;
import ru.cybenia.app.res.view.CustomMaterialTextView;

public final class AlraBexTerminalItem extends ModelAbstractBindingItem {

    /**
     * Initialized from the terminal id; setIdentifier may replace it.
     */
    public long identifier;

    /**
     * Returned by getType; the same value for every terminal row.
     */
    public final int itemType;

    // Binds the terminal name
    @Override
    public final void bindView(ViewBinding binding, List payloads) {
        ItemAlrabexTerminalBinding terminalBinding = (ItemAlrabexTerminalBinding) binding;
        super.bindView(terminalBinding, payloads);
        // Set on each bind, so a recycled row shows the terminal currently bound rather than a
        // previous one.
        terminalBinding.labelText.setText(((AlraBexTerminal) getModel()).getName());
    }

    @Override
    public final int getType() {
        return itemType;
    }

    @Override
    public final long getIdentifier() {
        return identifier;
    }

    // Sets the item identifier
    @Override
    public final void setIdentifier(long identifier) {
        this.identifier = identifier;
    }

    // Inflates the item layout and creates its binding
    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_alrabex_terminal, parent, false);
        // The only child lookup; the root itself is cast to ConstraintLayout for the binding.
        CustomMaterialTextView subtitleView = (CustomMaterialTextView) ViewBindings.findChildViewById(view, R.id.subtitleView);
        if (subtitleView == null) {
            String resourceName = view.getResources().getResourceName(R.id.subtitleView);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new ItemAlrabexTerminalBinding((ConstraintLayout) view, subtitleView);
    }

    public AlraBexTerminalItem(AlraBexTerminal alraBexTerminal) {
        super(alraBexTerminal);
        // Read back through getModel, so this must come after super stores the terminal.
        this.identifier = ((AlraBexTerminal) getModel()).getId();
        this.itemType = R.id.vip_hall_terminal_item_id;
    }
}
