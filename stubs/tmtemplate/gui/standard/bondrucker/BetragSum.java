// Part of the stand-in for the maker's tmtemplate framework (not available).
package tmtemplate.gui.standard.bondrucker;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import tmtemplate.tmUtils.TmBetrag;

public class BetragSum {

	private final LinkedHashMap<String, BetragSumDto> summen = new LinkedHashMap<String, BetragSumDto>();

	public void add(String ustSatz, String ust, String netto, String brutto) {
		TmBetrag satz = TmBetrag.parseDbToTmbetrag_OhneException(ustSatz);
		BetragSumDto dto = summen.get(satz.toString());
		if (dto == null) {
			dto = new BetragSumDto(satz);
			summen.put(satz.toString(), dto);
		}
		dto.sumUst = dto.sumUst.plus(TmBetrag.parseDbToTmbetrag_OhneException(ust));
		dto.sumNetto = dto.sumNetto.plus(TmBetrag.parseDbToTmbetrag_OhneException(netto));
		dto.sumBrutto = dto.sumBrutto.plus(TmBetrag.parseDbToTmbetrag_OhneException(brutto));
	}

	public List<BetragSumDto> getListe() {
		return new ArrayList<BetragSumDto>(summen.values());
	}
}
