package org.fenrevio.common.audio.util

import org.fenrevio.common.audio.registry.BaseRegistrar

/**
 * The audio library's registrar: the graph hands it to MigrationFactory beside the app's own. It
 * lists no step of its own yet.
 */
class AudioHelper : BaseRegistrar()
