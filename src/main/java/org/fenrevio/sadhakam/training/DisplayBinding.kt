package org.fenrevio.sadhakam.training

import androidx.databinding.a_2

abstract class DisplayBinding : a_2() {
    /**
     * Every subclass must supply this name, and Kotlin's String type forbids returning null.
     */
    abstract fun displayName() : String
}
