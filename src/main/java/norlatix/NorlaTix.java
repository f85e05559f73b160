/*
 * Starts the delivery-sales application: it sets the demo flag, reads the command-line arguments
 * and picks the language, then shows a splash window. With one LiefController as the shared
 * target, it registers table layouts, colour-status lists, combobox example values and document
 * templates, each under a numeric id and table number. Several tables are built inline with a
 * versioned column layout and sort order, which replaces the stored entry only when it is missing
 * or carries another version. It then builds and shows the MainFrame and hides the splash. In a
 * test version it records or checks the first-start time and may end the program.
 */
package norlatix;

import java.awt.Image;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import norlatix.gui.MainFrame;
import norlatix.setup.AddressSetup;
import norlatix.setup.ColumnSetup;
import norlatix.setup.ContactSetup;
import norlatix.setup.CountrySetup;
import norlatix.setup.CustomerSetup;
import norlatix.setup.DeliverySetup;
import norlatix.setup.DocumentSetup;
import norlatix.setup.InvoiceSetup;
import norlatix.setup.LanguageSetup;
import norlatix.setup.OrderSetup;
import norlatix.setup.PriceSetup;
import norlatix.setup.ProductSetup;
import norlatix.setup.ReportSetup;
import norlatix.setup.SortSetup;
import norlatix.setup.TableSetup;
import norlatix.setup.TextSetup;
import norlatix.setup.TimeSetup;
import norlatix.setup.status.ComboboxSetup;
import norlatix.setup.status.StatusComboboxSetup;

import tmtemplate.Controller;
import tmtemplate.Data;
import tmtemplate.TmTemplate;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;
import tmtemplate.gui.standard.Databox_FarbStatus;
import tmtemplate.startfenster.ImagePanel;
import tmtemplate.startfenster.StartFenster;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmLog;
import tmtemplate.tmUtils.TmString;
import tmtemplate.tmUtils.TmTimestamp;
import tmtemplate.vorlagen.VorlagenFactoryGlobal;

/**
 * tm16 Verkaufs-Verwaltung für Lieferungen
 */
public class NorlaTix {

    /**
     * Relative data directory, built from "Vendor" and "lief" with the platform separator, handed
     * to TmTemplate.parseArgs as its data-directory argument.
     */
    private final static String dataDir = "Vendor" + File.separator + "lief";

    /**
     * All setup runs in this one method and in a fixed order: the language must be settled before
     * the splash image is loaded, the controller must exist before any layout is registered, and
     * every registration comes before the MainFrame that uses the controller is built.
     */
    public static void main(String args[]) {

        // Set before parseArgs and initStandard are called, so both of them run with this flag
        // already in place.
        TmTemplate.DEMO_PRO = "demo";
        Date heute = new Date();
        Date verkaufsstart = new Date(114, 8, 15);
        heute.after(verkaufsstart);
        TmTemplate.parseArgs(args, dataDir);
        TmTemplate.initStandard("lief");

        //Sprache einstellen
        List<String> verfuegbareSprachen = Arrays.asList("en", "de", "ru", "fr", "es", "it");

        // The language is chosen here only on macOS or in a UWP start; in every other case the
        // list is set to null so that the MainFrame gets nothing to choose from.
        if (LiefController.isMacOs()) {
            TmTemplate.selectLang(verfuegbareSprachen);
        } else if (TmTemplate.isUwpStart()) {
            TmTemplate.selectLang(verfuegbareSprachen);
        } else {
            verfuegbareSprachen = null;// erneut nutzen für MainFrame Sprachenauswähl-Panel
        }

        // The splash image path includes TmTemplate.ARGS_LANG, so this line has to come after
        // parseArgs and any selectLang call, or it would load the wrong image for the chosen
        // language.
        Image startImage = new ImageIcon(NorlaTix.class.getResource("/start/start_logo_" + TmTemplate.ARGS_LANG + ".png")).getImage();
        ImagePanel imgPanel = new ImagePanel(startImage);

        StartFenster window = new StartFenster("V2.01.10", imgPanel);

        // Controller whose getData() holds the column layouts, sort orders and templates that all
        // later steps write into; it is also the parent for dialogs and the store for DB settings.
        LiefController lief = new LiefController("tm16_lief", "V2.01.10");

        // Most layouts below are registered twice under the same id, once for table number 0 and
        // once for table number 1.
        OrderTableSetup.initTableLayout(lief, 2610, 0);
        OrderTableSetup.initTableLayout(lief, 2610, 1);

        PositionTableSetup.initTableLayout(lief, 2611, 0);
        PositionTableSetup.initTableLayout(lief, 2611, 1);

        //FarbStatus ///////////////////////////////////////////////////////////
        List<TmString> farbstatus_liste = new ArrayList();
        // Each entry holds a name key, a hex colour, a "J"/"N" flag and an order string that rises
        // in steps of 10; only the first entry is flagged "J".
        farbstatus_liste.add(new TmString("bestellung_aufgenommen", "#B22222", "J", "10"));
        farbstatus_liste.add(new TmString("bestellung_wird_vorbereitet", "#FF8C00", "N", "20"));
        farbstatus_liste.add(new TmString("bestellung_wird_geliefert", "#FFFF00", "N", "30"));
        farbstatus_liste.add(new TmString("abgeschlossen", "#32CD32", "N", "40"));
        // The same list is handed to both table numbers of this id.
        Databox_FarbStatus.init(lief, 2612, 0, farbstatus_liste);
        Databox_FarbStatus.init(lief, 2612, 1, farbstatus_liste);
        //FarbStatus-End

        //FarbStatus
        List<TmString> farbstatus_liste2 = new ArrayList();
        farbstatus_liste2.add(new TmString("bestellt", "#FFFF00", "J", "10"));
        farbstatus_liste2.add(new TmString("abgeschlossen", "#66ff66", "N", "20"));// hellgrün
        // A second, two-step status list used for table numbers 0 and 1 of another id.
        Databox_FarbStatus.init(lief, 2413, 0, farbstatus_liste2);
        Databox_FarbStatus.init(lief, 2413, 1, farbstatus_liste2);

        CustomerTableSetup.initTableLayout(lief, 2620, 0);
        CustomerTableSetup.initTableLayout(lief, 2620, 1);

        // Arrays.asList returns a fixed-size list, and beispiele is pointed at a new list before
        // each combobox call instead of being changed in place.
        List<String> beispiele = Arrays.asList("stammkunde");
        Databox_Combobox.initTabelleCombo(lief, 2621, 0, "1.02", beispiele);

        // Passes null as the status list for both table numbers of this id.
        Databox_FarbStatus.init(lief, 2622, 0, null);
        Databox_FarbStatus.init(lief, 2622, 1, null);

        beispiele = Arrays.asList("dummy_land");
        Databox_Combobox.initTabelleCombo(lief, 2623, 0, "1.02", beispiele);

        ArticleTableSetup.initTableLayout(lief, 2650, 0);
        ArticleTableSetup.initTableLayout(lief, 2650, 1);

        OrderReceiptPrinter.initTableLayout(lief, 2451, 0);
        OrderReceiptPrinter.initTableLayout(lief, 2451, 1);

        //Tabelle Preiskategorie für Versionskontrolle
        final int tabNr_Preiskategorie = 0;
        int tabId_Preiskategorie = 2452;
        String versionPreiskategorieTab = "1.04";
        TabellenColumns tableColPreiskategorie = lief.getData().getTabellenSpalten().getTabellenColumnNachTabNr(tabId_Preiskategorie, tabNr_Preiskategorie);
        // The stored layout is kept when its version equals "1.04"; if the layout is missing or
        // has any other version, it is rebuilt from scratch and saved. Raising the version string
        // is therefore what forces users' stored column settings back to these defaults.
        if (tableColPreiskategorie == null || !tableColPreiskategorie.getVersion().equals(versionPreiskategorieTab)) {
            tableColPreiskategorie = new TabellenColumns(tabId_Preiskategorie, tabNr_Preiskategorie, versionPreiskategorieTab);
            tableColPreiskategorie.addColumn(2, "preiskategorie", 0,
                    200, 2, 0);
            tableColPreiskategorie.addColumn(3, "preis", 1,
                    100, 4, 7);
            // set(...) stores the new layout in the controller's data, so it replaces whatever
            // older layout was kept for this id and table number.
            lief.getData().getTabellenSpalten().set(tableColPreiskategorie);
        }

        TabellenSortierung tabSortierPreiskategorie = lief.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(tabId_Preiskategorie, tabNr_Preiskategorie);
        // The sort order has its own version, separate from the column version, so either one can
        // be reset without touching the other.
        String versionPreiskategorieTabSort = "1.05";
        if (tabSortierPreiskategorie == null || !tabSortierPreiskategorie.getVersion().equals(versionPreiskategorieTabSort)) {
            // The sort has exactly one sort field, built from the pair (3, 7).
            TabellenSortierungsFeld[] tabSort = new TabellenSortierungsFeld[1];
            tabSort[0] = new TabellenSortierungsFeld(3, 7);
            tabSortierPreiskategorie = new TabellenSortierung(tabId_Preiskategorie, tabNr_Preiskategorie, versionPreiskategorieTabSort, false, tabSort);
            lief.getData().getTabellenSortierungen().set(tabSortierPreiskategorie);
        }
        PriceCategoryTableSetup.initTableLayout(lief, 2455, 0);
        PriceCategoryTableSetup.initTableLayout(lief, 2455, 1);

        //Tabelle Preis für Versionskontrolle
        final int tabNr_Preis = 0;
        int tabId_Preis = 2456;
        String versionPreisTab = "1.04";
        TabellenColumns tableColPreis = lief.getData().getTabellenSpalten().getTabellenColumnNachTabNr(tabId_Preis, tabNr_Preis);
        // Same version pattern as the price-category table: a layout missing or versioned other
        // than "1.04" is replaced with these two columns.
        if (tableColPreis == null || !tableColPreis.getVersion().equals(versionPreisTab)) {
            tableColPreis = new TabellenColumns(tabId_Preis, tabNr_Preis, versionPreisTab);
            tableColPreis.addColumn(8, "typ", 0,
                    200, 2, 0);
            tableColPreis.addColumn(9, "zeitraum", 1,
                    120, 2, 0);
            lief.getData().getTabellenSpalten().set(tableColPreis);
        }

        TabellenSortierung tabSortierPreis = lief.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(tabId_Preis, tabNr_Preis);
        String versionPreisTabSort = "1.02";
        // The sort is reset to one field (1, 6) when it is missing or is not at version "1.02".
        if (tabSortierPreis == null || !tabSortierPreis.getVersion().equals(versionPreisTabSort)) {
            TabellenSortierungsFeld[] tabSort = new TabellenSortierungsFeld[1];
            tabSort[0] = new TabellenSortierungsFeld(1, 6);
            tabSortierPreis = new TabellenSortierung(tabId_Preis, tabNr_Preis, versionPreisTabSort, false, tabSort);
            lief.getData().getTabellenSortierungen().set(tabSortierPreis);
        }

        SurchargeTableSetup.initTableLayout(lief, 2630, 0);
        SurchargeTableSetup.initTableLayout(lief, 2630, 1);

        DiscountTableSetup.initTableLayout(lief, 2631, 0);
        DiscountTableSetup.initTableLayout(lief, 2631, 1);

        //Comboboxes   ########################################################################
        beispiele = Arrays.asList("internet", "internetseite", "telefon");
        // Every combobox call here passes "1.02" and a list of example keys for table number 0 of
        // its id.
        Databox_Combobox.initTabelleCombo(lief, 1014, 0, "1.02", beispiele);
        beispiele = Arrays.asList("arabisch", "deutsch", "englisch", "spanisch", "franzoesisch", "italienisch", "indisch",
                "japanisch", "koreanisch", "polnisch", "portugiesisch", "russisch", "chinesisch");
        Databox_Combobox.initTabelleCombo(lief, 1040, 0, "1.02", beispiele);

        beispiele = Arrays.asList("deutschland", "oesterreich", "schweiz", "russland", "frankreich", "polen", "china", "england", "spanien");
        Databox_Combobox.initTabelleCombo(lief, 10014, 0, "1.02", beispiele);

        beispiele = Arrays.asList("herr", "frau");
        Databox_Combobox.initTabelleCombo(lief, 10015, 0, "1.02", beispiele);

        // The condition is the constant true, so this whole block runs on every start.
        if (true) {
            ContactSetup.initTableLayout(lief, 10000, 0);
            ContactSetup.initTableLayout(lief, 10000, 1);
            ContactSetup.initTableLayout(lief, 10000, 2);
            // Table 10001 gets a fourteen-column default at version "1.16"; a stored layout with
            // any other version, "1.15" for example, is thrown away and rebuilt.
            final int tabNr_Kauf = 0;
            int tabId_Kauf = 10001;
            String versionKaufTab = "1.16";
            TabellenColumns tableColKauf = lief.getData().getTabellenSpalten().getTabellenColumnNachTabNr(tabId_Kauf, tabNr_Kauf);
            if (tableColKauf == null || !tableColKauf.getVersion().equals(versionKaufTab)) {
                tableColKauf = new TabellenColumns(tabId_Kauf, tabNr_Kauf, versionKaufTab);
                // The first two columns share field 0 and the next two share field 2, each pair
                // told apart by the last argument, 1 or 2.
                tableColKauf.addColumn(0, "createdt", -1,
                        113, 2, 1);
                tableColKauf.addColumn(0, "createtime", -1,
                        200, 2, 2);
                tableColKauf.addColumn(2, "updatedt", -1,
                        200, 2, 1);
                tableColKauf.addColumn(2, "updatetime", -1,
                        200, 2, 2);
                tableColKauf.addColumn(5, "bezeichnung", 1,
                        380, 2, 0);
                tableColKauf.addColumn(6, "buchungsnummer", 0,
                        150, 2, 6);
                tableColKauf.addColumn(7, "typ", -1,
                        200, 2, 6);
                tableColKauf.addColumn(8, "preis", -1,
                        200, 2, 7);
                tableColKauf.addColumn(9, "anzahl", 2,
                        80, 2, 7);
                tableColKauf.addColumn(10, "einheit", 3,
                        136, 2, 0);
                tableColKauf.addColumn(11, "netto", 4,
                        145, 4, 7);
                tableColKauf.addColumn(12, "umsatzsteuersatz", -1,
                        200, 4, 7);
                tableColKauf.addColumn(13, "umsatzsteuer", -1,
                        200, 4, 7);
                tableColKauf.addColumn(14, "brutto", 5,
                        145, 4, 7);
                lief.getData().getTabellenSpalten().set(tableColKauf);
            }

            TabellenSortierung tabSortierKauf = lief.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(tabId_Kauf, tabNr_Kauf);
            String versionKaufTabSort = "1.03";
            if (tabSortierKauf == null || !tabSortierKauf.getVersion().equals(versionKaufTabSort)) {
                TabellenSortierungsFeld[] tabSort = new TabellenSortierungsFeld[1];
                tabSort[0] = new TabellenSortierungsFeld(5, 0);
                // This sort is built with true as the fourth argument, where the price and
                // document tables pass false.
                tabSortierKauf = new TabellenSortierung(tabId_Kauf, tabNr_Kauf, versionKaufTabSort, true, tabSort);
                lief.getData().getTabellenSortierungen().set(tabSortierKauf);
            }
            OrderSetup.initTableLayout(lief, 10005, 0);
            OrderSetup.initTableLayout(lief, 10005, 1);

            // PriceSetup, TimeSetup and ReportSetup are registered for table number 0 only, while
            // the setups around them also get table number 1.
            PriceSetup.initTableLayout(lief, 10006, 0);
            CustomerSetup.initTableLayout(lief, 10007, 0);
            CustomerSetup.initTableLayout(lief, 10007, 1);
            CountrySetup.initTableLayout(lief, 10008, 0);
            CountrySetup.initTableLayout(lief, 10008, 1);
            LanguageSetup.initTableLayout(lief, 10009, 0);
            LanguageSetup.initTableLayout(lief, 10009, 1);
            ColumnSetup.initTableLayout(lief, 10010, 0);
            ColumnSetup.initTableLayout(lief, 10010, 1);
            SortSetup.initTableLayout(lief, 10011, 0);
            SortSetup.initTableLayout(lief, 10011, 1);
            TextSetup.initTableLayout(lief, 10012, 0);
            TextSetup.initTableLayout(lief, 10012, 1);

            DeliverySetup.initTableLayout(lief, 10016, 0);
            DeliverySetup.initTableLayout(lief, 10016, 1);
            InvoiceSetup.initTableLayout(lief, 10017, 0);
            InvoiceSetup.initTableLayout(lief, 10017, 1);

            //Tabelle Beleg für Versionskontrolle
            final int tabNr_Beleg = 0;
            int tabId_Beleg = 10020;
            String versionBelegTab = "1.08";
            TabellenColumns tableColBeleg = lief.getData().getTabellenSpalten().getTabellenColumnNachTabNr(tabId_Beleg, tabNr_Beleg);
            // The document table is rebuilt whenever its stored version is not "1.08", using the
            // same missing-or-mismatch check as above.
            if (tableColBeleg == null || !tableColBeleg.getVersion().equals(versionBelegTab)) {
                tableColBeleg = new TabellenColumns(tabId_Beleg, tabNr_Beleg, versionBelegTab);
                tableColBeleg.addColumn(0, "createtime", -1,
                        200, 2, 2);
                tableColBeleg.addColumn(0, "createdt", -1,
                        113, 2, 1);
                tableColBeleg.addColumn(2, "updatetime", -1,
                        200, 2, 2);
                tableColBeleg.addColumn(2, "updatedt", -1,
                        200, 2, 1);
                tableColBeleg.addColumn(4, "datum", 0,
                        118, 2, 3);
                tableColBeleg.addColumn(5, "status", 3,
                        259, 2, 0);
                tableColBeleg.addColumn(6, "nummer", 2,
                        144, 2, 6);
                tableColBeleg.addColumn(7, "tabelle_anzeigen", -1,
                        266, 2, 5);
                tableColBeleg.addColumn(8, "document", 1,
                        261, 2, 0);
                tableColBeleg.addColumn(9, "textblock_1", -1,
                        90, 2, 0);
                tableColBeleg.addColumn(10, "textblock_2", -1,
                        100, 2, 0);
                lief.getData().getTabellenSpalten().set(tableColBeleg);
            }

            TabellenSortierung tabSortierBeleg = lief.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(tabId_Beleg, tabNr_Beleg);
            String versionBelegTabSort = "1.04";
            if (tabSortierBeleg == null || !tabSortierBeleg.getVersion().equals(versionBelegTabSort)) {
                TabellenSortierungsFeld[] tabSort = new TabellenSortierungsFeld[1];
                // The default order for the document table is one sort field, (0, 1).
                tabSort[0] = new TabellenSortierungsFeld(0, 1);
                tabSortierBeleg = new TabellenSortierung(tabId_Beleg, tabNr_Beleg, versionBelegTabSort, false, tabSort);
                lief.getData().getTabellenSortierungen().set(tabSortierBeleg);
            }
            //...Tabelle Beleg für Versionskontrolle

            TimeSetup.initTableLayout(lief, 10021, 0);
            DocumentSetup.initTableLayout(lief, 10022, 0);
            DocumentSetup.initTableLayout(lief, 10022, 1);
            TableSetup.initTableLayout(lief, 10030, 0);
            TableSetup.initTableLayout(lief, 10030, 1);
            
            ProductSetup.initTableLayout(lief, 10031, 0);
            ProductSetup.initTableLayout(lief, 10031, 1);            
            
            ReportSetup.initTableLayout(lief, 10032, 0);
            
            AddressSetup.initTableLayout(lief, 10033, 0);
            AddressSetup.initTableLayout(lief, 10033, 1);            
        }

        //BelegStatus ////////////////////////////////////////////////
        StatusComboboxSetup.initTableLayout(lief, 2660, 0);
        StatusComboboxSetup.initTableLayout(lief, 2660, 1);

        // Passes a null example list with version "1.11" for id 2661; the next combobox uses the
        // same version with two example keys.
        beispiele = null;
        Databox_Combobox.initTabelleCombo(lief, 2661, 0, "1.11", beispiele);
        beispiele = Arrays.asList("kaeufer", "verkaeufer");
        Databox_Combobox.initTabelleCombo(lief, 1551, 0, "1.11", beispiele);
        ComboboxSetup.initTableLayout(lief, 1550, 0);
        ComboboxSetup.initTableLayout(lief, 1550, 1);

        //Data-Vorlagen
        TmLog.log("setDataVorlagen");
        // The font file is copied from the classpath folder /start/nach_data/ into the data
        // directory, with a log line written before and after the copy; it comes ahead of the
        // template registration below.
        Data.kopieDatei_nach_DataVerz(NorlaTix.class, "/start/nach_data/", "ARIALUNI.TTF");
        TmLog.log("setDataVorlagen updated.");
        // Three named templates are registered: one from the XHTML template and two from the CSS
        // templates that VorlagenFactoryGlobal returns, keyed "delivery", "delivery_screen" and
        // "delivery_file".
        List<TmString> dataVorlagen = new ArrayList();
        dataVorlagen.add(new TmString("delivery", VorlagenFactoryGlobal.getVorlage_delivery_xhtml()));
        dataVorlagen.add(new TmString("delivery_screen", VorlagenFactoryGlobal.getVorlage_delivery_screen_css()));
        dataVorlagen.add(new TmString("delivery_file", VorlagenFactoryGlobal.getVorlage_delivery_file_css()));
        lief.getData().getDataVorlagen().initVorlagen(lief, dataVorlagen);

        //ab hier GUI /////////////////////////////////////////////////////////
        MainFrame frame = null;
        // If the MainFrame constructor throws, the error is shown, logged and printed, and the
        // process exits with status 1. Exiting here also keeps the code from reaching setVisible
        // with frame still null.
        try {
            frame = new MainFrame(lief, verfuegbareSprachen);
        } catch (Exception e) {
            lief.showFehler(e);
            TmLog.log("MainFrame Exception!!! " + e);
            System.out.println(e.toString());
            System.exit(1);
        }
        frame.setVisible(true);

        //StartFenster ist fertig
        window.hideStartFenster();
        TmLog.log("Start created.");

        // Only test versions go through the first-start check; in any other version main ends once
        // the GUI is up.
        if (TmTemplate.istTestVersion(lief)) {
            // ab hier nur aktuelle Version mit Prüfung auf Endzeitpunkt der Demo.
            String esKey = "es_dt";// Zeitpunkt des ersten Starts
            // The first-start time is kept as a DB setting under the key "es_dt"; a null value
            // means no start has been recorded yet.
            String esBegin = lief.getDBEinstellung(esKey);
            if (esBegin == null) {
                Calendar calendar = Calendar.getInstance();
                // The same pattern, "yyyy.MM.dd HH:mm:ss", is used when this value is parsed back
                // on later starts, so the two patterns have to stay the same.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
                lief.setDBEinstellung(esKey,
                        formatter.format(calendar.getTime()));
            } else {
                // es_date enthält das Datum, an dem ERSTMALS das Programm gestartet wurde.
                Date esDateF = TmTimestamp.getDateFromTimeStamp(esBegin, "yyyy.MM.dd HH:mm:ss");
                // Demo endet einen Monat nach dem ersten Start
                Date DENDE = TmDatum.getDatum_Plus(new Date(), Calendar.MONTH, -1);
                // The current date shifted by minus one month is compared with the first start.
                // For example, if the first start was on the 3rd of one month and today is the 5th
                // of the next, the shifted date is the 5th of the earlier month, which is after
                // the 3rd, so the dialog appears and the program exits. On the 2nd of the next
                // month it would still run.
                if (DENDE.after(esDateF)) {
                    // The dialog uses the controller's GUI as its parent, with a localized message
                    // from lief.s("demo_v") and the title from lief.s("fehler").
                    JOptionPane.showMessageDialog(lief.getGui(),
                            lief.s("demo_v") + ":"
                            + "\n\nhttp://vendor.example"
                            + "", lief.s("fehler"), JOptionPane.ERROR_MESSAGE);
                    // Exits with status 0 once the dialog is closed.
                    System.exit(0);
                }
            }
        }
    }

}
