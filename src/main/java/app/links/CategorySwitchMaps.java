/*
 * Builds a lookup table with one slot per PageCategory constant, turning fixed slots into switch
 * case numbers.
 */
package app.links;

import app.ui.clicks.PageCategory;

public abstract class CategorySwitchMaps {
    public static final int[] $SwitchMap$qc$PageCategory;

    static {
        // Slots 13, 15 and 16 get cases 1, 2 and 3; every other slot stays 0, the default case.
        int[] iArr = new int[PageCategory.values().length];
        try {
            iArr[13] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[15] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[16] = 3;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$qc$PageCategory = iArr;
    }
}
