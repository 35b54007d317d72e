/*
 * One Function0 that serves three lookups on a LaunchpadActivity, chosen by the index given at
 * construction. Index 0 calls activity.c().c() and returns Unit. Index 1 returns the activity's
 * navigator field as a CoilImageLoader. Any other index returns its analyticsTracker field as a
 * UrlResolver.
 */
package app.launchpad;

import kotlin.Unit;

import com.quaranix.messenger.android.feature.launchpad.LaunchpadActivity;

import pa.CoilImageLoader;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import app.links.UrlResolver;

public final class LaunchpadActivityGetter implements Function0 {
    public final int index;
    public final LaunchpadActivity activity;

    public LaunchpadActivityGetter(LaunchpadActivity launchpadActivity, int index) {
        this.index = index;
        this.activity = launchpadActivity;
    }

    @Override // pr.Function0
    public final Object invoke() {
        CoilImageLoader imageLoader;
        UrlResolver urlResolver;
        int index = this.index;
        LaunchpadActivity activity = this.activity;
        switch (index) {
            case 0:
                activity.c().c();
                return Unit.INSTANCE;
            case 1:
                imageLoader = activity.navigator;
                // A null field means the property is not yet set; the call always throws, so the
                // trailing throw null is never reached.
                if (imageLoader != null) {
                    return imageLoader;
                }
                Intrinsics.throwUninitializedPropertyAccessException("imageLoader");
                throw null;
            // Every index other than 0 and 1 lands here, for example 2 or -1, and fails the same
            // way as case 1 when the field is null.
            default:
                urlResolver = activity.analyticsTracker;
                if (urlResolver != null) {
                    return urlResolver;
                }
                Intrinsics.throwUninitializedPropertyAccessException("imageUrlFormatter");
                throw null;
        }
    }
}
