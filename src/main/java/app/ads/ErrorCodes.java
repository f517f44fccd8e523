/*
 * Exposes two fixed lists of integer category ids as static fields shared by the whole process.
 */
package app.ads;

import java.util.ArrayList;

/**
 * Holds fixed groups of category ids; the companion carries no members.
 */
public final class ErrorCodes {
    public static final Companion Companion = new Companion(null);
    /**
     * ArrayList is mutable, so any code that adds or removes ids changes the list for every
     * reader.
     */
    public static final ArrayList<Integer> specialCategoryIds = kotlin.collections.CollectionsKt.arrayListOf(new Integer[]{286, 287, 288, 289});
    /**
     * Contains -1 alongside a positive id, so callers cannot treat negative values as absent.
     */
    public static final ArrayList<Integer> localCategoryIds = kotlin.collections.CollectionsKt.arrayListOf(new Integer[]{-1, 285});

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {}
    }
}
