/*
 * Declares javax.inject qualifiers, which let the graph keep several bindings of one type apart,
 * and one javax.inject scope. The annotations have no members, so their meaning comes only from
 * where they are applied.
 */
package org.fenrevio.sadhakam.di

import javax.inject.Qualifier
import javax.inject.Scope

/**
 * Seconds each verdict step of a challenge round waits (ChallengeViewModel's timeoutSeconds).
 */
@Qualifier
annotation class Challenge

/**
 * Seconds after the verdict before the next challenge round starts.
 */
@Qualifier
annotation class Countdown

@Qualifier
annotation class AppVersionCode

@Qualifier
annotation class DatabaseVersion

@Qualifier
annotation class DebugOnly

@Qualifier
annotation class SoundEnabled

/**
 * One instance per activity graph: AppComponentImpl builds these bindings in each activity's
 * subcomponent.
 */
@Scope
annotation class PerDrone
