package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.quaranix.messenger.android.di.application.GlideConfig;

/**
 * The class Glide's annotation processor would generate for the app's module: Glide looks it up by
 * this name when it starts and applies GlideConfig through it.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final GlideConfig appGlideModule;

    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new GlideConfig();
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }
}
