package dialogs;

import androidx.appcompat.app.AppCompatDialogFragment;

/**
 * A dialog that a tool opens over the page while its mode is active; the tool dismisses it when
 * the mode ends.
 */
public class ModeDialog extends AppCompatDialogFragment {
}
