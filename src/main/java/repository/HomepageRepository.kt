package repository

/**
 * The user's homepages (landing pages). The feeds screen only hands it on to its tabs.
 */
class HomepageRepository
