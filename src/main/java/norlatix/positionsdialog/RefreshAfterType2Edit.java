/*
 * Refresh callback run after a Type2EditModel dialog. Using the owner, table and label of its
 * EditRowAction, it reloads all owner data, reloads the detail table and refreshes the table.
 */
package norlatix.positionsdialog;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenRefreshListener;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.tmUtils.TmZahl;

final class RefreshAfterType2Edit implements TabellenRefreshListener
{
    private EditRowAction action;
    
    RefreshAfterType2Edit(final EditRowAction editRowAction) {
        this.action = editRowAction;
    }
    
    public final void refreshTabelle(final DataboxZeile zeile) {
        this.action.owner.reloadAll();
        this.action.owner.detailTabelle.reload();
        TmTabelle.refreshTabelle(this.action.owner.tabelle, null, this.action.table);
        if (this.action.countLabel != null) {
            // The row count is read after the refresh, so the bracketed label reflects the table
            // as it stands once the reload has finished.
            this.action.countLabel.setText("[" + TmZahl.getZahlToString(this.action.owner.controller, this.action.table.getRowCount()) + "]");
        }
    }
}
