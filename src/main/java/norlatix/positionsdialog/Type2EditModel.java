/*
 * A position editor that can prefill a picked surcharge row, taking its column 8 as the price. It
 * marks every saved row with "2" in column 22 after the base class has written the rest.
 */
package norlatix.positionsdialog;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.tmUtils.TmBetrag;

final class Type2EditModel extends PositionEditModel {

	Type2EditModel( Controller controller, int parentId, DataboxZeile position, DataboxZeile aufschlag ) {
		super( controller, parentId, position );
		if( aufschlag != null ){
			zuschlagSetzen( aufschlag, TmBetrag.parseDbToTmbetrag_OhneException( aufschlag.get( 8 ) ) );
		}
	}

	@Override
	public void setGuiToObj( DataboxZeile z ) {
		super.setGuiToObj( z );
		z.set( 22, "2" );
	}

}
