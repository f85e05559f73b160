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
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmZahl;

final class DeleteRowsAction implements ActionListener {
    private JTable table;
    private JLabel countLabel;
    private SettingsPanel owner;
    
    DeleteRowsAction(final SettingsPanel p1, final JTable table, final JLabel label) {
        this.owner = p1;
        this.table = table;
        this.countLabel = null;
    }
    
    @Override
    public final void actionPerformed(final ActionEvent arg0) {
        final int[] selectedRows = this.table.getSelectedRows();
        final List<DataboxZeile> liste;
        liste = new ArrayList<DataboxZeile>();
        final StringBuilder sb;
        (sb = new StringBuilder()).setLength(0);
        for (int i = 0; i < selectedRows.length; ++i) {
            final int t2;
            final DataboxZeile zeile;
            if ((zeile = this.owner.tableModel.getObjNachIndex(t2 = selectedRows[i])) == null) {
                continue;
            }
            liste.add(zeile);
            sb.append("\n").append(zeile.get(8));
            if (!zeile.get(7).isEmpty()) {
                sb.append(" (").append(zeile.get(7)).append(")");
            }
        }
        final String x1;
        final String text = ((x1 = this.owner.settings.s("wollen_sie_wirklich_folgende_objekte_loeschen")) + "\n" + (Object)sb).toString();
        final int showConfirmDialog;
        if ((showConfirmDialog = JOptionPane.showConfirmDialog(null, text, this.owner.settings.s("bestaetigung"), 0)) != 0) {
            return;
        }
        for (final DataboxZeile zeile2 : liste) {
            TmDatum.dbToDate(zeile2.get(8));
            this.owner.settings.getData().remove(2611, zeile2);
        }
        this.owner.refreshData();
        ((DetailTabelle)this.owner.detail).reload();
        TmTabelle.refreshTabelle(this.owner.tableModel, null, this.table);
        if (this.countLabel != null) {
            this.countLabel.setText("[" + TmZahl.getZahlToString(this.owner.settings, this.table.getRowCount()) + "]");
        }
    }
}
