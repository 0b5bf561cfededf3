package org.fenrevio.sadhakam.di;

import dagger.android.AndroidInjector;

import org.fenrevio.common.audio.pd.PitchDetector;

/**
 * Injector for PitchDetector; Builder creates one per instance.
 */
public interface PitchDetectorSubcomponent extends AndroidInjector<PitchDetector> {
  public interface Builder extends AndroidInjector.Factory<PitchDetector> {}
}
