/*
 * Supplies the schema version from AppModule.Companion as an Integer; create() returns the single
 * holder instance and get() reads the module value again on every call.
 */
package org.fenrevio.sadhakam.di;

public final class GetSchemaVersionFactory implements dagger.internal.Factory<Integer> {
  @Override
  public Integer get() {
    return getSchemaVersion();
  }

  public static GetSchemaVersionFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Returns a primitive int, which get() autoboxes to Integer on every call.
   */
  public static int getSchemaVersion() {
    return AppModule.Companion.getSchemaVersion();
  }

  private static final class InstanceHolder {
    private static final GetSchemaVersionFactory INSTANCE = new GetSchemaVersionFactory();
  }
}
