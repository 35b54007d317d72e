package com.quaranix.messenger.android.feature.photo;

import static com.quaranix.messenger.android.ShownViews.text;
import static com.quaranix.messenger.android.SignIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.quaranix.bocconnect.engage.android.R;
import com.quaranix.messenger.android.ProgramStart;
import com.quaranix.messenger.android.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The photo viewer, opened from a homepage's media widget: it shows the album's photos, loaded from the backend.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoDetailTest {

    @Test
    public void anAlbumOpensInTheViewerWithItsPhotos() {
        Activity home = SignIn.home();
        Activity homepage = SignIn.homepage(home, "Team lunch");
        View root = homepage.getWindow().getDecorView();
        waitFor(() -> text(root, "Our office") != null);

        // The album's row bound again keeps one spacing between its files
        RecyclerView widgets = homepage.findViewById(R.id.recycler_view);
        widgets.getAdapter().notifyDataSetChanged();
        waitFor(() -> text(root, "Our office") != null);
        View album = text(root, "Our office");
        while (album.getParent() != widgets) album = (View) album.getParent();
        assertEquals(1, ((RecyclerView) album.findViewById(R.id.recycler)).getItemDecorationCount());

        root.findViewById(R.id.preview_images).performClick();
        waitFor(() -> shadowOf(homepage).peekNextStartedActivity() != null);
        Activity viewer = ProgramStart.follow(shadowOf(homepage).getNextStartedActivity());
        ViewPager2 pager = viewer.findViewById(R.id.pager);

        assertEquals(colour("9f3c6a2e-1b7d-4a58-8e94-3c5b7d1f9e26"), shownColour(pager, 0));
        pager.setCurrentItem(1, false);
        assertEquals(colour("2d7e4b9a-6c1f-4a83-b5e2-8f3a6d9c1b47"), shownColour(pager, 1));

        View overlay = viewer.findViewById(R.id.overlay);
        photo(pager, 1).performClick();
        assertEquals(View.INVISIBLE, overlay.getVisibility());
    }

    /** The colour the backend draws an image document in. */
    private static int colour(String documentId) {
        return 0xFF000000 | (documentId.hashCode() & 0xFFFFFF);
    }

    /** The centre pixel of the photo at position, once it is loaded. */
    private static int shownColour(ViewPager2 pager, int position) {
        waitFor(() -> photo(pager, position) != null && shown(photo(pager, position)) instanceof BitmapDrawable);
        Drawable image = shown(photo(pager, position));
        assertTrue("The viewer shows " + image, image instanceof BitmapDrawable);
        Bitmap bitmap = ((BitmapDrawable) image).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private static ImageView photo(ViewPager2 pager, int position) {
        RecyclerView.ViewHolder holder = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView.findViewById(R.id.image_view);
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
