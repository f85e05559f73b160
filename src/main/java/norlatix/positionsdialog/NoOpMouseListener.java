/*
 * MouseAdapter that overrides only mouseReleased, with an empty body, so every mouse callback it
 * receives, including releases, has no effect.
 */
package norlatix.positionsdialog;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class NoOpMouseListener extends MouseAdapter
{
    private SettingsPanel owner;
    
    NoOpMouseListener(final SettingsPanel owner) {
        this.owner = owner;
    }
    
    @Override
    public final void mouseReleased(final MouseEvent e) {
        // releasing the mouse does nothing
    }
}
