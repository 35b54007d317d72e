package pages

import androidx.fragment.app.Fragment

/**
 * Holds the pages list whose rows change subscriptions.
 */
interface PageHost {
    val pagesFragment: Fragment
}
