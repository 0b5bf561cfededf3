/*
 * Runs one challenge exercise screen. It restores the challenge view model's state, inflates the
 * data-bound layout, then wires view models, toolbar, a grid list and the guidance presenter to
 * it. Each insertion into or removal from the view model's question list rebuilds the grid's Epoxy
 * models: resolved questions become cue models and other questions become interactive question
 * models. onResume registers this activity as listener, resumes the exercise and starts the
 * time-up timer, while onPause undoes this and passes the leaving flag to the view model. Listener
 * callbacks close the screen, show a completion dialog or open the skill home.
 */
package org.fenrevio.sadhakam.challenge

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableList
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import java.util.Locale
import javax.inject.Inject
import kit.android.app.ui.FragmentHelper
import kit.android.app.ui.ToolbarHelper
import kit.android.app.ui.ViewHelper
import org.fenrevio.common.audio.kattai.AudioOutput
import org.fenrevio.common.audio.kattai.Kattai
import org.fenrevio.common.audio.kattai.KattaiDialogFragment
import org.fenrevio.common.audio.kattai.KattaiSelectionDialog
import org.fenrevio.common.audio.swaram.Swara
import org.fenrevio.common.components.PromoTracker
import org.fenrevio.common.components.buildEpoxyModels
import org.fenrevio.sadhakam.CueBindingModel
import org.fenrevio.sadhakam.QuestionBindingModel
import org.fenrevio.sadhakam.R
import org.fenrevio.sadhakam.base.BaseExerciseActivity
import org.fenrevio.sadhakam.bindings.HomeViewModels
import org.fenrevio.sadhakam.databinding.PracticeScreenBinding
import org.fenrevio.sadhakam.exercise.Exercise
import org.fenrevio.sadhakam.exercise.ExerciseCompletionDialog
import org.fenrevio.sadhakam.skill.SkillType

class ChallengeActivity : BaseExerciseActivity(),
    ChallengeViewModel.ChallengeListener,
    KattaiSelectionDialog.KattaiSelectionListener,
    ChallengePresenter.DemoAction,
    PromoTracker,
    HasAndroidInjector {

    @Inject
    lateinit var viewModel: ChallengeViewModel

    @Inject
    lateinit var choicesVM: ChoicesViewModel

    @Inject
    lateinit var viewModelManager: HomeViewModels

    @Inject
    lateinit var challengeGuidance: ChallengePresenter

    @Inject
    lateinit var kattaiSelectionAnalytics: AudioOutput

    /**
     * Set in onCreate and cleared in onDestroy, so the binding!! calls hold only between those two
     * points.
     */
    private var binding: PracticeScreenBinding? = null
    /**
     * Set by onExerciseFinished and onBackPressed and reset in onResume, so onPause tells the view
     * model whether finishing or back navigation happened since the last resume.
     */
    private var leaving = false
    // Counts the list's rebuilds: each round's models get new ids, so Epoxy binds them anew.
    private var listVersion = 0

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    // Rebuilds the list only when questions are inserted or removed
    private val listChangedCallback = object : ObservableList.OnListChangedCallback<ObservableList<BaseQuestion>>() {
        // Only insertions and removals rebuild the list; the other events are ignored.
        override fun onItemRangeInserted(sender: ObservableList<BaseQuestion>, positionStart: Int, itemCount: Int) {
            updateChallengeList()
        }

        override fun onItemRangeRemoved(sender: ObservableList<BaseQuestion>, positionStart: Int, itemCount: Int) {
            updateChallengeList()
        }

        override fun onChanged(sender: ObservableList<BaseQuestion>) {

        }

        override fun onItemRangeChanged(sender: ObservableList<BaseQuestion>, positionStart: Int, itemCount: Int) {

        }

        override fun onItemRangeMoved(
            sender: ObservableList<BaseQuestion>,
            fromPosition: Int,
            toPosition: Int,
            itemCount: Int
        ) {

        }
    }

    private fun setupToolbar() {
        // Also runs after a Kattai dialog is dismissed, which applies the action bar and
        // navigation setup again.
        val toolbar = binding!!.toolbar
        setSupportActionBar(toolbar)
        navigationConfig().let {
            ToolbarHelper.setUp(this, toolbar, it)
        }
    }

    private fun setupGuidance() {
        challengeGuidance.attach(this, binding!!)
    }

    /**
     * The grid is filled only by the list callback, so questions already present at registration
     * appear only with the next insertion or removal.
     */
    private fun initialize() {
        bindViewModels()
        setupToolbar()
        setupRecyclerView()
        setupGuidance()
    }

    private fun setupRecyclerView() {
        // Four columns are only the starting value; every rebuild replaces the span count.
        val layoutManager = GridLayoutManager(this, 4, RecyclerView.VERTICAL, false)
        with(binding!!.recyclerView) {
            this.layoutManager = layoutManager
        }
        // This callback is removed in onDestroy, so the view model's list holds no reference to a
        // destroyed activity.
        viewModel.questions.addOnListChangedCallback(listChangedCallback)
    }

    private fun bindViewModels() {
        binding!!.setChallenge(viewModel)
        binding!!.setAudioPlayer(viewModelManager.kattaiViewModel)
        binding!!.setAudioOutput(kattaiSelectionAnalytics)
        binding!!.setFragmentHost(supportFragmentManager)
    }

    private fun showCompletionDialog(showNext: Boolean) {
        // showNext comes from onExerciseCompleted and is false only when the skill has ended.
        ExerciseCompletionDialog.newInstance(supportFragmentManager, showNext)
    }

    private fun updateChallengeList() {
        // The column count comes from the session's exercise. If countChallenges returns 6, each
        // row shows six items.
        val spanCount = ChallengeViewModel.countChallenges(session.exercise)
        val layoutManager =
            binding!!.recyclerView.layoutManager as GridLayoutManager
        layoutManager.setSpanCount(spanCount)
        // The new version goes into every model id. For example, key "q3" in the third rebuild
        // gives "q3_3", and key "q3" in the fourth gives "q3_4".
        val version = ++listVersion
        binding!!.recyclerView.buildEpoxyModels {
            viewModel.questions.forEach { question ->
                when (question) {
                    is ResolvedQuestion -> {
                        val model = CueBindingModel()
                        model.setLabel("${question.key}_$version")
                        model.setChallenge(question)
                        add(model)
                    }
                    is Question -> {
                        val model = QuestionBindingModel()
                        model.setSequenceId("${question.key}_$version")
                        model.setChallengeResult(question)
                        // Every question model shares the same choices view model.
                        model.setChallengeViewModel(choicesVM)
                        add(model)
                    }
                    else -> throw IllegalStateException()
                }
            }
        }
    }

    override fun onExerciseStarted(exercise: Exercise) {
    }

    override fun onExercisePaused(
        exercise: Exercise,
        completedChallenges: Int,
        totalChallenges: Int
    ) {
    }

    override fun onExerciseResumed(exercise: Exercise) {

    }

    /**
     * Setting leaving before finish makes the onPause that follows report a departure.
     */
    override fun onExerciseFinished() {
        leaving = true
        finish()
    }

    override fun onExerciseAborted(
        exercise: Exercise,
        completedChallenges: Int,
        totalChallenges: Int
    ) {

    }

    override fun onChallengeAnswered(
        challenge: Challenge,
        question: Swara,
        answer: Swara
    ) {
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }

    override fun onExerciseCompleted(exercise: Exercise, levelEnded: Boolean, skillEnded: Boolean) {
        // levelEnded is not used; the next option is offered unless the skill has ended.
        showCompletionDialog(!skillEnded)
    }

    override fun onDialogDismissed(dialogFragment: DialogFragment) {
        // Only Kattai dialogs cause the toolbar to be set up again; other dialog events change
        // nothing here.
        if (dialogFragment is KattaiDialogFragment) {
            setupToolbar()
        }
    }

    override fun onDialogShown(dialogFragment: DialogFragment) {
    }

    override fun onDialogCancelled(dialogFragment: DialogFragment) {
    }

    override fun onDialogConfirmed(dialogFragment: DialogFragment) {
    }

    override fun onBackPressed() {
        leaving = true
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // State is restored before the layout is bound, so the bound views read the restored
        // values.
        savedInstanceState?.let {
            viewModel.restoreState(it)
        }
        binding = DataBindingUtil.setContentView<PracticeScreenBinding>(this, R.layout.activity_challenge)
        initialize()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.let {
            it.inflate(R.menu.support, menu)
            it.inflate(R.menu.app_basic, menu)
            // The help item is forced into the action bar rather than the overflow menu.
            menu.findItem(R.id.menuHelp)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.questions.removeOnListChangedCallback(listChangedCallback)
        binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menuHelp -> {
                // Guidance starts only while no "kattai_selection" fragment is showing; otherwise
                // help is handled like any other item.
                if (!FragmentHelper.isShowing(supportFragmentManager, "kattai_selection")) {
                    challengeGuidance.start()
                } else {
                    uiLauncher.handleMenuItem(item.itemId, this, premiumFeedback)
                }
            }
            R.id.menuItem_reportIssue -> {
                // Locale.ENGLISH keeps the report text the same whatever the device locale is.
                val message =
                    String.format(Locale.ENGLISH, "Exercise: %s", session.exercise)
                uiLauncher.sendFeedbackEmail(message)
            }
            else -> {
                uiLauncher.handleMenuItem(item.itemId, this, premiumFeedback)
            }
        }
        // Each branch still reaches super, and its result is what gets returned.
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        // Guidance is unbound first. The exercise is then updated with the leaving flag before the
        // listener is removed and the audio player is released.
        challengeGuidance.unbind()
        viewModel.updateExercise(leaving)
        viewModel.removeListener(this)
        viewModelManager.kattaiViewModel.release()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        leaving = false
        viewModel.addListener(this)
        viewModel.resumeExercise()
        // The time-up timer waits until the root layout has been laid out, so it does not start
        // before the screen is drawn.
        ViewHelper.doOnLayout(binding!!.rootLayout) {
            viewModel.startTimeUpTimer()
        }
        // bind here pairs with unbind in onPause, while attach happens once in onCreate.
        challengeGuidance.bind(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        viewModel.saveState(outState)
    }

    override fun run() {
        // This is the presenter's demo action; it opens the help video with the key "Guidance".
        uiLauncher.openHelpVideo(this, "Guidance")
    }

    override fun onKattaiSelected(kattai: Kattai, fineTuneValue: Int) {
        // The chosen kattai and its fine-tune value go straight to the view model.
        viewModel.onPlaybackDone(kattai, fineTuneValue)
    }

    override fun onExerciseSelected(exerciseAttempted: Exercise?) {
        // A null exercise is logged as an unlock request. In both cases the SwaraGyanam skill home
        // opens and this screen finishes.
        if (exerciseAttempted != null) {
            analytics.logPremiumExerciseAttempt(exerciseAttempted)
        } else {
            analytics.logUnlockRequested()
        }
        ui.openSkillHome(SkillType.SwaraGyanam, true)
        finish()
    }

    override fun onPremiumExercise(exercise: Exercise) {}

    /**
     * The bottom sheet and billing are both turned off for this screen.
     */
    override fun isBottomSheetEnabled() = false

    override fun isBillingEnabled() = false
}
