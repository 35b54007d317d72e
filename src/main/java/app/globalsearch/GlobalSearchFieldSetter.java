/*
 * Turns a single String callback into an in-place edit of one shared
 * GlobalSearchTranslationsUiModel. The caseIndex fixed at construction picks which of the model's
 * fifteen text fields receives the incoming value. The same model reference, not a copy, is then
 * handed to the view model's searchTrigger through its m method. Several setters with different
 * indices can share one model, each updating a single field while the other fields keep their last
 * values. The value must be a non-null String, and invoke returns Unit.INSTANCE on every path that
 * completes.
 */
package app.globalsearch;

import androidx.lifecycle.t0_2;

import kotlin.Unit;

import com.quaranix.messenger.android.feature.globalsearch.GlobalSearchViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Implements the raw Function1 so an instance can be passed where a Kotlin (String) -> Unit
 * callback is expected; the argument is cast to String inside invoke.
 */
public final class GlobalSearchFieldSetter implements Function1 {
    /**
     * Selects the target field: 0 searchHint, 1 wikiArticles, 2 zeroMatchText, 3 didYouMeanText, 4
     * otherwiseText, 5 suggestionsText, 6 seeAll, 7 startSearch, 8 everything, 9 pages, 10
     * communities, 11 events, 12 timelinePosts, 13 files, and any other value, negatives included,
     * blogArticles.
     */
    public final int caseIndex;
    public final GlobalSearchViewModel viewModel;
    /**
     * The model is held by reference and mutated directly, so changes made here are visible to
     * every other holder of the same instance.
     */
    public final GlobalSearchTranslationsUiModel uiModel;

    /**
     * Parameter order differs from field order: the index comes last here but is stored first, so
     * callers pass the view model, then the model, then the index.
     */
    public GlobalSearchFieldSetter(GlobalSearchViewModel searchViewModel, GlobalSearchTranslationsUiModel translations, int index) {
        caseIndex = index;
        viewModel = searchViewModel;
        uiModel = translations;
    }

    // The case index selects which translation field receives the new text before the model is republished.
    @Override
    public final Object invoke(Object obj) {
        // The same Unit.INSTANCE is returned from every branch, as a Unit-returning Function1
        // requires.
        Unit unit = Unit.INSTANCE;
        int caseToExecute = caseIndex;
        GlobalSearchTranslationsUiModel previousSearchResult = uiModel;
        GlobalSearchViewModel searchSuggestions = viewModel;
        // Each branch follows one order: cast and null-check the argument, read searchTrigger,
        // write the field, then call m, so the object passed on already holds the new value.
        switch (caseToExecute) {
            case 0:
                String newValue = (String) obj;
                // Intrinsics.checkNotNullParameter throws a NullPointerException naming "it" when
                // the callback receives null; a non-String argument has already failed at the cast
                // with ClassCastException.
                Intrinsics.checkNotNullParameter(newValue, "it");
                t0_2 _searchTrigger = searchSuggestions.searchTrigger;
                // getClass() dereferences the model, so a null uiModel throws here before any
                // field is written or m is called.
                previousSearchResult.getClass();
                // This second check, named "value", repeats the first on the same reference and
                // cannot fail once the "it" check has passed.
                Intrinsics.checkNotNullParameter(newValue, "value");
                previousSearchResult.searchHint = newValue;
                // m receives the same object that was just edited rather than a new instance, so
                // every call from this setter passes an identical reference.
                _searchTrigger.m(previousSearchResult);
                return unit;
            case 1:
                String updatedWikiArticles = (String) obj;
                Intrinsics.checkNotNullParameter(updatedWikiArticles, "it");
                t0_2 _searchTrigger2 = searchSuggestions.searchTrigger;
                previousSearchResult.getClass();
                Intrinsics.checkNotNullParameter(updatedWikiArticles, "value");
                previousSearchResult.wikiArticles = updatedWikiArticles;
                _searchTrigger2.m(previousSearchResult);
                return unit;
            case 2:
                String zeroMatchText = (String) obj;
                Intrinsics.checkNotNullParameter(zeroMatchText, "it");
                t0_2 _searchTrigger3 = searchSuggestions.searchTrigger;
                // Calling toString on a String returns that same string, so zeroMatchText receives
                // exactly the argument, as the other fields do in their branches.
                String zeroMatchValue = zeroMatchText.toString();
                previousSearchResult.getClass();
                Intrinsics.checkNotNullParameter(zeroMatchValue, "value");
                previousSearchResult.zeroMatchText = zeroMatchValue;
                _searchTrigger3.m(previousSearchResult);
                return unit;
            case 3:
                String updatedDidYouMean = (String) obj;
                Intrinsics.checkNotNullParameter(updatedDidYouMean, "it");
                t0_2 _searchTrigger4 = searchSuggestions.searchTrigger;
                previousSearchResult.getClass();
                Intrinsics.checkNotNullParameter(updatedDidYouMean, "value");
                previousSearchResult.didYouMeanText = updatedDidYouMean;
                _searchTrigger4.m(previousSearchResult);
                return unit;
            case 4:
                String updateOtherwiseText = (String) obj;
                Intrinsics.checkNotNullParameter(updateOtherwiseText, "it");
                t0_2 _searchTrigger5 = searchSuggestions.searchTrigger;
                previousSearchResult.getClass();
                Intrinsics.checkNotNullParameter(updateOtherwiseText, "value");
                previousSearchResult.otherwiseText = updateOtherwiseText;
                _searchTrigger5.m(previousSearchResult);
                return unit;
            case 5:
                String updateSuggestionsText = (String) obj;
                Intrinsics.checkNotNullParameter(updateSuggestionsText, "it");
                t0_2 _searchTrigger6 = searchSuggestions.searchTrigger;
                previousSearchResult.getClass();
                Intrinsics.checkNotNullParameter(updateSuggestionsText, "value");
                previousSearchResult.suggestionsText = updateSuggestionsText;
                _searchTrigger6.m(previousSearchResult);
                return unit;
            case 6:
                String seeAll = (String) obj;
                Intrinsics.checkNotNullParameter(seeAll, "it");
                t0_2 _searchTrigger7 = searchSuggestions.searchTrigger;
                previousSearchResult.getClass();
                Intrinsics.checkNotNullParameter(seeAll, "value");
                previousSearchResult.seeAll = seeAll;
                _searchTrigger7.m(previousSearchResult);
                return unit;
            case 7:
                String startSearch = (String) obj;
                Intrinsics.checkNotNullParameter(startSearch, "it");
                t0_2 _searchTrigger8 = searchSuggestions.searchTrigger;
                previousSearchResult.getClass();
                Intrinsics.checkNotNullParameter(startSearch, "value");
                previousSearchResult.startSearch = startSearch;
                _searchTrigger8.m(previousSearchResult);
                return unit;
            case 8:
                String everything = (String) obj;
                Intrinsics.checkNotNullParameter(everything, "it");
                t0_2 _searchTrigger9 = searchSuggestions.searchTrigger;
                previousSearchResult.getClass();
                Intrinsics.checkNotNullParameter(everything, "value");
                previousSearchResult.everything = everything;
                _searchTrigger9.m(previousSearchResult);
                return unit;
            case 9:
                String newPage = (String) obj;
                Intrinsics.checkNotNullParameter(newPage, "it");
                t0_2 _searchTrigger10 = searchSuggestions.searchTrigger;
                previousSearchResult.getClass();
                Intrinsics.checkNotNullParameter(newPage, "value");
                previousSearchResult.pages = newPage;
                _searchTrigger10.m(previousSearchResult);
                return unit;
            case 10:
                String updateCommunities = (String) obj;
                Intrinsics.checkNotNullParameter(updateCommunities, "it");
                t0_2 _searchTrigger11 = searchSuggestions.searchTrigger;
                previousSearchResult.getClass();
                Intrinsics.checkNotNullParameter(updateCommunities, "value");
                previousSearchResult.communities = updateCommunities;
                _searchTrigger11.m(previousSearchResult);
                return unit;
            case 11:
                String updatedEvents = (String) obj;
                Intrinsics.checkNotNullParameter(updatedEvents, "it");
                t0_2 _searchTrigger12 = searchSuggestions.searchTrigger;
                previousSearchResult.getClass();
                Intrinsics.checkNotNullParameter(updatedEvents, "value");
                previousSearchResult.events = updatedEvents;
                _searchTrigger12.m(previousSearchResult);
                return unit;
            case 12:
                String applyTimelinePosts = (String) obj;
                Intrinsics.checkNotNullParameter(applyTimelinePosts, "it");
                t0_2 _searchTrigger13 = searchSuggestions.searchTrigger;
                previousSearchResult.getClass();
                Intrinsics.checkNotNullParameter(applyTimelinePosts, "value");
                previousSearchResult.timelinePosts = applyTimelinePosts;
                _searchTrigger13.m(previousSearchResult);
                return unit;
            case 13:
                String modifiedFiles = (String) obj;
                Intrinsics.checkNotNullParameter(modifiedFiles, "it");
                t0_2 _searchTrigger14 = searchSuggestions.searchTrigger;
                previousSearchResult.getClass();
                Intrinsics.checkNotNullParameter(modifiedFiles, "value");
                previousSearchResult.files = modifiedFiles;
                _searchTrigger14.m(previousSearchResult);
                return unit;
            // Reached for every caseIndex outside 0 to 13, for example 14 or -1, and writes
            // blogArticles.
            default:
                String newValue2 = (String) obj;
                Intrinsics.checkNotNullParameter(newValue2, "it");
                t0_2 _searchTrigger15 = searchSuggestions.searchTrigger;
                previousSearchResult.getClass();
                Intrinsics.checkNotNullParameter(newValue2, "value");
                previousSearchResult.blogArticles = newValue2;
                _searchTrigger15.m(previousSearchResult);
                return unit;
        }
    }
}
