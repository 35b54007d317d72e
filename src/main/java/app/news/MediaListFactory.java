/*
 * Creates the NewsHostFragment's list parts on demand. Kind 0 returns a
 * SmootherScrollingLinearLayoutManager, and every other kind returns a NewsAdapter wired to the
 * fragment's image loader and stored settings. The adapter branch needs both injected fields to be
 * set, and the layout branch needs an attached fragment.
 */
package app.news;

import android.content.Context;

import com.quaranix.messenger.android.ui.recyclerview.SmootherScrollingLinearLayoutManager;
import core.SharedPrefsStorage;
import image.ImageLoader;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class MediaListFactory implements Function0 {
    /**
     * Chooses the branch, and only 0 is handled specially.
     */
    public final int kind;

    public final NewsHostFragment fragment;

    // Kind 0 builds the layout manager, any other kind the list adapter.
    @Override
    public final Object invoke() {
        int kind = this.kind;
        NewsHostFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                KProperty[] delegatedProperties = NewsHostFragment.delegatedProperties;
                // Throws IllegalStateException when the fragment is not attached.
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                return new SmootherScrollingLinearLayoutManager(context, 0, false, false, 30);
            }
            default: {
                ImageLoader imageLoader = fragment.imageLoader;
                SharedPrefsStorage sharedPrefsStorage = null;
                if (imageLoader == null) {
                    // An unset imageLoader throws UninitializedPropertyAccessException, so the
                    // null assigned after it is never used.
                    Intrinsics.throwUninitializedPropertyAccessException("imageLoader");
                    imageLoader = null;
                }
                SharedPrefsStorage sharedPrefsStorage1 = fragment.sharedPrefsStorage;
                if (sharedPrefsStorage1 != null) {
                    sharedPrefsStorage = sharedPrefsStorage1;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPrefsStorage");
                }
                // The fragment is passed for the first two parameters.
                return new NewsAdapter(fragment, fragment, imageLoader, sharedPrefsStorage);
            }
        }
    }

    public MediaListFactory(NewsHostFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
