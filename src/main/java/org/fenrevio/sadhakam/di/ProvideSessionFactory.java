/*
 * Supplies a SessionViewModel from AppModule.Companion using two Training values, a SequencePlayer
 * and a PromoRemoteConfig. Only providers are stored. get() resolves all four and routes through
 * the static provideSession, whose null check rejects a missing view model. The caller of create()
 * decides whether the two Training providers share one source.
 */
package org.fenrevio.sadhakam.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.fenrevio.sadhakam.bindings.SessionViewModel;
import org.fenrevio.sadhakam.cloud.PromoRemoteConfig;
import org.fenrevio.sadhakam.notation.SequencePlayer;
import org.fenrevio.sadhakam.training.Training;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProvideSessionFactory implements Factory<SessionViewModel> {
  private final Provider<Training> trainingProvider;

  // Second Training source, passed on as defaultTraining; it has the same type as
  // trainingProvider, so only its position tells them apart.
  private final Provider<Training> secondTrainingProvider;

  // Supplies the SequencePlayer passed on as analyzer.
  private final Provider<SequencePlayer> analyzerProvider;

  // Supplies the PromoRemoteConfig passed on as cloud.
  private final Provider<PromoRemoteConfig> cloudProvider;

  public ProvideSessionFactory(Provider<Training> trainingProvider,
      Provider<Training> secondTrainingProvider, Provider<SequencePlayer> analyzerProvider,
      Provider<PromoRemoteConfig> cloudProvider) {
    this.trainingProvider = trainingProvider;
    this.secondTrainingProvider = secondTrainingProvider;
    this.analyzerProvider = analyzerProvider;
    this.cloudProvider = cloudProvider;
  }

  @Override
  public SessionViewModel get() {
    // Argument order matters. The first Training provider becomes training and the second becomes
    // defaultTraining. Both have the same type, so the compiler will not catch a swap.
    return provideSession(trainingProvider.get(), secondTrainingProvider.get(), analyzerProvider.get(), cloudProvider.get());
  }

  public static ProvideSessionFactory create(Provider<Training> trainingProvider,
      Provider<Training> secondTrainingProvider, Provider<SequencePlayer> analyzerProvider,
      Provider<PromoRemoteConfig> cloudProvider) {
    return new ProvideSessionFactory(trainingProvider, secondTrainingProvider, analyzerProvider, cloudProvider);
  }

  // The same order rule applies here: training first, then defaultTraining, then analyzer and
  // cloud.
  public static SessionViewModel provideSession(Training training, Training defaultTraining,
      SequencePlayer analyzer, PromoRemoteConfig cloud) {
    // Throws NullPointerException if the module returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.Companion.provideSession(training, defaultTraining, analyzer, cloud));
  }
}
