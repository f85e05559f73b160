package norlatix.positionsdialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JTable;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.DialogEinstellung_Edit;

final class EditRowAction implements ActionListener
{
    final JTable table;
    final JLabel countLabel;
    final SettingsPanel owner;
    
    EditRowAction(final SettingsPanel p1, final JTable table, final JLabel label) {
        this.owner = p1;
        this.table = table;
        this.countLabel = null;
    }
    
    @Override
    public final void actionPerformed(final ActionEvent arg0) {
        int[] selectedRows;
        if ((selectedRows = this.table.getSelectedRows()).length != 1) {
            return;
        }
        final DataboxZeile objNachIndex;
        if (!(objNachIndex = this.owner.tabelle.getObjNachIndex(selectedRows[0])).get(22).equals("") && !objNachIndex.get(22).equals("N")) {
            if (objNachIndex.get(22).equals("1")) {
                new DialogEinstellung_Edit(this.owner.controller, new Type1EditModel(this.owner.controller, this.owner.parentId, objNachIndex, null), 2611, 0, new RefreshAfterType1Edit(this), objNachIndex, null);
                return;
            }
            if (objNachIndex.get(22).equals("2")) {
                new DialogEinstellung_Edit(this.owner.controller, new Type2EditModel(this.owner.controller, this.owner.parentId, objNachIndex, null), 2611, 0, new RefreshAfterType2Edit(this), objNachIndex, null);
                return;
            }
            if (objNachIndex.get(22).equals("3")) {
                new DialogEinstellung_Edit(this.owner.controller, new Type3EditModel(this.owner.controller, this.owner.parentId, objNachIndex, null), 2611, 0, new RefreshAfterType3Edit(this), objNachIndex, null);
            }
            return;
        }
        new DialogEinstellung_Edit(this.owner.controller, new PositionEditModel(this.owner.controller, this.owner.parentId, objNachIndex), 2611, 0, new RefreshAfterDefaultEdit(this), objNachIndex, null);
    }
}
