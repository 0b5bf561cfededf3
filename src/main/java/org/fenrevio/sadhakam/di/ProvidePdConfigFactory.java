/*
 * Supplies the PdConfig that AppModule builds from an Android Context, an AudioConfig and a
 * LocalFileStore. Providers are stored unresolved. get() fetches all three and passes them to the
 * static providePdConfig, which calls the module and rejects a null result.
 */
package org.fenrevio.sadhakam.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.fenrevio.common.audio.pd.AudioConfig;
import org.fenrevio.common.audio.pd.PdConfig;
import org.fenrevio.common.components.localstorage.LocalFileStore;

/**
 * Builds the PdConfig from a Context, the AudioConfig and the local file store.
 */
public final class ProvidePdConfigFactory implements Factory<PdConfig> {
    /**
     * Supplies the Context passed first.
     */
    private final Provider<Context> contextProvider;
    /**
     * Carries the AudioConfig provider; the constructor parameter for it is named sadhakamApp.
     */
    private final Provider<AudioConfig> pdLoaderProvider;
    /**
     * Supplies the LocalFileStore passed last.
     */
    private final Provider<LocalFileStore> localFileStoreProvider;

    /**
     * The three parameter types differ, so a wrong order fails to compile.
     */
    public ProvidePdConfigFactory(Provider<Context> context, Provider<AudioConfig> sadhakamApp, Provider<LocalFileStore> localFileStore) {
        this.contextProvider = context;
        this.pdLoaderProvider = sadhakamApp;
        this.localFileStoreProvider = localFileStore;
    }

    /**
     * Creates a new factory on every call; no instance is shared.
     */
    public static ProvidePdConfigFactory create(Provider<Context> context, Provider<AudioConfig> sadhakamApp, Provider<LocalFileStore> localFileStore) {
        return new ProvidePdConfigFactory(context, sadhakamApp, localFileStore);
    }

    public static PdConfig providePdConfig(Context context, AudioConfig sadhakamApp, LocalFileStore localFileStore) {
        // Throws NullPointerException if AppModule returns null. Dependencies are fetched in the
        // order context, audio config, file store.
        return (PdConfig) Preconditions.checkNotNullFromProvides(AppModule.Companion.providePdConfig(context, sadhakamApp, localFileStore));
    }

    @Override
    public PdConfig get() {
        // All three providers are resolved on every call; nothing is kept between calls.
        return providePdConfig(this.contextProvider.get(), this.pdLoaderProvider.get(), this.localFileStoreProvider.get());
    }
}
