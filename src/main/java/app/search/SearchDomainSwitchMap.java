/*
 * Lookup table from SearchDomain ordinal to switch case number: COMMUNITY maps to 1, PAGE to 2,
 * and every other constant to 0.
 */
package app.search;

import com.quaranix.messenger.android.feature.search.SearchDomain;

public abstract class SearchDomainSwitchMap {
    public static final int[] $SwitchMap$com$quaranix$messenger$android$feature$search$SearchDomain;

    static {
        int[] map = new int[SearchDomain.values().length];
        try {
            map[SearchDomain.COMMUNITY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[SearchDomain.PAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$quaranix$messenger$android$feature$search$SearchDomain = map;
    }
}
