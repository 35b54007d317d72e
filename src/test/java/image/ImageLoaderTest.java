package image;

import static com.quaranix.messenger.android.SignIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Images as the signed-in user sees them, loaded by Glide through the app's HTTP client from the backend.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageLoaderTest {

    @Test
    public void theMenuShowsTheUsersAvatarFromTheBackend() {
        Activity home = SignIn.home();
        home.findViewById(104).performClick();
        waitFor(() -> home.findViewById(R.id.logout_item) != null);

        ImageView avatar = home.findViewById(R.id.profile_header).findViewById(R.id.avatar_image);
        waitFor(() -> shown(avatar) instanceof BitmapDrawable);
        Drawable image = shown(avatar);
        assertTrue("The avatar shows " + image, image instanceof BitmapDrawable);
        Bitmap bitmap = ((BitmapDrawable) image).getBitmap();
        // The backend draws the avatar in a colour of its id
        int colour = 0xFF000000 | ("6e2a9d41-7c3b-4f85-a1d6-9b4e2c7f3a18".hashCode() & 0xFFFFFF);
        assertEquals(colour, bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2));
    }

    /** The image the view shows once its fade-in is over. */
    private static Drawable shown(ImageView view) {
        Drawable drawable = view.getDrawable();
        if (drawable instanceof TransitionDrawable transition) {
            return transition.getDrawable(transition.getNumberOfLayers() - 1);
        }
        return drawable;
    }
}
