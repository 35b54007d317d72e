/*
 * Stands in for the PhotoView library (com.github.chrisbanes.photoview), which no package registry
 * that these machines reach serves. It holds only what the app uses: a view that shows a photo whole,
 * on a plain ImageView, without the library's pinch zoom.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that fits its photo inside its bounds.
 */
public class PhotoView extends ImageView {

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attributes) {
        super(context, attributes);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
