// Part of the stand-in for the maker's tmtemplate framework (not available).
package tmtemplate.einstellungen;

public interface IListener {

	void updateListener(Object obj);
}
