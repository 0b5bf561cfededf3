package org.fenrevio.common.audio.pd

import android.os.Bundle
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import dagger.android.AndroidInjection
import javax.inject.Inject
import org.fenrevio.common.audio.AudioUser
import org.fenrevio.common.audio.R
import org.fenrevio.common.audio.databinding.PlaybackOptionsBinding

/**
 * The pitch settings screen: one group of choices per playback option, checked as saved. A
 * choice is saved when it is checked; confirm closes the screen, and the action button reports a
 * playback problem by email with the options in it.
 */
class PdActivity : AppCompatActivity() {

    @Inject
    lateinit var audioUser: AudioUser

    @Inject
    lateinit var playbackController: PlaybackController

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<PlaybackOptionsBinding>(this, R.layout.playback_options)
        binding.setController(playbackController)
        binding.toolbar.setTitle(R.string.pd_title)
        with(binding) {
            bindOption(PdConfig.Option.TONE, firstOptionTitle, firstOptionGroup,
                firstOptionFirstRadio, firstOptionSecondRadio, firstOptionThirdRadio)
            bindOption(PdConfig.Option.NOTE_LENGTH, secondOptionTitle, secondOptionGroup,
                secondOptionFirstRadio, secondOptionSecondRadio, secondOptionThirdRadio)
            bindOption(PdConfig.Option.VOLUME, thirdOptionTitle, thirdOptionGroup,
                thirdOptionFirstRadio, thirdOptionSecondRadio, thirdOptionRadioFourth)
            bindOption(PdConfig.Option.SAMPLE_RATE, fourthOptionTitle, fourthOptionGroup,
                fourthOptionFirstRadio, fourthOptionSecondRadio, fourthOptionThirdRadio, fourthOptionFourthRadio)
            confirmButton.setOnClickListener { finish() }
            actionButton.setText(R.string.pd_report_problem)
            actionButton.setOnClickListener { audioUser.sendFeedbackEmail(playbackController.describe()) }
        }
    }

    private fun bindOption(option: PdConfig.Option, title: TextView, group: RadioGroup, vararg radios: RadioButton) {
        title.text = playbackController.getTitle(option)
        val labels = playbackController.getLabels(option)
        radios.forEachIndexed { index, radio -> radio.text = labels[index] }
        radios[playbackController.getChoice(option)].isChecked = true
        group.setOnCheckedChangeListener { _, checkedId ->
            val index = radios.indexOfFirst { it.id == checkedId }
            if (index >= 0) {
                playbackController.choose(option, index)
            }
        }
    }
}
