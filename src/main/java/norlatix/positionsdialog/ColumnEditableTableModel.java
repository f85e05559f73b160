package norlatix.positionsdialog;

import javax.swing.table.DefaultTableModel;

final class ColumnEditableTableModel extends DefaultTableModel
{
    private boolean[] editableColumns;
    
    ColumnEditableTableModel(final SettingsPanel owner, final Object[][] array, final Object[] array2) {
        super(array, array2);
        this.editableColumns = new boolean[] { false, false, false, false };
    }
    
    @Override
    public final boolean isCellEditable(final int n, final int n2) {
        return this.editableColumns[n2];
    }
}
