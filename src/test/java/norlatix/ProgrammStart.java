package norlatix;

import java.awt.Frame;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;

import norlatix.gui.MainFrame;

import tmtemplate.TmTemplate;

// starts the program as a user does, on an empty data directory, and hands out its main window and controller
public final class ProgrammStart {

	public static Path home;
	public static MainFrame frame;
	public static LiefController controller;

	public static LiefController starten() throws Exception {
		for (Frame f : Frame.getFrames()) {
			f.dispose();
		}
		home = Files.createTempDirectory("norlatix");
		System.setProperty("user.home", home.toString());
		TmTemplate.ARGS_LANG = "de";
		NorlaTix.main(new String[0]);
		for (Frame f : Frame.getFrames()) {
			if (f instanceof MainFrame && f.isDisplayable()) {
				frame = (MainFrame) f;
			}
		}
		Field feld = MainFrame.class.getDeclaredField("controller");
		feld.setAccessible(true);
		controller = (LiefController) feld.get(frame);
		return controller;
	}

	public static Path datenVerz() {
		return home.resolve("Vendor").resolve("lief");
	}
}
