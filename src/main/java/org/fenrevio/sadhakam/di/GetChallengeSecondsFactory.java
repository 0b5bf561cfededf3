/*
 * Exposes AppModule's challenge seconds value through a stateless shared factory; nothing is kept
 * between calls, so get() reads the module each time and never returns null.
 */
package org.fenrevio.sadhakam.di;

/**
 * Supplies AppModule.Companion.getChallengeSeconds (ChallengeViewModel's 6th argument), boxed to
 * Integer on each get().
 */
public final class GetChallengeSecondsFactory implements dagger.internal.Factory<Integer> {
  @Override
  public Integer get() {
    return getChallengeSeconds();
  }

  public static GetChallengeSecondsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static int getChallengeSeconds() {
    return AppModule.Companion.getChallengeSeconds();
  }

  private static final class InstanceHolder {
    private static final GetChallengeSecondsFactory INSTANCE = new GetChallengeSecondsFactory();
  }
}
