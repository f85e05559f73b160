/*
 * Table model built from a row array and column names, where a flag array indexed by column
 * decides whether each cell can be edited.
 */
package norlatix.positionsdialog;

import javax.swing.table.DefaultTableModel;

final class ColumnEditableTableModel extends DefaultTableModel
{
    private boolean[] editableColumns;
    
    ColumnEditableTableModel(final SettingsPanel owner, final Object[][] daten, final Object[] spaltenNamen) {
        super(daten, spaltenNamen);
        // There are four columns and none is editable, so a column index of four or more makes
        // isCellEditable throw ArrayIndexOutOfBoundsException.
        this.editableColumns = new boolean[] { false, false, false, false };
    }
    
    @Override
    public final boolean isCellEditable(final int zeile, final int spalte) {
        return this.editableColumns[spalte];
    }
}
