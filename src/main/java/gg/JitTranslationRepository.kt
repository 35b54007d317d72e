package gg

/**
 * Translates content just in time, when the reader asks for it. The article screen holds it for the
 * comments it hosts.
 */
class JitTranslationRepository
