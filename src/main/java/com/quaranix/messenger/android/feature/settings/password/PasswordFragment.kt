/*
 * Drives a screen for entering a PIN or password in one of several modes read from its arguments:
 * setting a new code, confirming it, unlocking the app, or turning the code off, with strong
 * biometrics offered as another way in. onViewCreated reads the mode and complexity, picks the 4-
 * or 6-cell PIN view or the free-text field, and wires up submission. submitPassword then branches
 * on the mode; setting a code pushes a second instance of this fragment in confirm mode, which
 * carries the first entry in the shared arguments bundle. Successful paths end in finishUnlock,
 * which resets the failed-attempt counter kept in shared preferences, closes the host activity and
 * may route onward or start SecurityActivity, while failed unlocks count toward a limit of five.
 */
package com.quaranix.messenger.android.feature.settings.password

import android.animation.ObjectAnimator
import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.quaranix.bocconnect.engage.android.R
import com.quaranix.messenger.android.databinding.FragmentPasswordBinding
import databinding.ViewDetailScreenToolbarBinding
import com.quaranix.messenger.android.io.model.receive.FirebasePayload
import com.google.android.material.textfield.TextInputLayout
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import base.BaseFragment
import kotlinx.coroutines.MainCoroutineDispatcher as MainDispatcher
import extensions.vibrate
import firebase.FirebaseUtils
import logging.Logger
import app.di.FirebaseHandlerFactory as MainRouterFactory
import app.launch.LaunchRouter as MainRouter
import security.BiometricAuthCallback
import security.PasswordComplexity
import security.PasswordState
import settings.PasswordStateHolder
import storage.SharedPrefsStorage
import app.ui.clicks.BaseActivity
import app.ui.binding.viewBinding
import views.hideKeyboard
import views.showKeyboard
import watcher.PasswordTextWatcher

/**
 * The host activity is cast to AppCompatActivity in onViewCreated, and the failure vibration casts
 * the context to BaseActivity, so the host is expected to be both.
 */
class PasswordFragment : BaseFragment(R.layout.fragment_password) {

    /**
     * Must be assigned before onViewCreated, which reads the stored complexity from it for the
     * submit button; finishUnlock and the last branch of chooseUnlockMethod read the app-lock flag
     * here.
     */
    lateinit var sharedPrefsStorage: SharedPrefsStorage

    lateinit var passwordStateHolder: PasswordStateHolder

    lateinit var mainDispatcher: MainDispatcher

    /**
     * Assigned in onViewCreated from mainRouterFactory; finishUnlock calls routeOnLaunch on it
     * after an initial unlock or initial password setup.
     */
    lateinit var mainRouter: MainRouter

    lateinit var mainRouterFactory: MainRouterFactory

    /**
     * Must be assigned before onViewCreated, which uses it to turn the arguments into an optional
     * payload for the router.
     */
    lateinit var firebaseUtils: FirebaseUtils

    /**
     * Mode of this screen, set from the arguments in onViewCreated and possibly switched to
     * SET_PASSWORD in onResume when no password is stored.
     */
    private var state: PasswordState = PasswordState.UNLOCK

    /**
     * True while an existing code is being changed; it suppresses both the biometric setup dialog
     * and the biometric prompt in chooseUnlockMethod, and it is passed on to the confirm screen.
     */
    private var changePassword = false

    /**
     * Recreated on every startBiometricPrompt call, so each prompt gets a callback carrying that
     * call's flags.
     */
    private lateinit var biometricPrompt: BiometricPrompt

    /**
     * Runs the biometric prompt callbacks on one background thread; it is shut down in onDestroy.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * Logged, not thrown, when an unlock fails; it records only whether the stored initial vector,
     * salt and encrypted password were empty, not their contents.
     */
    data class PasswordNotAcceptedInvestigationException(
        val ivEmpty: Boolean,
        val saltEmpty: Boolean,
        val encryptedPasswordEmpty: Boolean,
    ) : Exception()

    private val binding by viewBinding(FragmentPasswordBinding::bind)

    private val toolbarBinding by viewBinding(ViewDetailScreenToolbarBinding::bind)

    val viewModel: SecurityViewModel by viewModels()

    /**
     * Built lazily because getString needs an attached fragment. With BIOMETRIC_STRONG alone and
     * no device-credential fallback, BiometricPrompt requires a negative button text, and with
     * confirmation off a passive biometric succeeds without an extra tap.
     */
    private val promptInfo by lazy {
        BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.biometric_unlock_track_prompt_title))
            .setConfirmationRequired(false)
            .setAllowedAuthenticators(BIOMETRIC_STRONG)
            .setNegativeButtonText(getString(R.string.dialog_cancel))
            .build()
    }

    /**
     * Registered during initialization because result launchers cannot be registered on demand
     * later; it only opens system settings for biometric enrollment and ignores the result.
     */
    private val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        with(binding) {
            // Lets LiveData expressions bound in the layout follow the view lifecycle.
            lifecycleOwner = viewLifecycleOwner
            val appCompatActivity = activity as AppCompatActivity
            val payload: FirebasePayload? = arguments?.let {
                firebaseUtils.getPayload(it)
            }
            // Must exist before the biometric branch below, because chooseUnlockMethod can reach
            // finishUnlock, which uses mainRouter, before any user input.
            mainRouter = mainRouterFactory.createFirebaseHandler(
                appCompatActivity,
                payload,
                navigator
            )
            // Any event from the view model re-evaluates all data-binding expressions.
            viewModel.events.observe(viewLifecycleOwner) {
                invalidateAll()
            }
            // valueOf throws on a string that is not an enum name; a missing argument falls back
            // to UNLOCK.
            state = PasswordState.valueOf(
                arguments?.getString("key_password_state") ?: "UNLOCK"
            )
            changePassword = arguments?.getBoolean("key_change_password", false)
                ?: false

            // With biometric unlock on, the password field is hidden and the unlock method is
            // chosen at once, with neither a SecurityActivity restart nor biometric disabling
            // requested.
            if (viewModel.sharedPrefsStorage.biometricUnlock) {
                password.isVisible = false
                chooseUnlockMethod(false, false)
            }

            // A complexity handed over in the arguments, as the set screen does for the confirm
            // screen, overrides the view model's value before the PIN view is sized below.
            arguments?.getString("key_password_complexity")?.let {
                viewModel.passwordComplexity.value = PasswordComplexity.valueOf(it)
            }

            (activity as AppCompatActivity).supportActionBar?.show()
            // No up arrow in unlock and set modes, so leaving goes only through onBackPressed.
            if (state == PasswordState.UNLOCK || state == PasswordState.SET_PASSWORD) {
                (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)
            }
            inputPin.run {
                setAnimationEnable(true)
                isEnabled = true
                isFocusable = true
                isFocusableInTouchMode = true
                addTextChangedListener(PasswordTextWatcher(this@PasswordFragment, 1))
                // Uses the complexity at this moment, LOW giving 4 cells and anything else 6; the
                // observer below resizes the view when the complexity changes.
                setItemCount(if (getComplexity() == PasswordComplexity.LOW) 4 else 6)
            }

            viewModel.passwordComplexity.observe(viewLifecycleOwner) { complexity ->
                // PIN complexities use the pin view, HIGH uses the free text password field.
                if (complexity == PasswordComplexity.HIGH) {
                    inputPassword.visibility = View.VISIBLE
                    inputPin.visibility = View.GONE
                } else {
                    inputPassword.visibility = View.GONE
                    inputPin.visibility = View.VISIBLE
                    inputPin.setItemCount(if (complexity == PasswordComplexity.LOW) 4 else 6)
                }
            }

            // The end icon clears the field rather than toggling password visibility.
            inputPassword.setEndIconOnClickListener {
                clearInput()
            }

            // Submits the password, and returning true consumes the keyboard action.
            inputPassword.editText?.setOnEditorActionListener { _, _, _ ->
                submitPassword()
                true
            }

            with(submitBtn) {
                setOnClickListener {
                    submitPassword()
                }
                // Reads the complexity from sharedPrefsStorage, not from the view model, so the
                // button follows the stored setting even when the arguments passed another
                // complexity.
                isVisible =
                    state == PasswordState.SET_PASSWORD &&
                            PasswordComplexity.valueOf(sharedPrefsStorage.passwordComplexity) != PasswordComplexity.HIGH
            }

            with(forgotPassword) {
                setOnClickListener {
                    ResetPasswordDialog().show(this@PasswordFragment.parentFragmentManager,
                        "MDResetPasswordDialog")
                }
                // Range check on enum declaration order: visible for every state declared from
                // UNLOCK through DISABLE_PASSWORD inclusive.
                isVisible = state in PasswordState.UNLOCK..PasswordState.DISABLE_PASSWORD
            }

            // The keyboard opens on the visible input only when biometric unlock is off.
            if (getComplexity() != PasswordComplexity.HIGH) {
                if (!viewModel.sharedPrefsStorage.biometricUnlock) showKeyboard(inputPin)
            } else {
                if (!viewModel.sharedPrefsStorage.biometricUnlock) showKeyboard(inputPassword)
            }

            // Forwards clicks of the app-lock options button into events, which in turn fires the
            // invalidateAll observer above.
            val model = viewModel
            model.events.addSource(model.buttonClicks(R.string.security_app_lock_options_button)) {
                model.events.value = it
            }
        }
    }

    /**
     * Always consumes back; in UNLOCK it finishes this activity and those below it with the same
     * affinity, and other modes do nothing.
     */
    override fun onBackPressed(): Boolean {
        when (state) {
            PasswordState.UNLOCK -> {
                activity?.finishAffinity()
            }

            else -> {
                // Do nothing
            }
        }
        return true
    }

    /**
     * With biometric unlock flagged on it goes straight to the blocked screen with error code 0;
     * otherwise it logs, clears the flag and finishes unlocking with requireUnlock true.
     */
    fun unlockWithBiometric() {
        if (viewModel.sharedPrefsStorage.biometricUnlock) {
            openBiometricBlocked(0)
            return
        }
        Logger.instance.log("Biometric is not Set")
        sharedPrefsStorage.biometricUnlock = false
        finishUnlock(true)
    }

    /**
     * The answer to the dialog the view model asked for; negative is true for the negative button.
     */
    fun onDialogResult(negative: Boolean) {
        // negative true becomes false, so the view model receives whether the positive answer was
        // chosen.
        viewModel.answerDialog(!negative)
    }

    /**
     * Clears whichever input matches the current complexity, the same choice getEnteredText and
     * getInputView make.
     */
    fun clearInput() {
        if (getComplexity() == PasswordComplexity.HIGH) {
            binding.inputPassword.editText?.setText(null)
        } else {
            binding.inputPin.setText(null)
        }
    }

    /**
     * The limit is five failures counted in shared preferences. Example: after 3 failures the
     * message shows 5 - 3 = 2 attempts left; at 5 or more the input is disabled, the clear icon
     * removed and the forgot-password link shown. With zero failures the error view is left
     * untouched.
     */
    fun updateAttemptsError() {
        with(binding) {
            if (viewModel.sharedPrefsStorage.invalidUnlockAttempts >= 5) {
                // Show no attempts left error message
                inputPassword.endIconMode = TextInputLayout.END_ICON_NONE
                getInputView().isEnabled = false

                passcodeError.run {
                    text = context.getString(R.string.security_passcode_no_attempts_left_error)
                    setTextColor(ContextCompat.getColor(context, R.color.text_color_red))
                    isVisible = true
                }
                forgotPassword.isVisible = true
            } else if (viewModel.sharedPrefsStorage.invalidUnlockAttempts > 0) {
                // Show few attempts left error message
                passcodeError.run {
                    text = context.getString(
                        R.string.security_passcode_few_attempts_left_error,
                        (5 - viewModel.sharedPrefsStorage.invalidUnlockAttempts).toString()
                    )
                    isVisible = true
                }
            }
        }
    }

    fun getComplexity(): PasswordComplexity {
        // Falls back to LOW when no complexity has been set yet.
        return viewModel.passwordComplexity.value ?: PasswordComplexity.LOW
    }

    fun getEnteredText(): String {
        return if (getComplexity() == PasswordComplexity.HIGH) {
            (binding.inputPassword.editText?.text?.toString() ?: "null")
        } else {
            // For the PIN view a missing text gives an empty string, which no length check below
            // accepts.
            binding.inputPin.text?.toString() ?: ""
        }
    }

    fun getInputView(): View {
        return if (getComplexity() == PasswordComplexity.HIGH) binding.inputPassword else binding.inputPin
    }

    /**
     * Finishes the task's activities first, then starts the blocked screen carrying errorCode;
     * chooseUnlockMethod passes 3 for missing, unavailable or outdated hardware.
     */
    fun openBiometricBlocked(errorCode: Int) {
        // finish the current Activity
        activity?.finishAffinity()

        // start BiometricBlocked Activity
        navigator.run {
            startActivity(
                Intent(context, BiometricBlockedActivity::class.java).apply {
                    putExtra("biometric_error_code", errorCode)
                }
            )
        }
    }

    fun chooseUnlockMethod(
        requireUnlock: Boolean,
        disableBiometric: Boolean,
    ) {
        // With biometric unlock on, unusable hardware (none, unavailable, or needing a security
        // update) sends the user to the blocked screen and the method returns without unlocking.
        if (viewModel.sharedPrefsStorage.biometricUnlock) {
            activity?.let {
                when (BiometricManager.from(it).canAuthenticate(BIOMETRIC_STRONG)) {
                    BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE,
                    BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED,
                    BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> {
                        openBiometricBlocked(3)
                        return
                    }
                }
            }
        }
        val hostActivity = activity
        // No biometric enrolled: the user is asked to enroll, a positive answer opens system
        // settings, and neither answer unlocks here.
        if (hostActivity != null &&
            BiometricManager.from(hostActivity).canAuthenticate(BIOMETRIC_STRONG) ==
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED &&
            viewModel.isBiometricAllowed() && !changePassword
        ) {
            viewModel.showDialog(
                R.string.biometric_android_setup_dialog_title,
                R.string.biometric_android_setup_dialog_text,
                R.string.biometric_android_setup_dialog_positive_button,
                R.string.biometric_android_setup_dialog_negative_button,
            ).observe(viewLifecycleOwner) {
                if (it) {
                    // Open the system settings to enroll biometrics.
                    activityLauncher.launch(Intent(Settings.ACTION_SETTINGS))
                }
            }
        } else {
            val currentActivity = activity
            // Example: biometrics enrolled and allowed while not changing the code gives the
            // prompt; while changing the code the unlock finishes with requireUnlock as given;
            // otherwise it finishes with false whenever the unlock screen is skipped or app lock
            // is off.
            when {
                // Should use biometric
                currentActivity != null &&
                        BiometricManager.from(currentActivity).canAuthenticate(BIOMETRIC_STRONG) ==
                        BiometricManager.BIOMETRIC_SUCCESS &&
                        viewModel.isBiometricAllowed() && !changePassword -> {
                    startBiometricPrompt(requireUnlock, disableBiometric)
                }
                changePassword -> {
                    finishUnlock(requireUnlock)
                }
                // Lock the app, only unlock with password
                else -> {
                    finishUnlock(
                        if (viewModel.skipUnlockScreen || !sharedPrefsStorage.isAppLockEnabled) false else requireUnlock
                    )
                }
            }
        }
    }

    /**
     * Does nothing after five failed attempts or when the keyguard reports no secure lock, leaving
     * the user on the typed input; otherwise it builds a fresh prompt whose callback receives
     * requireUnlock and disableBiometric, and shows it.
     */
    fun startBiometricPrompt(
        requireUnlock: Boolean,
        disableBiometric: Boolean,
    ) {
        // No prompt once the invalid attempts are used up
        if (viewModel.sharedPrefsStorage.invalidUnlockAttempts >= 5) return

        // Get manager.
        val keyguardManager = (activity?.applicationContext
            ?.getSystemService(Context.KEYGUARD_SERVICE)) as KeyguardManager?

        // Continue with prompt if manager exists.
        if (keyguardManager?.isDeviceSecure == true) {
            Logger.instance.log("biometricPrompt Initialised: " + this::biometricPrompt.isInitialized)
            biometricPrompt = BiometricPrompt(this@PasswordFragment,
                executor, BiometricAuthCallback(this@PasswordFragment, requireUnlock, disableBiometric))
            Logger.instance.log("BIOMETRIC  authenticate Launched")
            biometricPrompt.authenticate(promptInfo)
        }
    }

    /**
     * Shared success path. The attempt counter is reset and the view model told before the
     * activity finishes. After finish, an initial unlock or initial password setup routes to the
     * launch destination, and when requireUnlock is true and app lock is on, SecurityActivity is
     * started with key_force_unlock false.
     */
    fun finishUnlock(requireUnlock: Boolean) {
        // Reset the invalid attempt counter.
        viewModel.sharedPrefsStorage.invalidUnlockAttempts = 0
        viewModel.onUnlocked()

        activity?.let { activity ->
            hideKeyboard(getInputView())
            this.activity?.setResult(Activity.RESULT_OK)
            activity.finish()
            // arguments?.get returns Any?, so comparing to true matches only a stored Boolean
            // true.
            if (arguments?.get("key_initial_unlock") == true ||
                arguments?.get("key_set_initial_password") == true
            ) {
                mainRouter.routeOnLaunch()
            }
            if (requireUnlock && sharedPrefsStorage.isAppLockEnabled) {
                navigator.run {
                    startActivity(
                        Intent(context, SecurityActivity::class.java).apply {
                            putExtra("key_force_unlock", false)
                        }
                    )
                }
            }
        }
    }

    /**
     * Shakes the input through translationX keyframes between plus and minus 25 pixels over 180 ms
     * and vibrates; only when withAttemptsLimit is true does the failure count toward the limit of
     * five and refresh the error text.
     */
    fun onInvalidAttempt(withAttemptsLimit: Boolean) {
        with(getInputView()) {
            ObjectAnimator.ofFloat(
                this,
                "translationX",
                0f,
                25f,
                -25f,
                25f,
                -25f,
                15f,
                -15f,
                6f,
                -6f,
                0f
            )
                .setDuration(180)
                .start()
        }
        context?.let {
            vibrate(it as BaseActivity)
        }
        if (withAttemptsLimit) {
            viewModel.sharedPrefsStorage.invalidUnlockAttempts += 1
            updateAttemptsError()
        }
    }

    /**
     * Called from the submit button and the keyboard action; the branch taken depends only on
     * state.
     */
    fun submitPassword() = with(binding) {
        when (state) {
            PasswordState.SET_PASSWORD -> {
                val input = getEnteredText()
                inputPassword.error = ""
                // Minimum length depends on the chosen complexity.
                val expected = when (getComplexity()) {
                    PasswordComplexity.LOW -> 4
                    PasswordComplexity.MEDIUM -> 6
                    PasswordComplexity.HIGH -> 8
                }
                // Example: LOW with "123" fails because 3 < 4 and shows "PIN must be 4 digits";
                // "1234" passes and the confirm screen is pushed.
                if (input.isNotEmpty() && input.length >= expected) {
                    // The bundle is this fragment's own arguments, changed in place and given to
                    // the new confirm instance, so both share one Bundle.
                    val bundle = arguments?.apply {
                        putString("key_first_input", input)
                        putString("key_password_state", "CONFIRM_PASSWORD")
                        putString("key_password_complexity", getComplexity().name)
                        putBoolean("key_change_password", changePassword)
                    }

                    // The confirm instance is added on top of this one in R.id.container and goes
                    // on the back stack.
                    fragmentManager?.let {
                        it.beginTransaction()
                            .add(R.id.container, PasswordFragment().apply { arguments = bundle })
                            .addToBackStack(null)
                            .commit()
                    }
                } else {
                    val errorMsg = if (getComplexity() == PasswordComplexity.HIGH) {
                        "Password must be at least $expected characters long"
                    } else {
                        "PIN must be $expected digits"
                    }
                    passcodeError.run {
                        isVisible = true
                        text = errorMsg
                    }

                    ObjectAnimator.ofFloat(
                        getInputView(),
                        "translationX",
                        0f,
                        25f,
                        -25f,
                        25f,
                        -25f,
                        15f,
                        -15f,
                        6f,
                        -6f,
                        0f
                    )
                        .apply { duration = 180 }
                        .start()

                    context?.let {
                        vibrate(it as BaseActivity)
                    }
                }
            }
            PasswordState.CONFIRM_PASSWORD -> {
                val input = getEnteredText()
                // Matches only the first entry the set screen stored; an empty entry never
                // matches.
                if (input.isNotEmpty() && arguments?.getString("key_first_input", "") == input) {
                    // Save password to encrypted shared prefs.
                    viewModel.savePassword(getEnteredText())

                    // Both flags are true after a new code is saved, so a successful finish may
                    // start SecurityActivity.
                    chooseUnlockMethod(true, true)
                } else {
                    // An empty entry gets no message but still shakes and clears; confirm failures
                    // never count toward the attempt limit.
                    if (input.isNotEmpty()) {
                        passcodeError.run {
                            isVisible = true
                            text = getString(
                                when (getComplexity()) {
                                    PasswordComplexity.HIGH -> R.string.security_passwords_do_not_match_error
                                    else -> R.string.security_passcodes_do_not_match_error
                                }
                            )
                        }
                    }
                    onInvalidAttempt(false)
                    clearInput()
                }
            }
            PasswordState.UNLOCK -> {
                val input = getEnteredText()
                // Succeeds only when the view model's decryptPassword returns exactly the entered
                // text.
                if (viewModel.decryptPassword(input) == input) {
                    //unlock
                    val requireUnlock = arguments?.getBoolean("key_force_unlock", false) == true
                    finishUnlock(requireUnlock)
                } else {
                    val storage = sharedPrefsStorage
                    Logger.instance.logException(PasswordNotAcceptedInvestigationException(
                        ivEmpty = storage.initialVector.isEmpty(),
                        saltEmpty = storage.salt.isEmpty(),
                        encryptedPasswordEmpty = storage.password.isEmpty(),
                    ))

                    // Unlock failures count toward the five-attempt limit and may disable the
                    // input.
                    onInvalidAttempt(true)
                    clearInput()
                }

            }
            PasswordState.DISABLE_PASSWORD -> {
                val input = getEnteredText()
                // On success the stored password and biometric flag are cleared, and
                // finishUnlock(false) skips starting SecurityActivity.
                if (viewModel.decryptPassword(input) == input) {
                    viewModel.sharedPrefsStorage.run {
                        password = ""
                        biometricUnlock = false
                    }
                    finishUnlock(false)
                } else {
                    onInvalidAttempt(true)
                    clearInput()
                }
            }
            // Biometric mode takes no typed input; onResume drives it instead.
            PasswordState.AUTH_BIOMETRIC -> {
            }
        }
    }

    /**
     * Runs on every resume. UNLOCK with no stored password changes only the state field, so the
     * next submission is handled as setting a password. UNLOCK with a stored password and quick
     * biometric unlock starts the prompt when strong biometrics are usable and allowed.
     * AUTH_BIOMETRIC with a stored password goes through chooseUnlockMethod with requireUnlock
     * true.
     */
    override fun onResume() {
        super.onResume()
        if (state == PasswordState.UNLOCK
            && !viewModel.passwordStore.hasPassword()
        ) {
            state = PasswordState.SET_PASSWORD
        } else if (state == PasswordState.UNLOCK
            && viewModel.passwordStore.hasPassword()
            && viewModel.quickBiometricUnlock
        ) {
            activity?.let {
                if (BiometricManager.from(it).canAuthenticate(BIOMETRIC_STRONG) ==
                    BiometricManager.BIOMETRIC_SUCCESS
                ) {
                    if (viewModel.isBiometricAllowed()) {
                        // Start biometric prompt case and try quick biometric unlock.
                        startBiometricPrompt(
                            requireUnlock = arguments?.getBoolean("key_force_unlock", false) ?: false,
                            disableBiometric = false
                        )
                    }
                }
            }
        } else if (state == PasswordState.AUTH_BIOMETRIC
            && viewModel.passwordStore.hasPassword()
        ) {
            chooseUnlockMethod(true, false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the biometric callback executor when the fragment is destroyed.
        executor.shutdown()
    }
}
