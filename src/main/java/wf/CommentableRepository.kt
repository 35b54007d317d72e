package wf

import comments.Commentable
import java.util.concurrent.ConcurrentHashMap

/** The things comments are written on (articles, timeline items, files), as the article screen holds them. */
class CommentableRepository {

    private val commentables = ConcurrentHashMap<String, Commentable>()

    /** Holds the commentable a screen now shows, in place of what it held under the same id. */
    fun load(commentable: Commentable) {
        commentables[commentable.id] = commentable
    }
}
