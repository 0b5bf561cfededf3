/*
 * Dagger-android injector for FCMService; its nested Builder serves as the AndroidInjector.Factory
 * producing it.
 */
package org.fenrevio.sadhakam.di;

import dagger.android.AndroidInjector;

import org.fenrevio.sadhakam.notification.FCMService;

public interface FcmServiceSubcomponent extends AndroidInjector<FCMService> {
  interface Builder extends AndroidInjector.Factory<FCMService> {
  }
}
