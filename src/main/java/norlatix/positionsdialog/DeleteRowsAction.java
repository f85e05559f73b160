/*
 * Deletes the rows selected in a JTable once the user confirms. Each selected view index is mapped
 * to a DataboxZeile through the owner's tabelle. A confirmation message then lists field 8 of each
 * row, followed by field 7 in parentheses when that field is not empty. On Yes, each row is
 * removed from the controller's data under code 2611. The owner then reloads, its detail table
 * reloads, and the table is refreshed.
 */
package norlatix.positionsdialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.tmUtils.TmZahl;

final class DeleteRowsAction implements ActionListener {
    private JTable table;
    private JLabel countLabel;
    private SettingsPanel owner;
    
    DeleteRowsAction(final SettingsPanel owner, final JTable table, final JLabel label) {
        this.owner = owner;
        this.table = table;
        this.countLabel = null;
    }
    
    @Override
    public final void actionPerformed(final ActionEvent arg0) {
        final int[] selectedRows = this.table.getSelectedRows();
        final List<DataboxZeile> liste = new ArrayList<DataboxZeile>();
        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < selectedRows.length; ++i) {
            // An index with no row object is skipped, so that row is neither listed nor deleted.
            final DataboxZeile zeile = this.owner.tabelle.getObjNachIndex(selectedRows[i]);
            if (zeile == null) {
                continue;
            }
            liste.add(zeile);
            sb.append("\n").append(zeile.get(8));
            // For example, rows with field 8 "A" and "B", where only B has field 7 "x", produce
            // the lines "A" and "B (x)".
            if (!zeile.get(7).isEmpty()) {
                sb.append(" (").append(zeile.get(7)).append(")");
            }
        }
        final String text = this.owner.controller.s("wollen_sie_wirklich_folgende_objekte_loeschen") + "\n" + sb;
        // Answering No or closing the dialog returns without deleting anything.
        if (JOptionPane.showConfirmDialog(null, text, this.owner.controller.s("bestaetigung"), JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
            return;
        }
        // Only the rows collected for the message are removed, so the deletion matches exactly
        // what the user confirmed.
        for (final DataboxZeile zeile : liste) {
            this.owner.controller.getData().remove(2611, zeile);
        }
        this.owner.reloadAll();
        this.owner.detailTabelle.reload();
        TmTabelle.refreshTabelle(this.owner.tabelle, null, this.table);
        if (this.countLabel != null) {
            this.countLabel.setText("[" + TmZahl.getZahlToString(this.owner.controller, this.table.getRowCount()) + "]");
        }
    }
}
