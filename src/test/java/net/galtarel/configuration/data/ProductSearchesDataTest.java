/*
 * Checks ProductSearchesData.getSearches against a Gson-parsed configuration: the SIM country's
 * list comes first, then the locale country's, a search listed in both appears once, the "*" list
 * is used only when neither country has one, and each search takes its label for the locale's
 * language or else its "*" label, being dropped when it has neither.
 */
package net.galtarel.configuration.data;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.google.gson.Gson;

import net.galtarel.configuration.Search;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProductSearchesDataTest {
    /**
     * Single quotes parse because Gson's fromJson reads JSON leniently.
     */
    private static final String SEARCHES = "'searches': {"
            + "'a': {'name': 'A', 'labels': {'de': 'A de', '*': 'A'}, 'urlTemplate': 'https://a.example/?q={0}', 'description': {'free': true}},"
            + "'b': {'name': 'B', 'labels': {'*': 'B'}, 'urlTemplate': 'https://b.example/{0}'},"
            + "'c': {'name': 'C', 'labels': {'de': 'C de'}, 'urlTemplate': 'https://c.example/{0}'},"
            + "'d': {'name': 'D', 'labels': {'en': 'D en'}, 'urlTemplate': 'https://d.example/{0}'}}";

    private static ProductSearchesData configuration(String countries) {
        return new Gson().fromJson("{'countries': " + countries + ", " + SEARCHES + "}", ProductSearchesData.class);
    }

    /** The searches for this SIM country and locale, each as "name=label". */
    private static List<String> searches(ProductSearchesData data, String simCountry, String locale) {
        Application app = RuntimeEnvironment.getApplication();
        // The SIM country is set in lowercase while the configuration's keys are uppercase, so the
        // expected results require a case-insensitive match.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso(simCountry);
        // A qualifier such as de-rAT sets the language to de and the region to AT.
        RuntimeEnvironment.setQualifiers(locale);
        List<String> result = new ArrayList<>();
        for (Search search : data.getSearches(app)) {
            result.add(search.name + "=" + search.label);
        }
        return result;
    }

    @Test
    public void listsTheSimCountrysSearchesThenTheLocaleCountrys() {
        ProductSearchesData data = configuration("{'DE': ['a', 'b'], 'AT': ['b', 'c'], '*': ['d']}");
        // SIM country de gives a and b; locale country AT adds c and does not repeat b; German
        // labels win where a search has one.
        assertEquals(List.of("A=A de", "B=B", "C=C de"), searches(data, "de", "de-rAT"));

        Search a = data.getSearches(RuntimeEnvironment.getApplication()).iterator().next();
        assertEquals("https://a.example/?q={0}", a.urlTemplate);
        // Gson maps the JSON true in the description to a Boolean.
        assertEquals(true, a.description.get("free"));
    }

    @Test
    public void fallsBackToTheStarListAndDropsUnlabelledSearches() {
        ProductSearchesData data = configuration("{'DE': ['a', 'b'], 'AT': ['b', 'c'], '*': ['d']}");
        // Neither country has an entry: the "*" list.
        assertEquals(List.of("D=D en"), searches(data, "fr", "en-rUS"));
        // Only the locale's country has an entry.
        assertEquals(List.of("A=A de", "B=B"), searches(data, "fr", "de-rDE"));
        // c has no label for French and no "*" label.
        assertEquals(List.of("B=B"), searches(data, "at", "fr-rAT"));
        // No entry for either country, and no "*" entry.
        assertEquals(List.of(), searches(configuration("{'DE': ['a']}"), "fr", "en-rUS"));
    }
}
