/*
 * Copies values from an incoming DataboxZeile into a Type1EditModel: field 2 selects the model's
 * status combo item, and field 3 becomes its status colour.
 */
package norlatix.positionsdialog;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmUtils;

final class ComboSettingListener implements IListener
{
    private Type1EditModel model;

    ComboSettingListener(Type1EditModel editModel) {
        this.model = editModel;
    }

    @Override
    public final void updateListener(final Object obj) {
        // The argument must be a DataboxZeile, or the cast throws ClassCastException.
        final DataboxZeile zeile = (DataboxZeile) obj;
        TmUtils.setComboItem(zeile.get(2), this.model.comboStatus);
        this.model.statusFarbe = zeile.get(3);
    }
}
