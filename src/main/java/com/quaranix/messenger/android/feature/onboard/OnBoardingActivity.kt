package com.quaranix.messenger.android.feature.onboard

import androidx.appcompat.app.AppCompatActivity

import com.quaranix.bocconnect.engage.android.R

/**
 * Hosts the onboarding navigation graph; its start destination is the welcome screen, and each
 * onboarding step is a fragment of that graph.
 */
class OnBoardingActivity : AppCompatActivity(R.layout.activity_on_boarding)
