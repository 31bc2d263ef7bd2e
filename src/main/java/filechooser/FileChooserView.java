package filechooser;

import app.presentation.commands.CloseView;

/** The attachment source chooser: it only closes itself. */
public interface FileChooserView extends CloseView {
}
