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
            if ((zeile = this.owner.tabelle.getObjNachIndex(t2 = selectedRows[i])) == null) {
                continue;
            }
            liste.add(zeile);
            sb.append("\n").append(zeile.get(8));
            if (!zeile.get(7).isEmpty()) {
                sb.append(" (").append(zeile.get(7)).append(")");
            }
        }
        final String x1;
        final String text = ((x1 = this.owner.controller.s("wollen_sie_wirklich_folgende_objekte_loeschen")) + "\n" + (Object)sb).toString();
        final int showConfirmDialog;
        if ((showConfirmDialog = JOptionPane.showConfirmDialog(null, text, this.owner.controller.s("bestaetigung"), 0)) != 0) {
            return;
        }
        for (final DataboxZeile zeile2 : liste) {
            TmDatum.dbToDate(zeile2.get(8));
            this.owner.controller.getData().remove(2611, zeile2);
        }
        this.owner.reloadAll();
        ((DetailTabelle)this.owner.detailTabelle).reload();
        TmTabelle.refreshTabelle(this.owner.tabelle, null, this.table);
        if (this.countLabel != null) {
            this.countLabel.setText("[" + TmZahl.getZahlToString(this.owner.controller, this.table.getRowCount()) + "]");
        }
    }
}
