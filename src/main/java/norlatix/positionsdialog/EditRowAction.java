/*
 * Opens an edit dialog for the single selected row, choosing the edit model from field 22 of that
 * row. The values "1", "2" and "3" use Type1EditModel, Type2EditModel and Type3EditModel, each
 * with a matching refresh listener. An empty value or "N" uses PositionEditModel, and any other
 * value opens nothing. Every dialog receives code 2611 and the row. Its refresh listener reads
 * table, countLabel and owner back through this action's package-visible fields.
 */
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
    
    EditRowAction(final SettingsPanel owner, final JTable table, final JLabel label) {
        this.owner = owner;
        this.table = table;
        this.countLabel = null;
    }
    
    @Override
    public final void actionPerformed(final ActionEvent arg0) {
        final int[] selectedRows = this.table.getSelectedRows();
        // If no rows or several rows are selected, nothing happens.
        if (selectedRows.length != 1) {
            return;
        }
        final DataboxZeile zeile = this.owner.tabelle.getObjNachIndex(selectedRows[0]);
        // For example, field 22 "2" passes this test, misses "1" and opens the Type2 dialog, while
        // "7" passes but matches no branch and reaches the bare return.
        if (!zeile.get(22).equals("") && !zeile.get(22).equals("N")) {
            if (zeile.get(22).equals("1")) {
                new DialogEinstellung_Edit(this.owner.controller, new Type1EditModel(this.owner.controller, this.owner.parentId, zeile, null), 2611, 0, new RefreshAfterType1Edit(this), zeile, null);
                return;
            }
            if (zeile.get(22).equals("2")) {
                new DialogEinstellung_Edit(this.owner.controller, new Type2EditModel(this.owner.controller, this.owner.parentId, zeile, null), 2611, 0, new RefreshAfterType2Edit(this), zeile, null);
                return;
            }
            if (zeile.get(22).equals("3")) {
                new DialogEinstellung_Edit(this.owner.controller, new Type3EditModel(this.owner.controller, this.owner.parentId, zeile, null), 2611, 0, new RefreshAfterType3Edit(this), zeile, null);
            }
            return;
        }
        new DialogEinstellung_Edit(this.owner.controller, new PositionEditModel(this.owner.controller, this.owner.parentId, zeile), 2611, 0, new RefreshAfterDefaultEdit(this), zeile, null);
    }
}
