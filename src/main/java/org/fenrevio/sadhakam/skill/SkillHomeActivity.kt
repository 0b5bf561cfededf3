/*
 * Shows the home screen for the session's current skill as a grid. In this grid, a skill header
 * and level rows fill a whole row, and each exercise card takes one column. onCreate inflates the
 * layout, then loads the skill's view model before setting up the toolbar, list and user stats,
 * because the list reads that model. While visible, the activity observes every exercise item and
 * drops the registration on pause. The premium dialog can be requested once through the intent, or
 * at any time from the menu.
 */
package org.fenrevio.sadhakam.skill

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.OnModelBoundListener
import common.android.base.util.ThemeUtils
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import java.util.Locale
import javax.inject.Inject
import kit.android.app.ui.ToolbarHelper
import org.fenrevio.common.components.ragasiyam.User
import org.fenrevio.sadhakam.ExerciseBindingModel
import org.fenrevio.sadhakam.LevelBindingModel
import org.fenrevio.sadhakam.R
import org.fenrevio.sadhakam.SkillHeaderBindingModel
import org.fenrevio.sadhakam.base.BaseExerciseActivity
import org.fenrevio.sadhakam.bindings.HomeViewModels
import org.fenrevio.sadhakam.databinding.SkillListBinding
import org.fenrevio.sadhakam.exercise.Exercise
import org.fenrevio.sadhakam.exercise.ExerciseViewModel
import org.fenrevio.sadhakam.level.LevelItemViewModel
import widget.text.expandable.ExpandableTextViewBuilder

/**
 * The activity itself is the exercise observer handed to the view model in onResume and onPause.
 */
class SkillHomeActivity : BaseExerciseActivity(), HasAndroidInjector {

    @Inject lateinit var androidInjector: DispatchingAndroidInjector<Any>
    @Inject lateinit var viewModelManager: HomeViewModels
    @Inject lateinit var user: User

    private var binding: SkillListBinding? = null
    private lateinit var viewModel: SkillHomeViewModel
    /**
     * True only between onCreate and the first onResume, and only when the intent extra asked for
     * the dialog.
     */
    private var showPremiumDialog: Boolean = false

    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setupViews reads this binding, so it must be stored before setupViews runs.
        val dataBinding = DataBindingUtil.setContentView<SkillListBinding>(this, R.layout.activity_skill_home)
        binding = dataBinding
        setupViews()
        // the premium dialog is shown on the next resume when the intent asks for it
        showPremiumDialog = intent.getBooleanExtra("show_premium_dialog", false)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Android pauses the activity before delivering a new intent. By now, onPause has removed
        // the observer from the old view model, and onResume adds it to the one loaded here.
        initViewModel()
    }

    private fun setupViews() {
        // initViewModel must run first, because setupRecyclerView reads
        // viewModel.trainingItemViewModels.
        initViewModel()
        setupToolbar()
        setupRecyclerView()
        bindUser()
    }

    private fun bindUser() {
        binding!!.setStatsPresenter(user)
        setupBottomSheets(binding!!)
    }

    private fun setupRecyclerView() {
        // The same column count sizes the grid and the full-width span overrides, so those items
        // fill exactly one row.
        val spanCount = resources.getInteger(R.integer.exercise_card_count_per_row)

        binding!!.drillRecyclerView.withModels {

            // Each item is tried as ZeroScoreSkill, then LevelItemViewModel, then
            // ExerciseViewModel. The first type that fits picks the model, and an item matching
            // none throws IllegalStateException during the model build.
            viewModel.trainingItemViewModels.forEach { vm ->

                (vm as? ZeroScoreSkill)?.also {
                    add(SkillHeaderBindingModel().apply {

                        id(it.displayName())
                        assignViewModel(it)
                        // Spanning spanCount makes the header fill its row: with 3 columns it
                        // takes all 3.
                        spanSizeOverride { _, _, _ -> spanCount }
                        // Runs on every bind of the header, so the expandable text is rebuilt and
                        // reapplied each time the view is bound.
                        assignBoundListener(OnModelBoundListener { _, v, _ ->
                            // prepare an ExpandableTextView builder
                            @ColorInt val colorAccent = ThemeUtils.resolveColor(this@SkillHomeActivity, R.attr.colorAccent)
                            val maxLine: Int = getString(this@SkillHomeActivity.viewModel.resource.iconResId).length
                            val builder = ExpandableTextViewBuilder.Builder(this@SkillHomeActivity)
                            builder.trimLength(maxLine, 2)
                            // Locale.ENGLISH keeps the uppercased labels the same whatever the
                            // device locale is.
                            builder.moreLabel(getString(R.string.read_more).toUpperCase(Locale.ENGLISH))
                            builder.moreLabelColor(colorAccent)
                            builder.lessLabel(getString(R.string.read_less).toUpperCase(Locale.ENGLISH))
                            builder.lessLabelColor(colorAccent)
                            builder.labelUnderline(false)

                            val expandable = builder.build()

                            val itemBinding = v.dataBinding
                            val textView = itemBinding.root.findViewById<TextView>(R.id.description)
                            // The text shown is the string at resource.labelResId of the view
                            // model loaded by initViewModel.
                            expandable.applyTo(textView, getString(this@SkillHomeActivity.viewModel.resource.labelResId))
                        })
                    })
                }
                    ?: ((vm as? LevelItemViewModel)?.also {
                        add(LevelBindingModel().apply {
                            withSequenceId(it.displayName())
                            withViewModel(it)
                            spanSizeOverride { _, _, _ -> spanCount }
                        })
                    }
                        ?: ((vm as? ExerciseViewModel)?.also {
                            add(ExerciseBindingModel().apply {

                                withSequenceId(it.displayName())
                                withViewModel(it)
                                // Exercise cards take one column each, so with 3 columns three
                                // cards share a row.
                                spanSizeOverride { _, _, _ -> 1 }
                            })
                        }
                            ?: throw IllegalStateException()))
            }
        }


        binding!!.drillRecyclerView.layoutManager = GridLayoutManager(this, spanCount, RecyclerView.VERTICAL, false)

    }

    private fun setupToolbar() {
        val toolbar = binding!!.mToolbar
        setSupportActionBar(binding!!.mToolbar)
        ToolbarHelper.setUp(this, toolbar, toolbarConfig)
    }

    private fun setupBottomSheets(binding: SkillListBinding) {
        bottomSheetManager.bind(binding.mFilterBinding, binding.mHeaderBinding, binding.mFooterBinding)

    }

    private fun initViewModel() {
        // A session without a skill falls back to SwaraGyanam, so the screen always has a skill to
        // load.
        if (session.skill == null) {
            session.skill = SkillType.SwaraGyanam
        }
        if (session.skill == null) {
            throw IllegalStateException()
        }
        val selectedSkill = session.skill!!

        // The model for that skill comes from HomeViewModels and is bound as the layout's skill
        // presenter, replacing any earlier one.
        viewModel = viewModelManager.getSkillViewModel(selectedSkill)
        binding!!.setSkillPresenter(viewModel)
    }

    override fun onResume() {
        super.onResume()
        // listen to the exercise items while visible
        viewModel.addObserver(this)
        // The flag is cleared after the first show, so later resumes do not reopen the dialog.
        // onExerciseSelected(null) is the same call the premium menu item makes.
        if (showPremiumDialog) {
            onExerciseSelected(null)
            showPremiumDialog = false
        }
    }

    override fun onPause() {
        // stop listening to the exercise items
        viewModel.removeObserver(this)
        super.onPause()
    }

    override fun onDestroy() {
        // After this, any binding!! access throws, so nothing may touch the binding once the
        // activity is destroyed.
        binding = null
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        // Three menu resources are merged into one menu, and the report-issue item is then removed
        // from the merged result.
        inflater.inflate(R.menu.premium, menu)
        inflater.inflate(R.menu.support, menu)
        inflater.inflate(R.menu.app_basic, menu)
        menu.removeItem(R.id.menuItem_reportIssue)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Both branches fall through and return the superclass result.
        when (item.itemId) {
            R.id.menuItem_premium -> {
                analytics.logMenuItemClicked()
                onExerciseSelected(null)
            }

            else -> {
                // handle standard features in global ui controller
                ui.handleMenuItem(item.itemId, this@SkillHomeActivity, premiumFeedback)
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onPremiumExercise(exercise: Exercise) {
        ui.startChallenge(exercise)
    }
}
