/*
 * Declares the Dagger Android injector type for SkillHomeActivity, whose inject fills an
 * activity's injected members; the nested Builder, an AndroidInjector.Factory, produces injector
 * instances.
 */
package org.fenrevio.sadhakam.di;

import dagger.android.AndroidInjector;

import org.fenrevio.sadhakam.skill.SkillHomeActivity;

/**
 * Member injector for SkillHomeActivity, created through its Builder factory.
 */
public interface SkillHomeActivitySubcomponent extends AndroidInjector<SkillHomeActivity> {
  interface Builder extends AndroidInjector.Factory<SkillHomeActivity> {
  }
}
