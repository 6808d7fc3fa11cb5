/*
 * Makes a Search for a language using its own label, else the "*" label, and returns null when
 * neither exists.
 */
package net.galtarel.configuration.data;

import java.util.HashMap;

import net.galtarel.configuration.Search;

public class SearchData {
	private String name;
	private HashMap<String, String> labels;
	private String urlTemplate;
	private HashMap<String, Object> description;
	
	Search forLanguage(String language) {
		String label = labels.get(language);
		if (label == null) {
			label = labels.get("*");
		}
		if (label == null) {
			return null;
		}
		return new Search(name, label, urlTemplate, description);
	}
}
