/*
 * Preloads two tinted sets of swara icons, one in the active card colour and one in the inactive
 * colour, when the object is built. Lookups after that are plain map reads keyed by the swara's
 * name. Both sets cover every SwaraName, which is why getDrawable can use !!.
 */
package org.fenrevio.sadhakam.exercise

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import java.util.HashMap

import shared.android.core.util.ResourceUtils

import org.fenrevio.common.audio.swaram.Swara
import org.fenrevio.common.audio.swaram.SwaraName
import org.fenrevio.sadhakam.R

class SwaramDrawables(
    private val context: Context
) {
    private val activeDrawables : HashMap<SwaraName, Drawable>
    private val inactiveDrawables: HashMap<SwaraName, Drawable>

    init {
        // Both maps are filled eagerly, so construction loads and tints fourteen drawables, two
        // for each swara, and needs a context that can resolve resources.
        this.activeDrawables = buildDrawables(R.color.exercise_card_pattern_active)
        this.inactiveDrawables = buildDrawables(R.color.exercise_card_pattern_inactive)
    }

    // One tinted copy of every swara icon, keyed by swara name.
    private fun buildDrawables(@ColorRes colorRes : Int) : HashMap<SwaraName, Drawable> {
        val map = HashMap<SwaraName, Drawable>()
        // The colour resource is resolved to an ARGB int once per set, not once per icon.
        val tintColor = ContextCompat.getColor(context, colorRes)
        for (swaraName in SwaraName.values()) {
            // Drawables loaded from the same resource share state. mutate gives each copy its own
            // state, so tinting the active copy does not recolour the inactive copy or the icon
            // used elsewhere.
            val drawable = DrawableCompat.wrap(loadDrawable(swaraName)).mutate()
            drawable.setTint(tintColor)
            map[swaraName] = drawable
        }
        return map
    }

    private fun loadDrawable(swaraName: SwaraName) : Drawable {
        val resourceId = when(swaraName) {
            SwaraName.Sa -> {
                R.drawable.ic_swaram_sa
            }
            SwaraName.Ri -> {
                R.drawable.ic_swaram_ri
            }
            SwaraName.Ga -> {
                R.drawable.ic_swaram_ga
            }
            SwaraName.Ma -> {
                R.drawable.ic_swaram_ma
            }
            SwaraName.Pa -> {
                R.drawable.ic_swaram_pa
            }
            SwaraName.Dha -> {
                R.drawable.ic_swaram_dha
            }
            SwaraName.Ni -> {
                R.drawable.ic_swaram_ni
            }
        }
        // The !! throws if a drawable resource fails to load, and this happens at construction
        // rather than at lookup time.
        return ResourceUtils.getDrawable(context, resourceId)!!
    }

    fun getDrawable(swaram: Swara, active: Boolean): Drawable {
        // For example, with active=true a Pa swara returns the Pa icon tinted with the active
        // colour.
        val map = if (active) activeDrawables else inactiveDrawables
        return map[swaram.swaraName]!!
    }
}
