/*
 * Checks OrderReceiptPrinter against rows added straight to the data tables through neu. It covers
 * three things: the price lookup by active category and priority, the receipt body with header,
 * footer and VAT lines, and the address block. Rows refer to each other by getId, so a window or
 * price row is added after the row it links to. Printed receipts are read back from the bon folder
 * of the data directory and normalised by bon before they are compared.
 */
package norlatix;

import static org.assertj.core.api.Assertions.assertThat;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmString;

class OrderReceiptPrinterTest extends ProgrammTest {

	@Test
	void getPriceInfoTakesTheActiveCategoryOfHighestPriority() {
		Date jetzt = new Date();
		// Weekday of now in the form the window type expects; a window of this type is active
		// today.
		String heute = "" + TmDatum.getWochentag_int_ausDate(jetzt);
		// Always a different weekday, three days on modulo 7; for example, Saturday 6 gives (8 %
		// 7) + 1 = 2, Tuesday.
		String andererTag = "" + (TmDatum.getWochentag_int_ausDate(jetzt) + 2) % 7 + 1;
		// Yesterday and tomorrow in database format bound a type 0 window that covers now at any
		// time of day.
		String gestern = TmDatum.dateToDb(TmDatum.getDatum_Plus(jetzt, Calendar.DATE, -1));
		String morgen = TmDatum.dateToDb(TmDatum.getDatum_Plus(jetzt, Calendar.DATE, 1));

		DataboxZeile ohneKategorie = neu(2650, 4, "Brot", 8, "9.50");
		// With no price rows, the base price from column 8 comes back labelled Normalpreis.
		assertThat(preis(ohneKategorie)).isEqualTo("9.50 Normalpreis");

		DataboxZeile heuteAktiv = neu(2650, 4, "Pizza", 8, "10.00");
		preisSetzen(heuteAktiv, kategorie("Mittag", "1", heute, "", ""), "8.00");
		assertThat(preis(heuteAktiv)).isEqualTo("8.00 Mittag");

		DataboxZeile nichtJetzt = neu(2650, 4, "Salat", 8, "10.00");
		preisSetzen(nichtJetzt, kategorie("Wochenmarkt", "1", andererTag, "", ""), "8.00");
		// The category's only window lies on another day, so its 8.00 is skipped and the base
		// price stays.
		assertThat(preis(nichtJetzt)).isEqualTo("10.00 Normalpreis");

		DataboxZeile genau = neu(2650, 4, "Suppe", 8, "10.00");
		preisSetzen(genau, kategorie("Aktion", "1", "0", gestern, morgen), "7.50");
		assertThat(preis(genau)).isEqualTo("7.50 Aktion");

		// the prices are read in price order (6, 7, 8): neither the first nor the last one wins, the highest priority does
		DataboxZeile dreifach = neu(2650, 4, "Nudeln", 8, "10.00");
		preisSetzen(dreifach, kategorie("Klein", "1", heute, "", ""), "6.00");
		preisSetzen(dreifach, kategorie("Gross", "5", "0", gestern, morgen), "7.00");
		preisSetzen(dreifach, kategorie("Mittel", "2", heute, "", ""), "8.00");
		// All three windows cover now; Gross has priority 5 against 1 and 2, so the largest
		// priority value wins.
		assertThat(preis(dreifach)).isEqualTo("7.00 Gross");
	}

	@Test
	void receiptBodyWithHeaderFooterTitleAndVatLines() throws Exception {
		// Newlines split header and footer into separate printed lines, as startsWith and endsWith
		// below expect.
		c.setDBEinstellung("bondrucker.kopfzeile", "Pizzeria Roma\nHauptstr. 1");
		c.setDBEinstellung("bondrucker.fusszeile", "Danke!\nBis bald");

		// Column 8 "J" selects the invoice form, titled with the number from column 37; columns 9,
		// 10 and 11 hold net, VAT and total, and column 12 the customer number. These totals match
		// the positions: net 13.45 + 3.36 = 16.81, VAT 2.55 + 0.64 = 3.19.
		DataboxZeile rechnung = neu(2610, 5, "A1", 8, "J", 37, "37", 9, "16.81", 10, "3.19", 11, "20.00", 12, "K7");
		position(rechnung, "Pizza", "19.00", "8.00", "2.00", "16.00", "2.55", "13.45");
		position(rechnung, "Cola", "19.00", "4.00", "1.00", "4.00", "0.64", "3.36");
		OrderReceiptPrinter.printOrder(c, rechnung);
		// The invoice prints quantity times unit price, one summary net line, and a VAT line with
		// the rate as stored, but no per-rate net line.
		assertThat(bon("A1")).startsWith("Pizzeria Roma", "Hauptstr. 1")
				.contains("Rechnung 37", "2,00*8,00 € 16,00 €", "Netto: 16,81 €", "USt. 19.00%: 3,19 €", "Summe: 20,00 €",
						"Kundennummer: K7")
				.endsWith("Danke!", "Bis bald")
				.noneMatch(z -> z.startsWith("Netto 19"));

		// Column 8 "N" gives the order form: a net, VAT and gross block per rate, then the three
		// sums, with rates printed with a decimal comma. Here the net sum is 10.00 + 10.00 = 20.00
		// and the VAT sum is 0.70 + 1.90 = 2.60.
		DataboxZeile bestellung = neu(2610, 5, "B1", 8, "N", 9, "20.00", 10, "2.60", 11, "22.60");
		position(bestellung, "Salat", "7.00", "10.70", "1.00", "10.70", "0.70", "10.00");
		position(bestellung, "Wein", "19.00", "11.90", "1.00", "11.90", "1.90", "10.00");
		OrderReceiptPrinter.printOrder(c, bestellung);
		assertThat(bon("B1")).contains("Bestellung", "Netto 7,00% 10,00 €", "USt. 7,00% 0,70 €", "Brutto 7,00% 10,70 €",
				"Netto 19,00% 10,00 €", "USt. 19,00% 1,90 €", "Brutto 19,00% 11,90 €",
				"Summe netto: 20,00 €", "Summe USt.: 2,60 €", "Summe: 22,60 €")
				.noneMatch(z -> z.startsWith("Rechnung") || z.startsWith("Netto:"));
	}

	@Test
	void addressLinesLeaveOutEmptyPartsAndShowTheLiftOnlyWhenSet() throws Exception {
		// Column 0 is the order time, 24 the name, 26 and 27 postcode and city, 29 and 30 floor
		// and lift flag, 32 and 33 street and number.
		DataboxZeile mitAufzug = neu(2610, 0, "2024-03-05 12:30:00", 5, "C1", 24, "Anna Muster", 26, "12345",
				27, "Berlin", 29, "3", 30, "J", 32, "Hauptstr.", 33, "5");
		OrderReceiptPrinter.printOrderWithAddress(c, mitAufzug);
		// Postcode and city share one line, and street and number another; the time is reformatted
		// to day.month.year and followed by empty lines.
		assertThat(bon("C1")).startsWith("Anna Muster", "12345 Berlin", "Etage: 3 mit Aufzug", "Hauptstr. 5",
				"05.03.2024 12:30:00", "", "", "");

		// This row has no postcode and no street but sets columns 25, 28 and 31; lift flag N drops
		// "mit Aufzug".
		DataboxZeile ohneAufzug = neu(2610, 0, "2024-03-05 18:05:00", 5, "D1", 24, "Bernd", 25, "Hinterhaus",
				27, "Köln", 28, "4b", 29, "2", 30, "N", 31, "Klingel defekt");
		OrderReceiptPrinter.printOrderWithAddress(c, ohneAufzug);
		// Empty parts leave no line: Köln stands alone, and column 28 is printed as "Wohnung 4b".
		assertThat(bon("D1")).startsWith("Bernd", "Hinterhaus", "Köln", "Wohnung 4b", "Etage: 2", "Klingel defekt",
				"05.03.2024 18:05:00", "");
	}

	// a category with one window of the type from 0:00 on the day von to 23:59 on the day bis
	private DataboxZeile kategorie(String name, String prioritaet, String typ, String von, String bis) {
		// Column 4 is the category name and column 5 its priority.
		DataboxZeile k = neu(2455, 4, name, 5, prioritaet);
		// Window row: column 0 links the category, 1 is the type, 2 and 5 are the dates, 3 and 4
		// the begin time, 6 and 7 the end time.
		neu(2456, 0, "" + k.getId(), 1, typ, 2, von, 3, "0", 4, "00", 5, bis, 6, "23", 7, "59");
		return k;
	}

	private void preisSetzen(DataboxZeile artikel, DataboxZeile kategorie, String preis) {
		// Column 1 links the category, column 2 copies its name, and column 3 is the price.
		neu(2452, 0, "" + artikel.getId(), 1, "" + kategorie.getId(), 2, kategorie.get(4), 3, preis);
	}

	private String preis(DataboxZeile artikel) {
		// getPriceInfo returns the price in string1 and its label, either the category name or
		// Normalpreis, in string2.
		TmString info = OrderReceiptPrinter.getPriceInfo(c, artikel.getId());
		return info.getString1() + " " + info.getString2();
	}

	private void position(DataboxZeile bestellung, String name, String ust, String einzel, String menge, String brutto,
			String ustBetrag, String netto) {
		neu(2611, 4, "" + bestellung.getId(), 8, name, 10, ust, 12, einzel, 15, menge, 16, brutto, 17, ustBetrag, 18, netto);
	}

	// the printed receipt, each line trimmed and with single spaces
	private List<String> bon(String nummer) throws Exception {
		// Trimming and collapsing runs of spaces lets the checks ignore how the printer pads its
		// columns.
		return Files.readAllLines(datenVerz().resolve("bon/Bestellung " + nummer + ".txt"), StandardCharsets.UTF_8)
				.stream().map(z -> z.trim().replaceAll(" +", " ")).collect(Collectors.toList());
	}
}
