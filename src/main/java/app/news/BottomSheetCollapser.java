/*
 * Collapses the bottom sheet of a blog-article details binding when run.
 */
package app.news;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import databinding.FragmentBlogArticleDetailsBinding;

public final class BottomSheetCollapser implements Runnable {
    /**
     * Both values of kind lead to the same action.
     */
    public final int kind;

    public final FragmentBlogArticleDetailsBinding host;

    @Override
    public final void run() {
        int kind = this.kind;
        FragmentBlogArticleDetailsBinding host = this.host;
        switch (kind) {
            case 0: {
                // State 4 is BottomSheetBehavior.STATE_COLLAPSED. from throws
                // IllegalArgumentException when bottomSheet has no BottomSheetBehavior in its
                // CoordinatorLayout params.
                BottomSheetBehavior.from(host.bottomSheet).setState(4);
                break;
            }
            default:
                BottomSheetBehavior.from(host.bottomSheet).setState(4);
                break;
        }
    }

    public BottomSheetCollapser(FragmentBlogArticleDetailsBinding host, int kind) {
        this.kind = kind;
        this.host = host;
    }
}
