// Part of the stand-in for the maker's tmtemplate framework (not available).
package tmtemplate.gui.standard.bondrucker;

import tmtemplate.tmUtils.TmString;

public class BonZeileDto {

	final TmString text;
	final int typ;

	public BonZeileDto(TmString text, int typ) {
		this(text, typ, 0);
	}

	// stil 1 is bold on a printer; the text stand-in has no bold
	public BonZeileDto(TmString text, int typ, int stil) {
		this.text = text == null ? new TmString() : text;
		this.typ = typ;
	}
}
