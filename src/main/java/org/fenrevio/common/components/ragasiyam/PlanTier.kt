/*
 * Plan levels; User.tier picks one from stored purchase and trial flags.
 */
package org.fenrevio.common.components.ragasiyam

enum class PlanTier { FREE, TRIAL, PREMIUM }
