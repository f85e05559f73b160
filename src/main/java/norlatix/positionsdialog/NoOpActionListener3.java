package norlatix.positionsdialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NoOpActionListener3 implements ActionListener
{
    private SettingsPanel owner;
    
    NoOpActionListener3(final SettingsPanel p1) {
        this.owner = p1;
    }
    
    @Override
    public final void actionPerformed(final ActionEvent e) {
        // the action does nothing
        final SettingsPanel owner = this.owner;
    }
}
