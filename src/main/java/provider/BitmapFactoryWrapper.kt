package provider

import android.content.Context
import com.bumptech.glide.Glide

/**
 * Makes sure Glide is set up before a bitmap is decoded off the main thread, where Glide would
 * otherwise initialise itself on the first request.
 */
object BitmapFactoryWrapper {

    @JvmStatic
    fun setupProvider(context: Context) {
        Glide.get(context.applicationContext)
    }
}
