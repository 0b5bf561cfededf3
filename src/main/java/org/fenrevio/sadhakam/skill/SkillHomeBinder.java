/*
 * Static setters that write dependencies straight into a SkillHomeActivity's fields: the Dagger
 * dispatching injector, the User components and the HomeViewModels. Each method sets exactly one
 * field and does no checking.
 */
package org.fenrevio.sadhakam.skill;

import dagger.android.DispatchingAndroidInjector;

import org.fenrevio.common.components.ragasiyam.User;
import org.fenrevio.sadhakam.bindings.HomeViewModels;

public final class SkillHomeBinder {
    public static void injectAndroidInjector(SkillHomeActivity target, DispatchingAndroidInjector<Object> androidInjector) {
        target.androidInjector = androidInjector;
    }

    public static void injectComponents(SkillHomeActivity target, User components) {
        target.user = components;
    }

    public static void injectProgress(SkillHomeActivity target, HomeViewModels progress) {
        target.viewModelManager = progress;
    }
}
