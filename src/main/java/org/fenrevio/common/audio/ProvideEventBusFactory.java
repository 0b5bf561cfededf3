package org.fenrevio.common.audio;

import org.greenrobot.eventbus.EventBus;

/**
 * The audio engine's own bus, apart from the default one.
 */
public final class ProvideEventBusFactory implements dagger.internal.Factory<EventBus> {
  @Override
  public EventBus get() {
    return provideEventBus();
  }

  public static ProvideEventBusFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EventBus provideEventBus() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(new EventBus());
  }

  private static final class InstanceHolder {
    private static final ProvideEventBusFactory INSTANCE = new ProvideEventBusFactory();
  }
}
