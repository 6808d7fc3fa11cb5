package net.galtarel.configuration.data;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import net.galtarel.configuration.Search;
import net.galtarel.util.LocaleUtils;

/**
 * Maps country codes to ordered lists of search ids, and search ids to their search definitions.
 */
public class ProductSearchesData {

	private HashMap<String, String[]> countries;
	private HashMap<String, SearchData> searches;
	
	/**
	 * Appends locale ids missing from c, so SIM-country ids keep their lead, e.g. [a, b] + [b, c]
	 * gives [a, b, c]. Returns null only when neither country has an entry.
	 */
	private String[] mergeLocaleSearchIds(String[] c, String locale) {
		final String[] l = countries.get(locale);
		if (c != null) {
			if (l != null) {
				List<String> list = new ArrayList<>(Arrays.asList(c));
				for (String id : l) {
					if (!list.contains(id)) {
						list.add(id);
					}
				}
				return list.toArray(c);
			}
			else {
				return c;
			}
		}
		else {
			return l;
		}
	}
	
	public Iterable<Search> getSearches(Context context) {
		// The SIM ISO code is uppercased so it matches the country keys and the locale's country.
		final String simCountry = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimCountryIso().toUpperCase(Locale.ROOT);
		final Locale locale = LocaleUtils.getLocale(context);
		final String localeCountry = locale.getCountry();
		String[] c = countries.get(simCountry);
		if (!simCountry.equals(localeCountry)) {
			c = mergeLocaleSearchIds(c, localeCountry);
		}
		// "*" is used only when neither the SIM country nor the locale country has an entry.
		if (c == null) {
			c = countries.get("*");
		}
		if (c == null) {
			return Collections.emptyList();
		}
		String language = locale.getLanguage();
		List<Search> theSearches = new ArrayList<>();
		for (String id : c) {
			// Every listed id must have an entry in searches. Searches without a label for the
			// language are skipped.
			Search search = searches.get(id).forLanguage(language);
			if (search != null) {
				theSearches.add(search);
			}
		}
		return theSearches;
	}

}
