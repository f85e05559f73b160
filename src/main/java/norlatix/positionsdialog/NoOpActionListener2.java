/*
 * Action listener that stores its SettingsPanel owner and does nothing when an action is
 * performed, leaving its source component without behaviour.
 */
package norlatix.positionsdialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NoOpActionListener2 implements ActionListener
{
    private SettingsPanel owner;
    
    NoOpActionListener2(final SettingsPanel owner) {
        this.owner = owner;
    }
    
    @Override
    public final void actionPerformed(final ActionEvent e) {
        // the action does nothing
    }
}
