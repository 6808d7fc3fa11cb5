/*
 * Checks that ResourcesThemeKey works as a hash-map key: two keys from the same Resources and the
 * same Theme object, or the same Resources and a null theme, are equal with equal hash codes and
 * find the same entry, while a key with another theme finds nothing.
 */
package app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.content.res.Resources;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesThemeKeyTest {

    @Test
    public void keysOfTheSameResourcesAndThemeFindTheSameEntry() {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        Resources.Theme theme = resources.newTheme();
        Resources.Theme other = resources.newTheme();
        // Applying a style makes the second theme differ in content as well as identity, so the
        // inequality below holds whether keys compare themes by reference or by their settings.
        other.applyStyle(android.R.style.Theme_Black, true);

        Map<ResourcesThemeKey, String> map = new HashMap<>();
        map.put(new ResourcesThemeKey(resources, theme), "theme");
        map.put(new ResourcesThemeKey(resources, null), "none");

        ResourcesThemeKey same = new ResourcesThemeKey(resources, theme);
        assertEquals(new ResourcesThemeKey(resources, theme), same);
        assertEquals(new ResourcesThemeKey(resources, theme).hashCode(), same.hashCode());
        assertEquals("theme", map.get(same));
        assertEquals(new ResourcesThemeKey(resources, null).hashCode(), new ResourcesThemeKey(resources, null).hashCode());
        assertEquals("none", map.get(new ResourcesThemeKey(resources, null)));

        assertNotEquals(same, new ResourcesThemeKey(resources, other));
        assertNull(map.get(new ResourcesThemeKey(resources, other)));
    }
}
