/*
 * Builds the app's object graph with Dagger. Construction wires every app-wide binding as a lazily
 * built, cached provider, and inject(App) pulls values from them into the App instance. Activities
 * and the messaging service find their nested subcomponents through class-keyed
 * DispatchingAndroidInjector maps, and each nested builder creates a fresh subcomponent for every
 * injected instance. The Challenge, SkillHome and Dashboard subcomponents each rebuild the same
 * premium purchase chain from app-level providers plus a string binding of their own, and they
 * carry fragment injectors that read both their own providers and the outer ones. Every factory
 * captures provider fields as they stand when it is created, so the assignment order in each
 * initialize is a real dependency order.
 */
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
 * The only way to get an instance is builder(), since the constructor is private, and construction
 * runs initialize, so every provider field is set before inject can be called. The fields hold
 * Provider references rather than objects. Nothing is built until some get() call, and then the
 * DoubleCheck wrapper keeps that first result, so each app-level binding resolves to one object
 * per component.
 */
public final class AppComponentImpl implements AppComponent {
  /**
   * Besides the readers named at its assignment, offerManager, session, appViewModel and
   * configSnapshot take this provider as an input. All of them therefore see the one
   * PromoRemoteConfig built from remoteConfig and offerHolder.
   */
  private javax.inject.Provider<org.fenrevio.sadhakam.cloud.PromoRemoteConfig> promoRemoteConfig;

  /**
   * Although typed as PitchRenderer, this provider is built from firebaseAnalytics alone. Its only
   * reader is the Dashboard injection through PitchSetters.setPitchRenderer.
   */
  private javax.inject.Provider<org.fenrevio.common.components.pitch.PitchRenderer> dashboardTracker;

  /**
   * Several fields below share the type LocalFileStore: settingsStorage, promoStorage,
   * localFileStore, tunerStorage, gyanamPrefs, sadhakamPrefs and preferences. Each one comes
   * from a different factory, so they are distinct bindings. The compiler cannot catch two of them
   * being swapped at a call site.
   */
  private javax.inject.Provider<org.fenrevio.common.components.localstorage.LocalFileStore> settingsStorage;

  /**
   * gyanamTrainingItems and homeViewModel read it. In homeViewModel it is the sixth argument,
   * directly before sadhakamStats of the same type, so the two slots must not trade places.
   */
  private javax.inject.Provider<org.fenrevio.sadhakam.stats.ExerciseStats> gyanamStats;

  /**
   * One OfferManager, parameterised by ProductKind and PromoRemoteConfig, is shared by the
   * app-level jobCreator, by each subcomponent's premiumPurchaseManager and fetchManager, and by
   * FCMService through setOfferFetcher.
   */
  private javax.inject.Provider<org.fenrevio.common.components.offer.OfferManager<org.fenrevio.sadhakam.settings.ProductKind, org.fenrevio.sadhakam.cloud.PromoRemoteConfig>> offerManager;

  /**
   * Its only reader is gyanamTrainingItems, where it is the fourth argument.
   * sadhakamHeaderViewModel fills the same position in the sadhakam list.
   */
  private javax.inject.Provider<org.fenrevio.sadhakam.skill.ZeroScoreSkill> gyanamHeaderViewModel;

  /**
   * This name is reused in each premium subcomponent for a different provider. Inside those
   * classes the outer one has to be written as AppComponentImpl.this.jobCreator.
   */
  private javax.inject.Provider<com.evernote.android.job.JobCreator> jobCreator;

  /**
   * It is built from context alone and passed as the last argument to both training item lists, so
   * the gyanam and sadhakam lists draw from the same cached object.
   */
  private javax.inject.Provider<org.fenrevio.sadhakam.exercise.SwaramDrawables> swaramDrawableCache;

  /**
   * These are not wrapped in DoubleCheck. Every get() returns a new FcmInjectorFactory, and each
   * create on it a new FcmInjectorImpl. Only the app-level providers that injectFcm reads are
   * shared between injections.
   */
  private javax.inject.Provider<FcmServiceSubcomponent.Builder> fcmServiceFactory;

  /**
   * gyanamTrainingItems and sadhakamTrainingItems share a type but are built from different sources (gyanamTraining
   * versus sadhakamTraining). Both are passed to homeViewModel as separate arguments.
   */
  private javax.inject.Provider<List<org.fenrevio.sadhakam.training.DisplayBinding>> gyanamTrainingItems;

  /**
   * AboutActivity is registered under this provider in all four dispatch maps of this class. An
   * About screen dispatched from the app or from any premium activity therefore goes through the
   * same AboutInjectorFactory path.
   */
  private javax.inject.Provider<AboutActivitySubcomponent.Builder> aboutActivityFactory;

  /**
   * This is the gyanam-chain SkillHomeViewModel, built from gyanamResource and
   * gyanamTrainingItems. homeViewModel takes it as its second argument, right before
   * sadhakamViewModel of the same type.
   */
  private javax.inject.Provider<org.fenrevio.sadhakam.skill.SkillHomeViewModel> gyanamViewModel;

  /**
   * Each get() yields a new ActionInjectorFactory. The resulting subcomponent keeps no providers,
   * so these builder objects are cheap to create per injection.
   */
  private javax.inject.Provider<ActionActivitySubcomponent.Builder> actionActivityFactory;

  /**
   * A second ExerciseStats binding, distinct from gyanamStats. This one is built from
   * sadhakamTraining, while gyanamStats is built from gyanamTraining. The two must not be swapped.
   */
  private javax.inject.Provider<org.fenrevio.sadhakam.stats.ExerciseStats> sadhakamStats;

  /**
   * Each DashboardActivity dispatched through this provider gets a new DashboardSubcomponentImpl.
   * That subcomponent has its own premium purchase chain and promoManager, which are not shared
   * with other Dashboard instances.
   */
  private javax.inject.Provider<DashboardActivitySubcomponent.Builder> dashboardActivityFactory;

  /**
   * Built from swaraSadhakamResource, whereas gyanamHeaderViewModel is built from gyanamResource. These are the
   * same type with a different origin.
   */
  private javax.inject.Provider<org.fenrevio.sadhakam.skill.ZeroScoreSkill> sadhakamHeaderViewModel;

  /**
   * Each get() leads to a new SkillHomeSubcomponentImpl whose constructor runs its full
   * initialize. This builds the premium chain and eight fragment builders for that one activity.
   */
  private javax.inject.Provider<SkillHomeActivitySubcomponent.Builder> skillHomeActivityFactory;

  /**
   * This is the sadhakam-chain list of DisplayBinding. sadhakamViewModel reads it, and
   * homeViewModel takes it as its fifth argument, right after gyanamTrainingItems.
   */
  private javax.inject.Provider<List<org.fenrevio.sadhakam.training.DisplayBinding>> sadhakamTrainingItems;

  /**
   * Each ChallengeActivity injected through this provider gets a separate
   * ChallengeSubcomponentImpl. That subcomponent holds its own metrics, challengePresenter and
   * premium chain.
   */
  private javax.inject.Provider<ChallengeActivitySubcomponent.Builder> challengeActivityFactory;

  /**
   * homeViewModel takes it as its third argument, directly after gyanamViewModel of the same
   * SkillHomeViewModel type, so the two are told apart only by position.
   */
  private javax.inject.Provider<org.fenrevio.sadhakam.skill.SkillHomeViewModel> sadhakamViewModel;

  /**
   * PdActivity is registered under this provider in all four dispatch maps, always with this same
   * builder provider.
   */
  private javax.inject.Provider<PitchDetectorSubcomponent.Builder> pdActivityFactory;

  /**
   * It has no inputs, and choicesViewModel is its only reader, as its second argument.
   */
  private javax.inject.Provider<org.fenrevio.sadhakam.challenge.BlankCounter> questionCounter;

  /**
   * Both training bindings and both stats bindings take this one cached Gson. No other binding
   * here reads it.
   */
  private javax.inject.Provider<com.google.gson.Gson> gson;

  /**
   * It is built from session, questionCounter and sequencePlayer. ChallengeActivity receives it
   * through setNavigator, and homeViewModel takes it as its eighth argument.
   */
  private javax.inject.Provider<org.fenrevio.sadhakam.challenge.ChoicesViewModel> choicesViewModel;

  /**
   * It is built from applicationProvider, and gyanamTraining, gyanamHeaderViewModel and
   * gyanamViewModel read it. It is the root of the gyanam chain.
   */
  private javax.inject.Provider<org.fenrevio.sadhakam.skill.RawResourceLoader> gyanamResource;

  /**
   * homeViewModel combines both chains. It is read by Challenge's metrics and by the
   * ChallengeActivity, ExerciseCompletionDialog, SkillHomeActivity and DashboardActivity
   * injections, each under a different setter name.
   */
  private javax.inject.Provider<org.fenrevio.sadhakam.bindings.HomeViewModels> homeViewModel;

  /**
   * It is built with gson from gyanamResource. session, gyanamStats and gyanamTrainingItems read
   * it.
   */
  private javax.inject.Provider<Training> gyanamTraining;

  /**
   * Nothing in the app-level initialize reads it. Its only reader is each Dashboard subcomponent's
   * promoManager, together with the outer clock.
   */
  private javax.inject.Provider<org.fenrevio.common.components.localstorage.LocalFileStore> promoStorage;

  /**
   * It is the root of the sadhakam chain and comes from applicationProvider, like gyanamResource.
   * sadhakamTraining, sadhakamHeaderViewModel and sadhakamViewModel read it.
   */
  private javax.inject.Provider<org.fenrevio.sadhakam.skill.RawResourceLoader> swaraSadhakamResource;

  /**
   * It is built from firebaseAnalytics and read only when a ChallengeActivity is injected, through
   * setTracker.
   */
  private javax.inject.Provider<org.fenrevio.common.audio.kattai.AudioOutput> audioOutput;

  /**
   * It is built with gson from swaraSadhakamResource. session takes it second, after
   * gyanamTraining, and sadhakamStats and sadhakamTrainingItems also read it.
   */
  private javax.inject.Provider<Training> sadhakamTraining;

  /**
   * It is built from context and pdConfig, and read only by the PdActivity injection.
   */
  private javax.inject.Provider<org.fenrevio.common.audio.pd.PlaybackController> playbackController;

  /**
   * It has no inputs, and pdConfig is its only reader.
   */
  private javax.inject.Provider<org.fenrevio.common.audio.pd.AudioConfig> audioConfig;

  /**
   * This is one of the LocalFileStore bindings from localStoreFactory, and pdConfig is its only
   * reader.
   */
  private javax.inject.Provider<org.fenrevio.common.components.localstorage.LocalFileStore> localFileStore;

  /**
   * The cached PdConfig object is shared by tunerEngine, appViewModel and playbackController, so a
   * setting held in it is seen by all three.
   */
  private javax.inject.Provider<PdConfig> pdConfig;

  /**
   * It has no inputs, and tunerEngine takes it as its third argument and is its only reader.
   */
  private javax.inject.Provider<org.fenrevio.common.audio.tuner.TunerConfig> tunerConfig;

  /**
   * exerciseRepository takes it in the first slot, and audioPlayer takes it third. It is the only
   * LocalFileStore read by two different bindings.
   */
  private javax.inject.Provider<org.fenrevio.common.components.localstorage.LocalFileStore> tunerStorage;

  /**
   * gyanamPrefs and sadhakamPrefs each come from localStoreFactory with context, and each is read
   * only by exerciseRepository.
   */
  private javax.inject.Provider<org.fenrevio.common.components.localstorage.LocalFileStore> gyanamPrefs;

  private javax.inject.Provider<org.fenrevio.common.components.localstorage.LocalFileStore> sadhakamPrefs;

  /**
   * This ProgressStore is built from tunerStorage, gyanamPrefs and sadhakamPrefs. kattaiViewModel,
   * both stats bindings and each Challenge subcomponent's challengePresenter read it.
   */
  private javax.inject.Provider<org.fenrevio.sadhakam.bindings.ProgressStore> exerciseRepository;

  /**
   * The AudioPlayer built from exerciseRepository goes to tunerEngine (fourth argument), to
   * homeViewModel (last argument) and to every KattaiDialogFragment injected from a Challenge
   * subcomponent.
   */
  private javax.inject.Provider<org.fenrevio.common.audio.kattai.AudioPlayer> kattaiViewModel;

  /**
   * It is built from context and firebaseAnalytics, and shared by tunerEngine and audioPlayer.
   */
  private javax.inject.Provider<org.fenrevio.common.audio.analytics.AudioAnalytics> audioRecorder;

  /**
   * This is a plain InstanceFactory around the App given to create, so it needs no DoubleCheck.
   * Both gyanamResource and swaraSadhakamResource read it directly instead of going through
   * context.
   */
  private javax.inject.Provider<App> applicationProvider;

  /**
   * This is one of two EventBus bindings from different factories. tunerEngine is the only reader
   * of both, and takes this one sixth and defaultEventBus seventh.
   */
  private javax.inject.Provider<org.greenrobot.eventbus.EventBus> eventBus;

  /**
   * It hands out the same App object as applicationProvider, seen as Application, and context is
   * the only binding built from it.
   */
  private javax.inject.Provider<Application> application;

  private javax.inject.Provider<org.greenrobot.eventbus.EventBus> defaultEventBus;

  /**
   * It is assigned right after application because appChannelDef, firebaseAnalytics, every
   * LocalFileStore and many later factories take it as their first argument.
   */
  private javax.inject.Provider<Context> context;

  /**
   * This PlaybackStatusViewModel has no inputs and is the eighth and last argument of tunerEngine,
   * its only reader.
   */
  private javax.inject.Provider<org.fenrevio.common.audio.playback.PlaybackStatusViewModel> audioFocus;

  /**
   * Its only reader is appChannelDef, as the second argument.
   */
  private javax.inject.Provider<FirebaseMessaging> firebaseMessaging;

  /**
   * It is built from eight inputs, and its only reader is sequencePlayer.
   */
  private javax.inject.Provider<org.fenrevio.common.audio.tuner.TunerAudioEngine> tunerEngine;

  /**
   * schemaVersion, appVersionCode and databaseVersion are all Integer providers that go into appChannelDef by
   * position. Reordering them still compiles but changes which value lands in which parameter.
   */
  private javax.inject.Provider<Integer> schemaVersion;

  private javax.inject.Provider<Integer> appVersionCode;

  /**
   * This field holds the AppVolumeManager binding, built from context, accountService,
   * tunerStorage and audioRecorder. The AudioPlayer-typed binding is kattaiViewModel.
   * sequencePlayer takes this one third.
   */
  private javax.inject.Provider<org.fenrevio.common.audio.volume.AppVolumeManager> audioPlayer;

  private javax.inject.Provider<Integer> databaseVersion;

  /**
   * It is built from context, tunerEngine and audioPlayer. session, choicesViewModel, Challenge's
   * metrics and challengePresenter read it, so they all share one player.
   */
  private javax.inject.Provider<org.fenrevio.sadhakam.notation.SequencePlayer> sequencePlayer;

  /**
   * App receives this NotificationHandler through setNotificationManager, and every
   * premiumPurchaseManager takes it as its fourteenth and last argument.
   */
  private javax.inject.Provider<org.fenrevio.common.components.notification.NotificationHandler> appChannelDef;

  /**
   * Besides the readers named at its assignment, ChallengeActivity and SkillHomeActivity receive
   * it through setPremiumConfig, ExerciseCompletionDialog through setExerciseData, and Challenge's
   * metrics and challengePresenter take it first.
   */
  private javax.inject.Provider<org.fenrevio.sadhakam.bindings.SessionViewModel> session;

  /**
   * It is built from context. notificationTracker, audioRecorder, uiAnalytics, audioOutput and
   * dashboardTracker are built on it, and so are the analytics bindings created inside each
   * subcomponent.
   */
  private javax.inject.Provider<FirebaseAnalytics> firebaseAnalytics;

  /**
   * It has no inputs. appViewModel, every premiumPurchaseManager (first argument) and the About
   * and Dashboard injections through setPitchState read it.
   */
  private javax.inject.Provider<org.fenrevio.common.components.pitch.AppInfo> appInfo;

  /**
   * It is built from firebaseAnalytics. The app-level jobCreator, ActionActivity and FCMService
   * read it.
   */
  private javax.inject.Provider<org.fenrevio.common.components.notification.NotificationAnalytics> notificationTracker;

  /**
   * This ExerciseAnalytics is built from firebaseAnalytics and session. appViewModel takes it, and
   * ExerciseCompletionDialog receives it through setCloudSync.
   */
  private javax.inject.Provider<org.fenrevio.sadhakam.cloud.ExerciseAnalytics> uiAnalytics;

  /**
   * jobCreator and FCMService use it as NotificationActivityProvider, while ActionActivity casts
   * the same cached object to NotificationFactory. The object must implement both types, or the
   * Action injection throws ClassCastException.
   */
  private javax.inject.Provider<org.fenrevio.sadhakam.notification.NotificationActivityProvider> activityClassProvider;

  /**
   * It has no inputs, and appViewModel is its only reader, as the last argument.
   */
  private javax.inject.Provider<PremiumDialogLauncher> premiumDialogLauncher;

  /**
   * offerManager, the app-level jobCreator, inappInventory, trialViewModel, each Dashboard
   * promoManager and FCMService read it, so they all share one time source.
   */
  private javax.inject.Provider<org.fenrevio.common.components.device.Clock> clock;

  /**
   * The one cached object is cast to AboutScreenHelper and AudioUser at various injection sites.
   * If the factory returns an object that lacks either type, a ClassCastException appears only
   * when the screen that casts it is injected.
   */
  private javax.inject.Provider<org.fenrevio.sadhakam.bindings.HomeNavigator> appViewModel;

  /**
   * It is passed through a raw Provider cast to localStoreFactory, its only reader.
   */
  private javax.inject.Provider<org.fenrevio.sadhakam.startup.LocalStorageRegistrar> startupHelper;

  /**
   * It has no inputs, and it is read only when an AboutActivity is injected, as the input of that
   * subcomponent's viewModel.
   */
  private javax.inject.Provider<Boolean> offerDisabled;

  /**
   * It has no inputs and is the second argument of localStoreFactory, its only reader.
   */
  private javax.inject.Provider<org.fenrevio.common.audio.util.AudioHelper> audioHelper;

  /**
   * Besides the readers named at its assignment, every premiumPurchaseManager takes it second.
   * Each reader receives the same cached YearRangeSetting.
   */
  private javax.inject.Provider<org.fenrevio.sadhakam.base.YearRangeSetting> configSnapshot;

  private javax.inject.Provider<org.fenrevio.common.components.localstorage.migration.MigrationFactory> localStoreFactory;

  /**
   * It is built from context and is the only input of stringOne, stringTwo and stringThree.
   */
  private javax.inject.Provider<Saavi> saavi;

  /**
   * This is the first LocalFileStore made from localStoreFactory, and localStorage is its only
   * reader, as the second argument.
   */
  private javax.inject.Provider<org.fenrevio.common.components.localstorage.LocalFileStore> preferences;

  /**
   * stringOne, stringTwo and stringThree are all String providers that billing takes by position.
   * Reordering them compiles but passes each value to the wrong parameter.
   */
  private javax.inject.Provider<String> stringOne;

  private javax.inject.Provider<Boolean> trialDisabled;

  private javax.inject.Provider<String> stringTwo;

  /**
   * Besides the app-level readers, App gets it through setLocalStorage, and the premium sheet, the
   * ExerciseRepository instance and DashboardActivity receive it directly.
   */
  private javax.inject.Provider<org.fenrevio.common.components.localstorage.LocalStorage> localStorage;

  private javax.inject.Provider<String> stringThree;

  /**
   * firebaseAuth and firebaseDatabase have no inputs, and cloudClient is the only reader of both.
   */
  private javax.inject.Provider<FirebaseAuth> firebaseAuth;

  /**
   * It is built from context and the three string providers, and every premiumPurchaseManager
   * reads it as its third argument.
   */
  private javax.inject.Provider<org.solovyev.android.checkout.Billing> billing;

  private javax.inject.Provider<com.google.firebase.database.FirebaseDatabase> firebaseDatabase;

  /**
   * It is built from context, localStorage, clock and configSnapshot. Screens receive it under
   * several setter names (setOfferManager, setPresenterBinder, setInappInventory,
   * setTrackingHelper), and all of them get this one cached object.
   */
  private javax.inject.Provider<org.fenrevio.common.components.billing.InappInventory> inappInventory;

  /**
   * This BillingHelper is built from context. App gets it through setPreferences, and cloudClient,
   * audioPlayer, every premiumTokenGenerator and the ExerciseRepository instance through
   * bindKeyProvider read it.
   */
  private javax.inject.Provider<org.fenrevio.common.components.device.BillingHelper> accountService;

  /**
   * It is built only from configSnapshot, and premiumPurchaseManager is its only reader, as the
   * fifth argument.
   */
  private javax.inject.Provider<org.fenrevio.common.components.billing.SubscriptionInventory> subscriptionInventory;

  private javax.inject.Provider<Boolean> debugOnly;

  /**
   * It has no inputs, and every premiumPurchaseManager takes it as the sixth argument. Nothing
   * else reads it.
   */
  private javax.inject.Provider<Boolean> soundEnabled;

  /**
   * It is built from firebaseAuth, firebaseDatabase, accountService, localStorage and debugOnly.
   * App receives it through setCloudService, and offerManager takes it first.
   */
  private javax.inject.Provider<org.fenrevio.common.components.cloud.CloudClient> cloudClient;

  /**
   * Besides the item lists, it feeds every premiumPurchaseManager, bottomSheetFactory and
   * bottomSheetTrialStatusViewModel, and it is set on SkillHomeActivity, the premium sheet,
   * ExerciseCompletionDialog and the ExerciseRepository instance.
   */
  private javax.inject.Provider<org.fenrevio.common.components.ragasiyam.User> premiumStatus;

  private javax.inject.Provider<com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings> remoteConfigSettings;

  /**
   * It is built from localStorage. bottomSheetFactory and the premium sheet through setCloudConfig
   * read it.
   */
  private javax.inject.Provider<org.fenrevio.common.components.cloud.CloudConfig> cloudConfig;

  /**
   * Its only reader is promoRemoteConfig, which takes it first.
   */
  private javax.inject.Provider<com.google.firebase.remoteconfig.FirebaseRemoteConfig> remoteConfig;

  /**
   * It is built from context, localStorage and clock. bottomSheetTrialStatusViewModel,
   * bottomSheetManager and bindTrialModel in each premium activity read it.
   */
  private javax.inject.Provider<TrialViewModel> trialViewModel;

  /**
   * This EnumThresholds over ProductKind has no inputs, and promoRemoteConfig is its only reader.
   */
  private javax.inject.Provider<org.fenrevio.common.components.drone.EnumThresholds<org.fenrevio.sadhakam.settings.ProductKind>> offerHolder;

  /**
   * It is built from context and read only when a DashboardActivity is injected.
   */
  private javax.inject.Provider<com.google.android.play.core.appupdate.AppUpdateManager> appUpdateManager;

  /**
   * Each call builds a new DispatchingAndroidInjector over a freshly built class map and an empty
   * string-keyed map. When asked to inject a class that is not in activityInjectorMap,
   * dagger.android throws IllegalArgumentException.
   */
  private DispatchingAndroidInjector<Object> androidInjector() {
    return dagger.android.DispatchingAndroidInjector_Factory.newInstance(activityInjectorMap(), ImmutableMap.of());
  }

  /**
   * This is the static entry point. The returned factory's create(App) rejects null and then
   * constructs the component, which runs initialize.
   */
  public static AppComponent.AppComponentFactory builder() {
    return new AppComponentBuilderImpl();
  }

  /**
   * It assigns every app-level provider field in dependency order. Each create call receives the
   * current field value, so a field read before its own assignment would hand the factory null
   * instead of a provider. No real objects are built here, because the DoubleCheck wrappers defer
   * that to the first get().
   */
  private void initialize(App app) {
    // This wraps the given App. Everything else in the graph reaches the application through this
    // provider, application or context.
    applicationProvider = dagger.internal.InstanceFactory.create(app);
    // The raw cast lets a Provider<App> stand in for a Provider<Application>, which Java generics
    // would not accept directly. Both hand out the same App object.
    application = dagger.internal.DoubleCheck.provider((javax.inject.Provider) applicationProvider);
    context = dagger.internal.DoubleCheck.provider(org.fenrevio.common.components.di.ProvideContextFactory.create(application));
    firebaseMessaging = dagger.internal.DoubleCheck.provider(org.fenrevio.common.components.di.ProvideFirebaseMessagingFactory.create());
    schemaVersion = dagger.internal.DoubleCheck.provider(GetSchemaVersionFactory.create());
    appVersionCode = dagger.internal.DoubleCheck.provider(GetAppVersionCodeFactory.create());
    databaseVersion = dagger.internal.DoubleCheck.provider(GetDatabaseVersionFactory.create());
    appChannelDef = dagger.internal.DoubleCheck.provider(org.fenrevio.common.components.di.ProvideAppChannelDefFactory.create(context,
        firebaseMessaging, schemaVersion, appVersionCode, databaseVersion));
    firebaseAnalytics = dagger.internal.DoubleCheck.provider(org.fenrevio.common.components.di.ProvideFirebaseAnalyticsFactory.create(context));
    notificationTracker = dagger.internal.DoubleCheck.provider(
        org.fenrevio.common.components.di.ProvideNotificationTrackerFactory.create(firebaseAnalytics));
    activityClassProvider = dagger.internal.DoubleCheck.provider(ProvideActivityClassProviderFactory.create());
    clock = dagger.internal.DoubleCheck.provider(org.fenrevio.common.components.di.ProvideClockFactory.create());
    startupHelper = dagger.internal.DoubleCheck.provider(ProvideStartupHelperFactory.create());
    audioHelper = dagger.internal.DoubleCheck.provider(ProvideAudioHelperFactory.create());
    // Every storage built later from localStoreFactory (preferences, settingsStorage,
    // localFileStore, tunerStorage, gyanamPrefs, sadhakamPrefs, promoStorage) depends on
    // this line running first. It in turn needs startupHelper and audioHelper.
    localStoreFactory = dagger.internal.DoubleCheck.provider(org.fenrevio.common.components.di.ProvideLocalStoreFactoryFactory.create(
        (javax.inject.Provider) startupHelper, audioHelper));
    // It needs localStoreFactory from just above, and must itself precede localStorage, which
    // takes it second.
    preferences = dagger.internal.DoubleCheck.provider(
        org.fenrevio.common.components.di.ProvidePreferencesFactory.create(context, localStoreFactory));
    // Must be assigned before localStorage, which takes it. premiumStatus and the activities'
    // setPremiumVisible also read this same flag.
    trialDisabled = dagger.internal.DoubleCheck.provider(IsTrialDisabledFactory.create());
    // localStorage is one of the most widely shared providers. It feeds cloudClient,
    // offerManager, jobCreator, inappInventory, premiumStatus, cloudConfig and
    // trialViewModel, and it is injected into several screens.
    localStorage = dagger.internal.DoubleCheck.provider(org.fenrevio.common.components.di.ProvideLocalStorageFactory.create(context,
        preferences, trialDisabled));
    firebaseAuth = dagger.internal.DoubleCheck.provider(org.fenrevio.common.components.di.ProvideFirebaseAuthFactory.create());
    firebaseDatabase = dagger.internal.DoubleCheck.provider(org.fenrevio.common.components.di.ProvideFirebaseDatabaseFactory.create());
    accountService = dagger.internal.DoubleCheck.provider(org.fenrevio.common.components.di.ProvideAccountServiceFactory.create(context));
    // debugOnly is shared by cloudClient and remoteConfigSettings, so it must precede both.
    debugOnly = dagger.internal.DoubleCheck.provider(IsDebugOnlyFactory.create());
    // It reads localStorage and debugOnly, both assigned above. offerManager below takes it as its
    // first argument.
    cloudClient = dagger.internal.DoubleCheck.provider(org.fenrevio.common.components.di.ProvideCloudClientFactory.create(firebaseAuth,
        firebaseDatabase, accountService, localStorage, debugOnly));
    // remoteConfigSettings must exist before remoteConfig, which must exist before promoRemoteConfig.
    remoteConfigSettings = dagger.internal.DoubleCheck.provider(org.fenrevio.common.components.di.ProvideRemoteConfigSettingsFactory.create(debugOnly));
    // This is the middle link of the settings, remoteConfig and promoRemoteConfig chain. It takes
    // only remoteConfigSettings.
    remoteConfig = dagger.internal.DoubleCheck.provider(
        org.fenrevio.common.components.di.ProvideRemoteConfigFactory.create(remoteConfigSettings));
    // offerHolder has to be assigned before promoRemoteConfig, its second argument.
    offerHolder = dagger.internal.DoubleCheck.provider(ProvideOfferHolderFactory.create());
    // promoRemoteConfig is the PromoRemoteConfig binding. It also reaches the App through
    // CloudRepositoryInjector, the dashboard and FCMService, so all of them share this provider.
    promoRemoteConfig = dagger.internal.DoubleCheck.provider(ProvidePromoRemoteConfigFactory.create(remoteConfig, offerHolder));
    // Its only reader is offerManager, as the last argument, so this line must stay above
    // offerManager.
    settingsStorage = dagger.internal.DoubleCheck.provider(
        org.fenrevio.common.components.di.ProvideSettingsStorageFactory.create(context, localStoreFactory));
    // offerManager depends on cloudClient, promoRemoteConfig, clock, localStorage and
    // settingsStorage. All five must be assigned above, and jobCreator depends on offerManager in
    // turn.
    offerManager = dagger.internal.DoubleCheck.provider(ProvideOfferManagerFactory.create(cloudClient, promoRemoteConfig, clock,
        localStorage, settingsStorage));
    // This is the app-level JobCreator that App receives through setJobManager. The three premium
    // subcomponents each build their own JobCreator from their purchase manager and do not read
    // this one.
    jobCreator = dagger.internal.DoubleCheck.provider(ProvideJobCreatorFactory.create(context, notificationTracker, activityClassProvider,
        clock, localStorage, offerManager));
    // The builder providers are anonymous classes. They only have to be assigned before
    // activityInjectorMap() first runs, which happens in injectApp after initialize has finished.
    fcmServiceFactory = new javax.inject.Provider<FcmServiceSubcomponent.Builder>() {
      @Override
      public FcmServiceSubcomponent.Builder get() {
        return new FcmInjectorFactory();
      }
    };
    aboutActivityFactory = new javax.inject.Provider<AboutActivitySubcomponent.Builder>() {
      @Override
      public AboutActivitySubcomponent.Builder get() {
        return new AboutInjectorFactory();
      }
    };
    actionActivityFactory = new javax.inject.Provider<ActionActivitySubcomponent.Builder>() {
      @Override
      public ActionActivitySubcomponent.Builder get() {
        return new ActionInjectorFactory();
      }
    };
    // A DashboardSubcomponentFactory's create runs the subcomponent's whole initialize. The
    // premium chain is therefore rebuilt for every DashboardActivity that goes through this
    // provider.
    dashboardActivityFactory = new javax.inject.Provider<DashboardActivitySubcomponent.Builder>() {
      @Override
      public DashboardActivitySubcomponent.Builder get() {
        return new DashboardSubcomponentFactory();
      }
    };
    skillHomeActivityFactory = new javax.inject.Provider<SkillHomeActivitySubcomponent.Builder>() {
      @Override
      public SkillHomeActivitySubcomponent.Builder get() {
        return new SkillHomeSubcomponentFactory();
      }
    };
    challengeActivityFactory = new javax.inject.Provider<ChallengeActivitySubcomponent.Builder>() {
      @Override
      public ChallengeActivitySubcomponent.Builder get() {
        return new ChallengeSubcomponentFactory();
      }
    };
    pdActivityFactory = new javax.inject.Provider<PitchDetectorSubcomponent.Builder>() {
      @Override
      public PitchDetectorSubcomponent.Builder get() {
        return new PdSubcomponentFactory();
      }
    };
    // gson must precede gyanamTraining, sadhakamTraining, gyanamStats and sadhakamStats, which all take it.
    gson = dagger.internal.DoubleCheck.provider(org.fenrevio.common.components.di.ProvideGsonFactory.create());
    // Two parallel chains start here. gyanamTraining is built on gyanamResource and sadhakamTraining on
    // swaraSadhakamResource, both from applicationProvider. Later bindings keep the two chains apart.
    gyanamResource = dagger.internal.DoubleCheck.provider(ProvideGyanamResourceFactory.create(applicationProvider));
    // gson and gyanamResource must both be assigned first. The same holds two lines down for the
    // sadhakam pair, gson and swaraSadhakamResource.
    gyanamTraining = dagger.internal.DoubleCheck.provider(ProvideGyanamTrainingFactory.create(gson, gyanamResource));
    swaraSadhakamResource = dagger.internal.DoubleCheck.provider(ProvideSwaraSadhakamResourceFactory.create(applicationProvider));
    sadhakamTraining = dagger.internal.DoubleCheck.provider(ProvideSadhakamTrainingFactory.create(gson, swaraSadhakamResource));
    // audioConfig has no inputs. Together with localFileStore below, it must precede pdConfig.
    audioConfig = dagger.internal.DoubleCheck.provider(ProvideAudioConfigFactory.create());
    localFileStore = dagger.internal.DoubleCheck.provider(
        org.fenrevio.common.components.di.ProvideLocalFileStoreFactory.create(context, localStoreFactory));
    // pdConfig needs audioConfig and localFileStore above it. tunerEngine, appViewModel and
    // playbackController all read it afterwards.
    pdConfig = dagger.internal.DoubleCheck.provider(ProvidePdConfigFactory.create(context, audioConfig, localFileStore));
    // tunerConfig has no inputs and only needs to precede tunerEngine.
    tunerConfig = dagger.internal.DoubleCheck.provider(ProvideTunerConfigFactory.create());
    tunerStorage = dagger.internal.DoubleCheck.provider(
        org.fenrevio.common.components.di.ProvideTunerStorageFactory.create(context, localStoreFactory));
    // gyanamPrefs and sadhakamPrefs, like tunerStorage above, need localStoreFactory, and all
    // three must precede exerciseRepository.
    gyanamPrefs = dagger.internal.DoubleCheck.provider(ProvideGyanamPrefsFactory.create(context, localStoreFactory));
    sadhakamPrefs = dagger.internal.DoubleCheck.provider(ProvideSadhakamPrefsFactory.create(context, localStoreFactory));
    // exerciseRepository takes three LocalFileStore providers by position: tunerStorage,
    // gyanamPrefs, sadhakamPrefs. Swapping them compiles silently.
    exerciseRepository = dagger.internal.DoubleCheck.provider(
        ProvideExerciseRepositoryFactory.create(tunerStorage, gyanamPrefs, sadhakamPrefs));
    // It must follow exerciseRepository and precede tunerEngine, which takes it as its fourth
    // argument.
    kattaiViewModel = dagger.internal.DoubleCheck.provider(ProvideKattaiViewModelFactory.create(exerciseRepository));
    // It is assigned before both tunerEngine and audioPlayer because each of them takes it.
    audioRecorder = dagger.internal.DoubleCheck.provider(org.fenrevio.common.audio.ProvideAudioRecorderFactory.create(context, firebaseAnalytics));
    eventBus = dagger.internal.DoubleCheck.provider(org.fenrevio.common.audio.ProvideEventBusFactory.create());
    defaultEventBus = dagger.internal.DoubleCheck.provider(org.fenrevio.common.audio.ProvideDefaultEventBusFactory.create());
    audioFocus = dagger.internal.DoubleCheck.provider(org.fenrevio.common.audio.ProvideAudioFocusFactory.create());
    // Eight positional arguments. eventBus and defaultEventBus share a type and come from
    // different factories, so their order matters.
    tunerEngine = dagger.internal.DoubleCheck.provider(ProvideTunerEngineFactory.create(context, pdConfig, tunerConfig, kattaiViewModel,
        audioRecorder, eventBus, defaultEventBus, audioFocus));
    // It reads accountService and tunerStorage from above. sequencePlayer, on the next line, takes
    // it third.
    audioPlayer = dagger.internal.DoubleCheck.provider(org.fenrevio.common.audio.ProvideAudioPlayerFactory.create(context,
        accountService, tunerStorage, audioRecorder));
    // sequencePlayer needs both tunerEngine and audioPlayer. It has to come before
    // session, which takes it.
    sequencePlayer = dagger.internal.DoubleCheck.provider(ProvideSequencePlayerFactory.create(context, tunerEngine, audioPlayer));
    // session combines both training chains with sequencePlayer and promoRemoteConfig.
    // uiAnalytics, appViewModel, choicesViewModel and homeViewModel all depend on it.
    session = dagger.internal.DoubleCheck.provider(
        ProvideSessionFactory.create(gyanamTraining, sadhakamTraining, sequencePlayer, promoRemoteConfig));
    // appInfo has no inputs. It only needs to precede appViewModel here, and the premium chains in
    // the subcomponents.
    appInfo = dagger.internal.DoubleCheck.provider(ProvideAppInfoFactory.create());
    // It depends on session, so it cannot move above session. appViewModel below takes it as its
    // sixth argument.
    uiAnalytics = dagger.internal.DoubleCheck.provider(ProvideUiAnalyticsFactory.create(firebaseAnalytics, session));
    premiumDialogLauncher = dagger.internal.DoubleCheck.provider(ProvidePremiumDialogLauncherFactory.create());
    // appViewModel has seven inputs that must all exist above. The screens receive it under several
    // types (AboutScreenHelper, AudioUser, HomeNavigator) through casts.
    appViewModel = dagger.internal.DoubleCheck.provider(ProvideAppViewModelFactory.create(context, session, appInfo, promoRemoteConfig,
        pdConfig, uiAnalytics, premiumDialogLauncher));
    // offerDisabled has no inputs, and it is read only when an AboutActivity is injected, well
    // after initialize has run.
    offerDisabled = dagger.internal.DoubleCheck.provider(IsOfferDisabledFactory.create());
    // configSnapshot must precede inappInventory and subscriptionInventory here, and the
    // premium token generators in the subcomponents.
    configSnapshot = dagger.internal.DoubleCheck.provider(ProvideConfigSnapshotFactory.create(promoRemoteConfig));
    // It must precede the three string providers, each of which is built from it.
    saavi = dagger.internal.DoubleCheck.provider(ProvideSaaviFactory.create(context));
    stringOne = dagger.internal.DoubleCheck.provider(org.fenrevio.common.components.di.ProvideStringOneFactory.create(saavi));
    stringTwo = dagger.internal.DoubleCheck.provider(org.fenrevio.common.components.di.ProvideStringTwoFactory.create((javax.inject.Provider) saavi));
    stringThree = dagger.internal.DoubleCheck.provider(org.fenrevio.common.components.di.ProvideStringThreeFactory.create((javax.inject.Provider) saavi));
    // It needs the three strings just above. Every premiumPurchaseManager reads it later.
    billing = dagger.internal.DoubleCheck.provider(
        org.fenrevio.common.components.di.ProvideBillingFactory.create(context, stringOne, stringTwo, stringThree));
    // configSnapshot is passed through a raw Provider cast, as it is for subscriptionInventory
    // below. Both factories receive the same cached YearRangeSetting.
    inappInventory = dagger.internal.DoubleCheck.provider(org.fenrevio.common.components.di.ProvideInappInventoryFactory.create(context,
        localStorage, clock, (javax.inject.Provider) configSnapshot));
    subscriptionInventory = dagger.internal.DoubleCheck.provider(
        org.fenrevio.common.components.di.ProvideSubscriptionInventoryFactory.create((javax.inject.Provider) configSnapshot));
    // soundEnabled has no inputs, and premiumPurchaseManager in each subcomponent is its only
    // reader.
    soundEnabled = dagger.internal.DoubleCheck.provider(IsSoundEnabledFactory.create());
    // premiumStatus reads localStorage and trialDisabled. gyanamTrainingItems and sadhakamTrainingItems
    // take it further down.
    premiumStatus = dagger.internal.DoubleCheck.provider(
        org.fenrevio.common.components.di.ProvidePremiumStatusFactory.create(localStorage, trialDisabled));
    // cloudConfig needs only localStorage. It is assigned here because bottomSheetFactory and the
    // premium sheet read it only from the subcomponents.
    cloudConfig = dagger.internal.DoubleCheck.provider(org.fenrevio.common.components.di.ProvideCloudConfigFactory.create(localStorage));
    // It needs localStorage and clock from above. The bottom-sheet bindings in each premium
    // subcomponent read it.
    trialViewModel = dagger.internal.DoubleCheck.provider(
        org.fenrevio.common.components.di.ProvideTrialViewModelFactory.create(context, localStorage, clock));
    appUpdateManager = dagger.internal.DoubleCheck.provider(org.fenrevio.common.components.di.ProvideAppUpdateManagerFactory.create(context));
    // This PitchRenderer binding needs only firebaseAnalytics. The Dashboard injection is its only
    // reader.
    dashboardTracker = dagger.internal.DoubleCheck.provider(
        org.fenrevio.common.components.di.ProvideDashboardTrackerFactory.create(firebaseAnalytics));
    // gyanamStats belongs to the gyanamTraining chain, while sadhakamStats (below) belongs to the
    // sadhakamTraining chain. Both take the same exerciseRepository and gson.
    gyanamStats = dagger.internal.DoubleCheck.provider(ProvideGyanamStatsFactory.create(gyanamTraining, exerciseRepository, gson));
    // It needs only gyanamResource, but it must precede gyanamTrainingItems, which takes it
    // fourth.
    gyanamHeaderViewModel = dagger.internal.DoubleCheck.provider(ProvideGyanamHeaderViewModelFactory.create(gyanamResource));
    // swaramDrawableCache needs only context. It is assigned before both item lists because each
    // takes it as the last argument.
    swaramDrawableCache = dagger.internal.DoubleCheck.provider(ProvideSwaramDrawableCacheFactory.create(context));
    // gyanamTrainingItems gathers the gyanamTraining-chain bindings plus premiumStatus and swaramDrawableCache.
    // gyanamViewModel depends on it.
    gyanamTrainingItems = dagger.internal.DoubleCheck.provider(ProvideGyanamTrainingItemsFactory.create(context, gyanamTraining, gyanamStats,
        gyanamHeaderViewModel, premiumStatus, swaramDrawableCache));
    // It follows gyanamTrainingItems, its second input. homeViewModel below needs both.
    gyanamViewModel = dagger.internal.DoubleCheck.provider(ProvideGyanamViewModelFactory.create(gyanamResource, gyanamTrainingItems));
    // Like gyanamStats, it takes exerciseRepository and gson, but its training comes from the
    // sadhakam chain.
    sadhakamStats = dagger.internal.DoubleCheck.provider(ProvideSadhakamStatsFactory.create(sadhakamTraining, exerciseRepository, gson));
    sadhakamHeaderViewModel = dagger.internal.DoubleCheck.provider(ProvideSadhakamHeaderViewModelFactory.create(swaraSadhakamResource));
    // Mirror of gyanamTrainingItems for the sadhakamTraining chain. It takes sadhakamStats and sadhakamHeaderViewModel in
    // the same positions where gyanamTrainingItems takes gyanamStats and gyanamHeaderViewModel.
    sadhakamTrainingItems = dagger.internal.DoubleCheck.provider(ProvideSadhakamTrainingItemsFactory.create(context, sadhakamTraining, sadhakamStats, sadhakamHeaderViewModel,
        premiumStatus, swaramDrawableCache));
    // It follows sadhakamTrainingItems. Together with gyanamViewModel, it must precede
    // homeViewModel.
    sadhakamViewModel = dagger.internal.DoubleCheck.provider(ProvideSadhakamViewModelFactory.create(swaraSadhakamResource, sadhakamTrainingItems));
    questionCounter = dagger.internal.DoubleCheck.provider(ProvideQuestionCounterFactory.create());
    // It needs session, questionCounter and sequencePlayer, and must precede homeViewModel, which
    // takes it as its eighth argument.
    choicesViewModel = dagger.internal.DoubleCheck.provider(
        ProvideChoicesViewModelFactory.create(session, questionCounter, sequencePlayer));
    // homeViewModel takes both chains side by side, so every binding from the two chains must be
    // assigned above this line. The paired arguments share types and are positional.
    homeViewModel = dagger.internal.DoubleCheck.provider(ProvideHomeViewModelFactory.create(session, gyanamViewModel, sadhakamViewModel,
        gyanamTrainingItems, sadhakamTrainingItems, gyanamStats, sadhakamStats, choicesViewModel, kattaiViewModel));
    // Nothing in initialize reads promoStorage. It only has to exist before the first
    // DashboardActivity is injected, when promoManager is created.
    promoStorage = dagger.internal.DoubleCheck.provider(
        org.fenrevio.common.components.di.ProvidePromoStorageFactory.create(context, localStoreFactory));
    // audioOutput and playbackController below are read only inside subcomponents (Challenge and
    // Pd), so a place near the end of initialize is enough.
    audioOutput = dagger.internal.DoubleCheck.provider(org.fenrevio.common.audio.ProvideAudioOutputFactory.create(firebaseAnalytics));
    playbackController = dagger.internal.DoubleCheck.provider(org.fenrevio.common.audio.ProvidePlaybackControllerFactory.create(context, pdConfig));
  }

  /**
   * The get() calls here are what first build a large part of the graph, because each cached
   * binding pulls its own inputs through their providers. setAndroidInjector hands App a new
   * DispatchingAndroidInjector over the seven top-level builder providers.
   */
  private App injectApp(App instance) {
    org.fenrevio.common.components.pitch.FragmentInjector.setNotificationManager(instance, appChannelDef.get());
    org.fenrevio.common.components.pitch.FragmentInjector.setJobManager(instance, jobCreator.get());
    org.fenrevio.common.components.pitch.FragmentInjector.setPreferences(instance, accountService.get());
    org.fenrevio.common.components.pitch.FragmentInjector.setLocalStorage(instance, localStorage.get());
    org.fenrevio.common.components.pitch.FragmentInjector.setCloudService(instance, cloudClient.get());
    // The dispatcher built here maps each of the seven registered classes to its builder provider.
    // A class missing from activityInjectorMap cannot be injected through it.
    org.fenrevio.common.components.pitch.FragmentInjector.setAndroidInjector(instance, androidInjector());
    // promoRemoteConfig is handed to App through a separate injector, after the base-class fields.
    CloudRepositoryInjector.injectCloudRepository(instance, promoRemoteConfig.get());
    return instance;
  }

  /**
   * It maps the seven top-level classes to their builder providers. Guava's
   * ImmutableMap.Builder.build throws IllegalArgumentException when one key is put twice, so each
   * class can appear only once per map, and the expected size of 7 matches the puts.
   */
  private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> activityInjectorMap() {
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
   * It delegates to injectApp. A second call would set the same cached objects again but give App
   * a new dispatching injector.
   */
  @Override
  public void inject(App app) {
    injectApp(app);
  }

  /**
   * The constructor is private, so the only caller is AppComponentBuilderImpl.create, which has
   * already rejected a null App before initialize runs.
   */
  private AppComponentImpl(App app) {
    initialize(app);
  }

  /**
   * Holds no providers of its own. Both values come from the outer component, and appViewModel is
   * passed as an AudioUser.
   */
  private final class PdSubcomponentImpl implements PitchDetectorSubcomponent {
    /**
     * appViewModel is cast to AudioUser, so the cached appViewModel object must implement that
     * type, or the PdActivity injection throws ClassCastException.
     */
    private org.fenrevio.common.audio.pd.PdActivity injectPd(org.fenrevio.common.audio.pd.PdActivity instance) {
      org.fenrevio.common.audio.pd.PdActivityInjector.setAudioUser(instance,
          (org.fenrevio.common.audio.AudioUser) AppComponentImpl.this.appViewModel.get());
      org.fenrevio.common.audio.pd.PdActivityInjector.setPlaybackController(instance,
          (org.fenrevio.common.audio.pd.PlaybackController) AppComponentImpl.this.playbackController.get());
      return instance;
    }

    @Override
    public void inject(org.fenrevio.common.audio.pd.PdActivity instance) {
      injectPd(instance);
    }

    /**
     * The activity is not stored. Both values are read from outer providers when inject runs.
     */
    private PdSubcomponentImpl(org.fenrevio.common.audio.pd.PdActivity instance) {}
  }

  /**
   * create throws NullPointerException for a null activity before building the subcomponent. The
   * other builders in this class follow the same pattern.
   */
  private final class PdSubcomponentFactory implements PitchDetectorSubcomponent.Builder {
    @Override
    public PitchDetectorSubcomponent create(org.fenrevio.common.audio.pd.PdActivity instance) {
      dagger.internal.Preconditions.checkNotNull(instance);
      return new PdSubcomponentImpl(instance);
    }
  }

  /**
   * This is the per-activity subcomponent for ChallengeActivity. Its initialize creates
   * DoubleCheck providers owned by this instance, so two ChallengeActivity injections get
   * different premiumPurchaseManager, fetchManager and metrics objects. Every
   * AppComponentImpl.this provider stays shared between them.
   */
  private final class ChallengeSubcomponentImpl implements ChallengeActivitySubcomponent {
    /**
     * It is built from the outer accountService and configSnapshot, and its only reader is
     * premiumPurchaseManager, as the seventh argument.
     */
    private javax.inject.Provider<org.fenrevio.common.components.ragasiyam.TokenGenerator> premiumTokenGenerator;

    /**
     * It is built from firebaseAnalytics, and its only reader is premiumFeedback, right below it.
     */
    private javax.inject.Provider<org.fenrevio.common.components.ragasiyam.BillingAnalytics> billingAnalytics;

    /**
     * It is built from the outer appViewModel and billingAnalytics. premiumPurchaseManager takes
     * it as its twelfth argument, and the activity receives it through bindFeedback.
     */
    private javax.inject.Provider<PremiumFeedback> premiumFeedback;

    /**
     * premiumPurchaseManager takes it thirteenth. The activity receives it through setAnalytics,
     * and the premium sheet through setPremiumAnalytics.
     */
    private javax.inject.Provider<org.fenrevio.sadhakam.base.PremiumAnalytics> premiumAnalytics;

    /**
     * jobCreator, fetchManager, premiumMenuIconUpdater and bottomSheetManager are built on it. The
     * activity, the premium sheet and the completion dialog receive this same per-subcomponent
     * object.
     */
    private javax.inject.Provider<org.fenrevio.common.components.ragasiyam.PremiumPurchaseManager<org.fenrevio.sadhakam.settings.ProductKind, org.fenrevio.sadhakam.cloud.PromoRemoteConfig>> premiumPurchaseManager;

    private javax.inject.Provider<String> stringValue;

    /**
     * Shadows the outer jobCreator. This one is built from this subcomponent's
     * premiumPurchaseManager and stringValue.
     */
    private javax.inject.Provider<com.evernote.android.job.JobCreator> jobCreator;

    /**
     * It is built from localStorage, premiumPurchaseManager, offerManager, this subcomponent's
     * jobCreator and stringValue. bottomSheetManager and the premium sheet read it.
     */
    private javax.inject.Provider<FetchManager<org.fenrevio.sadhakam.settings.ProductKind, org.fenrevio.sadhakam.cloud.PromoRemoteConfig>> fetchManager;

    /**
     * It is built from premiumPurchaseManager alone and handed to the activity through
     * bindMenuIconUpdater.
     */
    private javax.inject.Provider<PremiumMenuIconUpdater<org.fenrevio.sadhakam.settings.ProductKind, org.fenrevio.sadhakam.cloud.PromoRemoteConfig>> premiumMenuIconUpdater;

    /**
     * It is built from the outer premiumStatus and cloudConfig, and bottomSheetManager takes it
     * first.
     */
    private javax.inject.Provider<org.fenrevio.common.components.bottomsheet.BottomSheetFactoryProduct> bottomSheetFactory;

    /**
     * It is built from context, premiumStatus and trialViewModel. bottomSheetManager takes it
     * second, and the activity receives it through bindTrialStatus.
     */
    private javax.inject.Provider<BottomSheetTrialStatusViewModel> bottomSheetTrialStatusViewModel;

    /**
     * It combines seven inputs, three of them local (bottomSheetFactory,
     * bottomSheetTrialStatusViewModel, fetchManager) plus premiumPurchaseManager. The activity
     * receives it through bindBottomSheetManager.
     */
    private javax.inject.Provider<BottomSheetManager<org.fenrevio.sadhakam.settings.ProductKind, org.fenrevio.sadhakam.cloud.PromoRemoteConfig>> bottomSheetManager;

    /**
     * It has no inputs, and its only reader is metrics, as the third argument.
     */
    private javax.inject.Provider<org.fenrevio.sadhakam.challenge.ChallengeCounter> challengeCounter;

    /**
     * This ChallengePool comes from CreateChallengeRandomizerFactory with no inputs, and its only
     * reader is metrics, as the fifth argument.
     */
    private javax.inject.Provider<org.fenrevio.sadhakam.challenge.ChallengePool> trialScoreManager;

    /**
     * This ChallengeViewModel is read by challengePresenter, by the activity through
     * setSessionManager, and by ExerciseCompletionDialog through setChallengeRepo.
     */
    private javax.inject.Provider<org.fenrevio.sadhakam.challenge.ChallengeViewModel> metrics;

    /**
     * It is built from firebaseAnalytics, and challengePresenter is its only reader.
     */
    private javax.inject.Provider<org.fenrevio.sadhakam.challenge.ChallengeAnalytics> challengeAnalytics;

    /**
     * It is built from session, metrics, sequencePlayer, exerciseRepository and
     * challengeAnalytics, and handed to the activity through setPresenter.
     */
    private javax.inject.Provider<org.fenrevio.sadhakam.challenge.ChallengePresenter> challengePresenter;

    /**
     * The three builder providers are registered only in this subcomponent's injectorMap. Their
     * inner subcomponents can read ChallengeSubcomponentImpl.this as well as the outer component.
     */
    private javax.inject.Provider<KattaiDialogFragmentSubcomponent.Builder> audioInjectorFactory;

    private javax.inject.Provider<ExerciseCompletionDialogSubcomponent.Builder> exerciseInjectorFactory;

    private javax.inject.Provider<PremiumBottomSheetSubcomponent.Builder> feedbackInjectorFactory;

    /**
     * Each call builds a new dispatcher over injectorMap. ChallengeActivity receives one through
     * setDispatchingInjector as the last step of injectChallenge.
     */
    private DispatchingAndroidInjector<Object> androidInjector() {
      return dagger.android.DispatchingAndroidInjector_Factory.newInstance(injectorMap(), ImmutableMap.of());
    }

    /**
     * Order matters as in the outer initialize. The token generator, billing analytics, feedback
     * and analytics must come before premiumPurchaseManager. That manager must come before
     * jobCreator, fetchManager, the menu icon updater and bottomSheetManager.
     */
    private void initialize(ChallengeActivity activity) {
      // The outer initialize has already finished before any subcomponent can exist, so every
      // AppComponentImpl.this field read here is non-null.
      premiumTokenGenerator = dagger.internal.DoubleCheck.provider(CreatePayloaderFactory.create(
          AppComponentImpl.this.accountService, AppComponentImpl.this.configSnapshot));
      billingAnalytics = dagger.internal.DoubleCheck.provider(
          org.fenrevio.common.components.di.ProvideBillingAnalyticsFactory.create(AppComponentImpl.this.firebaseAnalytics));
      // It needs billingAnalytics from the line above, and it must precede premiumPurchaseManager,
      // which takes it twelfth.
      premiumFeedback = dagger.internal.DoubleCheck.provider(org.fenrevio.common.components.di.ProvidePremiumFeedbackFactory.create(
          AppComponentImpl.this.appViewModel, billingAnalytics));
      premiumAnalytics = dagger.internal.DoubleCheck.provider(CreateAnalyticsFactory.create(AppComponentImpl.this.firebaseAnalytics));
      // It takes fourteen positional inputs. This subcomponent supplies premiumTokenGenerator
      // (7th), premiumFeedback (12th) and premiumAnalytics (13th), and everything else comes from
      // AppComponentImpl.this. Several inputs share kinds with others, so the order must match the
      // factory's parameters exactly.
      premiumPurchaseManager = dagger.internal.DoubleCheck.provider(CreateBillingViewModelFactory.create(AppComponentImpl.this.appInfo,
          AppComponentImpl.this.configSnapshot, AppComponentImpl.this.billing,
          AppComponentImpl.this.inappInventory, AppComponentImpl.this.subscriptionInventory,
          AppComponentImpl.this.soundEnabled, premiumTokenGenerator, AppComponentImpl.this.appViewModel,
          AppComponentImpl.this.premiumStatus, AppComponentImpl.this.localStorage,
          AppComponentImpl.this.offerManager, premiumFeedback, premiumAnalytics, AppComponentImpl.this.appChannelDef));
      // The string provider is the only input that differs among the Challenge, SkillHome and
      // Dashboard premium chains. It feeds both jobCreator and fetchManager.
      stringValue = dagger.internal.DoubleCheck.provider(ProvideChallengeStringFactory.create());
      // This is a local JobCreator, not the outer one that App receives. fetchManager below takes
      // it as its fourth argument.
      jobCreator = dagger.internal.DoubleCheck.provider(CreateJobCreatorFactory.create(premiumPurchaseManager, stringValue));
      // It needs jobCreator and stringValue from just above, plus the outer localStorage and
      // offerManager.
      fetchManager = dagger.internal.DoubleCheck.provider(CreateFetchManagerFactory.create(AppComponentImpl.this.localStorage,
          premiumPurchaseManager, AppComponentImpl.this.offerManager, jobCreator, stringValue));
      premiumMenuIconUpdater = dagger.internal.DoubleCheck.provider(CreateMenuIconUpdaterFactory.create(premiumPurchaseManager));
      bottomSheetFactory = dagger.internal.DoubleCheck.provider(CreateBottomSheetViewModelFactory.create(
          AppComponentImpl.this.premiumStatus, AppComponentImpl.this.cloudConfig));
      bottomSheetTrialStatusViewModel = dagger.internal.DoubleCheck.provider(CreateTrialStatusViewModelFactory.create(
          AppComponentImpl.this.context, AppComponentImpl.this.premiumStatus, AppComponentImpl.this.trialViewModel));
      // It needs bottomSheetFactory, bottomSheetTrialStatusViewModel and fetchManager, all
      // assigned above. The outer trialViewModel reaches it both directly and through
      // bottomSheetTrialStatusViewModel.
      bottomSheetManager = dagger.internal.DoubleCheck.provider(CreateBottomSheetManagerFactory.create(bottomSheetFactory,
          bottomSheetTrialStatusViewModel, AppComponentImpl.this.trialViewModel, premiumPurchaseManager,
          AppComponentImpl.this.inappInventory, fetchManager, AppComponentImpl.this.appViewModel));
      // challengeCounter and trialScoreManager have no inputs, and both must precede metrics.
      challengeCounter = dagger.internal.DoubleCheck.provider(CreateChallengeCounterFactory.create());
      trialScoreManager = dagger.internal.DoubleCheck.provider(CreateChallengeRandomizerFactory.create());
      // Two of these arguments are factories created inline and not stored in fields, so each call
      // to initialize builds its own instances of them: the seconds each verdict step waits, then
      // the seconds before the next round. metrics also takes the outer homeViewModel.
      metrics = dagger.internal.DoubleCheck.provider(CreateChallengeViewModelFactory.create(AppComponentImpl.this.session,
          AppComponentImpl.this.homeViewModel, challengeCounter, AppComponentImpl.this.sequencePlayer,
          trialScoreManager, GetChallengeSecondsFactory.create(),
          GetAdvanceDelaySecondsFactory.create()));
      // It needs only firebaseAnalytics, but it must precede challengePresenter.
      challengeAnalytics = dagger.internal.DoubleCheck.provider(CreateChallengeAnalyticsFactory.create(AppComponentImpl.this.firebaseAnalytics));
      // It reads metrics, so it must follow it. exerciseRepository here is the outer ProgressStore
      // that also backs both stats bindings.
      challengePresenter = dagger.internal.DoubleCheck.provider(CreateChallengeControllerFactory.create(AppComponentImpl.this.session,
          metrics, AppComponentImpl.this.sequencePlayer, AppComponentImpl.this.exerciseRepository,
          challengeAnalytics));
      // Each get() creates a new builder, whose inner subcomponent reads
      // ChallengeSubcomponentImpl.this. A dialog dispatched through this map therefore sees this
      // activity's metrics and premiumPurchaseManager.
      audioInjectorFactory = new javax.inject.Provider<KattaiDialogFragmentSubcomponent.Builder>() {
        @Override
        public KattaiDialogFragmentSubcomponent.Builder get() {
          return new AudioInjectorFactory();
        }
      };
      exerciseInjectorFactory = new javax.inject.Provider<ExerciseCompletionDialogSubcomponent.Builder>() {
        @Override
        public ExerciseCompletionDialogSubcomponent.Builder get() {
          return new ExerciseInjectorFactory();
        }
      };
      feedbackInjectorFactory = new javax.inject.Provider<PremiumBottomSheetSubcomponent.Builder>() {
        @Override
        public PremiumBottomSheetSubcomponent.Builder get() {
          return new FeedbackInjectorFactory();
        }
      };
    }

    /**
     * The first get() on each local provider builds that object. Sheets and dialogs injected later
     * from this subcomponent reuse the same cached objects.
     */
    private ChallengeActivity injectChallenge(ChallengeActivity activity) {
      org.fenrevio.common.components.ragasiyam.PurchaseViewBinder.bindPurchaseFlow(activity,
          premiumPurchaseManager.get());
      org.fenrevio.common.components.ragasiyam.PurchaseViewBinder.bindSettings(activity,
          (org.fenrevio.common.components.AboutScreenHelper) AppComponentImpl.this.appViewModel.get());
      org.fenrevio.common.components.ragasiyam.PurchaseViewBinder.bindFetchManager(activity, fetchManager.get());
      org.fenrevio.common.components.ragasiyam.PurchaseViewBinder.bindFeedback(activity, premiumFeedback.get());
      org.fenrevio.common.components.ragasiyam.PurchaseViewBinder.bindMenuIconUpdater(activity,
          premiumMenuIconUpdater.get());
      org.fenrevio.common.components.ragasiyam.PurchaseViewBinder.bindBottomSheetManager(activity,
          bottomSheetManager.get());
      org.fenrevio.common.components.ragasiyam.PurchaseViewBinder.bindTrialStatus(activity,
          bottomSheetTrialStatusViewModel.get());
      // The value passed for premium visibility is trialDisabled itself, not its negation. The
      // same flag also feeds localStorage and premiumStatus.
      org.fenrevio.common.components.ragasiyam.PurchaseViewBinder.setPremiumVisible(activity,
          (Boolean) AppComponentImpl.this.trialDisabled.get());
      org.fenrevio.common.components.ragasiyam.PurchaseViewBinder.bindTrialModel(activity,
          (TrialViewModel) AppComponentImpl.this.trialViewModel.get());
      org.fenrevio.sadhakam.base.PremiumPresenterInjector.setPremiumConfig(activity,
          (org.fenrevio.sadhakam.bindings.SessionViewModel) AppComponentImpl.this.session.get());
      org.fenrevio.sadhakam.base.PremiumPresenterInjector.setAnalytics(activity, premiumAnalytics.get());
      // These setter names do not match the bound types. setSessionManager receives metrics,
      // setNavigator receives choicesViewModel, setChallengeManager receives homeViewModel and
      // setTracker receives audioOutput.
      org.fenrevio.sadhakam.challenge.ChallengeActivityInjector.setSessionManager(activity, metrics.get());
      org.fenrevio.sadhakam.challenge.ChallengeActivityInjector.setNavigator(activity,
          (org.fenrevio.sadhakam.challenge.ChoicesViewModel) AppComponentImpl.this.choicesViewModel.get());
      org.fenrevio.sadhakam.challenge.ChallengeActivityInjector.setChallengeManager(activity,
          (org.fenrevio.sadhakam.bindings.HomeViewModels) AppComponentImpl.this.homeViewModel.get());
      org.fenrevio.sadhakam.challenge.ChallengeActivityInjector.setPresenter(activity, challengePresenter.get());
      org.fenrevio.sadhakam.challenge.ChallengeActivityInjector.setTracker(activity,
          (org.fenrevio.common.audio.kattai.AudioOutput) AppComponentImpl.this.audioOutput.get());
      // It is set after every other field. Fragments and dialogs the activity injects later go
      // through this dispatcher and its ten entries.
      org.fenrevio.sadhakam.challenge.ChallengeActivityInjector.setDispatchingInjector(activity, androidInjector());
      return activity;
    }

    /**
     * It holds ten entries. The seven app-level registrations are copied so that dispatch from
     * this activity still finds them, and three are classes this subcomponent handles itself. The
     * expected size has to follow any change in the puts.
     */
    private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> injectorMap() {
      ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(10);
      builder.put(FCMService.class, AppComponentImpl.this.fcmServiceFactory);
      builder.put(AboutActivity.class, AppComponentImpl.this.aboutActivityFactory);
      builder.put(ActionActivity.class, AppComponentImpl.this.actionActivityFactory);
      builder.put(DashboardActivity.class, AppComponentImpl.this.dashboardActivityFactory);
      builder.put(SkillHomeActivity.class, AppComponentImpl.this.skillHomeActivityFactory);
      builder.put(ChallengeActivity.class, AppComponentImpl.this.challengeActivityFactory);
      builder.put(org.fenrevio.common.audio.pd.PdActivity.class, AppComponentImpl.this.pdActivityFactory);
      builder.put(org.fenrevio.common.audio.kattai.KattaiDialogFragment.class, audioInjectorFactory);
      builder.put(org.fenrevio.sadhakam.exercise.ExerciseCompletionDialog.class, exerciseInjectorFactory);
      builder.put(org.fenrevio.sadhakam.base.PremiumBottomSheet.class, feedbackInjectorFactory);
      return builder.build();
    }

    @Override
    public void inject(ChallengeActivity activity) {
      injectChallenge(activity);
    }

    /**
     * It runs initialize at once, so the local providers exist before inject. The activity
     * argument is not kept.
     */
    private ChallengeSubcomponentImpl(ChallengeActivity activity) {
      initialize(activity);
    }

    /**
     * It injects a PremiumBottomSheet dispatched through ChallengeActivity. The purchase manager,
     * premium analytics and fetchManager come from this Challenge subcomponent, and the other five
     * values from the app level. SkillHome has a class of the same name that reads its own
     * providers instead.
     */
    private final class FeedbackInjectorImpl implements PremiumBottomSheetSubcomponent {
      /**
       * The setter names differ from the bound values. setDataFetcher receives
       * premiumPurchaseManager, setRagasiyamItem premiumStatus, setSkillListener appViewModel, and
       * setOfferManager inappInventory.
       */
      private org.fenrevio.sadhakam.base.PremiumBottomSheet injectFeedback(
          org.fenrevio.sadhakam.base.PremiumBottomSheet instance) {
        org.fenrevio.sadhakam.base.PremiumSheetInjector.setDataFetcher(instance,
            (org.fenrevio.common.components.ragasiyam.PremiumPurchaseManager) ChallengeSubcomponentImpl.this.premiumPurchaseManager.get());
        org.fenrevio.sadhakam.base.PremiumSheetInjector.setRagasiyamItem(instance,
            (org.fenrevio.common.components.ragasiyam.User) AppComponentImpl.this.premiumStatus.get());
        org.fenrevio.sadhakam.base.PremiumSheetInjector.setSkillListener(instance,
            (org.fenrevio.sadhakam.bindings.HomeNavigator) AppComponentImpl.this.appViewModel.get());
        org.fenrevio.sadhakam.base.PremiumSheetInjector.setPremiumAnalytics(instance,
            (org.fenrevio.sadhakam.base.PremiumAnalytics) ChallengeSubcomponentImpl.this.premiumAnalytics.get());
        org.fenrevio.sadhakam.base.PremiumSheetInjector.setOfferManager(instance,
            (org.fenrevio.common.components.billing.InappInventory) AppComponentImpl.this.inappInventory.get());
        org.fenrevio.sadhakam.base.PremiumSheetInjector.setCloudConfig(instance,
            (org.fenrevio.common.components.cloud.CloudConfig) AppComponentImpl.this.cloudConfig.get());
        org.fenrevio.sadhakam.base.PremiumSheetInjector.setFetchManager(instance,
            (FetchManager) ChallengeSubcomponentImpl.this.fetchManager.get());
        org.fenrevio.sadhakam.base.PremiumSheetInjector.setLocalStorage(instance,
            (org.fenrevio.common.components.localstorage.LocalStorage) AppComponentImpl.this.localStorage.get());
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
        dagger.internal.Preconditions.checkNotNull(instance);
        return new FeedbackInjectorImpl(instance);
      }
    }

    /**
     * It injects ExerciseCompletionDialog from eight bindings. Only metrics and
     * premiumPurchaseManager are Challenge-local, so the dialog shares those two objects with the
     * ChallengeActivity that dispatched it.
     */
    private final class ExerciseInjectorImpl implements ExerciseCompletionDialogSubcomponent {
      /**
       * The setter names differ from the types. setStatsProvider receives homeViewModel,
       * setPresenterProvider appViewModel, setCloudSync uiAnalytics, setOfferSource
       * premiumPurchaseManager, setSessionTracker premiumStatus and setPresenterBinder
       * inappInventory.
       */
      private org.fenrevio.sadhakam.exercise.ExerciseCompletionDialog injectExercise(
          org.fenrevio.sadhakam.exercise.ExerciseCompletionDialog instance) {
        org.fenrevio.sadhakam.exercise.ExerciseFieldInjector.setExerciseData(instance,
            (org.fenrevio.sadhakam.bindings.SessionViewModel) AppComponentImpl.this.session.get());
        org.fenrevio.sadhakam.exercise.ExerciseFieldInjector.setStatsProvider(instance,
            (org.fenrevio.sadhakam.bindings.HomeViewModels) AppComponentImpl.this.homeViewModel.get());
        org.fenrevio.sadhakam.exercise.ExerciseFieldInjector.setPresenterProvider(instance,
            (org.fenrevio.sadhakam.bindings.HomeNavigator) AppComponentImpl.this.appViewModel.get());
        org.fenrevio.sadhakam.exercise.ExerciseFieldInjector.setCloudSync(instance,
            (org.fenrevio.sadhakam.cloud.ExerciseAnalytics) AppComponentImpl.this.uiAnalytics.get());
        org.fenrevio.sadhakam.exercise.ExerciseFieldInjector.setChallengeRepo(instance,
            (org.fenrevio.sadhakam.challenge.ChallengeViewModel) ChallengeSubcomponentImpl.this.metrics.get());
        org.fenrevio.sadhakam.exercise.ExerciseFieldInjector.setOfferSource(instance,
            (org.fenrevio.common.components.ragasiyam.PremiumPurchaseManager) ChallengeSubcomponentImpl.this.premiumPurchaseManager.get());
        org.fenrevio.sadhakam.exercise.ExerciseFieldInjector.setSessionTracker(instance,
            (org.fenrevio.common.components.ragasiyam.User) AppComponentImpl.this.premiumStatus.get());
        org.fenrevio.sadhakam.exercise.ExerciseFieldInjector.setPresenterBinder(instance,
            (org.fenrevio.common.components.billing.InappInventory) AppComponentImpl.this.inappInventory.get());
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
        dagger.internal.Preconditions.checkNotNull(instance);
        return new ExerciseInjectorImpl(instance);
      }
    }

    /**
     * Receives the outer kattaiViewModel binding, so every KattaiDialogFragment shares the app-level
     * provider.
     */
    private final class AudioInjectorImpl implements KattaiDialogFragmentSubcomponent {
      /**
       * Its single setter takes the outer kattaiViewModel, and nothing from the Challenge
       * subcomponent.
       */
      private org.fenrevio.common.audio.kattai.KattaiDialogFragment injectAudioSession(
          org.fenrevio.common.audio.kattai.KattaiDialogFragment instance) {
        org.fenrevio.common.audio.kattai.AudioInjector.setAudioPlayer(instance,
            (org.fenrevio.common.audio.kattai.AudioPlayer) AppComponentImpl.this.kattaiViewModel.get());
        return instance;
      }

      @Override
      public void inject(org.fenrevio.common.audio.kattai.KattaiDialogFragment instance) {
        injectAudioSession(instance);
      }

      private AudioInjectorImpl(org.fenrevio.common.audio.kattai.KattaiDialogFragment instance) {}
    }

    private final class AudioInjectorFactory implements KattaiDialogFragmentSubcomponent.Builder {
      @Override
      public KattaiDialogFragmentSubcomponent create(org.fenrevio.common.audio.kattai.KattaiDialogFragment instance) {
        dagger.internal.Preconditions.checkNotNull(instance);
        return new AudioInjectorImpl(instance);
      }
    }
  }

  /**
   * Each create builds a new ChallengeSubcomponentImpl, whose constructor runs the full local
   * initialize. A null activity fails here, before that work starts.
   */
  private final class ChallengeSubcomponentFactory implements ChallengeActivitySubcomponent.Builder {
    @Override
    public ChallengeActivitySubcomponent create(ChallengeActivity activity) {
      dagger.internal.Preconditions.checkNotNull(activity);
      return new ChallengeSubcomponentImpl(activity);
    }
  }

  /**
   * This is the subcomponent for SkillHomeActivity. It has the same premium chain as Challenge,
   * with stringValue from ProvideSkillHomeStringFactory, plus eight fragment builders and two
   * promo analytics bindings. Its inner injectors read SkillHomeSubcomponentImpl.this, so
   * fragments dispatched here use this activity's purchase manager and fetchManager.
   */
  private final class SkillHomeSubcomponentImpl implements SkillHomeActivitySubcomponent {
    private javax.inject.Provider<org.fenrevio.common.components.ragasiyam.TokenGenerator> premiumTokenGenerator;

    private javax.inject.Provider<org.fenrevio.common.components.ragasiyam.BillingAnalytics> billingAnalytics;

    private javax.inject.Provider<PremiumFeedback> premiumFeedback;

    private javax.inject.Provider<org.fenrevio.sadhakam.base.PremiumAnalytics> premiumAnalytics;

    /**
     * The wiring is identical to Challenge's and Dashboard's, but it is a separate object per
     * SkillHome subcomponent and is never shared with those activities.
     */
    private javax.inject.Provider<org.fenrevio.common.components.ragasiyam.PremiumPurchaseManager<org.fenrevio.sadhakam.settings.ProductKind, org.fenrevio.sadhakam.cloud.PromoRemoteConfig>> premiumPurchaseManager;

    /**
     * It comes from ProvideSkillHomeStringFactory and feeds this subcomponent's jobCreator and
     * fetchManager.
     */
    private javax.inject.Provider<String> stringValue;

    /**
     * Shadows the outer jobCreator. Inside this class the app-level provider needs
     * AppComponentImpl.this.
     */
    private javax.inject.Provider<com.evernote.android.job.JobCreator> jobCreator;

    private javax.inject.Provider<FetchManager<org.fenrevio.sadhakam.settings.ProductKind, org.fenrevio.sadhakam.cloud.PromoRemoteConfig>> fetchManager;

    private javax.inject.Provider<PremiumMenuIconUpdater<org.fenrevio.sadhakam.settings.ProductKind, org.fenrevio.sadhakam.cloud.PromoRemoteConfig>> premiumMenuIconUpdater;

    private javax.inject.Provider<org.fenrevio.common.components.bottomsheet.BottomSheetFactoryProduct> bottomSheetFactory;

    private javax.inject.Provider<BottomSheetTrialStatusViewModel> bottomSheetTrialStatusViewModel;

    private javax.inject.Provider<BottomSheetManager<org.fenrevio.sadhakam.settings.ProductKind, org.fenrevio.sadhakam.cloud.PromoRemoteConfig>> bottomSheetManager;

    /**
     * The same builder type as Challenge's sheet builder, registered under the same
     * PremiumBottomSheet class. Which subcomponent handles the sheet depends on which activity's
     * dispatcher performs the injection.
     */
    private javax.inject.Provider<PremiumBottomSheetSubcomponent.Builder> feedbackInjectorFactory;

    /**
     * It is registered under ExerciseRepository. Its inner subcomponent sets premium state, store,
     * purchase flow and key provider on that instance.
     */
    private javax.inject.Provider<PremiumDetailsFragmentSubcomponent.Builder> premiumDetailsInjectorFactory;

    /**
     * pagerInjectorFactory, itemInjectorFactory, screenInjectorFactory and fragmentInjectorFactory
     * mirror Dashboard's fields of the same names and types, but each is backed by an inner class
     * of this subcomponent.
     */
    private javax.inject.Provider<ShrutiBoxDroneFragmentSubcomponent.Builder> pagerInjectorFactory;

    private javax.inject.Provider<ShrutiDroneFragmentSubcomponent.Builder> itemInjectorFactory;

    private javax.inject.Provider<PremiumOfferSubcomponent.Builder> screenInjectorFactory;

    private javax.inject.Provider<RatingPromoSubcomponent.Builder> fragmentInjectorFactory;

    private javax.inject.Provider<SadhakamDroneFragmentSubcomponent.Builder> droneInjectorFactory;

    private javax.inject.Provider<LauncherFragmentSubcomponent.Builder> launcherInjectorFactory;

    /**
     * It is built from firebaseAnalytics. The three drone fragment injectors and the
     * RatingPromptDialog injector read it.
     */
    private javax.inject.Provider<org.fenrevio.common.components.drone.PromoAnalytics> promoAnalytics;

    /**
     * It is built from firebaseAnalytics, and the LauncherFragment and SwaraLessonScreen injectors
     * read it.
     */
    private javax.inject.Provider<org.fenrevio.common.components.drone.PremiumOfferAnalytics> premiumOfferAnalytics;

    private DispatchingAndroidInjector<Object> androidInjector() {
      return dagger.android.DispatchingAndroidInjector_Factory.newInstance(activityInjectorMap(), ImmutableMap.of());
    }

    /**
     * The premium chain has the same order constraints as in Challenge's initialize.
     * promoAnalytics and premiumOfferAnalytics are assigned after the eight builders, which works
     * because the inner injectors read those fields only when they run, after initialize has
     * finished.
     */
    private void initialize(SkillHomeActivity activity) {
      premiumTokenGenerator = dagger.internal.DoubleCheck.provider(CreatePayloaderFactory.create(
          AppComponentImpl.this.accountService, AppComponentImpl.this.configSnapshot));
      billingAnalytics = dagger.internal.DoubleCheck.provider(
          org.fenrevio.common.components.di.ProvideBillingAnalyticsFactory.create(AppComponentImpl.this.firebaseAnalytics));
      premiumFeedback = dagger.internal.DoubleCheck.provider(org.fenrevio.common.components.di.ProvidePremiumFeedbackFactory.create(
          AppComponentImpl.this.appViewModel, billingAnalytics));
      premiumAnalytics = dagger.internal.DoubleCheck.provider(CreateAnalyticsFactory.create(AppComponentImpl.this.firebaseAnalytics));
      premiumPurchaseManager = dagger.internal.DoubleCheck.provider(CreateBillingViewModelFactory.create(AppComponentImpl.this.appInfo,
          AppComponentImpl.this.configSnapshot, AppComponentImpl.this.billing,
          AppComponentImpl.this.inappInventory, AppComponentImpl.this.subscriptionInventory,
          AppComponentImpl.this.soundEnabled, premiumTokenGenerator, AppComponentImpl.this.appViewModel,
          AppComponentImpl.this.premiumStatus, AppComponentImpl.this.localStorage,
          AppComponentImpl.this.offerManager, premiumFeedback, premiumAnalytics, AppComponentImpl.this.appChannelDef));
      // This line is the only difference from Challenge's chain. Everything after it up to
      // bottomSheetManager repeats that wiring.
      stringValue = dagger.internal.DoubleCheck.provider(ProvideSkillHomeStringFactory.create());
      jobCreator = dagger.internal.DoubleCheck.provider(CreateJobCreatorFactory.create(premiumPurchaseManager, stringValue));
      fetchManager = dagger.internal.DoubleCheck.provider(CreateFetchManagerFactory.create(AppComponentImpl.this.localStorage,
          premiumPurchaseManager, AppComponentImpl.this.offerManager, jobCreator, stringValue));
      premiumMenuIconUpdater = dagger.internal.DoubleCheck.provider(CreateMenuIconUpdaterFactory.create(premiumPurchaseManager));
      bottomSheetFactory = dagger.internal.DoubleCheck.provider(CreateBottomSheetViewModelFactory.create(
          AppComponentImpl.this.premiumStatus, AppComponentImpl.this.cloudConfig));
      bottomSheetTrialStatusViewModel = dagger.internal.DoubleCheck.provider(CreateTrialStatusViewModelFactory.create(
          AppComponentImpl.this.context, AppComponentImpl.this.premiumStatus, AppComponentImpl.this.trialViewModel));
      bottomSheetManager = dagger.internal.DoubleCheck.provider(CreateBottomSheetManagerFactory.create(bottomSheetFactory,
          bottomSheetTrialStatusViewModel, AppComponentImpl.this.trialViewModel, premiumPurchaseManager,
          AppComponentImpl.this.inappInventory, fetchManager, AppComponentImpl.this.appViewModel));
      // This builder provider returns this class's FeedbackInjectorFactory, so the sheet reads
      // SkillHome's purchase manager and not Challenge's.
      feedbackInjectorFactory = new javax.inject.Provider<PremiumBottomSheetSubcomponent.Builder>() {
        @Override
        public PremiumBottomSheetSubcomponent.Builder get() {
          return new FeedbackInjectorFactory();
        }
      };
      premiumDetailsInjectorFactory = new javax.inject.Provider<PremiumDetailsFragmentSubcomponent.Builder>() {
        @Override
        public PremiumDetailsFragmentSubcomponent.Builder get() {
          return new PremiumDetailsInjectorFactory();
        }
      };
      pagerInjectorFactory = new javax.inject.Provider<ShrutiBoxDroneFragmentSubcomponent.Builder>() {
        @Override
        public ShrutiBoxDroneFragmentSubcomponent.Builder get() {
          return new PagerInjectorFactory();
        }
      };
      itemInjectorFactory = new javax.inject.Provider<ShrutiDroneFragmentSubcomponent.Builder>() {
        @Override
        public ShrutiDroneFragmentSubcomponent.Builder get() {
          return new ItemInjectorFactory();
        }
      };
      screenInjectorFactory = new javax.inject.Provider<PremiumOfferSubcomponent.Builder>() {
        @Override
        public PremiumOfferSubcomponent.Builder get() {
          return new ScreenInjectorFactory();
        }
      };
      fragmentInjectorFactory = new javax.inject.Provider<RatingPromoSubcomponent.Builder>() {
        @Override
        public RatingPromoSubcomponent.Builder get() {
          return new FragmentInjectorFactory();
        }
      };
      droneInjectorFactory = new javax.inject.Provider<SadhakamDroneFragmentSubcomponent.Builder>() {
        @Override
        public SadhakamDroneFragmentSubcomponent.Builder get() {
          return new DroneInjectorFactory();
        }
      };
      launcherInjectorFactory = new javax.inject.Provider<LauncherFragmentSubcomponent.Builder>() {
        @Override
        public LauncherFragmentSubcomponent.Builder get() {
          return new LauncherInjectorFactory();
        }
      };
      promoAnalytics = dagger.internal.DoubleCheck.provider(
          org.fenrevio.common.components.di.ProvidePromoAnalyticsFactory.create(AppComponentImpl.this.firebaseAnalytics));
      premiumOfferAnalytics = dagger.internal.DoubleCheck.provider(org.fenrevio.common.components.di.ProvidePremiumOfferAnalyticsFactory.create(
          AppComponentImpl.this.firebaseAnalytics));
    }

    /**
     * The nine PurchaseViewBinder calls match Challenge and Dashboard. SkillHomeBinder then adds
     * homeViewModel through injectProgress and premiumStatus through injectComponents, and the
     * dispatcher comes last.
     */
    private SkillHomeActivity injectSkillHome(SkillHomeActivity activity) {
      org.fenrevio.common.components.ragasiyam.PurchaseViewBinder.bindPurchaseFlow(activity,
          premiumPurchaseManager.get());
      org.fenrevio.common.components.ragasiyam.PurchaseViewBinder.bindSettings(activity,
          (org.fenrevio.common.components.AboutScreenHelper) AppComponentImpl.this.appViewModel.get());
      org.fenrevio.common.components.ragasiyam.PurchaseViewBinder.bindFetchManager(activity, fetchManager.get());
      org.fenrevio.common.components.ragasiyam.PurchaseViewBinder.bindFeedback(activity, premiumFeedback.get());
      org.fenrevio.common.components.ragasiyam.PurchaseViewBinder.bindMenuIconUpdater(activity,
          premiumMenuIconUpdater.get());
      org.fenrevio.common.components.ragasiyam.PurchaseViewBinder.bindBottomSheetManager(activity,
          bottomSheetManager.get());
      org.fenrevio.common.components.ragasiyam.PurchaseViewBinder.bindTrialStatus(activity,
          bottomSheetTrialStatusViewModel.get());
      org.fenrevio.common.components.ragasiyam.PurchaseViewBinder.setPremiumVisible(activity,
          (Boolean) AppComponentImpl.this.trialDisabled.get());
      org.fenrevio.common.components.ragasiyam.PurchaseViewBinder.bindTrialModel(activity,
          (TrialViewModel) AppComponentImpl.this.trialViewModel.get());
      org.fenrevio.sadhakam.base.PremiumPresenterInjector.setPremiumConfig(activity,
          (org.fenrevio.sadhakam.bindings.SessionViewModel) AppComponentImpl.this.session.get());
      org.fenrevio.sadhakam.base.PremiumPresenterInjector.setAnalytics(activity, premiumAnalytics.get());
      org.fenrevio.sadhakam.skill.SkillHomeBinder.injectProgress(activity,
          (org.fenrevio.sadhakam.bindings.HomeViewModels) AppComponentImpl.this.homeViewModel.get());
      org.fenrevio.sadhakam.skill.SkillHomeBinder.injectComponents(activity,
          (org.fenrevio.common.components.ragasiyam.User) AppComponentImpl.this.premiumStatus.get());
      // It is set last. Any of the fifteen registered classes that this activity injects
      // afterwards resolves through this dispatcher.
      org.fenrevio.sadhakam.skill.SkillHomeBinder.injectAndroidInjector(activity, androidInjector());
      return activity;
    }

    /**
     * Fifteen entries: seven app-level plus eight fragment types. A fragment of one of these eight
     * classes injected from SkillHomeActivity uses this activity's providers. The promo dialog
     * (ExerciseRepository) opens SadhakamDroneFragment and LauncherFragment, so they sit here too.
     */
    private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> activityInjectorMap() {
      ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(15);
      builder.put(FCMService.class, AppComponentImpl.this.fcmServiceFactory);
      builder.put(AboutActivity.class, AppComponentImpl.this.aboutActivityFactory);
      builder.put(ActionActivity.class, AppComponentImpl.this.actionActivityFactory);
      builder.put(DashboardActivity.class, AppComponentImpl.this.dashboardActivityFactory);
      builder.put(SkillHomeActivity.class, AppComponentImpl.this.skillHomeActivityFactory);
      builder.put(ChallengeActivity.class, AppComponentImpl.this.challengeActivityFactory);
      builder.put(org.fenrevio.common.audio.pd.PdActivity.class, AppComponentImpl.this.pdActivityFactory);
      // PremiumBottomSheet here resolves to this class's FeedbackInjectorFactory, not Challenge's.
      // The same key may appear in different maps, but only once within one map.
      builder.put(org.fenrevio.sadhakam.base.PremiumBottomSheet.class, feedbackInjectorFactory);
      builder.put(org.fenrevio.sadhakam.base.ExerciseRepository.class, premiumDetailsInjectorFactory);
      builder.put(org.fenrevio.common.components.drone.ShrutiBoxDroneFragment.class, pagerInjectorFactory);
      builder.put(org.fenrevio.common.components.drone.ShrutiDroneFragment.class, itemInjectorFactory);
      builder.put(org.fenrevio.sadhakam.settings.SwaraLessonScreen.class, screenInjectorFactory);
      builder.put(org.fenrevio.common.components.drone.RatingPromptDialog.class, fragmentInjectorFactory);
      builder.put(org.fenrevio.common.components.drone.SadhakamDroneFragment.class, droneInjectorFactory);
      builder.put(org.fenrevio.common.components.drone.LauncherFragment.class, launcherInjectorFactory);
      return builder.build();
    }

    @Override
    public void inject(SkillHomeActivity activity) {
      injectSkillHome(activity);
    }

    /**
     * It runs initialize at once, so all local providers and builders are set before
     * injectSkillHome reads them.
     */
    private SkillHomeSubcomponentImpl(SkillHomeActivity activity) {
      initialize(activity);
    }

    /**
     * SadhakamDroneFragment goes through the same BrandPromptInjector setters as the other drone
     * fragments.
     */
    private final class DroneInjectorImpl implements SadhakamDroneFragmentSubcomponent {
      private org.fenrevio.common.components.drone.SadhakamDroneFragment injectDrone(
          org.fenrevio.common.components.drone.SadhakamDroneFragment instance) {
        org.fenrevio.common.components.drone.BrandPromptInjector.setPromoAnalytics(instance,
            (org.fenrevio.common.components.drone.PromoAnalytics) SkillHomeSubcomponentImpl.this.promoAnalytics.get());
        // As in the other drone fragments, appViewModel is cast to AboutScreenHelper, and
        // promoAnalytics comes from this SkillHome subcomponent.
        org.fenrevio.common.components.drone.BrandPromptInjector.setNavigator(instance,
            (org.fenrevio.common.components.AboutScreenHelper) AppComponentImpl.this.appViewModel.get());
        return instance;
      }

      @Override
      public void inject(org.fenrevio.common.components.drone.SadhakamDroneFragment instance) {
        injectDrone(instance);
      }

      private DroneInjectorImpl(org.fenrevio.common.components.drone.SadhakamDroneFragment instance) {}
    }

    private final class DroneInjectorFactory implements SadhakamDroneFragmentSubcomponent.Builder {
      @Override
      public SadhakamDroneFragmentSubcomponent create(org.fenrevio.common.components.drone.SadhakamDroneFragment instance) {
        dagger.internal.Preconditions.checkNotNull(instance);
        return new DroneInjectorImpl(instance);
      }
    }

    /**
     * LauncherFragment is injected through the premium-offer setters, and opens the premium sheet
     * through the outer appViewModel.
     */
    private final class LauncherInjectorImpl implements LauncherFragmentSubcomponent {
      /**
       * It mixes two styles. The offer analytics and inventory go through PremiumOfferInjector,
       * while uiLauncher is assigned directly, so that field must stay public for code in this
       * other package to reach it.
       */
      private org.fenrevio.common.components.drone.LauncherFragment injectLauncher(
          org.fenrevio.common.components.drone.LauncherFragment instance) {
        org.fenrevio.common.components.drone.PremiumOfferInjector.setPremiumOfferAnalytics(instance,
            (org.fenrevio.common.components.drone.PremiumOfferAnalytics) SkillHomeSubcomponentImpl.this.premiumOfferAnalytics.get());
        org.fenrevio.common.components.drone.PremiumOfferInjector.setInappInventory(instance,
            (org.fenrevio.common.components.billing.InappInventory) AppComponentImpl.this.inappInventory.get());
        instance.uiLauncher = (org.fenrevio.common.components.AboutScreenHelper) AppComponentImpl.this.appViewModel.get();
        return instance;
      }

      @Override
      public void inject(org.fenrevio.common.components.drone.LauncherFragment instance) {
        injectLauncher(instance);
      }

      private LauncherInjectorImpl(org.fenrevio.common.components.drone.LauncherFragment instance) {}
    }

    private final class LauncherInjectorFactory implements LauncherFragmentSubcomponent.Builder {
      @Override
      public LauncherFragmentSubcomponent create(org.fenrevio.common.components.drone.LauncherFragment instance) {
        dagger.internal.Preconditions.checkNotNull(instance);
        return new LauncherInjectorImpl(instance);
      }
    }

    /**
     * RatingPromptDialog receives this subcomponent's promoAnalytics together with the outer
     * appViewModel as AboutScreenHelper.
     */
    private final class FragmentInjectorImpl implements RatingPromoSubcomponent {
      private org.fenrevio.common.components.drone.RatingPromptDialog injectFragment(
          org.fenrevio.common.components.drone.RatingPromptDialog instance) {
        org.fenrevio.common.components.drone.RatingPromptInjector.setPromoAnalytics(instance,
            (org.fenrevio.common.components.drone.PromoAnalytics) SkillHomeSubcomponentImpl.this.promoAnalytics.get());
        org.fenrevio.common.components.drone.RatingPromptInjector.setNavigator(instance,
            (org.fenrevio.common.components.AboutScreenHelper) AppComponentImpl.this.appViewModel.get());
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
        dagger.internal.Preconditions.checkNotNull(instance);
        return new FragmentInjectorImpl(instance);
      }
    }

    private final class ScreenInjectorImpl implements PremiumOfferSubcomponent {
      /**
       * SwaraLessonScreen uses the same PremiumOfferInjector setters as LauncherFragment.
       * SettingsBinder then adds appViewModel as HomeNavigator.
       */
      private org.fenrevio.sadhakam.settings.SwaraLessonScreen injectScreen(
          org.fenrevio.sadhakam.settings.SwaraLessonScreen instance) {
        org.fenrevio.common.components.drone.PremiumOfferInjector.setPremiumOfferAnalytics(instance,
            (org.fenrevio.common.components.drone.PremiumOfferAnalytics) SkillHomeSubcomponentImpl.this.premiumOfferAnalytics.get());
        org.fenrevio.common.components.drone.PremiumOfferInjector.setInappInventory(instance,
            (org.fenrevio.common.components.billing.InappInventory) AppComponentImpl.this.inappInventory.get());
        org.fenrevio.sadhakam.settings.SettingsBinder.setUserProfile(instance,
            (org.fenrevio.sadhakam.bindings.HomeNavigator) AppComponentImpl.this.appViewModel.get());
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
        dagger.internal.Preconditions.checkNotNull(instance);
        return new ScreenInjectorImpl(instance);
      }
    }

    private final class ItemInjectorImpl implements ShrutiDroneFragmentSubcomponent {
      /**
       * The BrandPromptInjector calls are the same as in DroneInjectorImpl and PagerInjectorImpl.
       * The three drone injectors differ only in the fragment class they accept.
       */
      private org.fenrevio.common.components.drone.ShrutiDroneFragment injectItem(
          org.fenrevio.common.components.drone.ShrutiDroneFragment instance) {
        org.fenrevio.common.components.drone.BrandPromptInjector.setPromoAnalytics(instance,
            (org.fenrevio.common.components.drone.PromoAnalytics) SkillHomeSubcomponentImpl.this.promoAnalytics.get());
        org.fenrevio.common.components.drone.BrandPromptInjector.setNavigator(instance,
            (org.fenrevio.common.components.AboutScreenHelper) AppComponentImpl.this.appViewModel.get());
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
        dagger.internal.Preconditions.checkNotNull(instance);
        return new ItemInjectorImpl(instance);
      }
    }

    private final class PagerInjectorImpl implements ShrutiBoxDroneFragmentSubcomponent {
      /**
       * The same two BrandPromptInjector setters apply to ShrutiBoxDroneFragment, with
       * promoAnalytics from this subcomponent and appViewModel from the app level.
       */
      private org.fenrevio.common.components.drone.ShrutiBoxDroneFragment injectPager(
          org.fenrevio.common.components.drone.ShrutiBoxDroneFragment instance) {
        org.fenrevio.common.components.drone.BrandPromptInjector.setPromoAnalytics(instance,
            (org.fenrevio.common.components.drone.PromoAnalytics) SkillHomeSubcomponentImpl.this.promoAnalytics.get());
        org.fenrevio.common.components.drone.BrandPromptInjector.setNavigator(instance,
            (org.fenrevio.common.components.AboutScreenHelper) AppComponentImpl.this.appViewModel.get());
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
        dagger.internal.Preconditions.checkNotNull(instance);
        return new PagerInjectorImpl(instance);
      }
    }

    /**
     * The promo dialog (ExerciseRepository) gets this subcomponent's premiumPurchaseManager. Among
     * the shown maps, only SkillHome registers it.
     */
    private final class PremiumDetailsInjectorImpl implements PremiumDetailsFragmentSubcomponent {
      /**
       * The ExerciseRepository instance is bound through StoreBinder. bindKeyProvider receives
       * accountService, the same BillingHelper that App receives through setPreferences.
       */
      private org.fenrevio.sadhakam.base.ExerciseRepository injectPremiumDetails(
          org.fenrevio.sadhakam.base.ExerciseRepository instance) {
        org.fenrevio.common.components.ragasiyam.StoreBinder.bindPremiumState(instance,
            (org.fenrevio.common.components.ragasiyam.User) AppComponentImpl.this.premiumStatus.get());
        org.fenrevio.common.components.ragasiyam.StoreBinder.bindStore(instance,
            (org.fenrevio.common.components.localstorage.LocalStorage) AppComponentImpl.this.localStorage.get());
        org.fenrevio.common.components.ragasiyam.StoreBinder.bindPurchaseFlow(instance,
            (org.fenrevio.common.components.ragasiyam.PremiumPurchaseManager) SkillHomeSubcomponentImpl.this.premiumPurchaseManager.get());
        org.fenrevio.common.components.ragasiyam.StoreBinder.bindKeyProvider(instance,
            (org.fenrevio.common.components.device.BillingHelper) AppComponentImpl.this.accountService.get());
        return instance;
      }

      @Override
      public void inject(org.fenrevio.sadhakam.base.ExerciseRepository instance) {
        injectPremiumDetails(instance);
      }

      private PremiumDetailsInjectorImpl(org.fenrevio.sadhakam.base.ExerciseRepository instance) {}
    }

    private final class PremiumDetailsInjectorFactory implements PremiumDetailsFragmentSubcomponent.Builder {
      @Override
      public PremiumDetailsFragmentSubcomponent create(org.fenrevio.sadhakam.base.ExerciseRepository instance) {
        dagger.internal.Preconditions.checkNotNull(instance);
        return new PremiumDetailsInjectorImpl(instance);
      }
    }

    /**
     * Its setters are the same as those of Challenge's sheet injector. Only
     * premiumPurchaseManager, premiumAnalytics and fetchManager differ, because they come from
     * SkillHomeSubcomponentImpl.this.
     */
    private final class FeedbackInjectorImpl implements PremiumBottomSheetSubcomponent {
      private org.fenrevio.sadhakam.base.PremiumBottomSheet injectFeedback(
          org.fenrevio.sadhakam.base.PremiumBottomSheet instance) {
        org.fenrevio.sadhakam.base.PremiumSheetInjector.setDataFetcher(instance,
            (org.fenrevio.common.components.ragasiyam.PremiumPurchaseManager) SkillHomeSubcomponentImpl.this.premiumPurchaseManager.get());
        org.fenrevio.sadhakam.base.PremiumSheetInjector.setRagasiyamItem(instance,
            (org.fenrevio.common.components.ragasiyam.User) AppComponentImpl.this.premiumStatus.get());
        org.fenrevio.sadhakam.base.PremiumSheetInjector.setSkillListener(instance,
            (org.fenrevio.sadhakam.bindings.HomeNavigator) AppComponentImpl.this.appViewModel.get());
        org.fenrevio.sadhakam.base.PremiumSheetInjector.setPremiumAnalytics(instance,
            (org.fenrevio.sadhakam.base.PremiumAnalytics) SkillHomeSubcomponentImpl.this.premiumAnalytics.get());
        org.fenrevio.sadhakam.base.PremiumSheetInjector.setOfferManager(instance,
            (org.fenrevio.common.components.billing.InappInventory) AppComponentImpl.this.inappInventory.get());
        org.fenrevio.sadhakam.base.PremiumSheetInjector.setCloudConfig(instance,
            (org.fenrevio.common.components.cloud.CloudConfig) AppComponentImpl.this.cloudConfig.get());
        org.fenrevio.sadhakam.base.PremiumSheetInjector.setFetchManager(instance,
            (FetchManager) SkillHomeSubcomponentImpl.this.fetchManager.get());
        org.fenrevio.sadhakam.base.PremiumSheetInjector.setLocalStorage(instance,
            (org.fenrevio.common.components.localstorage.LocalStorage) AppComponentImpl.this.localStorage.get());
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
        dagger.internal.Preconditions.checkNotNull(instance);
        return new FeedbackInjectorImpl(instance);
      }
    }
  }

  /**
   * A null activity fails here. Otherwise a new SkillHomeSubcomponentImpl is built with its full
   * initialize.
   */
  private final class SkillHomeSubcomponentFactory implements SkillHomeActivitySubcomponent.Builder {
    @Override
    public SkillHomeActivitySubcomponent create(SkillHomeActivity activity) {
      dagger.internal.Preconditions.checkNotNull(activity);
      return new SkillHomeSubcomponentImpl(activity);
    }
  }

  /**
   * This is the subcomponent for DashboardActivity. It repeats the premium chain with
   * ProvideDashboardStringFactory, adds a promoManager of its own, and has four fragment builders.
   * Unlike Challenge and SkillHome, its activity does not receive setPremiumConfig, and its map
   * has no PremiumBottomSheet entry.
   */
  private final class DashboardSubcomponentImpl implements DashboardActivitySubcomponent {
    private javax.inject.Provider<org.fenrevio.common.components.ragasiyam.TokenGenerator> premiumTokenGenerator;

    private javax.inject.Provider<org.fenrevio.common.components.ragasiyam.BillingAnalytics> billingAnalytics;

    private javax.inject.Provider<PremiumFeedback> premiumFeedback;

    private javax.inject.Provider<org.fenrevio.sadhakam.base.PremiumAnalytics> premiumAnalytics;

    private javax.inject.Provider<org.fenrevio.common.components.ragasiyam.PremiumPurchaseManager<org.fenrevio.sadhakam.settings.ProductKind, org.fenrevio.sadhakam.cloud.PromoRemoteConfig>> premiumPurchaseManager;

    private javax.inject.Provider<String> stringValue;

    private javax.inject.Provider<com.evernote.android.job.JobCreator> jobCreator;

    private javax.inject.Provider<FetchManager<org.fenrevio.sadhakam.settings.ProductKind, org.fenrevio.sadhakam.cloud.PromoRemoteConfig>> fetchManager;

    private javax.inject.Provider<PremiumMenuIconUpdater<org.fenrevio.sadhakam.settings.ProductKind, org.fenrevio.sadhakam.cloud.PromoRemoteConfig>> premiumMenuIconUpdater;

    private javax.inject.Provider<org.fenrevio.common.components.bottomsheet.BottomSheetFactoryProduct> bottomSheetFactory;

    private javax.inject.Provider<BottomSheetTrialStatusViewModel> bottomSheetTrialStatusViewModel;

    private javax.inject.Provider<BottomSheetManager<org.fenrevio.sadhakam.settings.ProductKind, org.fenrevio.sadhakam.cloud.PromoRemoteConfig>> bottomSheetManager;

    /**
     * It is built from the outer promoStorage and clock, so it is the only binding that reads
     * promoStorage. DashboardActivity is the only receiver.
     */
    private javax.inject.Provider<org.fenrevio.common.components.drone.PromoManager> promoManager;

    private javax.inject.Provider<ShrutiBoxDroneFragmentSubcomponent.Builder> pagerInjectorFactory;

    private javax.inject.Provider<ShrutiDroneFragmentSubcomponent.Builder> itemInjectorFactory;

    private javax.inject.Provider<PremiumOfferSubcomponent.Builder> screenInjectorFactory;

    private javax.inject.Provider<RatingPromoSubcomponent.Builder> fragmentInjectorFactory;

    private javax.inject.Provider<org.fenrevio.common.components.drone.PromoAnalytics> promoAnalytics;

    private javax.inject.Provider<org.fenrevio.common.components.drone.PremiumOfferAnalytics> premiumOfferAnalytics;

    private DispatchingAndroidInjector<Object> androidInjector() {
      return dagger.android.DispatchingAndroidInjector_Factory.newInstance(activityInjectorMap(), ImmutableMap.of());
    }

    /**
     * The premium chain is built in the same order as in the other two subcomponents.
     * promoManager, the fragment builders and the two promo analytics bindings depend on none of
     * that chain.
     */
    private void initialize(DashboardActivity activity) {
      premiumTokenGenerator = dagger.internal.DoubleCheck.provider(CreatePayloaderFactory.create(
          AppComponentImpl.this.accountService, AppComponentImpl.this.configSnapshot));
      billingAnalytics = dagger.internal.DoubleCheck.provider(
          org.fenrevio.common.components.di.ProvideBillingAnalyticsFactory.create(AppComponentImpl.this.firebaseAnalytics));
      premiumFeedback = dagger.internal.DoubleCheck.provider(org.fenrevio.common.components.di.ProvidePremiumFeedbackFactory.create(
          AppComponentImpl.this.appViewModel, billingAnalytics));
      premiumAnalytics = dagger.internal.DoubleCheck.provider(CreateAnalyticsFactory.create(AppComponentImpl.this.firebaseAnalytics));
      premiumPurchaseManager = dagger.internal.DoubleCheck.provider(CreateBillingViewModelFactory.create(AppComponentImpl.this.appInfo,
          AppComponentImpl.this.configSnapshot, AppComponentImpl.this.billing,
          AppComponentImpl.this.inappInventory, AppComponentImpl.this.subscriptionInventory,
          AppComponentImpl.this.soundEnabled, premiumTokenGenerator, AppComponentImpl.this.appViewModel,
          AppComponentImpl.this.premiumStatus, AppComponentImpl.this.localStorage,
          AppComponentImpl.this.offerManager, premiumFeedback, premiumAnalytics, AppComponentImpl.this.appChannelDef));
      // It comes from ProvideDashboardStringFactory and feeds this subcomponent's jobCreator and
      // fetchManager, the only inputs that differ from the other two chains.
      stringValue = dagger.internal.DoubleCheck.provider(ProvideDashboardStringFactory.create());
      jobCreator = dagger.internal.DoubleCheck.provider(CreateJobCreatorFactory.create(premiumPurchaseManager, stringValue));
      fetchManager = dagger.internal.DoubleCheck.provider(CreateFetchManagerFactory.create(AppComponentImpl.this.localStorage,
          premiumPurchaseManager, AppComponentImpl.this.offerManager, jobCreator, stringValue));
      premiumMenuIconUpdater = dagger.internal.DoubleCheck.provider(CreateMenuIconUpdaterFactory.create(premiumPurchaseManager));
      bottomSheetFactory = dagger.internal.DoubleCheck.provider(CreateBottomSheetViewModelFactory.create(
          AppComponentImpl.this.premiumStatus, AppComponentImpl.this.cloudConfig));
      bottomSheetTrialStatusViewModel = dagger.internal.DoubleCheck.provider(CreateTrialStatusViewModelFactory.create(
          AppComponentImpl.this.context, AppComponentImpl.this.premiumStatus, AppComponentImpl.this.trialViewModel));
      bottomSheetManager = dagger.internal.DoubleCheck.provider(CreateBottomSheetManagerFactory.create(bottomSheetFactory,
          bottomSheetTrialStatusViewModel, AppComponentImpl.this.trialViewModel, premiumPurchaseManager,
          AppComponentImpl.this.inappInventory, fetchManager, AppComponentImpl.this.appViewModel));
      // promoStorage is read here for the first time, so each Dashboard subcomponent is what
      // causes its cached LocalFileStore to be built.
      promoManager = dagger.internal.DoubleCheck.provider(org.fenrevio.common.components.di.ProvidePromoManagerFactory.create(
          AppComponentImpl.this.promoStorage, AppComponentImpl.this.clock));
      pagerInjectorFactory = new javax.inject.Provider<ShrutiBoxDroneFragmentSubcomponent.Builder>() {
        @Override
        public ShrutiBoxDroneFragmentSubcomponent.Builder get() {
          return new PagerInjectorFactory();
        }
      };
      itemInjectorFactory = new javax.inject.Provider<ShrutiDroneFragmentSubcomponent.Builder>() {
        @Override
        public ShrutiDroneFragmentSubcomponent.Builder get() {
          return new ItemInjectorFactory();
        }
      };
      screenInjectorFactory = new javax.inject.Provider<PremiumOfferSubcomponent.Builder>() {
        @Override
        public PremiumOfferSubcomponent.Builder get() {
          return new ScreenInjectorFactory();
        }
      };
      fragmentInjectorFactory = new javax.inject.Provider<RatingPromoSubcomponent.Builder>() {
        @Override
        public RatingPromoSubcomponent.Builder get() {
          return new FragmentInjectorFactory();
        }
      };
      promoAnalytics = dagger.internal.DoubleCheck.provider(
          org.fenrevio.common.components.di.ProvidePromoAnalyticsFactory.create(AppComponentImpl.this.firebaseAnalytics));
      premiumOfferAnalytics = dagger.internal.DoubleCheck.provider(org.fenrevio.common.components.di.ProvidePremiumOfferAnalyticsFactory.create(
          AppComponentImpl.this.firebaseAnalytics));
    }

    /**
     * After the nine PurchaseViewBinder calls it wires the update manager, app info and renderer
     * through PitchSetters, then nine DashboardInjector setters, ending with the dispatcher.
     * setPremiumManager receives premiumAnalytics and setTrackingHelper receives inappInventory.
     */
    private DashboardActivity injectDashboard(DashboardActivity activity) {
      org.fenrevio.common.components.ragasiyam.PurchaseViewBinder.bindPurchaseFlow(activity,
          premiumPurchaseManager.get());
      org.fenrevio.common.components.ragasiyam.PurchaseViewBinder.bindSettings(activity,
          (org.fenrevio.common.components.AboutScreenHelper) AppComponentImpl.this.appViewModel.get());
      org.fenrevio.common.components.ragasiyam.PurchaseViewBinder.bindFetchManager(activity, fetchManager.get());
      org.fenrevio.common.components.ragasiyam.PurchaseViewBinder.bindFeedback(activity, premiumFeedback.get());
      org.fenrevio.common.components.ragasiyam.PurchaseViewBinder.bindMenuIconUpdater(activity,
          premiumMenuIconUpdater.get());
      org.fenrevio.common.components.ragasiyam.PurchaseViewBinder.bindBottomSheetManager(activity,
          bottomSheetManager.get());
      org.fenrevio.common.components.ragasiyam.PurchaseViewBinder.bindTrialStatus(activity,
          bottomSheetTrialStatusViewModel.get());
      org.fenrevio.common.components.ragasiyam.PurchaseViewBinder.setPremiumVisible(activity,
          (Boolean) AppComponentImpl.this.trialDisabled.get());
      org.fenrevio.common.components.ragasiyam.PurchaseViewBinder.bindTrialModel(activity,
          (TrialViewModel) AppComponentImpl.this.trialViewModel.get());
      org.fenrevio.common.components.pitch.PitchSetters.setAppUpdateManager(activity,
          (com.google.android.play.core.appupdate.AppUpdateManager) AppComponentImpl.this.appUpdateManager.get());
      org.fenrevio.common.components.pitch.PitchSetters.setPitchState(activity,
          (org.fenrevio.common.components.pitch.AppInfo) AppComponentImpl.this.appInfo.get());
      org.fenrevio.common.components.pitch.PitchSetters.setPitchRenderer(activity,
          (org.fenrevio.common.components.pitch.PitchRenderer) AppComponentImpl.this.dashboardTracker.get());
      org.fenrevio.sadhakam.dashboard.DashboardInjector.setNavigator(activity,
          (org.fenrevio.sadhakam.bindings.HomeNavigator) AppComponentImpl.this.appViewModel.get());
      org.fenrevio.sadhakam.dashboard.DashboardInjector.setViewHandler(activity,
          (org.fenrevio.sadhakam.bindings.HomeViewModels) AppComponentImpl.this.homeViewModel.get());
      org.fenrevio.sadhakam.dashboard.DashboardInjector.setTrackingHelper(activity,
          (org.fenrevio.common.components.billing.InappInventory) AppComponentImpl.this.inappInventory.get());
      // This is the same PromoRemoteConfig object that App received through
      // CloudRepositoryInjector and that FCMService receives.
      org.fenrevio.sadhakam.dashboard.DashboardInjector.setCloudRepository(activity,
          (org.fenrevio.sadhakam.cloud.PromoRemoteConfig) AppComponentImpl.this.promoRemoteConfig.get());
      org.fenrevio.sadhakam.dashboard.DashboardInjector.setPromoManager(activity, promoManager.get());
      org.fenrevio.sadhakam.dashboard.DashboardInjector.setPremiumManager(activity, premiumAnalytics.get());
      org.fenrevio.sadhakam.dashboard.DashboardInjector.setLocalStorage(activity,
          (org.fenrevio.common.components.localstorage.LocalStorage) AppComponentImpl.this.localStorage.get());
      org.fenrevio.sadhakam.dashboard.DashboardInjector.setPremiumFeedback(activity, premiumFeedback.get());
      org.fenrevio.sadhakam.dashboard.DashboardInjector.setInjector(activity, androidInjector());
      return activity;
    }

    /**
     * Eleven entries. Unlike SkillHome's map, there is no PremiumBottomSheet or promo dialog
     * (ExerciseRepository) entry here. The expected size must follow any change in the puts.
     */
    private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> activityInjectorMap() {
      // It has eleven entries: the seven app-level ones plus four fragment types. The expected
      // size matches the puts.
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

    /**
     * It runs initialize at once. The activity is not kept.
     */
    private DashboardSubcomponentImpl(DashboardActivity activity) {
      initialize(activity);
    }

    /**
     * It matches SkillHome's RatingPromptDialog injector, but reads
     * DashboardSubcomponentImpl.this.promoAnalytics.
     */
    private final class FragmentInjectorImpl implements RatingPromoSubcomponent {
      private org.fenrevio.common.components.drone.RatingPromptDialog injectFragment(
          org.fenrevio.common.components.drone.RatingPromptDialog instance) {
        org.fenrevio.common.components.drone.RatingPromptInjector.setPromoAnalytics(instance,
            (org.fenrevio.common.components.drone.PromoAnalytics) DashboardSubcomponentImpl.this.promoAnalytics.get());
        org.fenrevio.common.components.drone.RatingPromptInjector.setNavigator(instance,
            (org.fenrevio.common.components.AboutScreenHelper) AppComponentImpl.this.appViewModel.get());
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
        dagger.internal.Preconditions.checkNotNull(instance);
        return new FragmentInjectorImpl(instance);
      }
    }

    /**
     * It has the same setters as SkillHome's SwaraLessonScreen injector, with
     * premiumOfferAnalytics from this Dashboard subcomponent.
     */
    private final class ScreenInjectorImpl implements PremiumOfferSubcomponent {
      private org.fenrevio.sadhakam.settings.SwaraLessonScreen injectScreen(
          org.fenrevio.sadhakam.settings.SwaraLessonScreen instance) {
        org.fenrevio.common.components.drone.PremiumOfferInjector.setPremiumOfferAnalytics(instance,
            (org.fenrevio.common.components.drone.PremiumOfferAnalytics) DashboardSubcomponentImpl.this.premiumOfferAnalytics.get());
        org.fenrevio.common.components.drone.PremiumOfferInjector.setInappInventory(instance,
            (org.fenrevio.common.components.billing.InappInventory) AppComponentImpl.this.inappInventory.get());
        org.fenrevio.sadhakam.settings.SettingsBinder.setUserProfile(instance,
            (org.fenrevio.sadhakam.bindings.HomeNavigator) AppComponentImpl.this.appViewModel.get());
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
        dagger.internal.Preconditions.checkNotNull(instance);
        return new ScreenInjectorImpl(instance);
      }
    }

    /**
     * This is Dashboard's ShrutiDroneFragment injector. Its promoAnalytics comes from
     * DashboardSubcomponentImpl.this.
     */
    private final class ItemInjectorImpl implements ShrutiDroneFragmentSubcomponent {
      private org.fenrevio.common.components.drone.ShrutiDroneFragment injectItem(
          org.fenrevio.common.components.drone.ShrutiDroneFragment instance) {
        org.fenrevio.common.components.drone.BrandPromptInjector.setPromoAnalytics(instance,
            (org.fenrevio.common.components.drone.PromoAnalytics) DashboardSubcomponentImpl.this.promoAnalytics.get());
        org.fenrevio.common.components.drone.BrandPromptInjector.setNavigator(instance,
            (org.fenrevio.common.components.AboutScreenHelper) AppComponentImpl.this.appViewModel.get());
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
        dagger.internal.Preconditions.checkNotNull(instance);
        return new ItemInjectorImpl(instance);
      }
    }

    /**
     * This is Dashboard's ShrutiBoxDroneFragment injector, with the same two setters as the item
     * injector above.
     */
    private final class PagerInjectorImpl implements ShrutiBoxDroneFragmentSubcomponent {
      private org.fenrevio.common.components.drone.ShrutiBoxDroneFragment injectPager(
          org.fenrevio.common.components.drone.ShrutiBoxDroneFragment instance) {
        org.fenrevio.common.components.drone.BrandPromptInjector.setPromoAnalytics(instance,
            (org.fenrevio.common.components.drone.PromoAnalytics) DashboardSubcomponentImpl.this.promoAnalytics.get());
        org.fenrevio.common.components.drone.BrandPromptInjector.setNavigator(instance,
            (org.fenrevio.common.components.AboutScreenHelper) AppComponentImpl.this.appViewModel.get());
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
        dagger.internal.Preconditions.checkNotNull(instance);
        return new PagerInjectorImpl(instance);
      }
    }
  }

  /**
   * Each create builds a new DashboardSubcomponentImpl, so the premium chain and promoManager are
   * created again for every DashboardActivity injected.
   */
  private final class DashboardSubcomponentFactory implements DashboardActivitySubcomponent.Builder {
    @Override
    public DashboardActivitySubcomponent create(DashboardActivity activity) {
      dagger.internal.Preconditions.checkNotNull(activity);
      return new DashboardSubcomponentImpl(activity);
    }
  }

  /**
   * Has no state of its own. appViewModel, notificationTracker and activityClassProvider all come
   * from the outer component.
   */
  private final class ActionInjectorImpl implements ActionActivitySubcomponent {
    /**
     * All three values come from app-level providers. activityClassProvider is cast to
     * NotificationFactory here, while FCMService receives it as NotificationActivityProvider.
     */
    private ActionActivity injectAction(ActionActivity activity) {
      org.fenrevio.common.components.notification.ActionActivityInjector.setNavigator(activity,
          (org.fenrevio.common.components.AboutScreenHelper) AppComponentImpl.this.appViewModel.get());
      org.fenrevio.common.components.notification.ActionActivityInjector.setNotificationTracker(activity,
          (org.fenrevio.common.components.notification.NotificationAnalytics) AppComponentImpl.this.notificationTracker.get());
      org.fenrevio.common.components.notification.ActionActivityInjector.setNotificationScheduler(activity,
          (org.fenrevio.common.components.notification.NotificationFactory) AppComponentImpl.this.activityClassProvider.get());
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
      dagger.internal.Preconditions.checkNotNull(activity);
      return new ActionInjectorImpl(activity);
    }
  }

  /**
   * Among the Pd, Action, About and FCM subcomponents, this is the only one with a provider of its
   * own. viewModel is cached per About subcomponent and built from the outer offerDisabled.
   */
  private final class AboutInjectorImpl implements AboutActivitySubcomponent {
    private javax.inject.Provider<org.fenrevio.common.components.about.AboutViewModel> viewModel;

    private void initialize(AboutActivity activity) {
      viewModel = dagger.internal.DoubleCheck.provider(
          org.fenrevio.common.components.di.ProvideAboutViewModelFactory.create(AppComponentImpl.this.offerDisabled));
    }

    /**
     * appViewModel is cast to AboutScreenHelper, viewModel is local, and appInfo is the same
     * object that Dashboard receives through setPitchState.
     */
    private AboutActivity injectAbout(AboutActivity activity) {
      org.fenrevio.common.components.about.AboutActivityInjector.setNavigator(activity,
          (org.fenrevio.common.components.AboutScreenHelper) AppComponentImpl.this.appViewModel.get());
      org.fenrevio.common.components.about.AboutActivityInjector.setViewModel(activity, viewModel.get());
      org.fenrevio.common.components.about.AboutActivityInjector.setPitchState(activity,
          (org.fenrevio.common.components.pitch.AppInfo) AppComponentImpl.this.appInfo.get());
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
      dagger.internal.Preconditions.checkNotNull(activity);
      return new AboutInjectorImpl(activity);
    }
  }

  /**
   * The service receives the outer clock, promoRemoteConfig, activityClassProvider and offerManager.
   * The notification tracker goes through a separate ServiceInjector.
   */
  private final class FcmInjectorImpl implements FcmServiceSubcomponent {
    /**
     * setStatusListener receives clock, setCloudResult promoRemoteConfig, setReceiver
     * activityClassProvider and setOfferFetcher offerManager. All four are app-level objects
     * shared with the rest of the graph.
     */
    private FCMService injectFcm(FCMService service) {
      org.fenrevio.common.components.notification.ServiceInjector.setNotificationTracker(service,
          (org.fenrevio.common.components.notification.NotificationAnalytics) AppComponentImpl.this.notificationTracker.get());
      org.fenrevio.sadhakam.notification.FCMServiceInjector.setStatusListener(service,
          (org.fenrevio.common.components.device.Clock) AppComponentImpl.this.clock.get());
      org.fenrevio.sadhakam.notification.FCMServiceInjector.setCloudResult(service,
          (org.fenrevio.sadhakam.cloud.PromoRemoteConfig) AppComponentImpl.this.promoRemoteConfig.get());
      org.fenrevio.sadhakam.notification.FCMServiceInjector.setReceiver(service,
          (org.fenrevio.sadhakam.notification.NotificationActivityProvider) AppComponentImpl.this.activityClassProvider.get());
      org.fenrevio.sadhakam.notification.FCMServiceInjector.setOfferFetcher(service,
          (org.fenrevio.common.components.offer.OfferManager) AppComponentImpl.this.offerManager.get());
      return service;
    }

    @Override
    public void inject(FCMService service) {
      injectFcm(service);
    }

    private FcmInjectorImpl(FCMService service) {}
  }

  /**
   * A new subcomponent is created for each service injection. The service argument is only checked
   * for null and not stored.
   */
  private final class FcmInjectorFactory implements FcmServiceSubcomponent.Builder {
    @Override
    public FcmServiceSubcomponent create(FCMService service) {
      dagger.internal.Preconditions.checkNotNull(service);
      return new FcmInjectorImpl(service);
    }
  }

  /**
   * It is static because builder() creates it before any component exists. Its create is the only
   * place a component is constructed.
   */
  private static final class AppComponentBuilderImpl extends AppComponent.AppComponentFactory {
    @Override
    public AppComponent create(App app) {
      dagger.internal.Preconditions.checkNotNull(app);
      return new AppComponentImpl(app);
    }
  }
}
