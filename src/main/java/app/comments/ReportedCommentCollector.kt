/*
 * Collects reported-comment observations for one comment id, suspending until that flow completes
 * or the coroutine is cancelled.
 */
package app.comments

import kotlinx.coroutines.flow.collectLatest

class ReportedCommentCollector(
    private val repository: CommentViewModel,
    private val reportedCommentId: String,
) {

    suspend fun run() {
        repository.reportedComments.observe(reportedCommentId).collectLatest {
        }
    }
}
