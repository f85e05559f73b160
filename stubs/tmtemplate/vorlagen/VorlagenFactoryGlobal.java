// Part of the stand-in for the maker's tmtemplate framework (not available).
package tmtemplate.vorlagen;

public class VorlagenFactoryGlobal {

	public static String getVorlage_delivery_xhtml() {
		return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
				+ "<html xmlns=\"http://www.w3.org/1999/xhtml\">\n"
				+ "<head><title>${titel}</title><link rel=\"stylesheet\" href=\"${css}\"/></head>\n"
				+ "<body>\n<div class=\"adresse\">${adresse}</div>\n<h1>${titel}</h1>\n${positionen}\n"
				+ "<div class=\"summe\">${summe}</div>\n</body>\n</html>\n";
	}

	public static String getVorlage_delivery_screen_css() {
		return "body { font-family: sans-serif; margin: 2em; }\n.summe { font-weight: bold; text-align: right; }\n";
	}

	public static String getVorlage_delivery_file_css() {
		return "@page { size: A4; margin: 2cm; }\nbody { font-family: 'Arial Unicode MS', sans-serif; font-size: 10pt; }\n"
				+ ".summe { font-weight: bold; text-align: right; }\n";
	}
}
