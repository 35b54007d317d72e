/*
 * Function1 that opens a URL string from the photo detail screen through
 * ActivityExtensions.openUrl. Kind 0 also finishes the activity afterwards, while any other kind
 * leaves it open.
 */
package photogallery;

import app.ui.clicks.BaseActivity;

import com.quaranix.messenger.android.feature.photo.PhotoDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import navigation.ActivityExtensions;

public final class UrlOpenHandler implements Function1 {
    public final int kind;
    public final PhotoDetailActivity activity;

    public UrlOpenHandler(PhotoDetailActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit result = Unit.INSTANCE;
        int kind = this.kind;
        BaseActivity activity = this.activity;
        switch (kind) {
            case 0:
                {
                    String url = (String) obj;
                    KProperty[] bindingProperties = PhotoDetailActivity.bindingProperties;
                    // A null URL throws NullPointerException here instead of reaching openUrl.
                    Intrinsics.checkNotNull(url);
                    ActivityExtensions.openUrl(activity, url);
                    // Finishing comes after openUrl, so the URL is launched before this screen
                    // closes.
                    activity.finish();
                    break;
                }
            default:
                {
                    String url = (String) obj;
                    KProperty[] bindingProperties = PhotoDetailActivity.bindingProperties;
                    Intrinsics.checkNotNull(url);
                    ActivityExtensions.openUrl(activity, url);
                    break;
                }
        }
        // Both branches return Unit, since the function is called for its effect.
        return result;
    }
}
