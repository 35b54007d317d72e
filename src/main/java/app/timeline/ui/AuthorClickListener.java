/*
 * Receives a timeline item's Sender; the view holder passes it along.
 */
package app.timeline.ui;

import model.Sender;

public interface AuthorClickListener {
    void onAuthorClick(Sender author);
}
