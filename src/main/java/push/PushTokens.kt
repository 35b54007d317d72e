package push

import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

object PushTokens {

    /**
     * Deletes this device's push token in scope, so no more pushes arrive for the user, and then
     * calls onDone, whether the deletion worked or not.
     */
    @JvmStatic
    fun deleteToken(firebaseMessaging: FirebaseMessaging, scope: CoroutineScope, onDone: () -> Unit) {
        scope.launch {
            suspendCancellableCoroutine { continuation ->
                firebaseMessaging.deleteToken().addOnCompleteListener { continuation.resume(Unit) }
            }
            onDone()
        }
    }
}
