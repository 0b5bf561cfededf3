package org.fenrevio.common.audio;

import org.greenrobot.eventbus.EventBus;

public final class ProvideDefaultEventBusFactory implements dagger.internal.Factory<EventBus> {
  @Override
  public EventBus get() {
    return provideDefaultEventBus();
  }

  public static ProvideDefaultEventBusFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EventBus provideDefaultEventBus() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(EventBus.getDefault());
  }

  private static final class InstanceHolder {
    private static final ProvideDefaultEventBusFactory INSTANCE = new ProvideDefaultEventBusFactory();
  }
}
