/*
 * Holds one section's display name and feed URL, set only in the constructor and never changed
 * after; getTitle returns the same name as getName.
 */
package dunya.epaper.news;

/**
 * One section of the paper: its display name and its feed URL.
 */
public class NewsItem {
	private String name;
	private String url;

	public NewsItem(String name, String url) {
		this.name = name;
		this.url = url;
	}

	public String getName() {
		return name;
	}

	public String getUrl() {
		return url;
	}

	/**
	 * The row title is the section name.
	 */
	public String getTitle() {
		return name;
	}
}
