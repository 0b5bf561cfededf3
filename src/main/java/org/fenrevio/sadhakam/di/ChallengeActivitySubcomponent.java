/*
 * Dagger-android injector for ChallengeActivity; its nested Builder serves as the
 * AndroidInjector.Factory producing it.
 */
package org.fenrevio.sadhakam.di;

import dagger.android.AndroidInjector;

import org.fenrevio.sadhakam.challenge.ChallengeActivity;

public interface ChallengeActivitySubcomponent extends AndroidInjector<ChallengeActivity> {
  interface Builder extends AndroidInjector.Factory<ChallengeActivity> {
  }
}
