package norlatix.positionsdialog;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.tmUtils.TmBetrag;

final class Type3EditModel extends PositionEditModel {

	Type3EditModel( Controller controller, int parentId, DataboxZeile position, DataboxZeile rabatt ) {
		super( controller, parentId, position );
		if( rabatt != null ){
			bezeichnung.setText( rabatt.get( 4 ) );
			artikelnummer.setText( rabatt.get( 5 ) );
			ust.setText( TmBetrag.dbToGui( controller, rabatt.get( 7 ) ) );
			// a discount lowers the sum
			TmBetrag betrag = TmBetrag.parseDbToTmbetrag_OhneException( rabatt.get( 8 ) );
			if( !betrag.istNegativ() ){
				betrag = TmBetrag.parseDbToTmbetrag_OhneException( "0" ).minus( betrag );
			}
			preis.setText( betrag.getTmbetragToGui( controller ) );
		}
	}

	@Override
	public void setGuiToObj( DataboxZeile z ) {
		super.setGuiToObj( z );
		z.set( 22, "3" );
	}

}
