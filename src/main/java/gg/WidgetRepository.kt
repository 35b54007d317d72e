package gg

/** The widgets of page and community apps, as the article screen gets them handed. */
class WidgetRepository
