package org.fenrevio.sadhakam.di;

import dagger.android.AndroidInjector;

import org.fenrevio.common.audio.pd.PdActivity;

/**
 * Injector for PdActivity; Builder creates one per instance.
 */
public interface PitchDetectorSubcomponent extends AndroidInjector<PdActivity> {
  public interface Builder extends AndroidInjector.Factory<PdActivity> {}
}
