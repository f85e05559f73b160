/*
 * A position editor that can prefill a picked discount row, taking 0 minus its column 8 as the
 * price, so 5 becomes -5. It marks every saved row with "3" in column 22.
 */
package norlatix.positionsdialog;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.tmUtils.TmBetrag;

final class Type3EditModel extends PositionEditModel {

	Type3EditModel( Controller controller, int parentId, DataboxZeile position, DataboxZeile rabatt ) {
		super( controller, parentId, position );
		if( rabatt != null ){
			// a discount lowers the sum
			zuschlagSetzen( rabatt, TmBetrag.parseDbToTmbetrag_OhneException( "0" ).minus( TmBetrag.parseDbToTmbetrag_OhneException( rabatt.get( 8 ) ) ) );
		}
	}

	@Override
	public void setGuiToObj( DataboxZeile z ) {
		super.setGuiToObj( z );
		z.set( 22, "3" );
	}

}
