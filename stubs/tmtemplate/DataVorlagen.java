// Part of the stand-in for the maker's tmtemplate framework (not available).
package tmtemplate;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import tmtemplate.tmUtils.TmString;

public class DataVorlagen {

	public void initVorlagen(Controller c, List<TmString> vorlagen) {
		File verz = new File(TmTemplate.getDataVerz(), "vorlagen");
		verz.mkdirs();
		for (TmString vorlage : vorlagen) {
			File datei = new File(verz, vorlage.getString1());
			if (!datei.exists()) {
				try {
					Files.write(datei.toPath(), vorlage.getString2().getBytes(StandardCharsets.UTF_8));
				} catch (IOException e) {
					c.showFehler(e);
				}
			}
		}
	}
}
