/*
 * Holds the fifteen display strings of global search as public mutable fields and gives them value
 * semantics. equals, hashCode and toString each walk all fields in declaration order. Code that
 * writes these fields directly changes the model's hash and equality with every write. Any field
 * may be null, and all three methods treat null as an ordinary value.
 */
package app.globalsearch;

import util.LocaleUtils;

import text.TextBuilder;

import translations.GlobalSearchTranslations;

import kotlin.jvm.internal.Intrinsics;

/**
 * No constructor or initializer sets the fields, so every field starts as null.
 */
public final class GlobalSearchTranslationsUiModel implements GlobalSearchTranslations {
    /**
     * Field order here fixes the order used by equals, hashCode and toString; a new field must be
     * added to all three to take part in comparison and output.
     */
    public String searchHint;
    public String seeAll;
    public String startSearch;
    public String everything;
    public String timelinePosts;
    public String pages;
    public String communities;
    public String events;
    public String files;
    public String blogArticles;
    public String wikiArticles;
    public String zeroMatchText;
    public String didYouMeanText;
    public String otherwiseText;
    public String suggestionsText;

    @Override
    public final boolean equals(Object other) {
        // Identity shortcut that also makes an instance equal to itself while its fields are null.
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false; because the class is final,
        // no subclass can pass this check.
        if (!(other instanceof GlobalSearchTranslationsUiModel)) {
            return false;
        }
        GlobalSearchTranslationsUiModel globalSearchTranslationsUiModel = (GlobalSearchTranslationsUiModel) other;
        // Intrinsics.areEqual compares with null safety, so two null fields count as equal and a
        // null never equals a non-null string.
        if (!Intrinsics.areEqual(searchHint, globalSearchTranslationsUiModel.searchHint)) {
            return false;
        }
        if (!Intrinsics.areEqual(seeAll, globalSearchTranslationsUiModel.seeAll)) {
            return false;
        }
        if (!Intrinsics.areEqual(startSearch, globalSearchTranslationsUiModel.startSearch)) {
            return false;
        }
        if (!Intrinsics.areEqual(everything, globalSearchTranslationsUiModel.everything)) {
            return false;
        }
        if (!Intrinsics.areEqual(timelinePosts, globalSearchTranslationsUiModel.timelinePosts)) {
            return false;
        }
        if (!Intrinsics.areEqual(pages, globalSearchTranslationsUiModel.pages)) {
            return false;
        }
        if (!Intrinsics.areEqual(communities, globalSearchTranslationsUiModel.communities)) {
            return false;
        }
        if (!Intrinsics.areEqual(events, globalSearchTranslationsUiModel.events)) {
            return false;
        }
        if (!Intrinsics.areEqual(files, globalSearchTranslationsUiModel.files)) {
            return false;
        }
        if (!Intrinsics.areEqual(blogArticles, globalSearchTranslationsUiModel.blogArticles)) {
            return false;
        }
        if (!Intrinsics.areEqual(wikiArticles, globalSearchTranslationsUiModel.wikiArticles)) {
            return false;
        }
        if (!Intrinsics.areEqual(zeroMatchText, globalSearchTranslationsUiModel.zeroMatchText)) {
            return false;
        }
        if (!Intrinsics.areEqual(didYouMeanText, globalSearchTranslationsUiModel.didYouMeanText)) {
            return false;
        }
        if (!Intrinsics.areEqual(otherwiseText, globalSearchTranslationsUiModel.otherwiseText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.suggestionsText, globalSearchTranslationsUiModel.suggestionsText)) {
            return false;
        }
        return true;
    }

    /**
     * Standard 31-multiplier fold: each field's hash, or 0 for null, is added and the sum is
     * multiplied by 31 before the next field, with no multiply after the last. For example, with
     * only otherwiseText set to "a" (hash 97) the result is 97 * 31 = 3007, and with every field
     * null it is 0. Overflow wraps as in ordinary Java int arithmetic.
     */
    @Override
    public final int hashCode() {
        String str = this.searchHint;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.seeAll;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.startSearch;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.everything;
        int hashCode4 = (hashCode3 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.timelinePosts;
        int hashCode5 = (hashCode4 + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = this.pages;
        int hashCode6 = (hashCode5 + (str6 == null ? 0 : str6.hashCode())) * 31;
        String str7 = this.communities;
        int hashCode7 = (hashCode6 + (str7 == null ? 0 : str7.hashCode())) * 31;
        String str8 = this.events;
        int hashCode8 = (hashCode7 + (str8 == null ? 0 : str8.hashCode())) * 31;
        String str9 = this.files;
        int hashCode9 = (hashCode8 + (str9 == null ? 0 : str9.hashCode())) * 31;
        String str10 = this.blogArticles;
        int hashCode10 = (hashCode9 + (str10 == null ? 0 : str10.hashCode())) * 31;
        String str11 = this.wikiArticles;
        int hashCode11 = (hashCode10 + (str11 == null ? 0 : str11.hashCode())) * 31;
        String str12 = this.zeroMatchText;
        int hashCode12 = (hashCode11 + (str12 == null ? 0 : str12.hashCode())) * 31;
        String str13 = this.didYouMeanText;
        int hashCode13 = (hashCode12 + (str13 == null ? 0 : str13.hashCode())) * 31;
        String str14 = this.otherwiseText;
        int hashCode14 = (hashCode13 + (str14 == null ? 0 : str14.hashCode())) * 31;
        String str15 = this.suggestionsText;
        return hashCode14 + (str15 != null ? str15.hashCode() : 0);
    }

    /**
     * Reads every field into a local first, then feeds the locals to the builder helpers in field
     * declaration order.
     */
    @Override
    public final String toString() {
        String str = this.searchHint;
        String str2 = this.seeAll;
        String str3 = this.startSearch;
        String str4 = this.everything;
        String str5 = this.timelinePosts;
        String str6 = this.pages;
        String str7 = this.communities;
        String str8 = this.events;
        String str9 = this.files;
        String str10 = this.blogArticles;
        String str11 = this.wikiArticles;
        String str12 = this.zeroMatchText;
        String str13 = this.didYouMeanText;
        String str14 = this.otherwiseText;
        String str15 = this.suggestionsText;
        // The arguments alternate between a field value and the label of the next field, so each
        // helper call ends with the label whose value starts the following call; the label text
        // here, capitalisation included, is exactly what appears in the output.
        StringBuilder builder = TextBuilder.start("GlobalSearchTranslationsUIModel(searchHint=", str, ", seeAlL=", str2, ", startSearch=");
        LocaleUtils.appendFields(builder, str3, ", everything=", str4, ", timelinePosts=");
        LocaleUtils.appendFields(builder, str5, ", pages=", str6, ", communities=");
        LocaleUtils.appendFields(builder, str7, ", events=", str8, ", files=");
        LocaleUtils.appendFields(builder, str9, ", blogArticles=", str10, ", wikiArticles=");
        LocaleUtils.appendFields(builder, str11, ", zeroMatchText=", str12, ", didYouMeanText=");
        LocaleUtils.appendFields(builder, str13, ", otherwiseText=", str14, ", suggestionsText=");
        // The last value is followed only by the closing parenthesis.
        return LocaleUtils.appendLast(builder, str15, ")");
    }
}
