package transform;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * Scales an image to fill its view and crops what is left over, keeping the center.
 */
public final class CropTransformation extends CenterCrop {
}
