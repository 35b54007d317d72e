package spans

import app.attachment.Range

/**
 * The span and flags a text match gets set with.
 */
typealias SpanOptions = Range<Any>
