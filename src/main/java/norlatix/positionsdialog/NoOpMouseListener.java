package norlatix.positionsdialog;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class NoOpMouseListener extends MouseAdapter
{
    private SettingsPanel owner;
    
    NoOpMouseListener(final SettingsPanel p1) {
        this.owner = p1;
    }
    
    @Override
    public final void mouseReleased(final MouseEvent e) {
        // releasing the mouse does nothing
        final SettingsPanel owner = this.owner;
    }
}
