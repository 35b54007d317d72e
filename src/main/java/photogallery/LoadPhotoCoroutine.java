/*
 * Coroutine body that turns one ImageSource into a ShareRequest and hands it to the view model's
 * shareEvent through j. A local filePath is wrapped directly. Otherwise the url is resolved by the
 * loader's formatter and downloaded to a file through Glide before the request is built. create
 * makes a fresh instance with the same source and model, and invoke runs it once.
 */
package photogallery;

import androidx.lifecycle.t0_2;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.FutureTarget;
import com.quaranix.messenger.android.feature.photo.PhotoDetailsViewModel;
import com.quaranix.messenger.android.io.persistence.data.ImageSource;

import image.ImageLoader;

import java.io.File;
import java.util.concurrent.ExecutionException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class LoadPhotoCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ImageSource source;
    public final PhotoDetailsViewModel model;
    public LoadPhotoCoroutine(ImageSource source, PhotoDetailsViewModel model, Continuation continuation) {
        super(2, continuation);
        this.source = source;
        this.model = model;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadPhotoCoroutine(this.source, this.model, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadPhotoCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the coroutine was resumed with a failure; the body never returns
        // COROUTINE_SUSPENDED, so this is the only resume value it checks.
        ResultKt.throwOnFailure(obj);
        ImageSource imageSource = this.source;
        String filePath = imageSource.filePath;
        String mimeType = imageSource.mimeType;
        PhotoDetailsViewModel photoDetailsViewModel = this.model;
        if (filePath != null) {
            t0_2 shareEvent = photoDetailsViewModel.shareEvent;
            File file = new File(imageSource.filePath);
            // For local files a missing MIME type becomes an empty string, unlike the download
            // path, which falls back to application/octet-stream.
            if (mimeType == null) {
                mimeType = "";
            }
            shareEvent.j(new ShareRequest(file, mimeType));
        } else {
            t0_2 shareEvent = photoDetailsViewModel.shareEvent;
            String sourceUrl = imageSource.url;
            // A null url becomes an empty string, so the null check passes and the download
            // request is still made.
            String url = sourceUrl != null ? sourceUrl : "";
            ImageLoader imageLoader = photoDetailsViewModel.imageLoader;
            imageLoader.getClass();
            Intrinsics.checkNotNullParameter(url, "url");
            // Remote images are downloaded to a file first so they can be shared.
            RequestBuilder requestBuilder = imageLoader.glide.downloadOnly().load(imageLoader.imageUrlFormatter.resolveUrl(url));
            Intrinsics.checkNotNullExpressionValue(requestBuilder, "load(...)");
            requestBuilder.getClass();
            FutureTarget future = requestBuilder.submit();
            File file2;
            try {
                // future.get() blocks the running thread until the download ends. Interruption or
                // a failed download is rethrown as IllegalStateException, and the finally block
                // clears the Glide target in every outcome.
                file2 = (File) future.get();
            } catch (InterruptedException | ExecutionException e) {
                throw new IllegalStateException(e);
            } finally {
                imageLoader.glide.clear(future);
            }
            // If Glide yields no file, null is passed to j instead of a ShareRequest.
            shareEvent.j(file2 != null ? new ShareRequest(file2, mimeType == null ? "application/octet-stream" : mimeType) : null);
        }
        return Unit.INSTANCE;
    }
}
