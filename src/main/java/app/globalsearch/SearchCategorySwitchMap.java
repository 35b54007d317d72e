/*
 * Builds, once at class load, an int table indexed by the ordinals of
 * SearchCategoryUiModelStorePersistence. It stores 1 through 7 at indices 1 through 7 and leaves
 * index 0 and any higher index at 0.
 */
package app.globalsearch;

import categories.SearchCategoryCompanion;

import searchcategory.SearchCategoryUiModelStorePersistence;

public abstract class SearchCategorySwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The table needs at least eight slots; with fewer values the store at index 7 throws
        // ArrayIndexOutOfBoundsException, which the NoSuchFieldError handlers do not catch, so
        // class initialization fails.
        int[] iArr = new int[SearchCategoryUiModelStorePersistence.values().length];
        // Ordinals are already resolved to constants, so each entry maps to its own index.
        try {
            SearchCategoryCompanion companion = SearchCategoryUiModelStorePersistence.Companion;
            iArr[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            SearchCategoryCompanion companion = SearchCategoryUiModelStorePersistence.Companion;
            iArr[2] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            SearchCategoryCompanion companion = SearchCategoryUiModelStorePersistence.Companion;
            iArr[3] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            SearchCategoryCompanion companion = SearchCategoryUiModelStorePersistence.Companion;
            iArr[4] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            SearchCategoryCompanion companion = SearchCategoryUiModelStorePersistence.Companion;
            iArr[5] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            SearchCategoryCompanion companion = SearchCategoryUiModelStorePersistence.Companion;
            iArr[6] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            SearchCategoryCompanion companion = SearchCategoryUiModelStorePersistence.Companion;
            iArr[7] = 7;
        } catch (NoSuchFieldError e) {
        }
        // Example lookups: $EnumSwitchMapping$0[4] is 4, while [0] is 0.
        $EnumSwitchMapping$0 = iArr;
    }
}
