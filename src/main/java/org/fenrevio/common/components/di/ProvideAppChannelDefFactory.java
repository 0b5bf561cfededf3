/*
 * Dagger factory for NotificationHandler. Its constructor takes five providers, a Context,
 * FirebaseMessaging and three Integers, and the static provides method has the same shape. Only
 * the FirebaseMessaging value reaches the new handler. Each get() resolves every provider and
 * returns a new NotificationHandler.
 */
package org.fenrevio.common.components.di;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;
import org.fenrevio.common.components.notification.NotificationHandler;

/**
 * NotificationHandler keeps the install on its plan's push topic through FirebaseMessaging alone; the
 * context and the three ints the graph hands in are not read.
 */
public final class ProvideAppChannelDefFactory implements dagger.internal.Factory<NotificationHandler> {
  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<FirebaseMessaging> firebaseMessagingProvider;

  private final javax.inject.Provider<Integer> numberOneProvider;

  private final javax.inject.Provider<Integer> numberTwoProvider;

  private final javax.inject.Provider<Integer> numberThreeProvider;

  /**
   * All five providers must be bound in the graph, since the constructor requires each of them.
   */
  public ProvideAppChannelDefFactory(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<FirebaseMessaging> firebaseMessagingProvider,
      javax.inject.Provider<Integer> numberOneProvider,
      javax.inject.Provider<Integer> numberTwoProvider,
      javax.inject.Provider<Integer> numberThreeProvider) {
    this.contextProvider = contextProvider;
    this.firebaseMessagingProvider = firebaseMessagingProvider;
    this.numberOneProvider = numberOneProvider;
    this.numberTwoProvider = numberTwoProvider;
    this.numberThreeProvider = numberThreeProvider;
  }

  @Override
  public NotificationHandler get() {
    // Every provider's get() is called on each request, so any work or scoping behind those
    // bindings still happens.
    return provideAppChannelDef(contextProvider.get(), firebaseMessagingProvider.get(),
        numberOneProvider.get(), numberTwoProvider.get(), numberThreeProvider.get());
  }

  public static ProvideAppChannelDefFactory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<FirebaseMessaging> firebaseMessagingProvider,
      javax.inject.Provider<Integer> numberOneProvider,
      javax.inject.Provider<Integer> numberTwoProvider,
      javax.inject.Provider<Integer> numberThreeProvider) {
    return new ProvideAppChannelDefFactory(contextProvider, firebaseMessagingProvider,
        numberOneProvider, numberTwoProvider, numberThreeProvider);
  }

  public static NotificationHandler provideAppChannelDef(Context context,
      FirebaseMessaging firebaseMessaging, int numberOne, int numberTwo, int numberThree) {
    // A new handler is built on every call, with no caching in this factory.
    return dagger.internal.Preconditions.checkNotNullFromProvides(new NotificationHandler(firebaseMessaging));
  }
}
