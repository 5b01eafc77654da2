package app.ui.listeners;

import android.view.View;

/*
 * View.OnClickListener that does nothing.
 */
public class EmptyClickListener implements View.OnClickListener {
    /**
     * The view is never read, so a null argument is harmless.
     */
    @Override
    public void onClick(View v) {
        // Do nothing.
    }
}
