package org.fenrevio.common.audio.kattai

import org.fenrevio.common.components.localstorage.LocalFileStore

/**
 * Keeps the chosen kattai in the given store; until one is chosen it is the default.
 */
open class KattaiPreferences(private val store: LocalFileStore, private val defaultKattai: Kattai) {

    var kattai: Kattai
        get() = Kattai.valueOf(store.retrieve("kattai", defaultKattai.name))
        set(value) = store.store("kattai", value.name)
}
