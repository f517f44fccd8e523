/*
 * Immutable value pairing a non-null SortOrder with an int showFavs value, with value-based
 * equals, hashCode and toString.
 */
package app.repository;

public final class FilterPreferences {

    public final SortOrder sortOrder;
    public final int showFavs;

    public FilterPreferences(SortOrder sortOrder, int showFavs) {
        // Throws on a null sortOrder, so every instance holds one.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sortOrder, "sortOrder");
        this.sortOrder = sortOrder;
        this.showFavs = showFavs;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FilterPreferences) {
                FilterPreferences that = (FilterPreferences) other;
                if ((kotlin.jvm.internal.Intrinsics.areEqual(sortOrder, that.sortOrder)) && showFavs == that.showFavs) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        SortOrder sortOrder = this.sortOrder;
        // For example, BY_NAME with showFavs 1 gives BY_NAME.hashCode() * 31 + 1, so equal objects
        // hash equally.
        return (sortOrder != null ? sortOrder.hashCode() : 0) * 31 + showFavs;
    }

    @Override
    public String toString() {
        return "FilterPreferences(sortOrder=" + sortOrder + ", showFavs=" + showFavs + ")";
    }
}
