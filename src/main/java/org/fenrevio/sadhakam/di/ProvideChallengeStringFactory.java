/*
 * Supplies the String from ChallengeModule.Companion.getInventoryJobTag; get() and the static
 * getInventoryJobTag share one path and one null check.
 */
package org.fenrevio.sadhakam.di;

public final class ProvideChallengeStringFactory implements dagger.internal.Factory<String> {
  @Override
  public String get() {
    return getInventoryJobTag();
  }

  /**
   * The shared factory is created lazily; the string itself comes from ChallengeModule on each
   * get().
   */
  public static ProvideChallengeStringFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String getInventoryJobTag() {
    String value = ChallengeModule.Companion.getInventoryJobTag();
    // Throws NullPointerException when ChallengeModule returns null, so get() never yields null.
    dagger.internal.Preconditions.checkNotNullFromProvides(value);
    return value;
  }

  private static final class InstanceHolder {
    private static final ProvideChallengeStringFactory INSTANCE = new ProvideChallengeStringFactory();
  }
}
