/*
 * Callback that receives a page number together with the list of images loaded for that page.
 */
package photogallery;

import java.util.List;

public interface PageLoadCallback {
    void onPageLoaded(int page, List pageImages);
}
