package app.maintenance

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Asks the backend whether it is in maintenance mode.
 */
class MaintenanceInteractor(
    val api: CoyoApiInterface
) {

    /**
     * One answer from the backend: true while maintenance is going on. A failed request or an
     * answer without a state counts as no maintenance.
     */
    fun observeMaintenanceMode(): LiveData<Boolean> {
        val maintenanceMode = MutableLiveData<Boolean>()
        api.maintenanceStatus()
            .subscribeOn(Schedulers.io())
            .map { it.isSuccessful && it.body()?.active == true }
            .onErrorReturnItem(false)
            .subscribe { maintenanceMode.postValue(it) }
        return maintenanceMode
    }
}
