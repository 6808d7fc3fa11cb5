/*
 * Immutable pair of a Resources object and a theme, usable as a hash-map key because equality and
 * hash cover both fields.
 */
package app.support;

import android.content.res.Resources;

import java.util.Objects;

public final class ResourcesThemeKey {
    public final Resources resources;
    public final Resources.Theme theme;

    public ResourcesThemeKey(Resources resources, Resources.Theme theme) {
        this.resources = resources;
        this.theme = theme;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if ((o == null) || (getClass() != o.getClass()))
            return false;
        ResourcesThemeKey that = (ResourcesThemeKey) o;
        // resources is dereferenced here and must be non-null, while theme may be null on either
        // side.
        return (resources.equals(that.resources)) && (Objects.equals(theme, that.theme));
    }

    @Override
    public final int hashCode() {
        return Objects.hash(resources, theme);
    }
}
