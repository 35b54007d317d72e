package com.quaranix.messenger.android.di.application

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import hb.a_2
import hb.c_2
import pw.b_2
import xu.h0_2

class GlideConfig : a_2() {

    /**
     * This class has no injected fields, so it reads h0_2 from the SingletonComponent through this
     * entry point.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface GlideEntryPoint {
        fun getLoaderClient(): h0_2
    }

    override fun J(context: Context, glide: Glide, registry: Registry) {
        val glideEntryPoint = b_2.w(
            context,
            GlideEntryPoint::class.java
        )
        registry.h(c_2(glideEntryPoint.getLoaderClient()))
    }
}
