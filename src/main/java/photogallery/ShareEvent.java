package photogallery;

/**
 * What the photo viewer asks its screen to share.
 */
public abstract class ShareEvent {
}
