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
public final class ProvideAudioSessionFactory implements Factory<AudioPlayer> {
    private final Provider<ProgressStore> userSettingsProvider;

    public ProvideAudioSessionFactory(Provider<ProgressStore> progressStore) {
        this.userSettingsProvider = progressStore;
    }

    public static ProvideAudioSessionFactory create(Provider<ProgressStore> progressStore) {
        return new ProvideAudioSessionFactory(progressStore);
    }

    public static AudioPlayer provideAudioPlayer(ProgressStore progressStore) {
        // A null player from AppModule fails here with NullPointerException.
        return (AudioPlayer) Preconditions.checkNotNullFromProvides(AppModule.Companion.provideKattaiViewModel(progressStore));
    }

    @Override
    public AudioPlayer get() {
        return provideAudioPlayer(this.userSettingsProvider.get());
    }
}
