// Part of the stand-in for the maker's tmtemplate framework (not available).
package tmtemplate.gui.standard.bondrucker;

import tmtemplate.tmUtils.TmBetrag;

public class BetragSumDto {

	final TmBetrag ustSatz;
	TmBetrag sumNetto, sumUst, sumBrutto;

	BetragSumDto(TmBetrag ustSatz) {
		this.ustSatz = ustSatz;
		sumNetto = sumUst = sumBrutto = TmBetrag.parseDbToTmbetrag_OhneException("0");
	}

	public TmBetrag getUstSatz() {
		return ustSatz;
	}

	public TmBetrag getSumNetto() {
		return sumNetto;
	}

	public TmBetrag getSumUst() {
		return sumUst;
	}

	public TmBetrag getSumBrutto() {
		return sumBrutto;
	}
}
