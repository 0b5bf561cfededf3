/*
 * Wires the app's object graph for Dagger: fixed constants, per-skill stores, parsed trainings,
 * stats and screen view models, audio engine setup and background job creation. Each of the two
 * skills, SwaraGyanam and SwaraSadhakam, gets a parallel chain of bindings told apart by @Named
 * qualifiers. The chain runs from a RawResourceLoader through Gson into a Training, then into
 * ExerciseStats and a flat list of DisplayBinding rows. The session, the home view models and the
 * per-skill lists are @Singleton, so every screen in the component reads the same objects.
 * Unscoped bindings such as ProgressStore, SequencePlayer and TunerAudioEngine are built anew at
 * each injection point.
 */
package org.fenrevio.sadhakam.di

import android.content.Context
import android.content.res.Resources
import androidx.fragment.app.DialogFragment
import com.evernote.android.job.Job
import com.evernote.android.job.JobCreator
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import org.greenrobot.eventbus.EventBus
import org.fenrevio.common.audio.AudioDefaults
import org.fenrevio.common.audio.analytics.AudioAnalytics
import org.fenrevio.common.audio.kattai.AudioPlayer
import org.fenrevio.common.audio.kattai.InputSource
import org.fenrevio.common.audio.pd.AudioConfig
import org.fenrevio.common.audio.pd.LoadMode
import org.fenrevio.common.audio.pd.PdConfig
import org.fenrevio.common.audio.pd.PdException
import org.fenrevio.common.audio.pd.PdMode
import org.fenrevio.common.audio.playback.PlaybackStatusViewModel
import org.fenrevio.common.audio.tuner.TunerAudioEngine
import org.fenrevio.common.audio.tuner.TunerConfig
import org.fenrevio.common.audio.util.AudioHelper
import org.fenrevio.common.audio.volume.AppVolumeManager
import org.fenrevio.common.components.ErrorReporter
import org.fenrevio.common.components.cloud.CloudClient
import org.fenrevio.common.components.cloud.OfferAndTrialFetcherJob
import org.fenrevio.common.components.device.Clock
import org.fenrevio.common.components.di.DiModule
import org.fenrevio.common.components.drone.EnumThresholds
import org.fenrevio.common.components.localstorage.LocalFileStore
import org.fenrevio.common.components.localstorage.LocalStorage
import org.fenrevio.common.components.localstorage.migration.MigrationFactory
import org.fenrevio.common.components.notification.NotificationAnalytics
import org.fenrevio.common.components.offer.OfferManager
import org.fenrevio.common.components.pitch.AppInfo
import org.fenrevio.common.components.pitch.PitchMode
import org.fenrevio.common.components.ragasiyam.PremiumDialogLauncher
import org.fenrevio.common.components.ragasiyam.User
import org.fenrevio.sadhakam.R
import org.fenrevio.sadhakam.base.PremiumBottomSheet
import org.fenrevio.sadhakam.base.YearRangeSetting
import org.fenrevio.sadhakam.bindings.HomeNavigator
import org.fenrevio.sadhakam.bindings.HomeViewModels
import org.fenrevio.sadhakam.bindings.ProgressStore
import org.fenrevio.sadhakam.bindings.SessionViewModel
import org.fenrevio.sadhakam.challenge.BlankCounter
import org.fenrevio.sadhakam.challenge.ChoicesViewModel
import org.fenrevio.sadhakam.cloud.ExerciseAnalytics
import org.fenrevio.sadhakam.cloud.PromoRemoteConfig
import org.fenrevio.sadhakam.exercise.Exercise
import org.fenrevio.sadhakam.exercise.ExerciseLayout
import org.fenrevio.sadhakam.exercise.ExerciseViewModel
import org.fenrevio.sadhakam.exercise.SwaramDrawables
import org.fenrevio.sadhakam.level.LevelItemViewModel
import org.fenrevio.sadhakam.notation.SequencePlayer
import org.fenrevio.sadhakam.notification.NotificationActivityProvider
import org.fenrevio.sadhakam.notification.OfferNotificationFactory
import org.fenrevio.sadhakam.reminder.PracticeReminderJob
import org.fenrevio.sadhakam.saavi.Saavi
import org.fenrevio.sadhakam.settings.ProductKind
import org.fenrevio.sadhakam.skill.RawResourceLoader
import org.fenrevio.sadhakam.skill.SkillHomeViewModel
import org.fenrevio.sadhakam.skill.SkillType
import org.fenrevio.sadhakam.skill.ZeroScoreSkill
import org.fenrevio.sadhakam.stats.ExerciseStats
import org.fenrevio.sadhakam.startup.LocalStorageRegistrar
import org.fenrevio.sadhakam.training.DisplayBinding
import org.fenrevio.sadhakam.training.Training

/**
 * Has no instance members; every binding lives in the companion object, so Dagger never needs an
 * AppModule instance to call them.
 */
@Module
abstract class AppModule : DiModule<App>() {

    companion object {

        /**
         * Any unqualified Int injection point receives this value, so other Int constants need
         * their own qualifier annotation to avoid colliding with it.
         */
        @get:Provides
        val schemaVersion: Int
            get() = 21

        @get:Provides
        @Challenge
        val challengeSeconds: Int
            get() = 1

        @get:Provides
        @AppVersionCode
        val appVersionCode: Int
            get() = 53

        @get:Provides
        @DatabaseVersion
        val databaseVersion: Int
            get() = 18

        @get:Provides
        @Countdown
        val advanceDelaySeconds: Int
            get() = 2

        @get:Provides
        val isTrialDisabled: Boolean
            get() = false

        @get:Provides
        val isOfferDisabled: Boolean
            get() = false

        @get:Provides
        @DebugOnly
        val isDebugOnly: Boolean
            get() = false

        @get:Provides
        @SoundEnabled
        val isSoundEnabled: Boolean
            get() = true

        /**
         * Unscoped, so each injection gets a new ProgressStore wrapping the three stores, and each
         * named store is itself created anew, since its own provider is unscoped.
         */
        @Provides
        fun providePreferences(
            @Named("app") commonSharedPref: LocalFileStore,
            @Named("swaraGyanam") swaraGyanamSharedPref: LocalFileStore,
            @Named("swaraSadhakam") swaraSadhakamSharedPref: LocalFileStore
        ): ProgressStore {
            // The argument order matters: the app-wide store comes first, then the SwaraGyanam
            // store, then the SwaraSadhakam store.
            return ProgressStore(commonSharedPref, swaraGyanamSharedPref, swaraSadhakamSharedPref)
        }

        /**
         * A singleton: the skill and exercise chosen on one screen travel to the next through this
         * one shared session.
         */
        @Provides
        @Singleton
        fun provideSession(
            @Named("swaraGyanam") swaraGyanamTraining: Training,
            @Named("swaraSadhakam") swaraSadhakamTraining: Training,
            sequencePlayer: SequencePlayer,
            remoteConfig: PromoRemoteConfig
        ): SessionViewModel {

            // The map key, not the parameter name, is what the session uses to pick a skill's
            // Training, so each entry must pair the SkillType with the matching @Named Training.
            val trainings = mutableMapOf(
                SkillType.SwaraGyanam to swaraGyanamTraining,
                SkillType.SwaraSadhakam to swaraSadhakamTraining
            )

            // The SequencePlayer given here is bound once into the singleton session, while other
            // consumers of SequencePlayer each get their own instance.
            return SessionViewModel(trainings, sequencePlayer, remoteConfig)
        }

        /**
         * Unscoped, so every HomeNavigator injection builds a fresh navigator over the shared
         * singleton session.
         */
        @Provides
        fun provideAppViewModel(
            context: Context,
            session: SessionViewModel,
            appInfo: AppInfo,
            remoteConfig: PromoRemoteConfig,
            pdConfig: PdConfig,
            uiAnalytics: ExerciseAnalytics,
            premiumDialogLauncher: PremiumDialogLauncher
        ): HomeNavigator {

            // The final argument is fixed to false for this app rather than taken from an injected
            // value.
            return HomeNavigator(
                context, session, appInfo,
                remoteConfig, pdConfig, uiAnalytics,
                premiumDialogLauncher,
                false
            )
        }

        /**
         * Built once per component, over the same session, item lists and stats that the other
         * screens get.
         */
        @Provides
        @Singleton
        fun provideHomeViewModel(
            session: SessionViewModel,
            @Named("swaraGyanam") swaraGyanamViewModel: SkillHomeViewModel,
            @Named("swaraSadhakam") swaraSadhakamViewModel: SkillHomeViewModel,
            @Named("swaraGyanamTrainingItems") swaraGyanamTrainingItemViewModels: List<DisplayBinding>,
            @Named("swaraSadhakamTrainingItems") swaraSadhakamTrainingItemViewModels: List<DisplayBinding>,
            @Named("swaraGyanam") swaraGyanamStats: ExerciseStats,
            @Named("swaraSadhakam") swaraSadhakamStats: ExerciseStats,
            choicesViewModel: ChoicesViewModel,
            kattaiViewModel: AudioPlayer,
        ): HomeViewModels {

            // Keyed by SkillType, like the training, item and stats maps below, so HomeViewModels
            // can look up all four per-skill objects with the same key.
            val skillViewModels = mutableMapOf(
                SkillType.SwaraGyanam to swaraGyanamViewModel,
                SkillType.SwaraSadhakam to swaraSadhakamViewModel,
            )

            // These lists are the same singleton instances that the SkillHomeViewModel providers
            // receive, so rows shown on home and on a skill's page are the same objects.
            val items = mutableMapOf(
                SkillType.SwaraGyanam to swaraGyanamTrainingItemViewModels,
                SkillType.SwaraSadhakam to swaraSadhakamTrainingItemViewModels
            )

            val stats = mutableMapOf(
                SkillType.SwaraGyanam to swaraGyanamStats,
                SkillType.SwaraSadhakam to swaraSadhakamStats,
            )

            // HomeViewModels receives one ChoicesViewModel and one AudioPlayer; both are unscoped
            // bindings, so these instances are not shared with other injection points.
            return HomeViewModels(
                session, skillViewModels, items, choicesViewModel, stats, kattaiViewModel
            )
        }

        /**
         * A singleton over the same training item list that HomeViewModels receives.
         */
        @Provides
        @Singleton
        @Named("swaraGyanam")
        fun provideGyanamViewModel(
            @Named("swaraGyanam") skillResource: RawResourceLoader,
            @Named("swaraGyanamTrainingItems") trainingItemViewModels: List<DisplayBinding>,
        ): SkillHomeViewModel {

            // Both skill view models use the same constructor and differ only in which named
            // loader and item list Dagger supplies.
            return SkillHomeViewModel(skillResource, trainingItemViewModels)
        }

        @Provides
        @Singleton
        @Named("swaraSadhakam")
        fun provideSadhakamViewModel(
            @Named("swaraSadhakam") skillResource: RawResourceLoader,
            @Named("swaraSadhakamTrainingItems") trainingItemViewModels: List<DisplayBinding>,
        ): SkillHomeViewModel {

            // Mirrors the SwaraGyanam provider with the SwaraSadhakam qualifiers.
            return SkillHomeViewModel(skillResource, trainingItemViewModels)
        }

        /**
         * A singleton, so the skill home and HomeViewModels show the same exercise items, whose
         * stars read the skill's shared ExerciseStats.
         */
        @Provides
        @Singleton
        @Named("swaraGyanamTrainingItems")
        fun provideGyanamTrainingItems(
            context: Context,
            @Named("swaraGyanam") training: Training,
            @Named("swaraGyanam") stats: ExerciseStats,
            @Named("swaraGyanam") headerViewModel: ZeroScoreSkill,
            user: User,
            swaramDrawableCache: SwaramDrawables,
        ): List<DisplayBinding> {

            // Build work, including a drawable cache and a dimension lookup per exercise, happens
            // once per component because this provider is a singleton.
            return buildTrainingItems(
                context, training, stats, headerViewModel, user,
                swaramDrawableCache
            )
        }

        /**
         * A singleton for the same reason as the SwaraGyanam list, so the rows' stars read this
         * skill's single ExerciseStats.
         */
        @Provides
        @Singleton
        @Named("swaraSadhakamTrainingItems")
        fun provideSadhakamTrainingItems(
            context: Context,
            @Named("swaraSadhakam") training: Training,
            @Named("swaraSadhakam") stats: ExerciseStats,
            @Named("swaraSadhakam") headerViewModel: ZeroScoreSkill,
            user: User,
            swaramDrawableCache: SwaramDrawables,
        ): List<DisplayBinding> {

            // Receives its own SwaramDrawables, because that binding is unscoped and Dagger builds
            // one per injection point.
            return buildTrainingItems(
                context, training, stats, headerViewModel, user,
                swaramDrawableCache
            )
        }

        /**
         * Unscoped: each of the two item lists and any other consumer gets its own
         * SwaramDrawables.
         */
        @Provides
        fun provideSwaramDrawableCache(context: Context): SwaramDrawables = SwaramDrawables(context)

        /**
         * A singleton, so the header row in HomeViewModels' list and in the skill page's list is
         * one object.
         */
        @Provides
        @Named("swaraGyanam")
        @Singleton
        fun provideGyanamHeaderViewModel(
            @Named("swaraGyanam") skillResource: RawResourceLoader
        ): ZeroScoreSkill {

            // Built only from the skill's loader; it takes no stats or training.
            return ZeroScoreSkill(skillResource)
        }

        @Provides
        @Named("swaraSadhakam")
        @Singleton
        fun provideSadhakamHeaderViewModel(
            @Named("swaraSadhakam")
            skillResource: RawResourceLoader
        ): ZeroScoreSkill {

            // Same as the SwaraGyanam header, with the SwaraSadhakam loader.
            return ZeroScoreSkill(skillResource)
        }

        /**
         * A singleton, so the header, the skill view model and the Training parser all read
         * through one loader per skill.
         */
        @Provides
        @Named("swaraGyanam")
        @Singleton
        fun provideGyanamResource(app: App): RawResourceLoader {
            // The app is passed both as itself and for its resources; the loader base class is
            // given only the Resources.
            return SwaraGyanamResource(app, app.resources)
        }

        @Provides
        @Named("swaraSadhakam")
        @Singleton
        fun provideSwaraSadhakamResource(app: App): RawResourceLoader {
            // Its drawable id method returns 0, unlike the SwaraGyanam loader's, so callers of
            // that method must handle a zero id for this skill.
            return SwaraSadhakamResource(app, app.resources)
        }

        /**
         * One per skill, shared by the challenge's recorder, the exercise-card stars and the
         * completion dialog. The SkillType passed here must match the named Training, or the stats
         * would pair one skill's levels with the other skill's key.
         */
        @Provides
        @Singleton
        @Named("swaraGyanam")
        fun provideGyanamStats(
            @Named("swaraGyanam") training: Training,
            sadhakamPreferences: ProgressStore,
            gson: Gson
        ): ExerciseStats {

            // Passing ProgressStore here means each ExerciseStats gets its own fresh ProgressStore
            // instance over the same named stores.
            return ExerciseStats(
                SkillType.SwaraGyanam,
                training,
                sadhakamPreferences,
                gson
            )
        }

        @Provides
        @Singleton
        @Named("swaraSadhakam")
        fun provideSadhakamStats(
            @Named("swaraSadhakam") training: Training,
            sadhakamPreferences: ProgressStore,
            gson: Gson
        ): ExerciseStats {

            // Gets the SwaraSadhakam Training and SkillType; the Gson and store arguments are the
            // same kinds as for SwaraGyanam.
            return ExerciseStats(
                SkillType.SwaraSadhakam,
                training,
                sadhakamPreferences,
                gson
            )
        }

        /**
         * A singleton, so the raw text is read and parsed at most once per component and every
         * consumer shares one Training object.
         */
        @Provides
        @Named("swaraGyanam")
        @Singleton
        fun provideGyanamTraining(
            gson: Gson,
            @Named("swaraGyanam") skillResource: RawResourceLoader
        ): Training {

            // Gson fills Training from the JSON text the loader returns; malformed text makes
            // fromJson throw, and that provision then fails.
            return gson.fromJson(skillResource.readRawText(), Training::class.java)
        }

        @Provides
        @Named("swaraSadhakam")
        @Singleton
        fun provideSadhakamTraining(
            gson: Gson,
            @Named("swaraSadhakam") skillResource: RawResourceLoader
        ): Training {

            // The same parse applied to the SwaraSadhakam loader's text.
            return gson.fromJson(skillResource.readRawText(), Training::class.java)
        }

        /**
         * Unscoped, so each injection calls LocalFileStore.create again with the same name.
         */
        @Provides
        @Named("swaraGyanam")
        fun provideGyanamPrefs(context: Context, migrationFactory: MigrationFactory)
                : LocalFileStore {

            // The name string identifies this skill's store; changing it points the store at a
            // different name and leaves data saved under the old name behind.
            return LocalFileStore.create(
                context, "swara_gyanam_pref", true, migrationFactory
            )
        }

        @Provides
        @Named("swaraSadhakam")
        fun provideSadhakamPrefs(context: Context, migrationFactory: MigrationFactory)
                : LocalFileStore {

            // The SwaraSadhakam store uses its own name, so the two skills' progress stays apart.
            return LocalFileStore.create(
                context, "swara_sadhakam_pref", true, migrationFactory
            )
        }

        /**
         * Unscoped, so each ChoicesViewModel starts with its own counter.
         */
        @Provides
        fun provideQuestionCounter(): BlankCounter = BlankCounter()

        /**
         * Unscoped: each injection builds a new ChoicesViewModel over the singleton session, with
         * its own BlankCounter and its own SequencePlayer.
         */
        @Provides
        fun provideChoicesViewModel(
            session: SessionViewModel,
            questionCounter: BlankCounter,
            sequencePlayer: SequencePlayer
        ): ChoicesViewModel {
            return ChoicesViewModel(session, questionCounter, sequencePlayer)
        }

        /**
         * Unscoped, so the job creator and any other consumer each get a separate OfferManager
         * over the app-wide store.
         */
        @Provides
        fun provideOfferManager(
            realtimeDatabase: CloudClient,
            remoteConfig: PromoRemoteConfig,
            systemTime: Clock,
            appInstanceJournal: LocalStorage,
            @Named("app") offerRepo: LocalFileStore
        ): OfferManager<ProductKind, PromoRemoteConfig> =
            OfferManager(realtimeDatabase, remoteConfig, systemTime, appInstanceJournal, offerRepo)

        /**
         * The 53 here is its own literal, separate from the appVersionCode binding; changing one
         * does not change the other.
         */
        @Provides
        fun provideAppInfo() = AppInfo(PitchMode.SADHAKAM, 53, "3.5.0")

        /**
         * Each PromoRemoteConfig gets a new, empty EnumThresholds, because that provider is
         * unscoped.
         */
        @Provides
        fun provideRemoteConfig(
            firebaseRemoteConfig: FirebaseRemoteConfig,
            promoConfig: EnumThresholds<ProductKind>
        ): PromoRemoteConfig {
            return PromoRemoteConfig(firebaseRemoteConfig, promoConfig)
        }

        @Provides
        fun provideOfferHolder(): EnumThresholds<ProductKind> {
            return EnumThresholds()
        }

        /**
         * Every SequencePlayer comes with its own TunerAudioEngine, since the engine binding is
         * unscoped and is built anew here.
         */
        @Provides
        fun provideSequencePlayer(
            context: Context,
            audioEngine: TunerAudioEngine,
            appVolumeManager: AppVolumeManager
        ): SequencePlayer {
            return SequencePlayer(context, audioEngine, appVolumeManager)
        }

        @Provides
        fun provideActivityClassProvider(): NotificationActivityProvider = NotificationActivityProvider()

        /**
         * Unscoped, so the engine, HomeViewModels and any other consumer each hold a different
         * AudioPlayer over a fresh ProgressStore.
         */
        @Provides
        fun provideKattaiViewModel(sadhakamPreferences: ProgressStore): AudioPlayer {
            return AudioPlayer(sadhakamPreferences)
        }

        @Provides
        fun providePdConfig(
            applicationContext: Context, appAudioConfig: AudioConfig,
            @Named("app") audioSharedPref: LocalFileStore
        ): PdConfig {
            // Reads the shared "app" store and fixes the mode to PdMode.TUNER; the AudioConfig
            // comes from the provider below.
            return PdConfig(applicationContext, appAudioConfig, audioSharedPref, PdMode.TUNER)
        }

        @Provides
        fun provideAudioConfig(): AudioConfig {
            // Pairs the library's default sample rate with LoadMode.STATIC.
            return AudioConfig(AudioDefaults.SAMPLE_RATE, LoadMode.STATIC)
        }

        /**
         * Unscoped: each SequencePlayer injection reaches this provider and creates a new engine.
         */
        @Provides
        fun provideTunerEngine(
            applicationContext: Context, pdConfig: PdConfig,
            tunerConfig: TunerConfig, kattaiVM: AudioPlayer, audioAnalytics: AudioAnalytics,
            audioEventBus: EventBus, symbolEventBus: EventBus, playbackStatusViewModel: PlaybackStatusViewModel
        ): TunerAudioEngine {
            // Only PdException is caught; any other exception from create passes straight through
            // unreported.
            try {
                return TunerAudioEngine.create(
                    applicationContext, pdConfig, tunerConfig,
                    kattaiVM, audioAnalytics, audioEventBus, symbolEventBus, playbackStatusViewModel
                )
            } catch (exception: PdException) {
                // Records the failure as a non-fatal report before the rethrow, so the reason is
                // logged even though the provision still fails.
                ErrorReporter.reportNonFatal(exception, "Failed to load or init pd patch")
                // Rethrowing means Dagger does not return an engine, and the object that asked for
                // it, such as SequencePlayer, is not built either.
                throw exception
            }

        }

        @Provides
        fun provideTunerConfig(): TunerConfig {
            // The configuration is changed in place after create and only then returned, so the
            // engine sees both settings.
            val tunerConfig = TunerConfig.create()
            tunerConfig.setStrictMode(false)
            tunerConfig.setInputSource(InputSource.VOICE)
            return tunerConfig
        }

        @Provides
        fun provideUiAnalytics(firebaseAnalytics: FirebaseAnalytics, session: SessionViewModel): ExerciseAnalytics {
            return ExerciseAnalytics(firebaseAnalytics, session)
        }

        /**
         * Each call to createFragment builds a new PremiumBottomSheet, so a dialog instance is
         * never reused.
         */
        @Provides
        fun providePremiumDialogLauncher(): PremiumDialogLauncher = object : PremiumDialogLauncher() {
            override fun createFragment(): DialogFragment = PremiumBottomSheet()
        }

        @Provides
        fun provideSaavi(context: Context): Saavi = Saavi(context)

        /**
         * The creator keeps the dependencies it is given and passes them into each job it builds,
         * so jobs do not look anything up through Dagger.
         */
        @Provides
        fun provideJobCreator(
            context: Context,
            notificationAnalytics: NotificationAnalytics,
            activityClassProvider: NotificationActivityProvider,
            systemTime: Clock,
            appInstanceJournal: LocalStorage,
            offerManager: OfferManager<ProductKind, PromoRemoteConfig>
        ): JobCreator =
            ReminderJobCreator(
                notificationAnalytics,
                activityClassProvider,
                systemTime,
                context,
                appInstanceJournal,
                offerManager
            )

        @Provides
        fun provideAudioHelper(): AudioHelper {
            return AudioHelper()
        }

        /**
         * Takes config.yearRange once, when the setting is provided; since the provider is
         * unscoped, each injection takes the value at that moment.
         */
        @Provides
        fun provideConfigSnapshot(config: PromoRemoteConfig) = YearRangeSetting(config.yearRange)

        @Provides
        fun provideStartupHelper() = LocalStorageRegistrar()

        /**
         * Maps the job tags the job library passes in to job objects; each call to create builds a
         * new job instance.
         */
        private class ReminderJobCreator(
            private val notificationAnalytics: NotificationAnalytics,
            private val activityClassProvider: NotificationActivityProvider,
            private val systemTime: Clock,
            private val context: Context,
            private val appInstanceJournal: LocalStorage,
            private val offerManager: OfferManager<ProductKind, PromoRemoteConfig>
        ) : JobCreator {
            override fun create(tag: String): Job? {
                // A tag is matched only by exact string equality; a renamed tag falls through to
                // the null branch.
                return when (tag) {
                    "practice_reminder" -> PracticeReminderJob(
                        notificationAnalytics, activityClassProvider, systemTime
                    )

                    "offer_reminder" ->
                        OfferNotificationFactory(
                            context, activityClassProvider,
                            systemTime, appInstanceJournal,
                            notificationAnalytics
                        )

                    "offer_and_trial_fetcher" ->
                        OfferAndTrialFetcherJob(offerManager, null)

                    else -> null
                }
            }
        }

        /**
         * Each override gives RawResourceLoader one resource id for SwaraGyanam: the raw training
         * JSON, strings and a drawable.
         */
        class SwaraGyanamResource(app: App, resources: Resources) : RawResourceLoader(resources) {

            /**
             * The raw JSON that provideGyanamTraining parses through readRawText.
             */
            override fun getRawResId() = R.raw.swara_gyanam

            override fun getMaxResId() = R.string.swara_gyanam

            override fun getLabelResId() = R.string.swara_gyanam_description

            override fun getIconResId() = R.string.swara_gyanam_short_description

            override fun getColorResId() = R.string.swara_gyanam_hero_content_description

            /**
             * Returns a drawable id, unlike the string ids of the methods above it.
             */
            override fun getCountResId() = R.drawable.hero_swara_gyanam
        }

        /**
         * The same set of ids for SwaraSadhakam, except that the drawable id is 0.
         */
        class SwaraSadhakamResource(app: App, resources: Resources) : RawResourceLoader(resources) {

            /**
             * The raw JSON that provideSadhakamTraining parses.
             */
            override fun getRawResId() = R.raw.swara_sadhakam

            override fun getMaxResId() = R.string.swara_sadhakam

            override fun getLabelResId() = R.string.swara_sadhakam_description

            override fun getIconResId() = R.string.swara_sadhakam_short_description

            override fun getColorResId() = R.string.swara_sadhakam_hero_content_description

            // No hero drawable for this skill
            override fun getCountResId() = 0
        }

        /**
         * Flattens a Training into one list of rows in display order: the header first, then each
         * level's row followed by its exercise rows. For example, a training with two levels of 3
         * and 1 exercises gives 1 + 1 + 3 + 1 + 1 = 7 items. A training with no levels gives a
         * list holding only the header.
         */
        private fun buildTrainingItems(
            context: Context,
            training: Training,
            stats: ExerciseStats,
            headerViewModel: ZeroScoreSkill,
            user: User,
            swaramDrawableCache: SwaramDrawables
        ):
                List<DisplayBinding> {
            val items = mutableListOf<DisplayBinding>()
            // Added before the loop, so the header is always at index 0, even for an empty
            // training.
            items.add(headerViewModel)
            for (level in training.levels) {
                // Each level's row is added before its exercises, so the exercises that follow
                // belong to it until the next level row.
                items.add(LevelItemViewModel(level))
                for (exercise in level.exercises) {
                    val item = createExerciseItem(context, exercise, swaramDrawableCache)
                    // Every exercise row holds the same stats and user objects, so all of a
                    // skill's rows read one shared ExerciseStats.
                    items.add(ExerciseViewModel(level, exercise, item, stats, user))
                }
            }
            return items
        }

        /**
         * Builds the card layout for one exercise at a fixed size taken from resources.
         */
        private fun createExerciseItem(
            context: Context, exercise: Exercise,
            swaramDrawableCache: SwaramDrawables
        ): ExerciseLayout {
            // getDimension returns pixels for the current density, and toInt truncates: 30.75 px
            // becomes 30. The lookup runs again for every exercise.
            val swaramSize = context.resources
                .getDimension(R.dimen.exercise_card_swaram_size)
                .toInt()
            // The drawable cache passed in is shared by every exercise in the same list.
            return ExerciseLayout(exercise, swaramSize, swaramDrawableCache)
        }
    }
}
