package imageviewer;

/**
 * The fragment component (AppModule) as the image viewer screen's injector. It declares nothing: the
 * screen has no injected fields.
 */
public interface ImageViewerInjector {
}
