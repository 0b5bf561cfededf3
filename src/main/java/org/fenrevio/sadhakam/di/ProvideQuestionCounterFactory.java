/*
 * Supplies a BlankCounter from AppModule.Companion.provideQuestionCounter, which takes no inputs,
 * so one shared factory instance serves every caller.
 */
package org.fenrevio.sadhakam.di;

import dagger.internal.Factory;

import org.fenrevio.sadhakam.challenge.BlankCounter;

/**
 * Singleton factory; the holder class defers creating the instance until create first runs.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProvideQuestionCounterFactory implements Factory<BlankCounter> {
  private static final class InstanceHolder {
    private static final ProvideQuestionCounterFactory INSTANCE = new ProvideQuestionCounterFactory();
  }

  @Override
  public BlankCounter get() {
    return provideQuestionCounter();
  }

  public static ProvideQuestionCounterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BlankCounter provideQuestionCounter() {
    // A null from the module throws NullPointerException here; otherwise the same reference is
    // returned unchanged.
    return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.Companion.provideQuestionCounter());
  }
}
