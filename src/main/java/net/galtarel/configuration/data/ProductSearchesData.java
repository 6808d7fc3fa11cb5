/*
 * Builds the list of searches to offer on this device from two maps keyed by country code and by
 * search id. getSearches takes the ids for the SIM country and adds the locale country's ids when
 * the two countries differ. If neither country has an entry, it falls back to the "*" entry. Each
 * id is then resolved through SearchData.forLanguage using the locale's language.
 */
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

public class ProductSearchesData {

	private HashMap<String, String[]> countries;
	private HashMap<String, SearchData> searches;
	
	/**
	 * Appends locale ids missing from simIds, so SIM-country ids keep their lead, e.g. [a, b] +
	 * [b, c] gives [a, b, c]. Returns null only when neither country has an entry.
	 */
	private String[] mergeLocaleSearchIds(String[] simIds, String locale) {
		final String[] localeIds = countries.get(locale);
		if (simIds != null) {
			if (localeIds != null) {
				List<String> list = new ArrayList<>(Arrays.asList(simIds));
				for (String id : localeIds) {
					if (!list.contains(id)) {
						list.add(id);
					}
				}
				// When no ids were added, the list fits in simIds, so toArray writes into and
				// returns that same array.
				return list.toArray(simIds);
			}
			else {
				return simIds;
			}
		}
		else {
			return localeIds;
		}
	}
	
	public Iterable<Search> getSearches(Context context) {
		// Uppercasing the SIM ISO code lets it match the country keys and compare with the locale
		// country.
		final String simCountry = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimCountryIso().toUpperCase(Locale.ROOT);
		final Locale locale = LocaleUtils.getLocale(context);
		final String localeCountry = locale.getCountry();
		String[] ids = countries.get(simCountry);
		// The merge runs only when the countries differ, so the same country's ids are not looked
		// up twice.
		if (!simCountry.equals(localeCountry)) {
			ids = mergeLocaleSearchIds(ids, localeCountry);
		}
		if (ids == null) {
			ids = countries.get("*");
		}
		if (ids == null) {
			return Collections.emptyList();
		}
		String language = locale.getLanguage();
		List<Search> theSearches = new ArrayList<>();
		for (String id : ids) {
			Search search = searches.get(id).forLanguage(language);
			// Searches with no label for this language or "*" come back null and are dropped.
			if (search != null) {
				theSearches.add(search);
			}
		}
		return theSearches;
	}

}
