/*
 * Declares the backup agent by passing four storage names to BackupAgentBase.
 */
package org.fenrevio.sadhakam.cloud

import org.fenrevio.common.components.localstorage.BackupAgentBase

class SadhakamBackupAgent : BackupAgentBase(
  "journal",
  "prefs",
  "swara_gyanam_pref",
  "swara_sadhakam_pref"
)
