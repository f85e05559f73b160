/*
 * Turns a request made of a code and a completion listener into a new row for table 2611. It looks
 * the code up in column 19 of table 2650. On a hit, it builds a row under the panel's parentId
 * from the found row's fields, its price information, a tax split, a quantity of one, totals and
 * the first status flagged in table 2413. It then reloads the panel and reports to the completion
 * listener. On a miss, it reports a translated error message instead.
 */
package norlatix.positionsdialog;

import java.util.List;

import norlatix.OrderReceiptPrinter;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmBetrag;
import tmtemplate.tmUtils.TmString;
import tmtemplate.tmUtils.TmTimestamp;

final class AddPositionListener implements IListener {
	private SettingsPanel panel = null;
	
	AddPositionListener( SettingsPanel panel ) {
		super();
		this.panel = panel;

	}

	@Override
	public final void updateListener( Object obj_i ) {
		// The argument must be a List whose element 0 is a String and element 1 an IListener;
		// anything else fails here before any table is touched.
		List<Object> liste = ( List<Object> ) obj_i;
		String artikelCode = ( String ) liste.get ( 0 );

		IListener endListener = ( IListener ) liste.get ( 1 );
		
		// The search returns null when no row of table 2650 has the code in column 19, which sends
		// control to the error report at the end.
		DataboxZeile artDto = this.panel.controller.getData().getTabelle ( 2650, 0 ).suchen( 19, artikelCode );
		
		if(artDto != null){
			DataboxZeile pDto = this.panel.controller.newDto();
			pDto.set ( 0, TmTimestamp.getCurTimeStamp() );
			pDto.set ( 2, TmTimestamp.getCurTimeStamp() );
			pDto.set ( 4, this.panel.parentId + "" );
			// The number is computed before the new row is added at the add call below.
			String nummer = PositionEditModel.nextNumber ( this.panel.controller, this.panel.parentId );
			pDto.set( 5, nummer );

			pDto.set( 6, artDto.getId() + "" );
			pDto.set( 7, artDto.get( 5 ) );
			pDto.set( 8, artDto.get( 4 ) );
			pDto.set( 9, artDto.get( 6 ) );
			pDto.set( 10, artDto.get( 7 ) );
			
			// String1 of the result is the unit price text used for the arithmetic below; String2
			// is stored unchanged in column 11.
			TmString tmstr = OrderReceiptPrinter.getPriceInfo ( this.panel.controller, artDto.getId() );
			
			String preis = tmstr.getString1();
			pDto.set( 11, tmstr.getString2() );
			// Column 7 of the found row, also copied to column 10, is parsed as the rate that
			// getNetto uses to split the unit price into net and tax.
			TmBetrag tmMwstSatz = TmBetrag.parseDbToTmbetrag_OhneException( artDto.get( 7 ) );
			TmBetrag tmEp = TmBetrag.parseDbToTmbetrag_OhneException( preis );
			TmBetrag tmNetto = TmBetrag.getNetto ( tmMwstSatz, tmEp );
			TmBetrag tmUst = TmBetrag.getUst ( tmNetto, tmEp );
			
			pDto.set ( 12, tmEp );
			pDto.set( 13, tmUst );
			pDto.set( 14, tmNetto );
			// The quantity is fixed at 1, so the totals below equal the unit values, for example a
			// unit price of 11.90 gives a total of 11.90.
			TmBetrag menge = TmBetrag.parseDbToTmbetrag_OhneException( "1" );
			pDto.set( 15, menge );
			
			// Stock in column 14 is lowered by the quantity only when column 13 holds "J". If the
			// update fails, a generic error is shown, but the position is still created.
			if(artDto.get(13).equals("J")){
				TmBetrag bestand = TmBetrag.parseDbToTmbetrag_OhneException( artDto.get( 14 ));
				try{
					artDto.set(14, bestand.minus( menge ));
					this.panel.controller.getData().updateTabelle ( 2650, artDto);
				}catch(Exception e){
					this.panel.controller.showUnerwartetenFehler();
				}
			}
			
			// If this block fails, columns 16 to 18 stay unset, yet the row is still added below.
			try{
				TmBetrag tmGesamt = tmEp.multiplizieren( menge );
				TmBetrag tmGesamtNetto = TmBetrag.getNetto ( tmMwstSatz, tmGesamt );
				TmBetrag tmGesamtUst = TmBetrag.getUst ( tmGesamtNetto, tmGesamt );
				pDto.set( 16, tmGesamt );
				pDto.set( 17, tmGesamtUst );
				pDto.set( 18, tmGesamtNetto );
			}catch(Exception e){
				this.panel.controller.showUnerwartetenFehler();
			}

			pDto.set( 19, "" );
			// ersten mit "J" markierten Status uebernehmen
			TmString status = new TmString();
			List<DataboxZeile> list = this.panel.controller.getData().getTabelle ( 2413, 1 ).getZeilen();
			// Rows are scanned in the order getZeilen returns them. If none has "J" in column 4,
			// columns 20 and 21 get the values of a fresh TmString.
			for(DataboxZeile dto : list){
				if(dto.get( 4 ).equals("J")){
					status.setString1( dto.get( 2 ));
					status.setString2( dto.get( 3 ));
					break;
				}
			}
			
			pDto.set( 20, status.getString1() );
			pDto.set( 21, status.getString2() );			
			
			// The row is stored, then the panel is reloaded so it appears, and only then is
			// success (third value "0") signalled.
			this.panel.controller.getData().add( 2611, pDto );
			this.panel.reloadAll();
			endListener.updateListener( new TmString( "1", "", "0" ) );
			return;
		}
		
		// The third value "1" marks the not-found case for the completion listener.
		endListener.updateListener( new TmString( "1", this.panel.controller.s( "das_objekt_ist_nicht_gefunden." ), "1" ) );
	}
	
}
