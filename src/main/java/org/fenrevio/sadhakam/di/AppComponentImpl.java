package org.fenrevio.sadhakam.di;

import android.app.Application;
import android.content.Context;

import com.google.common.collect.ImmutableMap;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.FirebaseMessaging;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import java.util.List;
import java.util.Map;

import org.fenrevio.common.audio.pd.PdConfig;
import org.fenrevio.common.components.about.AboutActivity;
import org.fenrevio.common.components.bottomsheet.BottomSheetManager;
import org.fenrevio.common.components.bottomsheet.BottomSheetTrialStatusViewModel;
import org.fenrevio.common.components.cloud.FetchManager;
import org.fenrevio.common.components.notification.ActionActivity;
import org.fenrevio.common.components.ragasiyam.PremiumDialogLauncher;
import org.fenrevio.common.components.ragasiyam.PremiumFeedback;
import org.fenrevio.common.components.ragasiyam.PremiumMenuIconUpdater;
import org.fenrevio.common.components.trial.TrialViewModel;
import org.fenrevio.sadhakam.challenge.ChallengeActivity;
import org.fenrevio.sadhakam.dashboard.DashboardActivity;
import org.fenrevio.sadhakam.notification.FCMService;
import org.fenrevio.sadhakam.saavi.Saavi;
import org.fenrevio.sadhakam.skill.SkillHomeActivity;
import org.fenrevio.sadhakam.training.Training;

/**
 * Object graph for App. The constructor fills every app-level field once, through initialize. The
 * inner subcomponent classes reach back into those fields through AppComponentImpl.this, so a
 * subcomponent can only exist after the outer instance is fully built.
 */
public final class AppComponentImpl implements AppComponent {
  /**
   * Every field in this block is assigned only in initialize and never reassigned afterwards.
   * Until its assignment line runs, a field is null. Any factory call in initialize that names a
   * field before that field's own assignment would therefore receive null instead of a provider.
   */
  private h.a.a_2<org.fenrevio.sadhakam.cloud.PromoRemoteConfig> cloudService;

  private h.a.a_2<org.fenrevio.common.components.base.DashboardTracker> dashboardTracker;

  /**
   * Several fields below share the type LocalFileStore: settingsStorage, promoStorage,
   * localFileStore, tunerStorage, offlineStorage, challengeStorage and preferences. Each one comes
   * from a different factory, so they are distinct bindings. The compiler cannot catch two of them
   * being swapped at a call site.
   */
  private h.a.a_2<org.fenrevio.common.components.localstorage.LocalFileStore> settingsStorage;

  private h.a.a_2<org.fenrevio.sadhakam.stats.TrainingStats> trainingStats;

  private h.a.a_2<org.fenrevio.common.components.offer.OfferManager<org.fenrevio.sadhakam.settings.ProductKind, org.fenrevio.sadhakam.cloud.PromoRemoteConfig>> offerManager;

  private h.a.a_2<org.fenrevio.sadhakam.skill.SkillEntries> skillLocalEntries;

  /**
   * This name is reused in each premium subcomponent for a different provider. Inside those
   * classes the outer one has to be written as AppComponentImpl.this.jobManager.
   */
  private h.a.a_2<com.evernote.android.job.f_2> jobManager;

  private h.a.a_2<org.fenrevio.sadhakam.exercise.ExerciseCatalog> exerciseRepo;

  private h.a.a_2<FcmServiceSubcomponent.Builder> fcmServiceFactory;

  /**
   * trainingItems and trainingList share a type but are built from different sources (training
   * versus trainingStore). Both are passed to lessonSession as separate arguments.
   */
  private h.a.a_2<List<org.fenrevio.sadhakam.training.TrainingItem>> trainingItems;

  private h.a.a_2<AboutActivitySubcomponent.Builder> aboutActivityFactory;

  private h.a.a_2<org.fenrevio.sadhakam.skill.SkillList> skillList;

  private h.a.a_2<ActionActivitySubcomponent.Builder> actionActivityFactory;

  /**
   * A second TrainingStats binding, distinct from trainingStats. This one is built from
   * trainingStore, while trainingStats is built from training. The two must not be swapped.
   */
  private h.a.a_2<org.fenrevio.sadhakam.stats.TrainingStats> stats;

  private h.a.a_2<DashboardActivitySubcomponent.Builder> dashboardActivityFactory;

  /**
   * Built from skillStore, whereas skillLocalEntries is built from skillLocalSource. These are the
   * same type with a different origin.
   */
  private h.a.a_2<org.fenrevio.sadhakam.skill.SkillEntries> skillStoreLocal;

  private h.a.a_2<SkillHomeActivitySubcomponent.Builder> skillHomeActivityFactory;

  private h.a.a_2<List<org.fenrevio.sadhakam.training.TrainingItem>> trainingList;

  private h.a.a_2<ChallengeActivitySubcomponent.Builder> challengeActivityFactory;

  private h.a.a_2<org.fenrevio.sadhakam.skill.SkillList> skillManager;

  private h.a.a_2<PitchDetectorSubcomponent.Builder> pdActivityFactory;

  private h.a.a_2<org.fenrevio.sadhakam.challenge.ChallengeSet> challenge;

  private h.a.a_2<com.google.gson.f_2> gson;

  private h.a.a_2<org.fenrevio.sadhakam.challenge.ChallengeNavigator> challengeFactory;

  private h.a.a_2<org.fenrevio.sadhakam.skill.SkillSource> skillLocalSource;

  private h.a.a_2<org.fenrevio.sadhakam.data.LessonSession> lessonSession;

  private h.a.a_2<Training> training;

  private h.a.a_2<org.fenrevio.common.components.localstorage.LocalFileStore> promoStorage;

  private h.a.a_2<org.fenrevio.sadhakam.skill.SkillSource> skillStore;

  private h.a.a_2<org.fenrevio.common.audio.player.AudioOutput> audioOutput;

  private h.a.a_2<Training> trainingStore;

  private h.a.a_2<org.fenrevio.common.audio.pd.PlaybackController> playbackController;

  private h.a.a_2<org.fenrevio.common.audio.pd.PdEngine> pdEngine;

  private h.a.a_2<org.fenrevio.common.components.localstorage.LocalFileStore> localFileStore;

  private h.a.a_2<PdConfig> pdConfig;

  private h.a.a_2<org.fenrevio.common.audio.tuner.TunerEngine> tunerEngine;

  private h.a.a_2<org.fenrevio.common.components.localstorage.LocalFileStore> tunerStorage;

  private h.a.a_2<org.fenrevio.common.components.localstorage.LocalFileStore> offlineStorage;

  private h.a.a_2<org.fenrevio.common.components.localstorage.LocalFileStore> challengeStorage;

  private h.a.a_2<org.fenrevio.sadhakam.base.ExerciseRepository> exerciseRepository;

  private h.a.a_2<org.fenrevio.common.audio.player.AudioSession> audioSession;

  private h.a.a_2<org.fenrevio.common.audio.recording.AudioRecorder> audioRecorder;

  private h.a.a_2<App> applicationProvider;

  private h.a.a_2<org.greenrobot.eventbus.c_2> eventBus;

  private h.a.a_2<Application> application;

  private h.a.a_2<org.greenrobot.eventbus.c_2> eventBusDefault;

  private h.a.a_2<Context> context;

  private h.a.a_2<org.fenrevio.common.audio.focus.AudioFocus> audioFocus;

  private h.a.a_2<FirebaseMessaging> firebaseMessaging;

  private h.a.a_2<org.fenrevio.common.audio.tuner.TunerPlayer> tunerPlayer;

  /**
   * numberOne, numberTwo and numberThree are all Integer providers that go into appChannelDef by
   * position. Reordering them still compiles but changes which value lands in which parameter.
   */
  private h.a.a_2<Integer> numberOne;

  private h.a.a_2<org.fenrevio.common.components.util.NotificationHelper> notificationHelper;

  private h.a.a_2<Integer> numberTwo;

  private h.a.a_2<org.fenrevio.common.audio.playback.AudioPlayer> audioPlayer;

  private h.a.a_2<Integer> numberThree;

  private h.a.a_2<org.fenrevio.sadhakam.session.SessionRepository> sessionRepository;

  private h.a.a_2<org.fenrevio.common.components.notification.AppChannelDef> appChannelDef;

  private h.a.a_2<org.fenrevio.sadhakam.data.UserRepository> userRepository;

  private h.a.a_2<FirebaseAnalytics> firebaseAnalytics;

  private h.a.a_2<org.fenrevio.common.components.base.AppTracker> appTracker;

  private h.a.a_2<org.fenrevio.common.components.notification.NotificationTracker> notificationTracker;

  private h.a.a_2<org.fenrevio.sadhakam.cloud.CloudSync> cloudSync;

  private h.a.a_2<org.fenrevio.sadhakam.notification.AppNotificationScheduler> notificationScheduler;

  private h.a.a_2<PremiumDialogLauncher> premiumDialogLauncher;

  private h.a.a_2<org.fenrevio.common.components.device.Clock> clock;

  private h.a.a_2<org.fenrevio.sadhakam.data.UserProfile> userProfile;

  private h.a.a_2<org.fenrevio.common.audio.routing.AudioRouter> audioRouter;

  /**
   * The four Boolean flags are separate providers of the same type. Each is consumed by different
   * factories, so they cannot be substituted for one another.
   */
  private h.a.a_2<Boolean> booleanFlagOne;

  private h.a.a_2<org.fenrevio.sadhakam.store.ChallengeRepository> challengeRepository;

  private h.a.a_2<org.fenrevio.sadhakam.premium.SubscriptionChecker> subscriptionChecker;

  private h.a.a_2<org.fenrevio.common.components.localstorage.factory.LocalStoreFactory> localStoreFactory;

  private h.a.a_2<Saavi> saavi;

  private h.a.a_2<org.fenrevio.common.components.localstorage.LocalFileStore> preferences;

  /**
   * The three String providers all derive from saavi and feed billing by position. Swapping them
   * is invisible to the type checker.
   */
  private h.a.a_2<String> stringOne;

  private h.a.a_2<Boolean> booleanFlagTwo;

  private h.a.a_2<String> stringTwo;

  private h.a.a_2<org.fenrevio.common.components.localstorage.LocalStorage> localStorageCache;

  private h.a.a_2<String> stringThree;

  private h.a.a_2<FirebaseAuth> firebaseAuth;

  private h.a.a_2<org.solovyev.android.checkout.f_2> billing;

  private h.a.a_2<com.google.firebase.database.f_2> firebaseDatabase;

  private h.a.a_2<org.fenrevio.common.components.billing.InappInventory> subscriptionState;

  private h.a.a_2<org.fenrevio.common.components.util.AccountService> accountService;

  private h.a.a_2<org.fenrevio.common.components.billing.SubscriptionInventory> subscriptionInventory;

  private h.a.a_2<Boolean> booleanFlagThree;

  private h.a.a_2<Boolean> booleanFlagFour;

  private h.a.a_2<org.fenrevio.common.components.cloud.CloudClient> cloudSyncService;

  private h.a.a_2<org.fenrevio.common.components.ragasiyam.PremiumStatus> premiumStatus;

  private h.a.a_2<com.google.firebase.remoteconfig.h_2> remoteConfig;

  private h.a.a_2<org.fenrevio.common.components.cloud.CloudConfig> fetchRepository;

  private h.a.a_2<com.google.firebase.remoteconfig.g_2> remoteConfigFetcher;

  private h.a.a_2<TrialViewModel> trialViewModel;

  private h.a.a_2<org.fenrevio.common.components.drone.PremiumManager<org.fenrevio.sadhakam.settings.ProductKind>> premiumManager;

  private h.a.a_2<c.d.a.d.a.a.b_2> billingClient;

  /**
   * Builds a new dispatcher on every call from a freshly built class-to-factory map. The second
   * map passed here is always empty.
   */
  private DispatchingAndroidInjector<Object> androidInjector() {
    return dagger.android.c_2.a(activityInjectorMap(), ImmutableMap.of());
  }

  /**
   * The only way to obtain an AppComponentImpl, since the constructor is private.
   */
  public static AppComponent.AppComponentFactory builder() {
    return new AppComponentBuilderImpl();
  }

  /**
   * Assignment order is a dependency order. Each create call receives the current value of the
   * fields it names, so a field must be assigned above every line that passes it. When adding a
   * binding, place it after all of its inputs.
   */
  private void initialize(App app) {
    // applicationProvider wraps the given App. Both application and, through it, context are
    // derived from it, so it must come first.
    applicationProvider = d.a.d_2.a(app);
    application = d.a.b_2.a(applicationProvider);
    context = d.a.b_2.a(org.fenrevio.common.components.di.ProvideContextFactory.create(application));
    firebaseMessaging = d.a.b_2.a(org.fenrevio.common.components.di.ProvideFirebaseMessagingFactory.create());
    numberOne = d.a.b_2.a(ProvideNumberOneFactory.create());
    numberTwo = d.a.b_2.a(ProvideNumberTwoFactory.create());
    numberThree = d.a.b_2.a(ProvideNumberThreeFactory.create());
    // Needs context, firebaseMessaging and all three Integer providers assigned above. The Integer
    // arguments are positional.
    appChannelDef = d.a.b_2.a(org.fenrevio.common.components.di.ProvideAppChannelDefFactory.create(context,
        firebaseMessaging, numberOne, numberTwo, numberThree));
    firebaseAnalytics = d.a.b_2.a(org.fenrevio.common.components.di.ProvideFirebaseAnalyticsFactory.create(context));
    notificationTracker = d.a.b_2.a(
        org.fenrevio.common.components.di.ProvideNotificationTrackerFactory.create(firebaseAnalytics));
    notificationScheduler = d.a.b_2.a(ProvideNotificationSchedulerFactory.create());
    clock = d.a.b_2.a(org.fenrevio.common.components.di.ProvideClockFactory.create());
    audioRouter = d.a.b_2.a(ProvideAudioRouterFactory.create());
    challengeRepository = d.a.b_2.a(ProvideChallengeRepositoryFactory.create());
    // Every storage built later from localStoreFactory (preferences, settingsStorage,
    // localFileStore, tunerStorage, offlineStorage, challengeStorage, promoStorage) depends on
    // this line running first. It in turn needs audioRouter and challengeRepository.
    localStoreFactory = d.a.b_2.a(org.fenrevio.common.components.di.ProvideLocalStoreFactoryFactory.create(
        (h.a.a_2) audioRouter, challengeRepository));
    preferences = d.a.b_2.a(
        org.fenrevio.common.components.di.ProvidePreferencesFactory.create(context, localStoreFactory));
    // Must be assigned before localStorageCache, which takes it. premiumStatus and the activities'
    // setPremiumVisible also read this same flag.
    booleanFlagTwo = d.a.b_2.a(ProvideBooleanFlagTwoFactory.create());
    // localStorageCache is one of the most widely shared providers. It feeds cloudSyncService,
    // offerManager, jobManager, subscriptionState, premiumStatus, fetchRepository and
    // trialViewModel, and it is injected into several screens.
    localStorageCache = d.a.b_2.a(org.fenrevio.common.components.di.ProvideLocalStorageFactory.create(context,
        preferences, booleanFlagTwo));
    firebaseAuth = d.a.b_2.a(org.fenrevio.common.components.di.ProvideFirebaseAuthFactory.create());
    firebaseDatabase = d.a.b_2.a(org.fenrevio.common.components.di.ProvideFirebaseDatabaseFactory.create());
    accountService = d.a.b_2.a(org.fenrevio.common.components.di.ProvideAccountServiceFactory.create(context));
    // booleanFlagThree is shared by cloudSyncService, remoteConfig and notificationHelper, so it
    // must precede all three.
    booleanFlagThree = d.a.b_2.a(ProvideBooleanFlagThreeFactory.create());
    cloudSyncService = d.a.b_2.a(org.fenrevio.common.components.di.ProvideCloudClientFactory.create(firebaseAuth,
        firebaseDatabase, accountService, localStorageCache, booleanFlagThree));
    // remoteConfig must exist before remoteConfigFetcher, which must exist before cloudService.
    remoteConfig = d.a.b_2.a(org.fenrevio.common.components.di.ProvideRemoteConfigFactory.create(booleanFlagThree));
    remoteConfigFetcher = d.a.b_2.a(
        org.fenrevio.common.components.di.ProvideRemoteConfigFetcherFactory.create(remoteConfig));
    // premiumManager has to be assigned before cloudService, its second argument.
    premiumManager = d.a.b_2.a(ProvidePremiumManagerFactory.create());
    // cloudService is the PromoRemoteConfig binding. It also reaches the App through
    // CloudRepositoryInjector, the dashboard and FCMService, so all of them share this provider.
    cloudService = d.a.b_2.a(ProvidePromoRemoteConfigFactory.create(remoteConfigFetcher, premiumManager));
    settingsStorage = d.a.b_2.a(
        org.fenrevio.common.components.di.ProvideSettingsStorageFactory.create(context, localStoreFactory));
    // offerManager depends on cloudSyncService, cloudService, clock, localStorageCache and
    // settingsStorage. All five must be assigned above, and jobManager depends on offerManager in
    // turn.
    offerManager = d.a.b_2.a(ProvideOfferManagerFactory.create(cloudSyncService, cloudService, clock,
        localStorageCache, settingsStorage));
    // The app-level job manager takes six providers, including offerManager, so it is built only
    // after the offer chain is complete.
    jobManager = d.a.b_2.a(ProvideJobManagerFactory.create(context, notificationTracker, notificationScheduler,
        clock, localStorageCache, offerManager));
    // Each get returns a new builder, so every injection request through this entry builds a fresh
    // subcomponent. These anonymous classes are inner classes holding this outer instance.
    fcmServiceFactory = new h.a.a_2<FcmServiceSubcomponent.Builder>() {
      @Override
      public FcmServiceSubcomponent.Builder get() {
        return new FcmInjectorFactory();
      }
    };
    aboutActivityFactory = new h.a.a_2<AboutActivitySubcomponent.Builder>() {
      @Override
      public AboutActivitySubcomponent.Builder get() {
        return new AboutInjectorFactory();
      }
    };
    actionActivityFactory = new h.a.a_2<ActionActivitySubcomponent.Builder>() {
      @Override
      public ActionActivitySubcomponent.Builder get() {
        return new ActionInjectorFactory();
      }
    };
    dashboardActivityFactory = new h.a.a_2<DashboardActivitySubcomponent.Builder>() {
      @Override
      public DashboardActivitySubcomponent.Builder get() {
        // Every DashboardActivity injection gets its own DashboardSubcomponentImpl, and with it
        // its own premium providers.
        return new DashboardSubcomponentFactory();
      }
    };
    skillHomeActivityFactory = new h.a.a_2<SkillHomeActivitySubcomponent.Builder>() {
      @Override
      public SkillHomeActivitySubcomponent.Builder get() {
        return new SkillHomeSubcomponentFactory();
      }
    };
    challengeActivityFactory = new h.a.a_2<ChallengeActivitySubcomponent.Builder>() {
      @Override
      public ChallengeActivitySubcomponent.Builder get() {
        return new ChallengeSubcomponentFactory();
      }
    };
    pdActivityFactory = new h.a.a_2<PitchDetectorSubcomponent.Builder>() {
      @Override
      public PitchDetectorSubcomponent.Builder get() {
        return new PdSubcomponentFactory();
      }
    };
    // gson must precede training, trainingStore, trainingStats and stats, which all take it.
    gson = d.a.b_2.a(org.fenrevio.common.components.di.ProvideGsonFactory.create());
    // Two parallel chains start here. training is built on skillLocalSource and trainingStore on
    // skillStore, both from applicationProvider. Later bindings keep the two chains apart.
    skillLocalSource = d.a.b_2.a(ProvideSkillLocalSourceFactory.create(applicationProvider));
    training = d.a.b_2.a(ProvideTrainingFactory.create(gson, skillLocalSource));
    skillStore = d.a.b_2.a(ProvideSkillStoreFactory.create(applicationProvider));
    trainingStore = d.a.b_2.a(ProvideTrainingStoreFactory.create(gson, skillStore));
    pdEngine = d.a.b_2.a(ProvidePdEngineFactory.create());
    localFileStore = d.a.b_2.a(
        org.fenrevio.common.components.di.ProvideLocalFileStoreFactory.create(context, localStoreFactory));
    // pdConfig needs pdEngine and localFileStore above it. tunerPlayer, userProfile and
    // playbackController all read it afterwards.
    pdConfig = d.a.b_2.a(ProvidePdConfigFactory.create(context, pdEngine, localFileStore));
    tunerEngine = d.a.b_2.a(ProvideTunerEngineFactory.create());
    tunerStorage = d.a.b_2.a(
        org.fenrevio.common.components.di.ProvideTunerStorageFactory.create(context, localStoreFactory));
    offlineStorage = d.a.b_2.a(ProvideOfflineStorageFactory.create(context, localStoreFactory));
    challengeStorage = d.a.b_2.a(ProvideChallengeStorageFactory.create(context, localStoreFactory));
    // exerciseRepository takes three LocalFileStore providers by position: tunerStorage,
    // offlineStorage, challengeStorage. Swapping them compiles silently.
    exerciseRepository = d.a.b_2.a(
        ProvideExerciseRepositoryFactory.create(tunerStorage, offlineStorage, challengeStorage));
    audioSession = d.a.b_2.a(ProvideAudioSessionFactory.create(exerciseRepository));
    audioRecorder = d.a.b_2.a(org.fenrevio.common.audio.ProvideAudioRecorderFactory.create(context, firebaseAnalytics));
    eventBus = d.a.b_2.a(org.fenrevio.common.audio.ProvideEventBusFactory.create());
    eventBusDefault = d.a.b_2.a(org.fenrevio.common.audio.ProvideDefaultEventBusFactory.create());
    audioFocus = d.a.b_2.a(org.fenrevio.common.audio.ProvideAudioFocusFactory.create());
    // Eight positional arguments. eventBus and eventBusDefault share a type and come from
    // different factories, so their order matters.
    tunerPlayer = d.a.b_2.a(ProvideTunerPlayerFactory.create(context, pdConfig, tunerEngine, audioSession,
        audioRecorder, eventBus, eventBusDefault, audioFocus));
    notificationHelper = d.a.b_2.a(
        org.fenrevio.common.components.di.ProvideNotificationHelperFactory.create(booleanFlagThree, accountService));
    // audioPlayer needs notificationHelper, so the line above must run first.
    audioPlayer = d.a.b_2.a(org.fenrevio.common.audio.ProvideAudioPlayerFactory.create(notificationHelper,
        accountService, tunerStorage, audioRecorder));
    // sessionRepository needs both tunerPlayer and audioPlayer. It has to come before
    // userRepository, which takes it.
    sessionRepository = d.a.b_2.a(ProvideSessionRepositoryFactory.create(context, tunerPlayer, audioPlayer));
    // userRepository combines both training chains with sessionRepository and cloudService.
    // cloudSync, userProfile, challengeFactory and lessonSession all depend on it.
    userRepository = d.a.b_2.a(
        ProvideUserRepositoryFactory.create(training, trainingStore, sessionRepository, cloudService));
    appTracker = d.a.b_2.a(ProvideAppTrackerFactory.create());
    cloudSync = d.a.b_2.a(ProvideCloudSyncFactory.create(firebaseAnalytics, userRepository));
    premiumDialogLauncher = d.a.b_2.a(ProvidePremiumDialogLauncherFactory.create());
    // userProfile has seven inputs that must all exist above. The screens receive it under several
    // types (AppSettings, AudioUser, UserProfile) through casts.
    userProfile = d.a.b_2.a(ProvideUserProfileFactory.create(context, userRepository, appTracker, cloudService,
        pdConfig, cloudSync, premiumDialogLauncher));
    booleanFlagOne = d.a.b_2.a(ProvideBooleanFlagOneFactory.create());
    // subscriptionChecker must precede subscriptionState and subscriptionInventory here, and the
    // premium token generators in the subcomponents.
    subscriptionChecker = d.a.b_2.a(ProvideSubscriptionCheckerFactory.create(cloudService));
    saavi = d.a.b_2.a(ProvideSaaviFactory.create(context));
    // All three strings are derived from saavi, so saavi must be assigned on the line above.
    stringOne = d.a.b_2.a(org.fenrevio.common.components.di.ProvideStringOneFactory.create(saavi));
    stringTwo = d.a.b_2.a(org.fenrevio.common.components.di.ProvideStringTwoFactory.create((h.a.a_2) saavi));
    stringThree = d.a.b_2.a(org.fenrevio.common.components.di.ProvideStringThreeFactory.create((h.a.a_2) saavi));
    // billing consumes the three strings in this order: stringOne, stringTwo, stringThree.
    billing = d.a.b_2.a(
        org.fenrevio.common.components.di.ProvideBillingFactory.create(context, stringOne, stringTwo, stringThree));
    subscriptionState = d.a.b_2.a(org.fenrevio.common.components.di.ProvideInappInventoryFactory.create(context,
        localStorageCache, clock, (h.a.a_2) subscriptionChecker));
    subscriptionInventory = d.a.b_2.a(
        org.fenrevio.common.components.di.ProvideSubscriptionInventoryFactory.create((h.a.a_2) subscriptionChecker));
    booleanFlagFour = d.a.b_2.a(ProvideBooleanFlagFourFactory.create());
    // premiumStatus reads localStorageCache and booleanFlagTwo. trainingItems and trainingList
    // take it further down.
    premiumStatus = d.a.b_2.a(
        org.fenrevio.common.components.di.ProvidePremiumStatusFactory.create(localStorageCache, booleanFlagTwo));
    fetchRepository = d.a.b_2.a(org.fenrevio.common.components.di.ProvideCloudConfigFactory.create(localStorageCache));
    trialViewModel = d.a.b_2.a(
        org.fenrevio.common.components.di.ProvideTrialViewModelFactory.create(context, localStorageCache, clock));
    billingClient = d.a.b_2.a(org.fenrevio.common.components.di.ProvideBillingClientFactory.create(context));
    dashboardTracker = d.a.b_2.a(
        org.fenrevio.common.components.di.ProvideDashboardTrackerFactory.create(firebaseAnalytics));
    // trainingStats belongs to the training chain, while stats (below) belongs to the
    // trainingStore chain. Both take the same exerciseRepository and gson.
    trainingStats = d.a.b_2.a(ProvideTrainingStatsFactory.create(training, exerciseRepository, gson));
    skillLocalEntries = d.a.b_2.a(ProvideSkillLocalEntriesFactory.create(skillLocalSource));
    exerciseRepo = d.a.b_2.a(ProvideExerciseRepoFactory.create(context));
    // trainingItems gathers the training-chain bindings plus premiumStatus and exerciseRepo.
    // skillList depends on it.
    trainingItems = d.a.b_2.a(ProvideTrainingItemsFactory.create(context, training, trainingStats,
        skillLocalEntries, premiumStatus, exerciseRepo));
    skillList = d.a.b_2.a(ProvideSkillListFactory.create(skillLocalSource, trainingItems));
    stats = d.a.b_2.a(ProvideStatsFactory.create(trainingStore, exerciseRepository, gson));
    skillStoreLocal = d.a.b_2.a(ProvideSkillStoreLocalFactory.create(skillStore));
    // Mirror of trainingItems for the trainingStore chain. It takes stats and skillStoreLocal in
    // the same positions where trainingItems takes trainingStats and skillLocalEntries.
    trainingList = d.a.b_2.a(ProvideTrainingListFactory.create(context, trainingStore, stats, skillStoreLocal,
        premiumStatus, exerciseRepo));
    skillManager = d.a.b_2.a(ProvideSkillManagerFactory.create(skillStore, trainingList));
    challenge = d.a.b_2.a(ProvideChallengeSetFactory.create());
    challengeFactory = d.a.b_2.a(
        ProvideChallengeNavigatorFactory.create(userRepository, challenge, sessionRepository));
    // lessonSession takes both chains side by side, so every binding from the two chains must be
    // assigned above this line. The paired arguments share types and are positional.
    lessonSession = d.a.b_2.a(ProvideLessonSessionFactory.create(userRepository, skillList, skillManager,
        trainingItems, trainingList, trainingStats, stats, challengeFactory, audioSession));
    // promoStorage is used only by the dashboard's promoManager. Its assignment has to stay inside
    // initialize, because the subcomponent reads the outer field at that point.
    promoStorage = d.a.b_2.a(
        org.fenrevio.common.components.di.ProvidePromoStorageFactory.create(context, localStoreFactory));
    audioOutput = d.a.b_2.a(org.fenrevio.common.audio.ProvideAudioOutputFactory.create(firebaseAnalytics));
    playbackController = d.a.b_2.a(org.fenrevio.common.audio.ProvidePlaybackControllerFactory.create(context, pdConfig));
  }

  /**
   * Fills App's fields in a fixed sequence. The dispatcher passed to injectAndroidInjector is
   * built here from the factory fields that initialize has already set. Calling this again
   * replaces it with a new dispatcher.
   */
  private App injectApp(App instance) {
    org.fenrevio.common.components.base.BaseAppInjector.injectAppChannelDef(instance, appChannelDef.get());
    org.fenrevio.common.components.base.BaseAppInjector.injectJobManager(instance, jobManager.get());
    org.fenrevio.common.components.base.BaseAppInjector.injectAccountService(instance, accountService.get());
    org.fenrevio.common.components.base.BaseAppInjector.injectLocalStorage(instance, localStorageCache.get());
    org.fenrevio.common.components.base.BaseAppInjector.injectCloudClient(instance, cloudSyncService.get());
    org.fenrevio.common.components.base.BaseAppInjector.injectAndroidInjector(instance, androidInjector());
    // cloudService is handed to App through a separate injector, after the base-class fields.
    CloudRepositoryInjector.injectCloudRepository(instance, cloudService.get());
    return instance;
  }

  /**
   * Maps each injectable class to the provider of its subcomponent builder. The expected size of 7
   * matches the seven puts below. Guava's build throws IllegalArgumentException on a duplicate
   * key, so each class may appear only once.
   */
  private Map<Class<?>, h.a.a_2<AndroidInjector.Factory<?>>> activityInjectorMap() {
    ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(7);
    builder.put(FCMService.class, fcmServiceFactory);
    builder.put(AboutActivity.class, aboutActivityFactory);
    builder.put(ActionActivity.class, actionActivityFactory);
    builder.put(DashboardActivity.class, dashboardActivityFactory);
    builder.put(SkillHomeActivity.class, skillHomeActivityFactory);
    builder.put(ChallengeActivity.class, challengeActivityFactory);
    builder.put(org.fenrevio.common.audio.pd.PdActivity.class, pdActivityFactory);
    return builder.build();
  }

  /**
   * Delegates to injectApp. Each call writes App's fields again.
   */
  @Override
  public void inject(App app) {
    injectApp(app);
  }

  /**
   * Private. All wiring happens here, so every field is set before any method of this instance can
   * run.
   */
  private AppComponentImpl(App app) {
    initialize(app);
  }

  /**
   * Holds no providers of its own. Both values come from the outer component, and userProfile is
   * passed as an AudioUser.
   */
  private final class PdSubcomponentImpl implements PitchDetectorSubcomponent {
    private org.fenrevio.common.audio.pd.PdActivity injectPd(org.fenrevio.common.audio.pd.PdActivity instance) {
      org.fenrevio.common.audio.pd.PdActivityInjector.setAudioUser(instance,
          (org.fenrevio.common.audio.AudioUser) AppComponentImpl.this.userProfile.get());
      org.fenrevio.common.audio.pd.PdActivityInjector.setPlaybackController(instance,
          (org.fenrevio.common.audio.pd.PlaybackController) AppComponentImpl.this.playbackController.get());
      return instance;
    }

    @Override
    public void inject(org.fenrevio.common.audio.pd.PdActivity instance) {
      injectPd(instance);
    }

    private PdSubcomponentImpl(org.fenrevio.common.audio.pd.PdActivity instance) {}
  }

  private final class PdSubcomponentFactory implements PitchDetectorSubcomponent.Builder {
    @Override
    public PitchDetectorSubcomponent create(org.fenrevio.common.audio.pd.PdActivity instance) {
      d.a.e_2.b(instance);
      return new PdSubcomponentImpl(instance);
    }
  }

  /**
   * Per-activity graph for ChallengeActivity. All premium fields are new providers created in this
   * instance's initialize, so two ChallengeActivity injections do not share them with each other
   * or with the dashboard or skill-home graphs.
   */
  private final class ChallengeSubcomponentImpl implements ChallengeActivitySubcomponent {
    private h.a.a_2<org.fenrevio.common.components.ragasiyam.PremiumTokenGenerator> premiumTokenGenerator;

    private h.a.a_2<org.fenrevio.common.components.ragasiyam.BillingAnalytics> billingAnalytics;

    private h.a.a_2<PremiumFeedback> premiumFeedback;

    private h.a.a_2<org.fenrevio.sadhakam.base.PremiumAnalytics> premiumAnalytics;

    private h.a.a_2<org.fenrevio.common.components.ragasiyam.PremiumPurchaseManager<org.fenrevio.sadhakam.settings.ProductKind, org.fenrevio.sadhakam.cloud.PromoRemoteConfig>> premiumPurchaseManager;

    private h.a.a_2<String> stringValue;

    /**
     * Shadows the outer jobManager. This one is built from this subcomponent's
     * premiumPurchaseManager and stringValue.
     */
    private h.a.a_2<com.evernote.android.job.f_2> jobManager;

    private h.a.a_2<FetchManager<org.fenrevio.sadhakam.settings.ProductKind, org.fenrevio.sadhakam.cloud.PromoRemoteConfig>> fetchManager;

    private h.a.a_2<PremiumMenuIconUpdater<org.fenrevio.sadhakam.settings.ProductKind, org.fenrevio.sadhakam.cloud.PromoRemoteConfig>> premiumMenuIconUpdater;

    private h.a.a_2<org.fenrevio.common.components.bottomsheet.BottomSheetFactoryProduct> bottomSheetFactory;

    private h.a.a_2<BottomSheetTrialStatusViewModel> bottomSheetTrialStatusViewModel;

    private h.a.a_2<BottomSheetManager<org.fenrevio.sadhakam.settings.ProductKind, org.fenrevio.sadhakam.cloud.PromoRemoteConfig>> bottomSheetManager;

    private h.a.a_2<org.fenrevio.sadhakam.challenge.ChallengeCounter> challengeCounter;

    private h.a.a_2<org.fenrevio.sadhakam.challenge.ChallengePool> trialScoreManager;

    private h.a.a_2<org.fenrevio.sadhakam.challenge.ChallengeMetrics> metrics;

    private h.a.a_2<org.fenrevio.sadhakam.challenge.ChallengeAnalytics> challengeAnalytics;

    private h.a.a_2<org.fenrevio.sadhakam.challenge.ChallengePresenter> challengePresenter;

    private h.a.a_2<KattaiDialogFragmentSubcomponent.Builder> audioInjectorFactory;

    private h.a.a_2<ExerciseCompletionDialogSubcomponent.Builder> exerciseInjectorFactory;

    private h.a.a_2<PremiumBottomSheetSubcomponent.Builder> feedbackInjectorFactory;

    /**
     * A new dispatcher per call, built from injectorMap, which includes this subcomponent's own
     * fragment entries.
     */
    private DispatchingAndroidInjector<Object> androidInjector() {
      return dagger.android.c_2.a(injectorMap(), ImmutableMap.of());
    }

    /**
     * Order matters as in the outer initialize. The token generator, billing analytics, feedback
     * and analytics must come before premiumPurchaseManager. That manager must come before
     * jobManager, fetchManager, the menu icon updater and bottomSheetManager.
     */
    private void initialize(ChallengeActivity activity) {
      premiumTokenGenerator = d.a.b_2.a(ProvidePremiumTokenGeneratorFactory.create(
          AppComponentImpl.this.accountService, AppComponentImpl.this.subscriptionChecker));
      billingAnalytics = d.a.b_2.a(
          org.fenrevio.common.components.di.ProvideBillingAnalyticsFactory.create(AppComponentImpl.this.firebaseAnalytics));
      premiumFeedback = d.a.b_2.a(org.fenrevio.common.components.di.ProvidePremiumFeedbackFactory.create(
          AppComponentImpl.this.userProfile, billingAnalytics));
      premiumAnalytics = d.a.b_2.a(ProvidePremiumAnalyticsFactory.create(AppComponentImpl.this.firebaseAnalytics));
      // Fourteen positional arguments mixing outer and local providers. Several share generic
      // shapes, so the order must follow the factory's parameter order exactly.
      premiumPurchaseManager = d.a.b_2.a(ProvidePremiumPurchaseManagerFactory.create(AppComponentImpl.this.appTracker,
          AppComponentImpl.this.subscriptionChecker, AppComponentImpl.this.billing,
          AppComponentImpl.this.subscriptionState, AppComponentImpl.this.subscriptionInventory,
          AppComponentImpl.this.booleanFlagFour, premiumTokenGenerator, AppComponentImpl.this.userProfile,
          AppComponentImpl.this.premiumStatus, AppComponentImpl.this.localStorageCache,
          AppComponentImpl.this.offerManager, premiumFeedback, premiumAnalytics, AppComponentImpl.this.appChannelDef));
      // The string provider is the only input that differs among the Challenge, SkillHome and
      // Dashboard premium chains. It feeds both jobManager and fetchManager.
      stringValue = d.a.b_2.a(ProvideChallengeStringFactory.create());
      jobManager = d.a.b_2.a(ProvidePremiumJobManagerFactory.create(premiumPurchaseManager, stringValue));
      fetchManager = d.a.b_2.a(ProvideFetchManagerFactory.create(AppComponentImpl.this.localStorageCache,
          premiumPurchaseManager, AppComponentImpl.this.offerManager, jobManager, stringValue));
      premiumMenuIconUpdater = d.a.b_2.a(ProvidePremiumMenuIconUpdaterFactory.create(premiumPurchaseManager));
      bottomSheetFactory = d.a.b_2.a(ProvideBottomSheetFactoryProductFactory.create(
          AppComponentImpl.this.premiumStatus, AppComponentImpl.this.fetchRepository));
      bottomSheetTrialStatusViewModel = d.a.b_2.a(ProvideBottomSheetTrialStatusViewModelFactory.create(
          AppComponentImpl.this.context, AppComponentImpl.this.premiumStatus, AppComponentImpl.this.trialViewModel));
      // bottomSheetManager needs fetchManager and bottomSheetTrialStatusViewModel assigned above
      // it.
      bottomSheetManager = d.a.b_2.a(ProvideBottomSheetManagerFactory.create(bottomSheetFactory,
          bottomSheetTrialStatusViewModel, AppComponentImpl.this.trialViewModel, premiumPurchaseManager,
          AppComponentImpl.this.subscriptionState, fetchManager, AppComponentImpl.this.userProfile));
      challengeCounter = d.a.b_2.a(ProvideChallengeCounterFactory.create());
      trialScoreManager = d.a.b_2.a(ProvideChallengePoolFactory.create());
      // Two of these arguments are factories created inline and not stored in fields, so each call
      // to initialize builds its own instances of them. metrics also takes the outer lessonSession
      // and trainingStats.
      metrics = d.a.b_2.a(ProvideChallengeMetricsFactory.create(AppComponentImpl.this.userRepository,
          AppComponentImpl.this.lessonSession, challengeCounter, AppComponentImpl.this.sessionRepository,
          AppComponentImpl.this.trainingStats, trialScoreManager, ProvideExerciseEvaluatorFactory.create(),
          ProvideReminderKeysProviderFactory.create()));
      challengeAnalytics = d.a.b_2.a(ProvideChallengeAnalyticsFactory.create(AppComponentImpl.this.firebaseAnalytics));
      challengePresenter = d.a.b_2.a(ProvideChallengePresenterFactory.create(AppComponentImpl.this.userRepository,
          metrics, AppComponentImpl.this.sessionRepository, AppComponentImpl.this.exerciseRepository,
          challengeAnalytics));
      // These builders are inner classes of this subcomponent. A fragment injected through them
      // receives this activity's premium providers, not another activity's.
      audioInjectorFactory = new h.a.a_2<KattaiDialogFragmentSubcomponent.Builder>() {
        @Override
        public KattaiDialogFragmentSubcomponent.Builder get() {
          return new AudioInjectorFactory();
        }
      };
      exerciseInjectorFactory = new h.a.a_2<ExerciseCompletionDialogSubcomponent.Builder>() {
        @Override
        public ExerciseCompletionDialogSubcomponent.Builder get() {
          return new ExerciseInjectorFactory();
        }
      };
      feedbackInjectorFactory = new h.a.a_2<PremiumBottomSheetSubcomponent.Builder>() {
        @Override
        public PremiumBottomSheetSubcomponent.Builder get() {
          return new FeedbackInjectorFactory();
        }
      };
    }

    /**
     * Fills the activity's fields. The dispatcher is set last and is built from injectorMap at
     * this moment.
     */
    private ChallengeActivity injectChallenge(ChallengeActivity activity) {
      org.fenrevio.common.components.ragasiyam.PurchaseViewBinder.bindPurchaseFlow(activity,
          premiumPurchaseManager.get());
      org.fenrevio.common.components.ragasiyam.PurchaseViewBinder.bindSettings(activity,
          (org.fenrevio.common.components.AppSettings) AppComponentImpl.this.userProfile.get());
      org.fenrevio.common.components.ragasiyam.PurchaseViewBinder.bindFetchManager(activity, fetchManager.get());
      org.fenrevio.common.components.ragasiyam.PurchaseViewBinder.bindFeedback(activity, premiumFeedback.get());
      org.fenrevio.common.components.ragasiyam.PurchaseViewBinder.bindMenuIconUpdater(activity,
          premiumMenuIconUpdater.get());
      org.fenrevio.common.components.ragasiyam.PurchaseViewBinder.bindBottomSheetManager(activity,
          bottomSheetManager.get());
      org.fenrevio.common.components.ragasiyam.PurchaseViewBinder.bindTrialStatus(activity,
          bottomSheetTrialStatusViewModel.get());
      org.fenrevio.common.components.ragasiyam.PurchaseViewBinder.setPremiumVisible(activity,
          (Boolean) AppComponentImpl.this.booleanFlagTwo.get());
      org.fenrevio.common.components.ragasiyam.PurchaseViewBinder.bindTrialModel(activity,
          (TrialViewModel) AppComponentImpl.this.trialViewModel.get());
      org.fenrevio.sadhakam.base.PremiumPresenterInjector.setPremiumConfig(activity,
          (org.fenrevio.sadhakam.data.UserRepository) AppComponentImpl.this.userRepository.get());
      org.fenrevio.sadhakam.base.PremiumPresenterInjector.setAnalytics(activity, premiumAnalytics.get());
      org.fenrevio.sadhakam.challenge.ChallengeActivityInjector.setSessionManager(activity, metrics.get());
      org.fenrevio.sadhakam.challenge.ChallengeActivityInjector.setNavigator(activity,
          (org.fenrevio.sadhakam.challenge.ChallengeNavigator) AppComponentImpl.this.challengeFactory.get());
      org.fenrevio.sadhakam.challenge.ChallengeActivityInjector.setChallengeManager(activity,
          (org.fenrevio.sadhakam.data.LessonSession) AppComponentImpl.this.lessonSession.get());
      org.fenrevio.sadhakam.challenge.ChallengeActivityInjector.setPresenter(activity, challengePresenter.get());
      // The value passed to setTracker is the AudioOutput binding.
      org.fenrevio.sadhakam.challenge.ChallengeActivityInjector.setTracker(activity,
          (org.fenrevio.common.audio.player.AudioOutput) AppComponentImpl.this.audioOutput.get());
      org.fenrevio.sadhakam.challenge.ChallengeActivityInjector.setDispatchingInjector(activity, androidInjector());
      return activity;
    }

    /**
     * Ten entries: the seven app-level ones plus three fragment types owned by this subcomponent.
     * The expected size must track the number of puts, and no key may repeat.
     */
    private Map<Class<?>, h.a.a_2<AndroidInjector.Factory<?>>> injectorMap() {
      ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(10);
      builder.put(FCMService.class, AppComponentImpl.this.fcmServiceFactory);
      builder.put(AboutActivity.class, AppComponentImpl.this.aboutActivityFactory);
      builder.put(ActionActivity.class, AppComponentImpl.this.actionActivityFactory);
      builder.put(DashboardActivity.class, AppComponentImpl.this.dashboardActivityFactory);
      builder.put(SkillHomeActivity.class, AppComponentImpl.this.skillHomeActivityFactory);
      builder.put(ChallengeActivity.class, AppComponentImpl.this.challengeActivityFactory);
      builder.put(org.fenrevio.common.audio.pd.PdActivity.class, AppComponentImpl.this.pdActivityFactory);
      builder.put(org.fenrevio.common.audio.player.KattaiDialogFragment.class, audioInjectorFactory);
      builder.put(org.fenrevio.sadhakam.exercise.ExerciseCompletionDialog.class, exerciseInjectorFactory);
      builder.put(org.fenrevio.sadhakam.base.PremiumBottomSheet.class, feedbackInjectorFactory);
      return builder.build();
    }

    @Override
    public void inject(ChallengeActivity activity) {
      injectChallenge(activity);
    }

    private ChallengeSubcomponentImpl(ChallengeActivity activity) {
      initialize(activity);
    }

    /**
     * PremiumBottomSheet injected from a ChallengeActivity gets ChallengeSubcomponentImpl's
     * premiumPurchaseManager, premiumAnalytics and fetchManager. The remaining values come from
     * the outer component.
     */
    private final class FeedbackInjectorImpl implements PremiumBottomSheetSubcomponent {
      private org.fenrevio.sadhakam.base.PremiumBottomSheet injectFeedback(
          org.fenrevio.sadhakam.base.PremiumBottomSheet instance) {
        org.fenrevio.sadhakam.base.PremiumSheetInjector.setDataFetcher(instance,
            (org.fenrevio.common.components.ragasiyam.PremiumPurchaseManager) ChallengeSubcomponentImpl.this.premiumPurchaseManager.get());
        org.fenrevio.sadhakam.base.PremiumSheetInjector.setRagasiyamItem(instance,
            (org.fenrevio.common.components.ragasiyam.PremiumStatus) AppComponentImpl.this.premiumStatus.get());
        org.fenrevio.sadhakam.base.PremiumSheetInjector.setSkillListener(instance,
            (org.fenrevio.sadhakam.data.UserProfile) AppComponentImpl.this.userProfile.get());
        org.fenrevio.sadhakam.base.PremiumSheetInjector.setPremiumAnalytics(instance,
            (org.fenrevio.sadhakam.base.PremiumAnalytics) ChallengeSubcomponentImpl.this.premiumAnalytics.get());
        org.fenrevio.sadhakam.base.PremiumSheetInjector.setOfferManager(instance,
            (org.fenrevio.common.components.billing.InappInventory) AppComponentImpl.this.subscriptionState.get());
        org.fenrevio.sadhakam.base.PremiumSheetInjector.setCloudConfig(instance,
            (org.fenrevio.common.components.cloud.CloudConfig) AppComponentImpl.this.fetchRepository.get());
        org.fenrevio.sadhakam.base.PremiumSheetInjector.setFetchManager(instance,
            (FetchManager) ChallengeSubcomponentImpl.this.fetchManager.get());
        org.fenrevio.sadhakam.base.PremiumSheetInjector.setLocalStorage(instance,
            (org.fenrevio.common.components.localstorage.LocalStorage) AppComponentImpl.this.localStorageCache.get());
        return instance;
      }

      @Override
      public void inject(org.fenrevio.sadhakam.base.PremiumBottomSheet instance) {
        injectFeedback(instance);
      }

      private FeedbackInjectorImpl(org.fenrevio.sadhakam.base.PremiumBottomSheet instance) {}
    }

    private final class FeedbackInjectorFactory implements PremiumBottomSheetSubcomponent.Builder {
      @Override
      public PremiumBottomSheetSubcomponent create(org.fenrevio.sadhakam.base.PremiumBottomSheet instance) {
        d.a.e_2.b(instance);
        return new FeedbackInjectorImpl(instance);
      }
    }

    /**
     * Takes metrics and premiumPurchaseManager from this ChallengeSubcomponentImpl. Among the maps
     * shown, ExerciseCompletionDialog is registered only in injectorMap here.
     */
    private final class ExerciseInjectorImpl implements ExerciseCompletionDialogSubcomponent {
      private org.fenrevio.sadhakam.exercise.ExerciseCompletionDialog injectExercise(
          org.fenrevio.sadhakam.exercise.ExerciseCompletionDialog instance) {
        org.fenrevio.sadhakam.exercise.ExerciseFieldInjector.setExerciseData(instance,
            (org.fenrevio.sadhakam.data.UserRepository) AppComponentImpl.this.userRepository.get());
        org.fenrevio.sadhakam.exercise.ExerciseFieldInjector.setStatsProvider(instance,
            (org.fenrevio.sadhakam.data.LessonSession) AppComponentImpl.this.lessonSession.get());
        org.fenrevio.sadhakam.exercise.ExerciseFieldInjector.setPresenterProvider(instance,
            (org.fenrevio.sadhakam.data.UserProfile) AppComponentImpl.this.userProfile.get());
        org.fenrevio.sadhakam.exercise.ExerciseFieldInjector.setCloudSync(instance,
            (org.fenrevio.sadhakam.cloud.CloudSync) AppComponentImpl.this.cloudSync.get());
        org.fenrevio.sadhakam.exercise.ExerciseFieldInjector.setChallengeRepo(instance,
            (org.fenrevio.sadhakam.challenge.ChallengeMetrics) ChallengeSubcomponentImpl.this.metrics.get());
        org.fenrevio.sadhakam.exercise.ExerciseFieldInjector.setOfferSource(instance,
            (org.fenrevio.common.components.ragasiyam.PremiumPurchaseManager) ChallengeSubcomponentImpl.this.premiumPurchaseManager.get());
        org.fenrevio.sadhakam.exercise.ExerciseFieldInjector.setSessionTracker(instance,
            (org.fenrevio.common.components.ragasiyam.PremiumStatus) AppComponentImpl.this.premiumStatus.get());
        org.fenrevio.sadhakam.exercise.ExerciseFieldInjector.setPresenterBinder(instance,
            (org.fenrevio.common.components.billing.InappInventory) AppComponentImpl.this.subscriptionState.get());
        return instance;
      }

      @Override
      public void inject(org.fenrevio.sadhakam.exercise.ExerciseCompletionDialog instance) {
        injectExercise(instance);
      }

      private ExerciseInjectorImpl(org.fenrevio.sadhakam.exercise.ExerciseCompletionDialog instance) {}
    }

    private final class ExerciseInjectorFactory implements ExerciseCompletionDialogSubcomponent.Builder {
      @Override
      public ExerciseCompletionDialogSubcomponent create(org.fenrevio.sadhakam.exercise.ExerciseCompletionDialog instance) {
        d.a.e_2.b(instance);
        return new ExerciseInjectorImpl(instance);
      }
    }

    /**
     * Receives the outer audioSession binding, so every KattaiDialogFragment shares the app-level
     * provider.
     */
    private final class AudioInjectorImpl implements KattaiDialogFragmentSubcomponent {
      private org.fenrevio.common.audio.player.KattaiDialogFragment injectAudioSession(
          org.fenrevio.common.audio.player.KattaiDialogFragment instance) {
        org.fenrevio.common.audio.player.AudioInjector.setAudioPlayer(instance,
            (org.fenrevio.common.audio.player.AudioSession) AppComponentImpl.this.audioSession.get());
        return instance;
      }

      @Override
      public void inject(org.fenrevio.common.audio.player.KattaiDialogFragment instance) {
        injectAudioSession(instance);
      }

      private AudioInjectorImpl(org.fenrevio.common.audio.player.KattaiDialogFragment instance) {}
    }

    private final class AudioInjectorFactory implements KattaiDialogFragmentSubcomponent.Builder {
      @Override
      public KattaiDialogFragmentSubcomponent create(org.fenrevio.common.audio.player.KattaiDialogFragment instance) {
        d.a.e_2.b(instance);
        return new AudioInjectorImpl(instance);
      }
    }
  }

  private final class ChallengeSubcomponentFactory implements ChallengeActivitySubcomponent.Builder {
    @Override
    public ChallengeActivitySubcomponent create(ChallengeActivity activity) {
      d.a.e_2.b(activity);
      return new ChallengeSubcomponentImpl(activity);
    }
  }

  /**
   * Per-activity graph for SkillHomeActivity. The premium chain duplicates Challenge's line for
   * line, with the skill-home string as the one differing input.
   */
  private final class SkillHomeSubcomponentImpl implements SkillHomeActivitySubcomponent {
    private h.a.a_2<org.fenrevio.common.components.ragasiyam.PremiumTokenGenerator> premiumTokenGenerator;

    private h.a.a_2<org.fenrevio.common.components.ragasiyam.BillingAnalytics> billingAnalytics;

    private h.a.a_2<PremiumFeedback> premiumFeedback;

    private h.a.a_2<org.fenrevio.sadhakam.base.PremiumAnalytics> premiumAnalytics;

    private h.a.a_2<org.fenrevio.common.components.ragasiyam.PremiumPurchaseManager<org.fenrevio.sadhakam.settings.ProductKind, org.fenrevio.sadhakam.cloud.PromoRemoteConfig>> premiumPurchaseManager;

    private h.a.a_2<String> stringValue;

    /**
     * Shadows the outer jobManager. Inside this class the app-level provider needs
     * AppComponentImpl.this.
     */
    private h.a.a_2<com.evernote.android.job.f_2> jobManager;

    private h.a.a_2<FetchManager<org.fenrevio.sadhakam.settings.ProductKind, org.fenrevio.sadhakam.cloud.PromoRemoteConfig>> fetchManager;

    private h.a.a_2<PremiumMenuIconUpdater<org.fenrevio.sadhakam.settings.ProductKind, org.fenrevio.sadhakam.cloud.PromoRemoteConfig>> premiumMenuIconUpdater;

    private h.a.a_2<org.fenrevio.common.components.bottomsheet.BottomSheetFactoryProduct> bottomSheetFactory;

    private h.a.a_2<BottomSheetTrialStatusViewModel> bottomSheetTrialStatusViewModel;

    private h.a.a_2<BottomSheetManager<org.fenrevio.sadhakam.settings.ProductKind, org.fenrevio.sadhakam.cloud.PromoRemoteConfig>> bottomSheetManager;

    /**
     * A different builder type from Challenge's PremiumOfferSubcomponent-style sheet builder, yet
     * it is registered under the same PremiumBottomSheet class. Which subcomponent handles the
     * sheet therefore depends on which activity's dispatcher performs the injection.
     */
    private h.a.a_2<SkillPremiumBottomSheetSubcomponent.Builder> feedbackInjectorFactory;

    private h.a.a_2<PremiumDetailsFragmentSubcomponent.Builder> premiumDetailsInjectorFactory;

    private h.a.a_2<ShrutiBoxDroneFragmentSubcomponent.Builder> pagerInjectorFactory;

    private h.a.a_2<ShrutiDroneFragmentSubcomponent.Builder> itemInjectorFactory;

    private h.a.a_2<PremiumOfferSubcomponent.Builder> screenInjectorFactory;

    private h.a.a_2<RatingPromoSubcomponent.Builder> fragmentInjectorFactory;

    private h.a.a_2<org.fenrevio.common.components.drone.PromoAnalytics> promoAnalytics;

    private h.a.a_2<org.fenrevio.common.components.drone.PremiumOfferAnalytics> premiumOfferAnalytics;

    /**
     * The dispatcher is rebuilt from this subcomponent's activityInjectorMap on each call.
     */
    private DispatchingAndroidInjector<Object> androidInjector() {
      return dagger.android.c_2.a(activityInjectorMap(), ImmutableMap.of());
    }

    /**
     * Same ordering constraints as ChallengeSubcomponentImpl.initialize. promoAnalytics and
     * premiumOfferAnalytics are assigned last, but they are only read when a fragment is injected,
     * after this method has finished.
     */
    private void initialize(SkillHomeActivity activity) {
      premiumTokenGenerator = d.a.b_2.a(ProvidePremiumTokenGeneratorFactory.create(
          AppComponentImpl.this.accountService, AppComponentImpl.this.subscriptionChecker));
      billingAnalytics = d.a.b_2.a(
          org.fenrevio.common.components.di.ProvideBillingAnalyticsFactory.create(AppComponentImpl.this.firebaseAnalytics));
      premiumFeedback = d.a.b_2.a(org.fenrevio.common.components.di.ProvidePremiumFeedbackFactory.create(
          AppComponentImpl.this.userProfile, billingAnalytics));
      premiumAnalytics = d.a.b_2.a(ProvidePremiumAnalyticsFactory.create(AppComponentImpl.this.firebaseAnalytics));
      premiumPurchaseManager = d.a.b_2.a(ProvidePremiumPurchaseManagerFactory.create(AppComponentImpl.this.appTracker,
          AppComponentImpl.this.subscriptionChecker, AppComponentImpl.this.billing,
          AppComponentImpl.this.subscriptionState, AppComponentImpl.this.subscriptionInventory,
          AppComponentImpl.this.booleanFlagFour, premiumTokenGenerator, AppComponentImpl.this.userProfile,
          AppComponentImpl.this.premiumStatus, AppComponentImpl.this.localStorageCache,
          AppComponentImpl.this.offerManager, premiumFeedback, premiumAnalytics, AppComponentImpl.this.appChannelDef));
      // The only difference from the challenge and dashboard premium chains.
      stringValue = d.a.b_2.a(ProvideSkillHomeStringFactory.create());
      jobManager = d.a.b_2.a(ProvidePremiumJobManagerFactory.create(premiumPurchaseManager, stringValue));
      fetchManager = d.a.b_2.a(ProvideFetchManagerFactory.create(AppComponentImpl.this.localStorageCache,
          premiumPurchaseManager, AppComponentImpl.this.offerManager, jobManager, stringValue));
      premiumMenuIconUpdater = d.a.b_2.a(ProvidePremiumMenuIconUpdaterFactory.create(premiumPurchaseManager));
      bottomSheetFactory = d.a.b_2.a(ProvideBottomSheetFactoryProductFactory.create(
          AppComponentImpl.this.premiumStatus, AppComponentImpl.this.fetchRepository));
      bottomSheetTrialStatusViewModel = d.a.b_2.a(ProvideBottomSheetTrialStatusViewModelFactory.create(
          AppComponentImpl.this.context, AppComponentImpl.this.premiumStatus, AppComponentImpl.this.trialViewModel));
      bottomSheetManager = d.a.b_2.a(ProvideBottomSheetManagerFactory.create(bottomSheetFactory,
          bottomSheetTrialStatusViewModel, AppComponentImpl.this.trialViewModel, premiumPurchaseManager,
          AppComponentImpl.this.subscriptionState, fetchManager, AppComponentImpl.this.userProfile));
      feedbackInjectorFactory = new h.a.a_2<SkillPremiumBottomSheetSubcomponent.Builder>() {
        @Override
        public SkillPremiumBottomSheetSubcomponent.Builder get() {
          return new FeedbackInjectorFactory();
        }
      };
      premiumDetailsInjectorFactory = new h.a.a_2<PremiumDetailsFragmentSubcomponent.Builder>() {
        @Override
        public PremiumDetailsFragmentSubcomponent.Builder get() {
          return new PremiumDetailsInjectorFactory();
        }
      };
      pagerInjectorFactory = new h.a.a_2<ShrutiBoxDroneFragmentSubcomponent.Builder>() {
        @Override
        public ShrutiBoxDroneFragmentSubcomponent.Builder get() {
          return new PagerInjectorFactory();
        }
      };
      itemInjectorFactory = new h.a.a_2<ShrutiDroneFragmentSubcomponent.Builder>() {
        @Override
        public ShrutiDroneFragmentSubcomponent.Builder get() {
          return new ItemInjectorFactory();
        }
      };
      screenInjectorFactory = new h.a.a_2<PremiumOfferSubcomponent.Builder>() {
        @Override
        public PremiumOfferSubcomponent.Builder get() {
          return new ScreenInjectorFactory();
        }
      };
      fragmentInjectorFactory = new h.a.a_2<RatingPromoSubcomponent.Builder>() {
        @Override
        public RatingPromoSubcomponent.Builder get() {
          return new FragmentInjectorFactory();
        }
      };
      promoAnalytics = d.a.b_2.a(
          org.fenrevio.common.components.di.ProvidePromoAnalyticsFactory.create(AppComponentImpl.this.firebaseAnalytics));
      premiumOfferAnalytics = d.a.b_2.a(org.fenrevio.common.components.di.ProvidePremiumOfferAnalyticsFactory.create(
          AppComponentImpl.this.firebaseAnalytics));
    }

    /**
     * Sets the shared purchase-view fields first, then the skill-home-specific ones, and the
     * dispatcher last.
     */
    private SkillHomeActivity injectSkillHome(SkillHomeActivity activity) {
      org.fenrevio.common.components.ragasiyam.PurchaseViewBinder.bindPurchaseFlow(activity,
          premiumPurchaseManager.get());
      org.fenrevio.common.components.ragasiyam.PurchaseViewBinder.bindSettings(activity,
          (org.fenrevio.common.components.AppSettings) AppComponentImpl.this.userProfile.get());
      org.fenrevio.common.components.ragasiyam.PurchaseViewBinder.bindFetchManager(activity, fetchManager.get());
      org.fenrevio.common.components.ragasiyam.PurchaseViewBinder.bindFeedback(activity, premiumFeedback.get());
      org.fenrevio.common.components.ragasiyam.PurchaseViewBinder.bindMenuIconUpdater(activity,
          premiumMenuIconUpdater.get());
      org.fenrevio.common.components.ragasiyam.PurchaseViewBinder.bindBottomSheetManager(activity,
          bottomSheetManager.get());
      org.fenrevio.common.components.ragasiyam.PurchaseViewBinder.bindTrialStatus(activity,
          bottomSheetTrialStatusViewModel.get());
      org.fenrevio.common.components.ragasiyam.PurchaseViewBinder.setPremiumVisible(activity,
          (Boolean) AppComponentImpl.this.booleanFlagTwo.get());
      org.fenrevio.common.components.ragasiyam.PurchaseViewBinder.bindTrialModel(activity,
          (TrialViewModel) AppComponentImpl.this.trialViewModel.get());
      org.fenrevio.sadhakam.base.PremiumPresenterInjector.setPremiumConfig(activity,
          (org.fenrevio.sadhakam.data.UserRepository) AppComponentImpl.this.userRepository.get());
      org.fenrevio.sadhakam.base.PremiumPresenterInjector.setAnalytics(activity, premiumAnalytics.get());
      org.fenrevio.sadhakam.skill.SkillHomeActivityInjector.setLessonSession(activity,
          (org.fenrevio.sadhakam.data.LessonSession) AppComponentImpl.this.lessonSession.get());
      org.fenrevio.sadhakam.skill.SkillHomeActivityInjector.setPremiumStatus(activity,
          (org.fenrevio.common.components.ragasiyam.PremiumStatus) AppComponentImpl.this.premiumStatus.get());
      org.fenrevio.sadhakam.skill.SkillHomeActivityInjector.setAndroidInjector(activity, androidInjector());
      return activity;
    }

    /**
     * Thirteen entries: seven app-level plus six fragment types. A fragment of one of these six
     * classes injected from SkillHomeActivity uses this activity's providers.
     */
    private Map<Class<?>, h.a.a_2<AndroidInjector.Factory<?>>> activityInjectorMap() {
      ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(13);
      builder.put(FCMService.class, AppComponentImpl.this.fcmServiceFactory);
      builder.put(AboutActivity.class, AppComponentImpl.this.aboutActivityFactory);
      builder.put(ActionActivity.class, AppComponentImpl.this.actionActivityFactory);
      builder.put(DashboardActivity.class, AppComponentImpl.this.dashboardActivityFactory);
      builder.put(SkillHomeActivity.class, AppComponentImpl.this.skillHomeActivityFactory);
      builder.put(ChallengeActivity.class, AppComponentImpl.this.challengeActivityFactory);
      builder.put(org.fenrevio.common.audio.pd.PdActivity.class, AppComponentImpl.this.pdActivityFactory);
      builder.put(org.fenrevio.sadhakam.base.PremiumBottomSheet.class, feedbackInjectorFactory);
      builder.put(org.fenrevio.sadhakam.premium.PremiumDetailsFragment.class, premiumDetailsInjectorFactory);
      builder.put(org.fenrevio.common.components.drone.ShrutiBoxDroneFragment.class, pagerInjectorFactory);
      builder.put(org.fenrevio.common.components.drone.ShrutiDroneFragment.class, itemInjectorFactory);
      builder.put(org.fenrevio.sadhakam.settings.SwaraLessonScreen.class, screenInjectorFactory);
      builder.put(org.fenrevio.common.components.drone.RatingPromptDialog.class, fragmentInjectorFactory);
      return builder.build();
    }

    @Override
    public void inject(SkillHomeActivity activity) {
      injectSkillHome(activity);
    }

    private SkillHomeSubcomponentImpl(SkillHomeActivity activity) {
      initialize(activity);
    }

    /**
     * RatingPromptDialog receives this subcomponent's promoAnalytics together with the outer
     * userProfile as AppSettings.
     */
    private final class FragmentInjectorImpl implements RatingPromoSubcomponent {
      private org.fenrevio.common.components.drone.RatingPromptDialog injectFragment(
          org.fenrevio.common.components.drone.RatingPromptDialog instance) {
        org.fenrevio.common.components.drone.RatingPromptInjector.setPromoAnalytics(instance,
            (org.fenrevio.common.components.drone.PromoAnalytics) SkillHomeSubcomponentImpl.this.promoAnalytics.get());
        org.fenrevio.common.components.drone.RatingPromptInjector.setSettings(instance,
            (org.fenrevio.common.components.AppSettings) AppComponentImpl.this.userProfile.get());
        return instance;
      }

      @Override
      public void inject(org.fenrevio.common.components.drone.RatingPromptDialog instance) {
        injectFragment(instance);
      }

      private FragmentInjectorImpl(org.fenrevio.common.components.drone.RatingPromptDialog instance) {}
    }

    private final class FragmentInjectorFactory implements RatingPromoSubcomponent.Builder {
      @Override
      public RatingPromoSubcomponent create(org.fenrevio.common.components.drone.RatingPromptDialog instance) {
        d.a.e_2.b(instance);
        return new FragmentInjectorImpl(instance);
      }
    }

    /**
     * SwaraLessonScreen is injected through the premium-offer setters plus SettingsBinder.
     * premiumOfferAnalytics comes from this subcomponent.
     */
    private final class ScreenInjectorImpl implements PremiumOfferSubcomponent {
      private org.fenrevio.sadhakam.settings.SwaraLessonScreen injectScreen(
          org.fenrevio.sadhakam.settings.SwaraLessonScreen instance) {
        org.fenrevio.common.components.drone.PremiumOfferInjector.setPremiumOfferAnalytics(instance,
            (org.fenrevio.common.components.drone.PremiumOfferAnalytics) SkillHomeSubcomponentImpl.this.premiumOfferAnalytics.get());
        org.fenrevio.common.components.drone.PremiumOfferInjector.setInappInventory(instance,
            (org.fenrevio.common.components.billing.InappInventory) AppComponentImpl.this.subscriptionState.get());
        org.fenrevio.sadhakam.settings.SettingsBinder.setUserProfile(instance,
            (org.fenrevio.sadhakam.data.UserProfile) AppComponentImpl.this.userProfile.get());
        return instance;
      }

      @Override
      public void inject(org.fenrevio.sadhakam.settings.SwaraLessonScreen instance) {
        injectScreen(instance);
      }

      private ScreenInjectorImpl(org.fenrevio.sadhakam.settings.SwaraLessonScreen instance) {}
    }

    private final class ScreenInjectorFactory implements PremiumOfferSubcomponent.Builder {
      @Override
      public PremiumOfferSubcomponent create(org.fenrevio.sadhakam.settings.SwaraLessonScreen instance) {
        d.a.e_2.b(instance);
        return new ScreenInjectorImpl(instance);
      }
    }

    /**
     * ShrutiDroneFragment and ShrutiBoxDroneFragment go through the same two BrandPromptInjector
     * setters with the same values.
     */
    private final class ItemInjectorImpl implements ShrutiDroneFragmentSubcomponent {
      private org.fenrevio.common.components.drone.ShrutiDroneFragment injectItem(
          org.fenrevio.common.components.drone.ShrutiDroneFragment instance) {
        org.fenrevio.common.components.drone.BrandPromptInjector.setPromoAnalytics(instance,
            (org.fenrevio.common.components.drone.PromoAnalytics) SkillHomeSubcomponentImpl.this.promoAnalytics.get());
        org.fenrevio.common.components.drone.BrandPromptInjector.setSettings(instance,
            (org.fenrevio.common.components.AppSettings) AppComponentImpl.this.userProfile.get());
        return instance;
      }

      @Override
      public void inject(org.fenrevio.common.components.drone.ShrutiDroneFragment instance) {
        injectItem(instance);
      }

      private ItemInjectorImpl(org.fenrevio.common.components.drone.ShrutiDroneFragment instance) {}
    }

    private final class ItemInjectorFactory implements ShrutiDroneFragmentSubcomponent.Builder {
      @Override
      public ShrutiDroneFragmentSubcomponent create(org.fenrevio.common.components.drone.ShrutiDroneFragment instance) {
        d.a.e_2.b(instance);
        return new ItemInjectorImpl(instance);
      }
    }

    private final class PagerInjectorImpl implements ShrutiBoxDroneFragmentSubcomponent {
      private org.fenrevio.common.components.drone.ShrutiBoxDroneFragment injectPager(
          org.fenrevio.common.components.drone.ShrutiBoxDroneFragment instance) {
        org.fenrevio.common.components.drone.BrandPromptInjector.setPromoAnalytics(instance,
            (org.fenrevio.common.components.drone.PromoAnalytics) SkillHomeSubcomponentImpl.this.promoAnalytics.get());
        org.fenrevio.common.components.drone.BrandPromptInjector.setSettings(instance,
            (org.fenrevio.common.components.AppSettings) AppComponentImpl.this.userProfile.get());
        return instance;
      }

      @Override
      public void inject(org.fenrevio.common.components.drone.ShrutiBoxDroneFragment instance) {
        injectPager(instance);
      }

      private PagerInjectorImpl(org.fenrevio.common.components.drone.ShrutiBoxDroneFragment instance) {}
    }

    private final class PagerInjectorFactory implements ShrutiBoxDroneFragmentSubcomponent.Builder {
      @Override
      public ShrutiBoxDroneFragmentSubcomponent create(
          org.fenrevio.common.components.drone.ShrutiBoxDroneFragment instance) {
        d.a.e_2.b(instance);
        return new PagerInjectorImpl(instance);
      }
    }

    /**
     * PremiumDetailsFragment gets this subcomponent's premiumPurchaseManager. Among the shown
     * maps, only SkillHome registers it.
     */
    private final class PremiumDetailsInjectorImpl implements PremiumDetailsFragmentSubcomponent {
      private org.fenrevio.sadhakam.premium.PremiumDetailsFragment injectPremiumDetails(
          org.fenrevio.sadhakam.premium.PremiumDetailsFragment instance) {
        org.fenrevio.common.components.ragasiyam.PremiumFragmentInjector.setPremiumStatus(instance,
            (org.fenrevio.common.components.ragasiyam.PremiumStatus) AppComponentImpl.this.premiumStatus.get());
        org.fenrevio.common.components.ragasiyam.PremiumFragmentInjector.setLocalStorage(instance,
            (org.fenrevio.common.components.localstorage.LocalStorage) AppComponentImpl.this.localStorageCache.get());
        org.fenrevio.common.components.ragasiyam.PremiumFragmentInjector.setPurchaseManager(instance,
            (org.fenrevio.common.components.ragasiyam.PremiumPurchaseManager) SkillHomeSubcomponentImpl.this.premiumPurchaseManager.get());
        org.fenrevio.common.components.ragasiyam.PremiumFragmentInjector.setAccountService(instance,
            (org.fenrevio.common.components.util.AccountService) AppComponentImpl.this.accountService.get());
        return instance;
      }

      @Override
      public void inject(org.fenrevio.sadhakam.premium.PremiumDetailsFragment instance) {
        injectPremiumDetails(instance);
      }

      private PremiumDetailsInjectorImpl(org.fenrevio.sadhakam.premium.PremiumDetailsFragment instance) {}
    }

    private final class PremiumDetailsInjectorFactory implements PremiumDetailsFragmentSubcomponent.Builder {
      @Override
      public PremiumDetailsFragmentSubcomponent create(org.fenrevio.sadhakam.premium.PremiumDetailsFragment instance) {
        d.a.e_2.b(instance);
        return new PremiumDetailsInjectorImpl(instance);
      }
    }

    /**
     * Mirror of Challenge's sheet injection, with SkillHomeSubcomponentImpl's premium providers
     * substituted.
     */
    private final class FeedbackInjectorImpl implements SkillPremiumBottomSheetSubcomponent {
      private org.fenrevio.sadhakam.base.PremiumBottomSheet injectFeedback(
          org.fenrevio.sadhakam.base.PremiumBottomSheet instance) {
        org.fenrevio.sadhakam.base.PremiumSheetInjector.setDataFetcher(instance,
            (org.fenrevio.common.components.ragasiyam.PremiumPurchaseManager) SkillHomeSubcomponentImpl.this.premiumPurchaseManager.get());
        org.fenrevio.sadhakam.base.PremiumSheetInjector.setRagasiyamItem(instance,
            (org.fenrevio.common.components.ragasiyam.PremiumStatus) AppComponentImpl.this.premiumStatus.get());
        org.fenrevio.sadhakam.base.PremiumSheetInjector.setSkillListener(instance,
            (org.fenrevio.sadhakam.data.UserProfile) AppComponentImpl.this.userProfile.get());
        org.fenrevio.sadhakam.base.PremiumSheetInjector.setPremiumAnalytics(instance,
            (org.fenrevio.sadhakam.base.PremiumAnalytics) SkillHomeSubcomponentImpl.this.premiumAnalytics.get());
        org.fenrevio.sadhakam.base.PremiumSheetInjector.setOfferManager(instance,
            (org.fenrevio.common.components.billing.InappInventory) AppComponentImpl.this.subscriptionState.get());
        org.fenrevio.sadhakam.base.PremiumSheetInjector.setCloudConfig(instance,
            (org.fenrevio.common.components.cloud.CloudConfig) AppComponentImpl.this.fetchRepository.get());
        org.fenrevio.sadhakam.base.PremiumSheetInjector.setFetchManager(instance,
            (FetchManager) SkillHomeSubcomponentImpl.this.fetchManager.get());
        org.fenrevio.sadhakam.base.PremiumSheetInjector.setLocalStorage(instance,
            (org.fenrevio.common.components.localstorage.LocalStorage) AppComponentImpl.this.localStorageCache.get());
        return instance;
      }

      @Override
      public void inject(org.fenrevio.sadhakam.base.PremiumBottomSheet instance) {
        injectFeedback(instance);
      }

      private FeedbackInjectorImpl(org.fenrevio.sadhakam.base.PremiumBottomSheet instance) {}
    }

    private final class FeedbackInjectorFactory implements SkillPremiumBottomSheetSubcomponent.Builder {
      @Override
      public SkillPremiumBottomSheetSubcomponent create(org.fenrevio.sadhakam.base.PremiumBottomSheet instance) {
        d.a.e_2.b(instance);
        return new FeedbackInjectorImpl(instance);
      }
    }
  }

  private final class SkillHomeSubcomponentFactory implements SkillHomeActivitySubcomponent.Builder {
    @Override
    public SkillHomeActivitySubcomponent create(SkillHomeActivity activity) {
      d.a.e_2.b(activity);
      return new SkillHomeSubcomponentImpl(activity);
    }
  }

  /**
   * Per-activity graph for DashboardActivity. It is the Challenge/SkillHome premium chain plus
   * promoManager, which reads the outer promoStorage and clock.
   */
  private final class DashboardSubcomponentImpl implements DashboardActivitySubcomponent {
    private h.a.a_2<org.fenrevio.common.components.ragasiyam.PremiumTokenGenerator> premiumTokenGenerator;

    private h.a.a_2<org.fenrevio.common.components.ragasiyam.BillingAnalytics> billingAnalytics;

    private h.a.a_2<PremiumFeedback> premiumFeedback;

    private h.a.a_2<org.fenrevio.sadhakam.base.PremiumAnalytics> premiumAnalytics;

    private h.a.a_2<org.fenrevio.common.components.ragasiyam.PremiumPurchaseManager<org.fenrevio.sadhakam.settings.ProductKind, org.fenrevio.sadhakam.cloud.PromoRemoteConfig>> premiumPurchaseManager;

    private h.a.a_2<String> stringValue;

    private h.a.a_2<com.evernote.android.job.f_2> jobManager;

    private h.a.a_2<FetchManager<org.fenrevio.sadhakam.settings.ProductKind, org.fenrevio.sadhakam.cloud.PromoRemoteConfig>> fetchManager;

    private h.a.a_2<PremiumMenuIconUpdater<org.fenrevio.sadhakam.settings.ProductKind, org.fenrevio.sadhakam.cloud.PromoRemoteConfig>> premiumMenuIconUpdater;

    private h.a.a_2<org.fenrevio.common.components.bottomsheet.BottomSheetFactoryProduct> bottomSheetFactory;

    private h.a.a_2<BottomSheetTrialStatusViewModel> bottomSheetTrialStatusViewModel;

    private h.a.a_2<BottomSheetManager<org.fenrevio.sadhakam.settings.ProductKind, org.fenrevio.sadhakam.cloud.PromoRemoteConfig>> bottomSheetManager;

    private h.a.a_2<org.fenrevio.common.components.drone.PromoManager> promoManager;

    private h.a.a_2<ShrutiBoxDroneFragmentSubcomponent.Builder> pagerInjectorFactory;

    private h.a.a_2<ShrutiDroneFragmentSubcomponent.Builder> itemInjectorFactory;

    private h.a.a_2<PremiumOfferSubcomponent.Builder> screenInjectorFactory;

    private h.a.a_2<RatingPromoSubcomponent.Builder> fragmentInjectorFactory;

    private h.a.a_2<org.fenrevio.common.components.drone.PromoAnalytics> promoAnalytics;

    private h.a.a_2<org.fenrevio.common.components.drone.PremiumOfferAnalytics> premiumOfferAnalytics;

    private DispatchingAndroidInjector<Object> androidInjector() {
      return dagger.android.c_2.a(activityInjectorMap(), ImmutableMap.of());
    }

    private void initialize(DashboardActivity activity) {
      premiumTokenGenerator = d.a.b_2.a(ProvidePremiumTokenGeneratorFactory.create(
          AppComponentImpl.this.accountService, AppComponentImpl.this.subscriptionChecker));
      billingAnalytics = d.a.b_2.a(
          org.fenrevio.common.components.di.ProvideBillingAnalyticsFactory.create(AppComponentImpl.this.firebaseAnalytics));
      premiumFeedback = d.a.b_2.a(org.fenrevio.common.components.di.ProvidePremiumFeedbackFactory.create(
          AppComponentImpl.this.userProfile, billingAnalytics));
      premiumAnalytics = d.a.b_2.a(ProvidePremiumAnalyticsFactory.create(AppComponentImpl.this.firebaseAnalytics));
      premiumPurchaseManager = d.a.b_2.a(ProvidePremiumPurchaseManagerFactory.create(AppComponentImpl.this.appTracker,
          AppComponentImpl.this.subscriptionChecker, AppComponentImpl.this.billing,
          AppComponentImpl.this.subscriptionState, AppComponentImpl.this.subscriptionInventory,
          AppComponentImpl.this.booleanFlagFour, premiumTokenGenerator, AppComponentImpl.this.userProfile,
          AppComponentImpl.this.premiumStatus, AppComponentImpl.this.localStorageCache,
          AppComponentImpl.this.offerManager, premiumFeedback, premiumAnalytics, AppComponentImpl.this.appChannelDef));
      // The only difference from the challenge and skill-home premium chains.
      stringValue = d.a.b_2.a(ProvideDashboardStringFactory.create());
      jobManager = d.a.b_2.a(ProvidePremiumJobManagerFactory.create(premiumPurchaseManager, stringValue));
      fetchManager = d.a.b_2.a(ProvideFetchManagerFactory.create(AppComponentImpl.this.localStorageCache,
          premiumPurchaseManager, AppComponentImpl.this.offerManager, jobManager, stringValue));
      premiumMenuIconUpdater = d.a.b_2.a(ProvidePremiumMenuIconUpdaterFactory.create(premiumPurchaseManager));
      bottomSheetFactory = d.a.b_2.a(ProvideBottomSheetFactoryProductFactory.create(
          AppComponentImpl.this.premiumStatus, AppComponentImpl.this.fetchRepository));
      bottomSheetTrialStatusViewModel = d.a.b_2.a(ProvideBottomSheetTrialStatusViewModelFactory.create(
          AppComponentImpl.this.context, AppComponentImpl.this.premiumStatus, AppComponentImpl.this.trialViewModel));
      bottomSheetManager = d.a.b_2.a(ProvideBottomSheetManagerFactory.create(bottomSheetFactory,
          bottomSheetTrialStatusViewModel, AppComponentImpl.this.trialViewModel, premiumPurchaseManager,
          AppComponentImpl.this.subscriptionState, fetchManager, AppComponentImpl.this.userProfile));
      // promoManager exists only in this subcomponent. The outer promoStorage must already be set,
      // which the outer constructor guarantees.
      promoManager = d.a.b_2.a(org.fenrevio.common.components.di.ProvidePromoManagerFactory.create(
          AppComponentImpl.this.promoStorage, AppComponentImpl.this.clock));
      pagerInjectorFactory = new h.a.a_2<ShrutiBoxDroneFragmentSubcomponent.Builder>() {
        @Override
        public ShrutiBoxDroneFragmentSubcomponent.Builder get() {
          return new PagerInjectorFactory();
        }
      };
      itemInjectorFactory = new h.a.a_2<ShrutiDroneFragmentSubcomponent.Builder>() {
        @Override
        public ShrutiDroneFragmentSubcomponent.Builder get() {
          return new ItemInjectorFactory();
        }
      };
      screenInjectorFactory = new h.a.a_2<PremiumOfferSubcomponent.Builder>() {
        @Override
        public PremiumOfferSubcomponent.Builder get() {
          return new ScreenInjectorFactory();
        }
      };
      fragmentInjectorFactory = new h.a.a_2<RatingPromoSubcomponent.Builder>() {
        @Override
        public RatingPromoSubcomponent.Builder get() {
          return new FragmentInjectorFactory();
        }
      };
      promoAnalytics = d.a.b_2.a(
          org.fenrevio.common.components.di.ProvidePromoAnalyticsFactory.create(AppComponentImpl.this.firebaseAnalytics));
      premiumOfferAnalytics = d.a.b_2.a(org.fenrevio.common.components.di.ProvidePremiumOfferAnalyticsFactory.create(
          AppComponentImpl.this.firebaseAnalytics));
    }

    /**
     * Besides the shared purchase-view fields, sets the billing client, trackers and the
     * dashboard-specific values. The dispatcher comes last.
     */
    private DashboardActivity injectDashboard(DashboardActivity activity) {
      org.fenrevio.common.components.ragasiyam.PurchaseViewBinder.bindPurchaseFlow(activity,
          premiumPurchaseManager.get());
      org.fenrevio.common.components.ragasiyam.PurchaseViewBinder.bindSettings(activity,
          (org.fenrevio.common.components.AppSettings) AppComponentImpl.this.userProfile.get());
      org.fenrevio.common.components.ragasiyam.PurchaseViewBinder.bindFetchManager(activity, fetchManager.get());
      org.fenrevio.common.components.ragasiyam.PurchaseViewBinder.bindFeedback(activity, premiumFeedback.get());
      org.fenrevio.common.components.ragasiyam.PurchaseViewBinder.bindMenuIconUpdater(activity,
          premiumMenuIconUpdater.get());
      org.fenrevio.common.components.ragasiyam.PurchaseViewBinder.bindBottomSheetManager(activity,
          bottomSheetManager.get());
      org.fenrevio.common.components.ragasiyam.PurchaseViewBinder.bindTrialStatus(activity,
          bottomSheetTrialStatusViewModel.get());
      org.fenrevio.common.components.ragasiyam.PurchaseViewBinder.setPremiumVisible(activity,
          (Boolean) AppComponentImpl.this.booleanFlagTwo.get());
      org.fenrevio.common.components.ragasiyam.PurchaseViewBinder.bindTrialModel(activity,
          (TrialViewModel) AppComponentImpl.this.trialViewModel.get());
      org.fenrevio.common.components.base.DashboardBaseInjector.setBillingClient(activity,
          (c.d.a.d.a.a.b_2) AppComponentImpl.this.billingClient.get());
      org.fenrevio.common.components.base.DashboardBaseInjector.setAppTracker(activity,
          (org.fenrevio.common.components.base.AppTracker) AppComponentImpl.this.appTracker.get());
      org.fenrevio.common.components.base.DashboardBaseInjector.setDashboardTracker(activity,
          (org.fenrevio.common.components.base.DashboardTracker) AppComponentImpl.this.dashboardTracker.get());
      org.fenrevio.sadhakam.dashboard.DashboardInjector.setUserProfile(activity,
          (org.fenrevio.sadhakam.data.UserProfile) AppComponentImpl.this.userProfile.get());
      org.fenrevio.sadhakam.dashboard.DashboardInjector.setLessonSession(activity,
          (org.fenrevio.sadhakam.data.LessonSession) AppComponentImpl.this.lessonSession.get());
      org.fenrevio.sadhakam.dashboard.DashboardInjector.setInappInventory(activity,
          (org.fenrevio.common.components.billing.InappInventory) AppComponentImpl.this.subscriptionState.get());
      org.fenrevio.sadhakam.dashboard.DashboardInjector.setPromoRemoteConfig(activity,
          (org.fenrevio.sadhakam.cloud.PromoRemoteConfig) AppComponentImpl.this.cloudService.get());
      org.fenrevio.sadhakam.dashboard.DashboardInjector.setPromoManager(activity, promoManager.get());
      org.fenrevio.sadhakam.dashboard.DashboardInjector.setPremiumAnalytics(activity, premiumAnalytics.get());
      org.fenrevio.sadhakam.dashboard.DashboardInjector.setLocalStorage(activity,
          (org.fenrevio.common.components.localstorage.LocalStorage) AppComponentImpl.this.localStorageCache.get());
      org.fenrevio.sadhakam.dashboard.DashboardInjector.setPremiumFeedback(activity, premiumFeedback.get());
      org.fenrevio.sadhakam.dashboard.DashboardInjector.setAndroidInjector(activity, androidInjector());
      return activity;
    }

    /**
     * Eleven entries. Unlike SkillHome's map, there is no PremiumBottomSheet or
     * PremiumDetailsFragment entry here. The expected size must follow any change in the puts.
     */
    private Map<Class<?>, h.a.a_2<AndroidInjector.Factory<?>>> activityInjectorMap() {
      ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(11);
      builder.put(FCMService.class, AppComponentImpl.this.fcmServiceFactory);
      builder.put(AboutActivity.class, AppComponentImpl.this.aboutActivityFactory);
      builder.put(ActionActivity.class, AppComponentImpl.this.actionActivityFactory);
      builder.put(DashboardActivity.class, AppComponentImpl.this.dashboardActivityFactory);
      builder.put(SkillHomeActivity.class, AppComponentImpl.this.skillHomeActivityFactory);
      builder.put(ChallengeActivity.class, AppComponentImpl.this.challengeActivityFactory);
      builder.put(org.fenrevio.common.audio.pd.PdActivity.class, AppComponentImpl.this.pdActivityFactory);
      builder.put(org.fenrevio.common.components.drone.ShrutiBoxDroneFragment.class, pagerInjectorFactory);
      builder.put(org.fenrevio.common.components.drone.ShrutiDroneFragment.class, itemInjectorFactory);
      builder.put(org.fenrevio.sadhakam.settings.SwaraLessonScreen.class, screenInjectorFactory);
      builder.put(org.fenrevio.common.components.drone.RatingPromptDialog.class, fragmentInjectorFactory);
      return builder.build();
    }

    @Override
    public void inject(DashboardActivity activity) {
      injectDashboard(activity);
    }

    private DashboardSubcomponentImpl(DashboardActivity activity) {
      initialize(activity);
    }

    private final class FragmentInjectorImpl implements RatingPromoSubcomponent {
      private org.fenrevio.common.components.drone.RatingPromptDialog injectFragment(
          org.fenrevio.common.components.drone.RatingPromptDialog instance) {
        org.fenrevio.common.components.drone.RatingPromptInjector.setPromoAnalytics(instance,
            (org.fenrevio.common.components.drone.PromoAnalytics) DashboardSubcomponentImpl.this.promoAnalytics.get());
        org.fenrevio.common.components.drone.RatingPromptInjector.setSettings(instance,
            (org.fenrevio.common.components.AppSettings) AppComponentImpl.this.userProfile.get());
        return instance;
      }

      @Override
      public void inject(org.fenrevio.common.components.drone.RatingPromptDialog instance) {
        injectFragment(instance);
      }

      private FragmentInjectorImpl(org.fenrevio.common.components.drone.RatingPromptDialog instance) {}
    }

    private final class FragmentInjectorFactory implements RatingPromoSubcomponent.Builder {
      @Override
      public RatingPromoSubcomponent create(org.fenrevio.common.components.drone.RatingPromptDialog instance) {
        d.a.e_2.b(instance);
        return new FragmentInjectorImpl(instance);
      }
    }

    private final class ScreenInjectorImpl implements PremiumOfferSubcomponent {
      private org.fenrevio.sadhakam.settings.SwaraLessonScreen injectScreen(
          org.fenrevio.sadhakam.settings.SwaraLessonScreen instance) {
        org.fenrevio.common.components.drone.PremiumOfferInjector.setPremiumOfferAnalytics(instance,
            (org.fenrevio.common.components.drone.PremiumOfferAnalytics) DashboardSubcomponentImpl.this.premiumOfferAnalytics.get());
        org.fenrevio.common.components.drone.PremiumOfferInjector.setInappInventory(instance,
            (org.fenrevio.common.components.billing.InappInventory) AppComponentImpl.this.subscriptionState.get());
        org.fenrevio.sadhakam.settings.SettingsBinder.setUserProfile(instance,
            (org.fenrevio.sadhakam.data.UserProfile) AppComponentImpl.this.userProfile.get());
        return instance;
      }

      @Override
      public void inject(org.fenrevio.sadhakam.settings.SwaraLessonScreen instance) {
        injectScreen(instance);
      }

      private ScreenInjectorImpl(org.fenrevio.sadhakam.settings.SwaraLessonScreen instance) {}
    }

    private final class ScreenInjectorFactory implements PremiumOfferSubcomponent.Builder {
      @Override
      public PremiumOfferSubcomponent create(org.fenrevio.sadhakam.settings.SwaraLessonScreen instance) {
        d.a.e_2.b(instance);
        return new ScreenInjectorImpl(instance);
      }
    }

    private final class ItemInjectorImpl implements ShrutiDroneFragmentSubcomponent {
      private org.fenrevio.common.components.drone.ShrutiDroneFragment injectItem(
          org.fenrevio.common.components.drone.ShrutiDroneFragment instance) {
        org.fenrevio.common.components.drone.BrandPromptInjector.setPromoAnalytics(instance,
            (org.fenrevio.common.components.drone.PromoAnalytics) DashboardSubcomponentImpl.this.promoAnalytics.get());
        org.fenrevio.common.components.drone.BrandPromptInjector.setSettings(instance,
            (org.fenrevio.common.components.AppSettings) AppComponentImpl.this.userProfile.get());
        return instance;
      }

      @Override
      public void inject(org.fenrevio.common.components.drone.ShrutiDroneFragment instance) {
        injectItem(instance);
      }

      private ItemInjectorImpl(org.fenrevio.common.components.drone.ShrutiDroneFragment instance) {}
    }

    private final class ItemInjectorFactory implements ShrutiDroneFragmentSubcomponent.Builder {
      @Override
      public ShrutiDroneFragmentSubcomponent create(org.fenrevio.common.components.drone.ShrutiDroneFragment instance) {
        d.a.e_2.b(instance);
        return new ItemInjectorImpl(instance);
      }
    }

    private final class PagerInjectorImpl implements ShrutiBoxDroneFragmentSubcomponent {
      private org.fenrevio.common.components.drone.ShrutiBoxDroneFragment injectPager(
          org.fenrevio.common.components.drone.ShrutiBoxDroneFragment instance) {
        org.fenrevio.common.components.drone.BrandPromptInjector.setPromoAnalytics(instance,
            (org.fenrevio.common.components.drone.PromoAnalytics) DashboardSubcomponentImpl.this.promoAnalytics.get());
        org.fenrevio.common.components.drone.BrandPromptInjector.setSettings(instance,
            (org.fenrevio.common.components.AppSettings) AppComponentImpl.this.userProfile.get());
        return instance;
      }

      @Override
      public void inject(org.fenrevio.common.components.drone.ShrutiBoxDroneFragment instance) {
        injectPager(instance);
      }

      private PagerInjectorImpl(org.fenrevio.common.components.drone.ShrutiBoxDroneFragment instance) {}
    }

    private final class PagerInjectorFactory implements ShrutiBoxDroneFragmentSubcomponent.Builder {
      @Override
      public ShrutiBoxDroneFragmentSubcomponent create(
          org.fenrevio.common.components.drone.ShrutiBoxDroneFragment instance) {
        d.a.e_2.b(instance);
        return new PagerInjectorImpl(instance);
      }
    }
  }

  private final class DashboardSubcomponentFactory implements DashboardActivitySubcomponent.Builder {
    @Override
    public DashboardActivitySubcomponent create(DashboardActivity activity) {
      d.a.e_2.b(activity);
      return new DashboardSubcomponentImpl(activity);
    }
  }

  /**
   * Has no state of its own. userProfile, notificationTracker and notificationScheduler all come
   * from the outer component.
   */
  private final class ActionInjectorImpl implements ActionActivitySubcomponent {
    private ActionActivity injectAction(ActionActivity activity) {
      org.fenrevio.common.components.notification.ActionActivityInjector.setSettings(activity,
          (org.fenrevio.common.components.AppSettings) AppComponentImpl.this.userProfile.get());
      org.fenrevio.common.components.notification.ActionActivityInjector.setNotificationTracker(activity,
          (org.fenrevio.common.components.notification.NotificationTracker) AppComponentImpl.this.notificationTracker.get());
      org.fenrevio.common.components.notification.ActionActivityInjector.setNotificationScheduler(activity,
          (org.fenrevio.common.components.notification.NotificationScheduler) AppComponentImpl.this.notificationScheduler.get());
      return activity;
    }

    @Override
    public void inject(ActionActivity activity) {
      injectAction(activity);
    }

    private ActionInjectorImpl(ActionActivity activity) {}
  }

  private final class ActionInjectorFactory implements ActionActivitySubcomponent.Builder {
    @Override
    public ActionActivitySubcomponent create(ActionActivity activity) {
      d.a.e_2.b(activity);
      return new ActionInjectorImpl(activity);
    }
  }

  private final class AboutInjectorImpl implements AboutActivitySubcomponent {
    /**
     * A new AboutViewModel provider is created for each AboutInjectorImpl, that is, for each
     * AboutActivity injection.
     */
    private h.a.a_2<org.fenrevio.common.components.about.AboutViewModel> viewModel;

    private void initialize(AboutActivity activity) {
      viewModel = d.a.b_2.a(
          org.fenrevio.common.components.di.ProvideAboutViewModelFactory.create(AppComponentImpl.this.booleanFlagOne));
    }

    private AboutActivity injectAbout(AboutActivity activity) {
      org.fenrevio.common.components.about.AboutActivityInjector.setSettings(activity,
          (org.fenrevio.common.components.AppSettings) AppComponentImpl.this.userProfile.get());
      org.fenrevio.common.components.about.AboutActivityInjector.setAboutViewModel(activity, viewModel.get());
      org.fenrevio.common.components.about.AboutActivityInjector.setAppTracker(activity,
          (org.fenrevio.common.components.base.AppTracker) AppComponentImpl.this.appTracker.get());
      return activity;
    }

    @Override
    public void inject(AboutActivity activity) {
      injectAbout(activity);
    }

    private AboutInjectorImpl(AboutActivity activity) {
      initialize(activity);
    }
  }

  private final class AboutInjectorFactory implements AboutActivitySubcomponent.Builder {
    @Override
    public AboutActivitySubcomponent create(AboutActivity activity) {
      d.a.e_2.b(activity);
      return new AboutInjectorImpl(activity);
    }
  }

  /**
   * The service receives the outer clock, cloudService, notificationScheduler and offerManager.
   * The notification tracker goes through a separate ServiceInjector.
   */
  private final class FcmInjectorImpl implements FcmServiceSubcomponent {
    private FCMService injectFcm(FCMService service) {
      org.fenrevio.common.components.notification.ServiceInjector.setNotificationTracker(service,
          (org.fenrevio.common.components.notification.NotificationTracker) AppComponentImpl.this.notificationTracker.get());
      org.fenrevio.sadhakam.notification.FCMServiceInjector.setClock(service,
          (org.fenrevio.common.components.device.Clock) AppComponentImpl.this.clock.get());
      org.fenrevio.sadhakam.notification.FCMServiceInjector.setPromoRemoteConfig(service,
          (org.fenrevio.sadhakam.cloud.PromoRemoteConfig) AppComponentImpl.this.cloudService.get());
      org.fenrevio.sadhakam.notification.FCMServiceInjector.setNotificationScheduler(service,
          (org.fenrevio.sadhakam.notification.AppNotificationScheduler) AppComponentImpl.this.notificationScheduler.get());
      org.fenrevio.sadhakam.notification.FCMServiceInjector.setOfferManager(service,
          (org.fenrevio.common.components.offer.OfferManager) AppComponentImpl.this.offerManager.get());
      return service;
    }

    @Override
    public void inject(FCMService service) {
      injectFcm(service);
    }

    private FcmInjectorImpl(FCMService service) {}
  }

  private final class FcmInjectorFactory implements FcmServiceSubcomponent.Builder {
    @Override
    public FcmServiceSubcomponent create(FCMService service) {
      d.a.e_2.b(service);
      return new FcmInjectorImpl(service);
    }
  }

  /**
   * Creates the component from the App instance. The whole app-level graph is wired inside the
   * constructor it calls.
   */
  private static final class AppComponentBuilderImpl extends AppComponent.AppComponentFactory {
    @Override
    public AppComponent create(App app) {
      d.a.e_2.b(app);
      return new AppComponentImpl(app);
    }
  }
}
