/*
 * Shows a tax summary of the owning SettingsPanel's positions. reload feeds each position's
 * amounts into a BetragSum and replaces the model with one row per summary entry: rate, net, VAT
 * and gross. Every cell is right aligned.
 */
package norlatix.positionsdialog;

import java.util.List;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.gui.standard.bondrucker.BetragSum;
import tmtemplate.gui.standard.bondrucker.BetragSumDto;

final class DetailTabelle extends JTable {
	private SettingsPanel owner = null;

	DetailTabelle( SettingsPanel owner ) {
		super();
		this.owner = owner;
		DefaultTableCellRenderer rechts = new DefaultTableCellRenderer();
		rechts.setHorizontalAlignment( SwingConstants.RIGHT );
		setDefaultRenderer( Object.class, rechts );
	}

	void reload() {
		Controller c = this.owner.controller;
		BetragSum summe = new BetragSum();
		for( DataboxZeile p : this.owner.positionen() ){
			// Passes the rate, total VAT, total net and total gross, the columns 10, 17, 18 and 16
			// that PositionEditModel.setGuiToObj writes.
			summe.add( p.get( 10 ), p.get( 17 ), p.get( 18 ), p.get( 16 ) );
		}
		List<BetragSumDto> liste = summe.getListe();
		Object[][] zeilen = new Object[liste.size()][];
		for( int i = 0; i < liste.size(); i++ ){
			BetragSumDto dto = liste.get( i );
			// Amounts are formatted for display by the controller.
			zeilen[i] = new Object[] { dto.getUstSatz().getTmbetragToGui( c ), dto.getSumNetto().getTmbetragToGui( c ),
					dto.getSumUst().getTmbetragToGui( c ), dto.getSumBrutto().getTmbetragToGui( c ) };
		}
		Object[] kopf = { c.s( "umsatzsteuersatz" ), c.s( "netto" ), c.s( "ust" ), c.s( "brutto" ) };
		setModel( new ColumnEditableTableModel( this.owner, zeilen, kopf ) );
	}

}
