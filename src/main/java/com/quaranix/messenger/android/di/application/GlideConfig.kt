/*
 * Routes Glide's URL image loads through the OkHttpClient held in the singleton dependency graph,
 * which is fetched through an entry point while Glide registers components.
 */
package com.quaranix.messenger.android.di.application

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import dagger.hilt.android.EntryPointAccessors
import okhttp3.OkHttpClient

class GlideConfig : AppGlideModule() {

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface GlideEntryPoint {
        fun getLoaderClient(): OkHttpClient
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // An entry point is used because Glide creates this module itself, so nothing is injected
        // into it.
        val glideEntryPoint = EntryPointAccessors.fromApplication(
            context,
            GlideEntryPoint::class.java
        )
        // replace drops any loaders already registered for GlideUrl to InputStream, so every such
        // load uses this client.
        registry.replace(com.bumptech.glide.load.model.GlideUrl::class.java, java.io.InputStream::class.java, OkHttpUrlLoader.Factory(glideEntryPoint.getLoaderClient()))
    }
}
