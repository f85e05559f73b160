/*
 * Builds printable receipt lines from an order row and hands them to TmBonDrucker, and separately
 * works out an article's current price from time-limited price categories. The standard receipt,
 * the address-prefixed receipt and the kitchen slip all collect BonZeileDto lists and print them
 * under a name built from the order's column 5. Order positions are found by scanning every row of
 * table 2611 and keeping those whose column 4 equals the order id as a string. getPriceInfo walks
 * article price rows, resolves each price category, keeps only categories whose period covers the
 * current time, and prefers the higher priority. All methods are static and share no state between
 * calls.
 */
package norlatix;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;
import tmtemplate.gui.standard.bondrucker.BetragSum;
import tmtemplate.gui.standard.bondrucker.BetragSumDto;
import tmtemplate.gui.standard.bondrucker.BonZeileDto;
import tmtemplate.gui.standard.bondrucker.PanelEinstellungBondrucker;
import tmtemplate.gui.standard.bondrucker.TmBonDrucker;
import tmtemplate.tmUtils.TmBetrag;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmString;
import tmtemplate.tmUtils.TmUtils;
import tmtemplate.tmUtils.TmZeit;

/**
 * Bon-/Druckaufbereitung fuer Bestellungen sowie Preisermittlung ueber Preiskategorien.
 */
public class OrderReceiptPrinter {

   /**
    * Initialisiert Spaltenlayout und Sortierung fuer diese Fachklasse.
    */
   public static void initTableLayout(Controller controller, int mainTabNr, int tabNr) {
      // Columns are set before sorting. Each helper rebuilds its stored definition only when none
      // exists or its version differs.
      initTableColumnLayout(controller, mainTabNr, tabNr);
      initTableSortByTabNr(controller, mainTabNr, tabNr);
   }

   /**
    * Druckt einen Standardbon fuer eine Bestellung.
    */
   public static void printOrder(Controller controller, DataboxZeile zeileTabBestellung) {
      List<BonZeileDto> daten = buildReceiptBody(controller, zeileTabBestellung);
      String bonname = controller.s("bestellung") + " " + zeileTabBestellung.get(5);
      TmBonDrucker bonDrucker = new TmBonDrucker(controller, daten, bonname);
      bonDrucker.drucken();
   }

   /**
    * Druckt einen Bon mit Lieferadressen-Block ueber dem Standardbon.
    */
   public static void printOrderWithAddress(Controller controller, DataboxZeile zeileTabBestellung) {
      // buildAddressLines returns a plain ArrayList, so the order body can be appended to the
      // address block directly.
      List<BonZeileDto> daten = buildAddressLines(controller, zeileTabBestellung);
      List<BonZeileDto> body = buildReceiptBody(controller, zeileTabBestellung);
      // Three empty lines separate the address block from the receipt body that follows.
      daten.add(new BonZeileDto(new TmString(), 0));
      daten.add(new BonZeileDto(new TmString(), 0));
      daten.add(new BonZeileDto(new TmString(), 0));
      daten.addAll(body);
      String bonname = controller.s("bestellung") + " " + zeileTabBestellung.get(5);
      TmBonDrucker bonDrucker = new TmBonDrucker(controller, daten, bonname);
      bonDrucker.drucken();
   }

   /**
    * Druckt einen kompakten Kuechenzettel.
    */
   public static void printKitchenSlip(Controller controller, DataboxZeile zeileTabBestellung) {
      ArrayList<BonZeileDto> daten = new ArrayList<>();
      daten.add(new BonZeileDto(null, 1));
      daten.add(new BonZeileDto(new TmString(
            TmDatum.getGuiDatumAusTS(controller, zeileTabBestellung.get(2)),
            TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), zeileTabBestellung.get(2))),
            4));
      daten.add(new BonZeileDto(new TmString(
            controller.s("kundennummer") + ": " + zeileTabBestellung.get(12)),
            2));
      daten.add(new BonZeileDto(new TmString(
            controller.s("bestellung") + ": " + zeileTabBestellung.get(5)),
            2));

      String hinweisKoch = buildCookNote(zeileTabBestellung);
      if (!hinweisKoch.isEmpty()) {
         daten.add(new BonZeileDto(new TmString(controller.s("koch") + ":", hinweisKoch), 4));
      }

      String hinweisLieferant = buildDriverNote(zeileTabBestellung);
      if (!hinweisLieferant.isEmpty()) {
         daten.add(new BonZeileDto(new TmString(controller.s("lieferant") + ":", hinweisLieferant), 4));
      }
      daten.add(new BonZeileDto(null, 1));

      // Every row of the position table is scanned, and positions belong to this order when column
      // 4 matches the order id. The same match is used in buildReceiptBody, so both documents list
      // the same positions.
      for (DataboxZeile zPos : controller.getData().getTabelle(2611, 0).getZeilen()) {
         if (zPos.get(4).equals("" + zeileTabBestellung.getId())) {
            TmBetrag menge = TmBetrag.parseDbToTmbetrag_OhneException(zPos.get(15));
            String mengeText = menge.getTmbetragToGui(controller);
            // Whole quantities print without decimals, so an amount of 2.00 is shown as "2" rather
            // than in the GUI amount format.
            if (menge.getCent() == 0) {
               mengeText = "" + menge.getEuro();
            }
            // The left text comes from position column 8 and the right text is the quantity. The
            // following line shows column 7 as the dish number, and an empty line separates the
            // positions.
            daten.add(new BonZeileDto(new TmString(zPos.get(8), mengeText), 4));
            daten.add(new BonZeileDto(new TmString(controller.s("gerichtnummer") + ": " + zPos.get(7)), 2));
            daten.add(new BonZeileDto(null, 0));
         }
      }

      daten.add(new BonZeileDto(null, 1));
      String bonname = controller.s("bestellung") + " " + zeileTabBestellung.get(5);
      TmBonDrucker bonDrucker = new TmBonDrucker(controller, daten, bonname);
      bonDrucker.drucken();
   }

   /**
    * Baut den Lieferadressen-Kopf eines Bons.
    */
   public static List<BonZeileDto> buildAddressLines(Controller controller, DataboxZeile zeile) {
      // Column 24 is always printed, even when empty. The columns that follow only add a line when
      // they hold text.
      List<BonZeileDto> daten = new ArrayList<>();
      daten.add(new BonZeileDto(new TmString(zeile.get(24)), 2));
      if (!zeile.get(25).isEmpty()) {
         daten.add(new BonZeileDto(new TmString(zeile.get(25)), 2));
      }

      String line3 = zeile.get(26);
      // A space is added only after a non-empty first part. "A" and "B" give "A B", "" and "B"
      // give "B", and two empty parts add no line.
      if (!line3.isEmpty()) line3 += " ";
      line3 += zeile.get(27);
      if (!line3.isEmpty()) {
         daten.add(new BonZeileDto(new TmString(line3), 2));
      }

      if (!zeile.get(28).isEmpty()) {
         String lineWohnung = controller.s("wohnung") + " " + zeile.get(28);
         daten.add(new BonZeileDto(new TmString(lineWohnung), 2));
      }

      if (!zeile.get(29).isEmpty()) {
         String lineAufzug = "";
         // The lift note appears only when column 30 is exactly "J". It is shown on the right of
         // the floor line, which is printed only when column 29 has a value.
         if (zeile.get(30).equals("J")) {
            lineAufzug = controller.s("mit_aufzug");
         }
         String lineWohnung = controller.s("etage") + ": " + zeile.get(29);
         daten.add(new BonZeileDto(new TmString(lineWohnung, lineAufzug), 4));
      }

      if (!zeile.get(31).isEmpty()) {
         daten.add(new BonZeileDto(new TmString(zeile.get(31)), 2));
      }

      String lineStrasse = zeile.get(32);
      if (!lineStrasse.isEmpty()) lineStrasse += " ";
      lineStrasse += zeile.get(33);
      if (!lineStrasse.isEmpty()) {
         daten.add(new BonZeileDto(new TmString(lineStrasse), 2));
      }

      // The address block always ends with the date and time taken from the timestamp in column 0.
      daten.add(new BonZeileDto(
            new TmString(TmDatum.getGuiDatumAusTS(controller, zeile.get(0)),
                  TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), zeile.get(0))),
            4));
      return daten;
   }

   /**
    * Baut den eigentlichen Bonkoerper inklusive Positionen und Summenbloecken.
    */
   public static List<BonZeileDto> buildReceiptBody(Controller controller, DataboxZeile zeileTabBestellung) {
      List<BonZeileDto> daten = new ArrayList<>();

      // A missing setting (null) falls back to the default header. A setting stored as an empty
      // string suppresses both the header and its separator line.
      String kopfzeile = controller.getDBEinstellung("bondrucker.kopfzeile");
      if (kopfzeile == null) {
         kopfzeile = PanelEinstellungBondrucker.K_KOPFZEILE_DEFAULT;
      }
      if (!kopfzeile.isEmpty()) {
         // Each newline-separated part of the header becomes its own receipt line.
         String[] ks = kopfzeile.split("\n");
         for (int i = 0; i < ks.length; i++) {
            String tk = ks[i];
            daten.add(new BonZeileDto(new TmString(tk), 3));
         }
         daten.add(new BonZeileDto(null, 1));
      }

      // When column 8 is "J", the heading names an invoice with the number from column 37.
      // Otherwise it names an order without a number.
      String bonname = zeileTabBestellung.get(8).equals("J")
            ? controller.s("rechnung") + " " + zeileTabBestellung.get(37)
            : controller.s("bestellung");
      daten.add(new BonZeileDto(new TmString(bonname), 3));
      daten.add(new BonZeileDto(new TmString(), 0));

      String waehrung = controller.getDBEinstellung("bondrucker.waehrung");
      if (waehrung == null) {
         // A missing currency setting defaults to the euro sign. An empty setting leaves amounts
         // without any currency suffix.
         waehrung = "\u20ac";
      }
      String waehrungZusatz = "";
      if (!waehrung.isEmpty()) {
         waehrungZusatz = " " + waehrung;
      }

      BetragSum bSum = new BetragSum();
      for (DataboxZeile zPos : controller.getData().getTabelle(2611, 0).getZeilen()) {
         if (zPos.get(4).equals("" + zeileTabBestellung.getId())) {
            daten.add(new BonZeileDto(new TmString(zPos.get(8)), 2));
            // The right-aligned part shows "quantity*unit price" from columns 15 and 12. The left
            // part of the same line shows the line total from column 16.
            daten.add(new BonZeileDto(
                  new TmString(TmBetrag.dbToGui(controller, zPos.get(15)) + "*"
                        + TmBetrag.dbToGui(controller, zPos.get(12)) + waehrungZusatz,
                        TmBetrag.dbToGui(controller, zPos.get(16)) + waehrungZusatz),
                  4));
            // Each position feeds its columns 10, 17, 18 and 16 into bSum. The resulting list has
            // one entry per VAT rate, and each entry carries its own net, VAT and gross sums.
            bSum.add(
                  zPos.get(10),
                  zPos.get(17),
                  zPos.get(18),
                  zPos.get(16));
         }
      }

      daten.add(new BonZeileDto(null, 1));

      // With several rate entries, each rate gets net, VAT and gross lines, followed by the order
      // totals from columns 9, 10 and 11. With exactly one entry, only net, VAT with its rate and
      // the total are printed. With no matching positions, only the total is printed.
      if (bSum.getListe().size() > 1) {
         for (BetragSumDto summe : bSum.getListe()) {
            daten.add(new BonZeileDto(
                  new TmString(controller.s("netto") + " " + summe.getUstSatz().getTmbetragToGui(controller) + "%",
                        summe.getSumNetto().getTmbetragToGui(controller) + waehrungZusatz),
                  4));
            daten.add(new BonZeileDto(
                  new TmString(controller.s("ust") + " " + summe.getUstSatz().getTmbetragToGui(controller) + "%",
                        summe.getSumUst().getTmbetragToGui(controller) + waehrungZusatz),
                  4));
            daten.add(new BonZeileDto(
                  new TmString(controller.s("brutto") + " " + summe.getUstSatz().getTmbetragToGui(controller) + "%",
                        summe.getSumBrutto().getTmbetragToGui(controller) + waehrungZusatz),
                  4));
         }
         daten.add(new BonZeileDto(null, 1));
         daten.add(new BonZeileDto(
               new TmString(controller.s("summe_netto") + ":",
                     TmBetrag.dbToGui(controller, zeileTabBestellung.get(9)) + waehrungZusatz),
               4));
         daten.add(new BonZeileDto(
               new TmString(controller.s("summe_ust") + ":",
                     TmBetrag.dbToGui(controller, zeileTabBestellung.get(10)) + waehrungZusatz),
               4));
         daten.add(new BonZeileDto(
               new TmString(controller.s("summe") + ":",
                     TmBetrag.dbToGui(controller, zeileTabBestellung.get(11)) + waehrungZusatz),
               4, 1));
      } else if (bSum.getListe().size() == 1) {
         // In the single-rate case the amounts come from the order columns, not from the summe
         // entry. The entry is used only for its rate.
         BetragSumDto summe = bSum.getListe().get(0);
         daten.add(new BonZeileDto(
               new TmString(controller.s("netto") + ":",
                     TmBetrag.dbToGui(controller, zeileTabBestellung.get(9)) + waehrungZusatz),
               4));
         daten.add(new BonZeileDto(
               new TmString(controller.s("ust") + " " + summe.getUstSatz() + "%:",
                     TmBetrag.dbToGui(controller, zeileTabBestellung.get(10)) + waehrungZusatz),
               4));
         daten.add(new BonZeileDto(
               new TmString(controller.s("summe") + ":",
                     TmBetrag.dbToGui(controller, zeileTabBestellung.get(11)) + waehrungZusatz),
               4, 1));
      } else {
         daten.add(new BonZeileDto(
               new TmString(controller.s("summe") + ":",
                     TmBetrag.dbToGui(controller, zeileTabBestellung.get(11)) + waehrungZusatz),
               4, 1));
      }

      daten.add(new BonZeileDto(null, 1));
      // The order timestamp in column 2 supplies both the date on the left and the long-format
      // time on the right.
      daten.add(new BonZeileDto(
            new TmString(TmDatum.getGuiDatumAusTS(controller, zeileTabBestellung.get(2)),
                  TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), zeileTabBestellung.get(2))),
            4));
      daten.add(new BonZeileDto(
            new TmString(controller.s("kundennummer") + ": " + zeileTabBestellung.get(12)),
            2));

      // The footer follows the same rules as the header. Null falls back to the default, empty
      // prints nothing, and each newline-separated part prints as its own line.
      String fusszeile = controller.getDBEinstellung("bondrucker.fusszeile");
      if (fusszeile == null) {
         fusszeile = PanelEinstellungBondrucker.K_FUSSZEILE_DEFAULT;
      }
      if (!fusszeile.isEmpty()) {
         String[] fs = fusszeile.split("\n");
         for (int i = 0; i < fs.length; i++) {
            String tf = fs[i];
            daten.add(new BonZeileDto(new TmString(tf), 3));
         }
      }
      return daten;
   }

   private static String buildCookNote(DataboxZeile zeileTabBestellung) {
      // Column 40 and column 41 are joined with ", " only when both are non-empty. "a" and "b"
      // give "a, b", while "" and "b" give "b".
      String hinweisKoch = zeileTabBestellung.get(40);
      if (!hinweisKoch.isEmpty() && !zeileTabBestellung.get(41).isEmpty()) {
         hinweisKoch += ", ";
      }
      hinweisKoch += zeileTabBestellung.get(41);
      return hinweisKoch;
   }

   private static String buildDriverNote(DataboxZeile zeileTabBestellung) {
      // The driver note is built the same way from columns 45 and 46. An empty result makes
      // printKitchenSlip skip the driver line.
      String hinweis = zeileTabBestellung.get(45);
      if (!hinweis.isEmpty() && !zeileTabBestellung.get(46).isEmpty()) {
         hinweis += ", ";
      }
      hinweis += zeileTabBestellung.get(46);
      return hinweis;
   }

   /**
    * Ermittelt Preistext und Preislabel fuer einen Artikel.
    */
   public static TmString getPriceInfo(Controller controller, int artikelId) {
      TmString trStrings = new TmString();

      DataboxZeile zPreiskategorie = null;
      // Every price row of the article is checked, not just the first match. Rows whose category
      // is missing or not active at this moment are ignored.
      for (DataboxZeile zArtikelPreis : controller.getData().getTabelle(2452, 0).getZeilen()) {
         if (zArtikelPreis.get(0).equals("" + artikelId)) {
            zPreiskategorie = findPriceCategory(controller, zArtikelPreis.get(1));
            if (zPreiskategorie != null) {
               if (isActiveNow(controller, zPreiskategorie)) {
                  // String3 haelt die Prioritaet der bisher gewaehlten Preiskategorie
                  int prioOld = TmUtils.pars(trStrings.getString3(), -1);
                  int prioNew = TmUtils.pars(zPreiskategorie.get(5), -1);
                  // Because the comparison is less-or-equal, a later row with the same priority
                  // replaces an earlier one. For example, priorities 3 then 3 keep the second
                  // row's price and label, and 5 then 2 keep the first.
                  if (prioOld <= prioNew) {
                     // String1 receives the price text from column 3 and String2 receives the
                     // label from column 2.
                     trStrings.setString1(zArtikelPreis.get(3));
                     trStrings.setString2(zArtikelPreis.get(2));
                     trStrings.setString3("" + prioNew);
                  }
               }
            }
         }
      }

      // An empty String1 means no active category priced the article. In that case column 8 of the
      // article row is used with the normal-price label.
      if (trStrings.getString1().isEmpty()) {
         DataboxZeile zArtikel = findArticle(controller, artikelId);
         trStrings.setString1(zArtikel.get(8));
         trStrings.setString2(controller.s("normalpreis"));
      }
      return trStrings;
   }

   private static DataboxZeile findPriceCategory(Controller controller, String preiskategorieId) {
      for (DataboxZeile pk : controller.getData().getTabelle(2455, 0).getZeilen()) {
         // Category ids are compared as strings, and the first row with a matching id wins.
         if (preiskategorieId.equals("" + pk.getId())) {
            return pk;
         }
      }
      return null;
   }

   private static DataboxZeile findArticle(Controller controller, int artikelId) {
      for (DataboxZeile zArtikel : controller.getData().getTabelle(2650, 0).getZeilen()) {
         if (artikelId == zArtikel.getId()) {
            return zArtikel;
         }
      }
      return null;
   }

   private static boolean isActiveNow(Controller controller, DataboxZeile zPreiskategorie) {
      // A single Date captures "now", so the hour, minute and weekday all refer to the same
      // instant.
      Date jetzt = new Date();
      int jetztStunde = TmUtils.pars(TmDatum.getHH_ausDate(jetzt), 0);
      int jetztMinute = TmUtils.pars(TmDatum.getMIN_ausDate(jetzt), 0);
      int wochentag = TmDatum.getWochentag_int_ausDate(jetzt);
      // The category counts as active when any of its period rows matches. The method returns true
      // on the first match and false after all rows fail.
      for (DataboxZeile zZeitraum : controller.getData().getTabelle(2456, 0).getZeilen()) {
         if (zZeitraum.get(0).equals("" + zPreiskategorie.getId())) {
            int modus = TmUtils.pars(zZeitraum.get(1), -1);
            Date vonTag = TmDatum.dbToDate(zZeitraum.get(2));
            int vonStunde = TmUtils.pars(zZeitraum.get(3), 0);
            int vonMinute = TmUtils.pars(zZeitraum.get(4), 0);
            Date bisTag = TmDatum.dbToDate(zZeitraum.get(5));
            int bisStunde = TmUtils.pars(zZeitraum.get(6), 0);
            int bisMinute = TmUtils.pars(zZeitraum.get(7), 0);
            // Modus 0: fester Zeitraum, sonst Wochentag mit Uhrzeitfenster
            if (modus == 0) {
               // The stored hours and minutes are applied to the start and end dates. Both
               // boundaries are inclusive, because only times strictly before the start or after
               // the end are skipped.
               vonTag.setHours(vonStunde);
               vonTag.setMinutes(vonMinute);
               bisTag.setHours(bisStunde);
               bisTag.setMinutes(bisMinute);
               if (jetzt.before(vonTag)) continue;
               if (jetzt.after(bisTag)) continue;
               return true;
            }
            // For any other mode, the mode value must equal the current weekday number before the
            // time window is checked.
            if (wochentag != modus) continue;
            // The hour range is inclusive, and minutes are checked only at the boundary hours. For
            // a window of 11:30 to 14:15, 14:20 and 11:29 fail, while 12:05 passes.
            if (jetztStunde >= vonStunde && jetztStunde <= bisStunde) {
               if (jetztStunde == vonStunde && jetztMinute < vonMinute) {
                  continue;
               }
               if (jetztStunde == bisStunde && jetztMinute > bisMinute) {
                  continue;
               }
               return true;
            }
         }
      }
      return false;
   }

   private static void initTableColumnLayout(Controller controller, int mainTabNr, int tabNr) {
      String version = "1.02";
      TabellenColumns tCol = controller.getData().getTabellenSpalten().getTabellenColumnNachTabNr(2451, tabNr);
      // A stored layout is kept unless it is missing or its version differs from this string.
      // Changing any addColumn call has no effect on existing installations unless the version
      // string is changed as well.
      boolean alleSpaltenNeuSetzen = tCol == null || !tCol.getVersion().equals(version);
      if (alleSpaltenNeuSetzen) {
         tCol = new TabellenColumns(2451, tabNr, version);
         // Tab 0 and tab 1 receive identical column definitions for table 2451.
         if (tabNr == 0) {
            tCol.addColumn(0, "createdt", 0, 112, 2, 1);
            tCol.addColumn(0, "createtime", -1, 100, 2, 2);
            tCol.addColumn(2, "updatetime", -1, 100, 2, 2);
            tCol.addColumn(2, "updatedt", -1, 100, 2, 1);
            tCol.addColumn(4, "nummer", 1, 150, 2, 6);
            tCol.addColumn(5, "bezeichnung", 2, 250, 2, 0);
            tCol.addColumn(6, "beschreibung", -1, 70, 2, 0);
         } else if (tabNr == 1) {
            tCol.addColumn(0, "createdt", 0, 112, 2, 1);
            tCol.addColumn(0, "createtime", -1, 100, 2, 2);
            tCol.addColumn(2, "updatetime", -1, 100, 2, 2);
            tCol.addColumn(2, "updatedt", -1, 100, 2, 1);
            tCol.addColumn(4, "nummer", 1, 150, 2, 6);
            tCol.addColumn(5, "bezeichnung", 2, 250, 2, 0);
            tCol.addColumn(6, "beschreibung", -1, 70, 2, 0);
         }
         controller.getData().getTabellenSpalten().set(tCol);
      }
   }

   private static void initTableSortByTabNr(Controller controller, int mainTabNr, int tabNr) {
      String version = "1.02";
      TabellenSortierung tSort = controller.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(2451, tabNr);
      // Sorting uses the same version rule as the column layout. Both sort definitions use one
      // field built from (4, 6).
      boolean alleSpaltenNeuSetzen = tSort == null || !tSort.getVersion().equals(version);
      if (alleSpaltenNeuSetzen) {
         TabellenSortierungsFeld[] felds = null;
         if (tabNr == 0) {
            felds = new TabellenSortierungsFeld[1];
            felds[0] = new TabellenSortierungsFeld(4, 6);
            tSort = new TabellenSortierung(2451, tabNr, version, false, felds);
         } else if (tabNr == 1) {
            felds = new TabellenSortierungsFeld[1];
            felds[0] = new TabellenSortierungsFeld(4, 6);
            tSort = new TabellenSortierung(2451, tabNr, version, false, felds);
         }
         controller.getData().getTabellenSortierungen().set(tSort);
      }
   }
}
