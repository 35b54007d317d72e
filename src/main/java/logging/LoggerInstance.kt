package logging

/** The app's logger, for code outside the injected classes. */
val logger: Logger
    get() = Logger.instance
