/*
 * Writes a downscaled, recompressed copy of an image file into the compressor's destination
 * directory and returns the new file. Size limits, format, quality and directory all come from the
 * ImageCompressor, and the output keeps the source file's name.
 */
package app.links;

import android.graphics.Bitmap;

import util.LocaleUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import p8.ImageCompressor;
import kotlin.jvm.internal.Intrinsics;
import wf.BitmapDecoder;

public final class ImageFileCompressor implements FileProcessor {
    public final ImageCompressor compressor;

    public ImageFileCompressor(ImageCompressor compressor) {
        Intrinsics.checkNotNullParameter(compressor, "compressor");
        this.compressor = compressor;
    }

    public final File compress(File file) throws IOException {
        Intrinsics.checkNotNullParameter(file, "file");
        ImageCompressor compressor = this.compressor;
        String name = file.getName();
        int maxWidth = compressor.maxWidth;
        int maxHeight = compressor.maxHeight;
        Bitmap.CompressFormat format = (Bitmap.CompressFormat) compressor.compressFormat;
        int quality = compressor.quality;
        // The output path is the directory, a separator and the source name. Two sources with the
        // same name therefore write to the same file, and the later one replaces the earlier.
        String path = LocaleUtils.appendAll(new StringBuilder().append(compressor.destinationDirectory), File.separator, name);
        File parentFile = new File(path).getParentFile();
        if (!parentFile.exists()) {
            parentFile.mkdirs();
        }
        FileOutputStream stream = null;
        try {
            stream = new FileOutputStream(path);
            BitmapDecoder.decodeScaled(file, maxWidth, maxHeight).compress(format, quality, stream);
        } catch (Throwable e) {
            if (stream != null) {
                stream.flush();
                stream.close();
            }
            throw e;
        }
        stream.flush();
        stream.close();
        File compressed = new File(path);
        Intrinsics.checkNotNullExpressionValue(compressed, "compressToFile(...)");
        return compressed;
    }
}
