/*
 * Answers every table refresh by calling the owner's reloadAll. The row passed in does not change
 * what is reloaded, and no table or label is refreshed here.
 */
package norlatix.positionsdialog;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenRefreshListener;

final class ReloadRowListener implements TabellenRefreshListener
{
    private SettingsPanel owner;
    
    ReloadRowListener(final SettingsPanel owner) {
        this.owner = owner;
    }
    
    public final void refreshTabelle(final DataboxZeile zeile) {
        this.owner.reloadAll();
    }
}
