package u6

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import com.quaranix.messenger.android.repository.Resource

object Extensions {

    fun showToast(context: Context, @StringRes messageRes: Int) {
        Toast.makeText(context, messageRes, Toast.LENGTH_SHORT).show()
    }

    fun <T> toSuccess(data: T): Resource<T> = Resource.Success(data)
}
