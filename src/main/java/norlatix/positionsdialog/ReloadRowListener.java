package norlatix.positionsdialog;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenRefreshListener;

final class ReloadRowListener implements TabellenRefreshListener
{
    private SettingsPanel owner;
    
    ReloadRowListener(final SettingsPanel p1) {
        this.owner = p1;
    }
    
    public final void refreshTabelle(final DataboxZeile zeile) {
        this.owner.reloadAll();
    }
}
