package norlatix.positionsdialog;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

final class RowSettingListener implements IListener
{
    private Type1EditModel model;
    
    RowSettingListener(final Type1EditModel editModel) {
        this.model = editModel;
    }
    
    @Override
    public final void updateListener(final Object arg0) {
        final DataboxZeile zeile = (DataboxZeile)arg0;
        this.model.applyRow(zeile);
    }
}
