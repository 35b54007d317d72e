package app.controllers

/**
 * Slot of the channel screen for its view handling. ChannelActivity binds its views itself; this
 * controller adds nothing.
 */
class ChannelViewController
