package wf

/** The things comments are written on (articles, timeline items, files), as the article screen holds them. */
class CommentableRepository
