/*
 * Value holder with final fields for one product search: name, label chosen for a language, URL
 * template and a free-form description map.
 */
package net.galtarel.configuration;

import java.util.HashMap;

/**
 * One product search, labelled for one language.
 */
public class Search {
	public final String name;
	public final String label;
	public final String urlTemplate;
	public final HashMap<String, Object> description;

	public Search(String name, String label, String urlTemplate, HashMap<String, Object> description) {
		this.name = name;
		this.label = label;
		this.urlTemplate = urlTemplate;
		this.description = description;
	}
}
