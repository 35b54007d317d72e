/*
 * Callback interface with one no-argument update() method and no result.
 */
package app.timeline.ui;

public interface Updatable {
    void update();
}
