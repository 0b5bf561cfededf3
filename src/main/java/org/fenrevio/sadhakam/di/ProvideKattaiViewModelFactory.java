/*
 * Turns a ProgressStore into the AudioPlayer that AppModule builds. get() resolves the store and
 * passes it through the static provideKattaiViewModel, which rejects a null player.
 */
package org.fenrevio.sadhakam.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.fenrevio.common.audio.kattai.AudioPlayer;
import org.fenrevio.sadhakam.bindings.ProgressStore;

/**
 * Creates the AudioPlayer from the ProgressStore; the field named userSettingsProvider carries
 * that ProgressStore.
 */
public final class ProvideKattaiViewModelFactory implements Factory<AudioPlayer> {
    private final Provider<ProgressStore> userSettingsProvider;

    public ProvideKattaiViewModelFactory(Provider<ProgressStore> progressStore) {
        this.userSettingsProvider = progressStore;
    }

    /**
     * Returns a new factory on every call, bound to the given provider.
     */
    public static ProvideKattaiViewModelFactory create(Provider<ProgressStore> progressStore) {
        return new ProvideKattaiViewModelFactory(progressStore);
    }

    public static AudioPlayer provideKattaiViewModel(ProgressStore progressStore) {
        // A null player from AppModule fails here with NullPointerException.
        return (AudioPlayer) Preconditions.checkNotNullFromProvides(AppModule.Companion.provideKattaiViewModel(progressStore));
    }

    @Override
    public AudioPlayer get() {
        // The store is resolved on every call, so the module builds from whatever the provider
        // currently returns.
        return provideKattaiViewModel(this.userSettingsProvider.get());
    }
}
