package norlatix.positionsdialog;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.tmUtils.TmBetrag;

final class Type2EditModel extends PositionEditModel {

	Type2EditModel( Controller controller, int parentId, DataboxZeile position, DataboxZeile aufschlag ) {
		super( controller, parentId, position );
		if( aufschlag != null ){
			bezeichnung.setText( aufschlag.get( 4 ) );
			artikelnummer.setText( aufschlag.get( 5 ) );
			ust.setText( TmBetrag.dbToGui( controller, aufschlag.get( 7 ) ) );
			preis.setText( TmBetrag.dbToGui( controller, aufschlag.get( 8 ) ) );
		}
	}

	@Override
	public void setGuiToObj( DataboxZeile z ) {
		super.setGuiToObj( z );
		z.set( 22, "2" );
	}

}
