/*
 * Gives the About screen the services it reads directly, plus one translated title LiveData per
 * row, each built by BaseViewModel's liveString from a string resource and the translations
 * repository passed to the base class.
 */
package com.quaranix.messenger.android.feature.home.menunavigations.about

import com.quaranix.bocconnect.engage.android.R
import translations.TranslationsRepository
import pc.BaseViewModel
import core.FeatureManager
import app.firebase.CoyoFirebaseDataService as FirebaseDataService
import app.links.AnalyticsTracker
import storage.SharedPrefsStorage

/**
 * The dependencies are public because AboutActivity reaches into them directly for preferences,
 * URLs, crash settings and tracking.
 */
class AboutViewModel(
    val featureManager: FeatureManager,
    val sharedPrefsStorage: SharedPrefsStorage,
    val firebaseDataService: FirebaseDataService,
    val mixpanelManager: AnalyticsTracker,
    translationsRepository: TranslationsRepository
) : BaseViewModel(translationsRepository) {
    val termsOfUseTitle = liveString(R.string.shared_terms_of_use)
    val privacyPolicyTitle = liveString(R.string.shared_privacy_policy)
    val legalInformationTitle = liveString(R.string.about_legal_information)
    val crashlyticsTitle = liveString(R.string.about_firebase_crashlytics_title)
    val crashlyticsSubtitle = liveString(R.string.about_firebase_crashlytics_subtitle)
    val domainTitle = liveString(R.string.about_domain)
    val serverVersionTitle = liveString(R.string.about_server_version)
}
