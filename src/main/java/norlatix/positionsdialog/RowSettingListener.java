/*
 * Forwards each update to the Type1EditModel's applyRow after casting the argument to
 * DataboxZeile, so an argument of any other type throws ClassCastException.
 */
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
    public final void updateListener(final Object obj) {
        this.model.applyRow((DataboxZeile) obj);
    }
}
