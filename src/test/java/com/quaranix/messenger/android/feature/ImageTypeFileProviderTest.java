package com.quaranix.messenger.android.feature;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.content.FileProvider;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The type the app's file provider gives shared files: a file whose name tells no type is typed by its image
 * header.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageTypeFileProviderTest {
    private final Application application = ApplicationProvider.getApplicationContext();

    @Test
    public void aFileWhoseNameTellsNoTypeIsTypedByItsImageHeader() throws IOException {
        File png = new File(application.getCacheDir(), "shared-image");
        try (OutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        File jpeg = new File(application.getCacheDir(), "shared-photo");
        try (OutputStream out = new FileOutputStream(jpeg)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        File text = new File(application.getCacheDir(), "shared-notes");
        Files.writeString(text.toPath(), "not an image", StandardCharsets.UTF_8);

        // A name that tells the type keeps it, whatever the content
        File pdf = new File(application.getCacheDir(), "report.pdf");
        Files.writeString(pdf.toPath(), "%PDF-1.4", StandardCharsets.UTF_8);

        assertEquals("image/png", typeOf(png));
        assertEquals("image/jpeg", typeOf(jpeg));
        assertEquals("application/octet-stream", typeOf(text));
        assertEquals("application/pdf", typeOf(pdf));
    }

    private String typeOf(File file) {
        Uri uri = FileProvider.getUriForFile(application, application.getPackageName() + ".fileprovider", file);
        return application.getContentResolver().getType(uri);
    }
}
