/*
 * Returns, when invoked, a value taken from a details content fragment, chosen by the case index
 * fixed at construction. Indexes 0 and 2 give the fragment itself, 1 gives its story repository,
 * and any other index gives its image loader.
 */
package app.timeline.details;

import app.data.StoryRepository;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DetailFragmentGetter implements Function0 {
    public final int caseIndex;
    public final TimelineDetailsContentFragment owner;

    public DetailFragmentGetter(TimelineDetailsContentFragment timelineDetailsContentFragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = timelineDetailsContentFragment;
    }

    @Override
    public final Object invoke() {
        int index = this.caseIndex;
        TimelineDetailsContentFragment fragment = this.owner;
        switch (index) {
            case 0:
                return fragment;
            case 1:
                StoryRepository storyRepository = fragment.storyRepository;
                if (storyRepository != null) {
                    return storyRepository;
                }
                // The repository is a late-initialized property, so reading it before it is set
                // throws here instead of returning null.
                Intrinsics.throwUninitializedPropertyAccessException("storyRepository");
                return null;
            case 2:
                return fragment;
            default:
                return fragment.getCoilImageLoader();
        }
    }
}
