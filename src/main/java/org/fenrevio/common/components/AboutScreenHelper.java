/*
 * Supplies an app's About and help actions: styled credit and title text for dialogs, in-app
 * browser tabs, store links, sharing, feedback emails and help videos. A subclass fills the credit
 * text by implementing buildContent and buildTitle. Those hooks run once, lazily, when
 * showContentDialog or showTitleDialog first asks for the text; the protected add*Credit helpers
 * only work inside that call, because they append to contentBuilder. The constructor can bind a
 * browser service in the background, and the resulting client and session later shape the
 * custom-tab intent built by openUrl. handleMenuItem maps menu ids to the public actions, and most
 * actions log an analytics event before starting an intent.
 */
package org.fenrevio.common.components;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;

import es.dmoral.toasty.Toasty;

import java.util.Locale;
import java.util.Objects;

import org.fenrevio.common.components.about.AboutActivity;
import org.fenrevio.common.components.binding.TextBinding;
import org.fenrevio.common.components.cloud.PromoCatalog;
import org.fenrevio.common.components.device.DeviceInfo;
import org.fenrevio.common.components.pitch.AppInfo;
import org.fenrevio.common.components.pitch.PitchMode;
import org.fenrevio.common.components.ragasiyam.PremiumDialogLauncher;
import org.fenrevio.common.components.ragasiyam.PremiumFeedback;

public abstract class AboutScreenHelper {

    /**
     * Used to read resources and to start activities; every intent started through it carries
     * FLAG_ACTIVITY_NEW_TASK, so it need not be an Activity.
     */
    protected final Context context;

    protected final AppInfo appInfo;

    protected final Analytics analytics;

    /**
     * Set only by the service-connection callback and cleared on disconnect, so it stays null
     * until the binding completes or if binding is skipped.
     */
    private CustomTabsClient tabsClient;

    /**
     * Replaced each time prefetchUrl runs with a live client; buildCustomTabsIntent attaches it to
     * the tab intent when it is non-null.
     */
    private CustomTabsSession tabsSession;

    /**
     * May be null; showPremiumDialogIn then does nothing.
     */
    protected final PremiumDialogLauncher dialogLauncher;

    /**
     * Supplies the help video id; openHelpVideo treats a blank id as an error rather than opening
     * a video.
     */
    protected final PromoCatalog helpVideos;

    /**
     * Built on first use by getCustomTabsIntent and then reused, so it keeps whatever session
     * existed when it was first built.
     */
    private CustomTabsIntent customTabsIntent;

    /**
     * Created empty and filled by buildTitle on first request; later requests return the same
     * instance without rebuilding.
     */
    private SpannableStringBuilder titleBuilder;

    /**
     * Every append helper writes here, so it must exist before any of them runs; getContentBuilder
     * creates it and then calls buildContent.
     */
    private SpannableStringBuilder contentBuilder;

    /**
     * Passing false for connectCustomTabs skips the service binding; openUrl still builds a
     * custom-tab intent, just without a session.
     */
    public AboutScreenHelper(Context context, AppInfo appInfo, Analytics analytics,
                             @Nullable PremiumDialogLauncher dialogLauncher,
                             PromoCatalog helpVideos,
                             boolean connectCustomTabs) {
        this.context = context;
        this.appInfo = appInfo;
        this.analytics = analytics;
        this.dialogLauncher = dialogLauncher;
        this.helpVideos = helpVideos;

        if (connectCustomTabs) {
            connectCustomTabs(context);
        }
    }

    /**
     * The spans cover only the text just appended, from length minus text length to length; with
     * 10 chars already present, "Gson" gets spans 10..14. Exclusive-exclusive spans do not grow
     * over text appended later, so the line break that follows is not bold.
     */
    private void appendHeading(String text) {
        contentBuilder.append(text);
        contentBuilder.setSpan(new StyleSpan(Typeface.BOLD),
                contentBuilder.length() - text.length(), contentBuilder.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentBuilder.setSpan(new RelativeSizeSpan(1.25f),
                contentBuilder.length() - text.length(), contentBuilder.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Closes the heading with a newline shrunk to 75% size, which tightens the gap to the next
        // line.
        appendLineBreak(contentBuilder, 0.75f);
    }

    /**
     * The binding is asynchronous, so both fields stay null until onCustomTabsServiceConnected
     * runs; any tab intent built before then has no session.
     */
    private void connectCustomTabs(Context context) {
        CustomTabsClient.bindCustomTabsService(context, "com.android.chrome", new CustomTabsServiceConnection() {
            @Override
            public void onCustomTabsServiceConnected(ComponentName name,
                          CustomTabsClient client) {
                // Stored first because prefetchUrl checks tabsClient and returns without effect
                // while it is null.
                tabsClient = client;
                // warmup asks the browser process to start early; its boolean result is only
                // logged.
                timber.log.Timber.d("chrome tab warmup is %b", tabsClient.warmup(0L));
                prefetchUrl(R.string.warmupUrl);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Both fields are cleared so that later tab intents and prefetches do not use a
                // dead connection.
                tabsSession = null;
                tabsClient = null;
            }
        });
    }

    /**
     * Does nothing when there is no client or urlId is 0. Otherwise it opens a new session as a
     * side effect of the condition, even if the URL then proves blank, and hints the URL with
     * mayLaunchUrl so a later launch can load faster.
     */
    private void prefetchUrl(int urlId) {
        if ((tabsClient != null) && (urlId != 0) &&
                ((tabsSession = tabsClient.newSession(new CustomTabsCallback())) != null)) {
            String url = context.getString(urlId);
            if (!app.common.text.util.TextTools.isBlank(url)) {
                timber.log.Timber.d("mayLaunchUrl: %s is %b", url,
                        tabsSession.mayLaunchUrl(Uri.parse(url), null, null));
            }
        }
    }

    /**
     * Throws NullPointerException if the close icon bitmap cannot be loaded. With a session
     * present the tab is tied to that session and its prefetch; otherwise a plain builder is used.
     */
    private CustomTabsIntent buildCustomTabsIntent() {
        int toolbarColor = shared.android.core.util.ResourceUtils.getColor(context, R.color.toolbarColor);
        CustomTabColorSchemeParams.Builder configBuilder = new CustomTabColorSchemeParams.Builder();
        configBuilder.setToolbarColor(toolbarColor);
        CustomTabColorSchemeParams config = configBuilder.build();
        Bitmap icon = shared.android.core.util.ResourceUtils.getBitmap(context, R.drawable.close_icon);
        Objects.requireNonNull(icon);
        CustomTabsIntent.Builder intentBuilder = tabsSession != null ?
                new CustomTabsIntent.Builder(tabsSession) :
                new CustomTabsIntent.Builder();
        intentBuilder.setShowTitle(true);
        intentBuilder.setDefaultColorSchemeParams(config);
        intentBuilder.setCloseButtonIcon(icon);
        return intentBuilder.build();
    }

    /**
     * ACTION_SENDTO with a bare mailto: URI limits matching apps to email clients, and the support
     * address goes in EXTRA_EMAIL as a one-element array.
     */
    private Intent buildEmailIntent() {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL,
                new String[]{context.getResources().getString(R.string.supportEmail)});
        return intent;
    }

    /**
     * Adds the subject from titleId and the body text to the base email intent; the body may be
     * empty.
     */
    private Intent buildSubjectEmailIntent(int titleId, String content) {
        Intent intent = buildEmailIntent();
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(titleId));
        intent.putExtra(Intent.EXTRA_TEXT, content);
        return intent;
    }

    private CustomTabsIntent getCustomTabsIntent() {
        if (customTabsIntent == null) {
            customTabsIntent = buildCustomTabsIntent();
        }
        return customTabsIntent;
    }

    /**
     * The NEW_TASK flag lets these intents start from the stored context, which may not be an
     * Activity.
     */
    private Intent buildViewIntent(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Lazily builds the credits text once: the builder is assigned before buildContent runs, so
     * the append helpers it calls find a non-null builder.
     */
    private SpannableStringBuilder getContentBuilder() {
        if (contentBuilder == null) {
            contentBuilder = new SpannableStringBuilder();
            buildContent();
        }
        return contentBuilder;
    }

    /**
     * Text is shrunk to 75% size and then ended with a 75% line break, the same span arithmetic as
     * appendHeading.
     */
    private void appendSmallText(String text) {
        contentBuilder.append(text);
        contentBuilder.setSpan(new RelativeSizeSpan(0.75f),
                contentBuilder.length() - text.length(), contentBuilder.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        appendLineBreak(contentBuilder, 0.75f);
    }

    /**
     * Must append to the content text only through the helpers in this class; it runs once per
     * helper instance, on the first showContentDialog.
     */
    protected abstract void buildContent();

    /**
     * Logs the event before showing. The positive button opens the help video, and the negative
     * button only dismisses.
     */
    private void showHelpDialog(AppCompatActivity activity) {
        analytics.logHelpDialogShown();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.helpDialogTitle);
        builder.setMessage(R.string.helpDialogMessage);
        builder.setPositiveButton(R.string.helpDialogWatch, (dialog, which) -> onHelpDialogPositive(activity, dialog, which));
        builder.setNegativeButton(R.string.helpDialogCancel, (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }

    /**
     * Puts a half-size line break before the text, so a description set after a heading sits a
     * little below it. The text is light sans-serif at 125% size and ends with a plain, full-size
     * newline.
     */
    private void appendDescription(String text) {
        appendLineBreak(contentBuilder, 0.5f);
        contentBuilder.append(text);
        contentBuilder.setSpan(new TypefaceSpan(Fonts.SANS_SERIF_LIGHT.getFamily()),
                contentBuilder.length() - text.length(), contentBuilder.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentBuilder.setSpan(new RelativeSizeSpan(1.25f),
                contentBuilder.length() - text.length(), contentBuilder.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        appendBlankLine(contentBuilder);
    }

    /**
     * Starts the Activity class from getAboutActivity; subclasses override that method to start
     * their own screen.
     */
    private void openAboutScreen() {
        analytics.logAboutOpened();
        openActivity(getAboutActivity());
    }

    protected Class<? extends AboutActivity> getAboutActivity() {
        return AboutActivity.class;
    }

    private Intent buildAccountIntent() {
        return buildViewIntent("https://play.google.com/store/account");
    }

    /**
     * dialog and which are unused. The video is always attributed to the Menu source.
     */
    private void onHelpDialogPositive(AppCompatActivity activity, DialogInterface dialog, int which) {
        openHelpVideo(activity, Analytics.AnalyticsSource.Menu.name());
    }

    /**
     * The RelativeSizeSpan covers just the single newline character, so the factor scales the
     * height of that line break; for example, 0.5 gives a half-height gap.
     */
    private void appendLineBreak(SpannableStringBuilder builder, float factor) {
        builder.append("\n");
        builder.setSpan(new RelativeSizeSpan(factor), builder.length() - 1, builder.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Convenience form of openActivityWithBundle with no extras.
     */
    public void openActivity(Class<? extends Activity> clazz) {
        openActivityWithBundle(clazz, null);
    }

    /**
     * Uses the mode's market URL string resource; hasShrutiApp also builds this intent to test
     * whether a store app is present.
     */
    private Intent buildPlayUrlIntent(PitchMode client) {
        return buildViewIntent(context.getString(client.getMarketUrlRes()));
    }

    /**
     * The store link is chosen by resolvability. If some app can open the market URL,
     * that URL is used; otherwise the store web page URL is opened instead.
     */
    private Intent buildStoreIntent(PitchMode client) {
        return hasShrutiApp() ? buildPlayUrlIntent(client) : buildWebIntent(client);
    }

    /**
     * Uses the same store-app check as buildStoreIntent to choose between the in-app help URL and
     * the web help URL.
     */
    private Intent buildStoreHelpIntent() {
        return hasShrutiApp() ? buildViewIntent(context.getString(R.string.storeHelpAppUrl)) :
                buildViewIntent(context.getString(R.string.storeHelpWebUrl));
    }

    private Intent buildSubscriptionsIntent() {
        return buildViewIntent("https://play.google.com/store/account/subscriptions");
    }

    private Intent buildWebIntent(PitchMode client) {
        return buildViewIntent(context.getString(client.getStoreUrlRes()));
    }

    /**
     * Delegates to the static launchActivity using the stored context.
     */
    public void openActivityWithBundle(Class<? extends Activity> clazz, @Nullable Bundle extras) {
        launchActivity(context, clazz, extras);
    }

    /**
     * Same lazy, build-once pattern as getContentBuilder, with buildTitle as the hook.
     */
    private SpannableStringBuilder getTitleBuilder() {
        if (titleBuilder == null) {
            titleBuilder = new SpannableStringBuilder();
            buildTitle();
        }
        return titleBuilder;
    }

    protected abstract void buildTitle();

    /**
     * Binds the inflated layout and gives the binding this helper as navigator and the styled text
     * to show. The LinkMovementMethod is what makes the URLSpans from appendLicense respond to
     * taps.
     */
    private void showTextDialog(Activity activity, SpannableStringBuilder builder) {
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.text_dialog, null);
        TextBinding binding = (TextBinding) androidx.databinding.DataBindingUtil.bind(dialogView);
        binding.setNavigator(this);
        binding.setText(builder);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        dialogBuilder.setView(dialogView);
        dialogBuilder.setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss());
        dialogBuilder.create().show();
        binding.textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The string resource named by getShareTextRes is the format, and the getStoreUrlRes string is its
     * single argument. Locale.ENGLISH fixes digit and number formatting.
     */
    private String formatAppText(PitchMode client) {
        return String.format(Locale.ENGLISH, context.getString(client.getShareTextRes()),
                context.getString(client.getStoreUrlRes()));
    }

    /**
     * The license name is shrunk to 75% and also carries a URLSpan over the same range, so it
     * becomes a tappable link in the dialog. It is followed by an 85% line break.
     */
    private void appendLicense(String text, String link) {
        contentBuilder.append(text);
        contentBuilder.setSpan(new RelativeSizeSpan(0.75f),
                contentBuilder.length() - text.length(), contentBuilder.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentBuilder.setSpan(new URLSpan(link), contentBuilder.length() - text.length(),
                contentBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        appendLineBreak(contentBuilder, 0.85f);
    }

    /**
     * Builds a plain-text share intent with the content as its text; shareText wraps it in a
     * chooser.
     */
    private Intent buildShareIntent(String content, Activity activity) {
        androidx.core.app.ShareCompat.IntentBuilder builder = androidx.core.app.ShareCompat.IntentBuilder.from(activity);
        builder.setType("text/plain");
        builder.setText(content);
        return builder.getIntent();
    }

    /**
     * The chooser gets NEW_TASK because it is started from the stored context and not from an
     * activity.
     */
    private void startChooser(Intent intent, int titleId) {
        Intent chooserIntent = Intent.createChooser(intent,
                context.getResources().getString(titleId));
        chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooserIntent);
    }

    /**
     * The video id is concatenated unencoded onto the watch URL, so it is expected to be a plain
     * id.
     */
    private Uri buildYoutubeUri(String videoId) {
        return Uri.parse("https://www.youtube.com/watch?v=" + videoId);
    }

    /**
     * Formats the mode title, version code and version name, for example "Title: 42 (1.2.0)";
     * Locale.ENGLISH keeps the digits Western.
     */
    private String describeApp() {
        return String.format(Locale.ENGLISH, "%s: %d (%s)", context.getString(appInfo.getMode().getTitleRes()),
                appInfo.getVersionCode(), appInfo.getVersionName());
    }

    /**
     * Checks that some activity can handle the intent before starting it, so a missing handler
     * gives a long toast instead of ActivityNotFoundException. The toast names the intent's URL
     * when it has data, and otherwise shows a generic message.
     */
    private void startIntentSafely(Context context, Intent intent) {
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            String message;
            if (intent.getData() != null) {
                String url = intent.getData().toString();
                message = String.format(Locale.ENGLISH,
                        context.getString(R.string.noAppForUrl), url);
            } else {
                message = context.getString(R.string.noAppFound);
            }
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Counts the activities that accept the intent with MATCH_DEFAULT_ONLY; one or more means it
     * can be opened.
     */
    private boolean isResolvable(Intent intent) {
        return context.getPackageManager().queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
    }

    // True when some installed app can open the store link of the SHRUTI entry
    private boolean hasShrutiApp() {
            return isResolvable(buildPlayUrlIntent(PitchMode.SHRUTI));
    }

    /**
     * NEW_TASK is required when the context is not an Activity. Extras are attached only when the
     * bundle is non-null and non-empty.
     */
    public static void launchActivity(Context context, Class<? extends Activity> clazz, @Nullable Bundle extras) {
        Intent intent = new Intent(context, clazz);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if ((extras != null) && !extras.isEmpty()) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }

    /**
     * Delegates showing the fragment under the given tag to the dialog utility.
     */
    public static void showDialog(androidx.fragment.app.DialogFragment dialog,
                                  FragmentManager fragmentManager, String tag) {
        kit.app.dialog.util.DialogFragments.show(fragmentManager, dialog, tag);
    }

    /**
     * Adds a full-size newline with no span, which leaves a normal-height gap between credit
     * entries.
     */
    private void appendBlankLine(SpannableStringBuilder builder) {
        builder.append("\n");
    }

    /**
     * Each credit helper follows the same order: bold heading, small holder line, license name
     * linked to its text, optional description, then a blank line. Like every credit helper, it
     * must be called from buildContent, while contentBuilder exists.
     */
    protected void addTimberCredit() {
        appendHeading("Timber");
        appendSmallText("© Alex Morgan");
        appendLicense("Apache License, Version 2.0",
                "https://github.com/alexmorgan/timber/blob/master/LICENSE.txt");
        appendDescription("A logger with a small, extensible API for Android.");
        appendBlankLine(contentBuilder);
    }

    /**
     * Uses the activity's support fragment manager; nothing is shown when no launcher was given.
     */
    public void showPremiumDialog(AppCompatActivity activity) {
        showPremiumDialogIn(activity.getSupportFragmentManager());
    }

    /**
     * Logs the resource id and then opens the resolved string through openUrl's fallback chain.
     */
    public void openResourceUrl(int resId, Activity activity) {
        analytics.logUrlResOpened(resId);
        openUrl(context.getString(resId), activity);
    }

    protected void addReadMoreCredit() {
        appendHeading("Read More Option");
        appendSmallText("© Sam Carter");
        appendLicense("Apache License, Version 2.0",
                "https://github.com/samcarter/ReadMoreOption/blob/master/LICENSE");
        appendDescription("Adds Read More or Read Less options to TextView");
        appendBlankLine(contentBuilder);
    }

    /**
     * Logs a review event and then goes through openResourceUrl, which also logs the URL resource,
     * so one tap records two events.
     */
    public void openReview(Activity activity) {
        analytics.logReviewOpened();
        openResourceUrl(R.string.reviewUrl, activity);
    }

    /**
     * Goes through startIntentSafely, so a missing handler shows a toast instead of throwing.
     */
    public void openStoreHelp(Analytics.AnalyticsSource source) {
        analytics.logStoreHelpOpened(source);
        startIntentSafely(context, buildStoreHelpIntent());
    }

    public void showPremiumDialogIn(FragmentManager fragmentManager) {
        if (dialogLauncher != null) {
            dialogLauncher.show(fragmentManager);
        }
    }

    protected void addReLinkerCredit() {
        appendHeading("ReLinker");
        appendSmallText("© Keepsafe Software Inc.");
        appendLicense("Apache License, Version 2.0",
                "https://github.com/KeepSafe/ReLinker/blob/master/LICENSE");
        appendDescription("A robust native library loader for Android");
        appendBlankLine(contentBuilder);
    }

    protected void addAesCryptoCredit() {
        appendHeading("Java AES Crypto");
        appendSmallText("© Tozny, LLC (http://tozny.com)");
        appendLicense("MIT License",
                "https://github.com/tozny/java-aes-crypto/blob/master/LICENSE");
        appendDescription("Android Cryptography Library.");
        appendBlankLine(contentBuilder);
    }

    protected void addCommonsCodecCredit() {
        appendHeading("Commons Codec");
        appendSmallText("© Apache Software Foundation");
        appendLicense("Apache License, Version 2.0",
                "https://www.apache.org/licenses/LICENSE-2.0");
        appendDescription("Common encoders and decoders such as Base64, Hex, Phonetic and URLs.");
        appendBlankLine(contentBuilder);
    }

    protected void addCheckoutCredit() {
        appendHeading("Checkout");
        appendSmallText("© rgray aka r.gray");
        appendLicense("Apache License, Version 2.0",
                "https://github.com/rgray/android-checkout/blob/master/LICENSE.txt");
        appendDescription("Android In-App Billing Library.");
        appendBlankLine(contentBuilder);
    }

    protected void addAutoValueCredit() {
        appendHeading("AutoValue");
        appendSmallText("© Google");
        appendLicense("Apache License, Version 2.0",
                "https://github.com/google/auto/blob/master/LICENSE.txt");
        appendDescription("Immutable value-type code generation for Java.");
        appendBlankLine(contentBuilder);
    }

    /**
     * Each flag adds its own entry independently; with both false, nothing is appended.
     */
    protected void addAutoValueExtrasCredits(boolean parcelValue, boolean gsonAdapter) {
        if (parcelValue) {
            appendHeading("AutoValue Parcel");
            appendSmallText("© Taylor Reed");
            appendLicense("Apache License, Version 2.0",
                    "https://github.com/taylorreed/auto-value-parcel/blob/master/LICENSE.txt");
            appendDescription("Android Parcelable extension for AutoValue.");
            appendBlankLine(contentBuilder);
        }

        if (gsonAdapter) {
            appendHeading("AutoValue Gson");
            appendSmallText("© Taylor Reed");
            appendLicense("Apache License, Version 2.0",
                    "https://github.com/taylorreed/auto-value-gson/blob/master/LICENSE.txt");
            appendDescription("AutoValue extension to add Gson De/Serializer support.");
            appendBlankLine(contentBuilder);
        }
    }

    protected void addGsonCredit() {
        appendHeading("Gson");
        appendSmallText("© Google");
        appendLicense("Apache License, Version 2.0",
                "https://github.com/google/gson/blob/master/LICENSE");
        appendDescription("A library to convert Java Objects into JSON and back.");
        appendBlankLine(contentBuilder);
    }

    protected void addGuavaCredit() {
        appendHeading("Guava");
        appendSmallText("© Google");
        appendLicense("Apache License, Version 2.0",
                "https://github.com/google/guava/blob/master/COPYING");
        appendDescription("Google Core Libraries for Java.");
        appendBlankLine(contentBuilder);
    }

    /**
     * Appends two entries in a fixed order, with no flags.
     */
    protected void addDaggerCredits() {
        appendHeading("Dagger 2");
        appendSmallText("© Square & Google");
        appendLicense("Apache License, Version 2.0",
                "https://github.com/google/dagger/blob/master/LICENSE.txt");
        appendDescription("A fast dependency injector for Android and Java.");
        appendBlankLine(contentBuilder);

        appendHeading("DaggerMock");
        appendSmallText("© Morgan Hale");
        appendLicense("Apache License, Version 2.0",
                "https://github.com/morganhale/DaggerMock/blob/master/LICENSE.txt");
        appendDescription("A JUnit rule to easily override Dagger 2 objects.");
        appendBlankLine(contentBuilder);
    }

    protected void addEpoxyCredit() {
        appendHeading("Epoxy");
        appendSmallText("© Airbnb, Inc.");
        appendLicense("Apache License, Version 2.0",
                "https://github.com/airbnb/epoxy/blob/master/LICENSE");
        appendDescription("Android library for building complex screens in RecyclerView.");
        appendBlankLine(contentBuilder);
    }

    protected void addAndroidJobCredit() {
        appendHeading("Android Job");
        appendSmallText("© Evernote Corporation");
        appendLicense("Apache License, Version 2.0",
                "https://github.com/evernote/android-job/blob/master/LICENSE");
        appendDescription("Android library to handle jobs in the background.");
        appendBlankLine(contentBuilder);
    }

    /**
     * The first two entries are always appended; the three flags then add optional entries in
     * argument order.
     */
    protected void addRxCredits(boolean rxFirebase, boolean bouquet, boolean rxLint) {
        appendHeading("RxJava");
        appendSmallText("© RxJava Contributors");
        appendLicense("Apache License, Version 2.0",
                "https://github.com/ReactiveX/RxJava/blob/2.x/LICENSE");
        appendDescription("Reactive extensions for the JVM.");
        appendBlankLine(contentBuilder);

        appendHeading("RxAndroid");
        appendSmallText("© The RxAndroid Authors");
        appendLicense("Apache License, Version 2.0",
                "https://github.com/ReactiveX/RxAndroid/blob/2.x/LICENSE");
        appendDescription("RxJava bindings for Android.");
        appendBlankLine(contentBuilder);

        if (rxFirebase) {
            appendHeading("RxFirebase");
            appendSmallText("© Jordan Lee");
            appendLicense("MIT License",
                    "https://github.com/jordanlee/RxFirebase/blob/master/LICENSE.md");
            appendDescription("RxJava2 wrapper for Firebase.");
            appendBlankLine(contentBuilder);
        }

        if (bouquet) {
            appendHeading("Bouquet");
            appendSmallText("© Casey Brooks");
            appendLicense("Apache License, Version 2.0",
                    "https://github.com/caseybrooks/bouquet/blob/master/LICENSE.txt");
            appendDescription("A library to log execution of RxJava2 observables.");
            appendBlankLine(contentBuilder);
        }

        if (rxLint) {
            appendHeading("RxLint");
            appendSmallText("© Little Robots");
            appendLicense("Apache License, Version 2.0",
                    "https://github.com/littlerobots/rxlint/blob/master/LICENSE.txt");
            appendDescription("A lint check for Android code using RxJava.");
            appendBlankLine(contentBuilder);
        }
    }

    protected void addLeakCanaryCredit() {
        appendHeading("Leak Canary");
        appendSmallText("© Square");
        appendLicense("Apache License, Version 2.0",
                "https://github.com/square/leakcanary/blob/main/LICENSE.txt");
        appendDescription("A memory leak detection library for Android and Java.");
        appendBlankLine(contentBuilder);
    }

    protected void addToastyCredit() {
        appendHeading("Toasty");
        appendSmallText("© exampledev");
        appendLicense("GNU Lesser General Public License v3.0",
                "https://github.com/exampledev/Toasty/blob/master/LICENSE");
        appendDescription("The usual Toast, but with steroids.");
        appendBlankLine(contentBuilder);
    }

    /**
     * Tries three routes in order: a custom tab, then a plain ACTION_VIEW, then a share chooser
     * titled "Open via" with the URL as text. Any exception from one route falls through to the
     * next, and a failure in the share chooser itself propagates.
     */
    public void openUrl(String url, Activity activity) {
        analytics.logUrlOpened(url);
        try {
            getCustomTabsIntent().launchUrl(activity, Uri.parse(url));
        } catch (Exception e) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (Exception ex) {
                shareText("Open via", url, activity);
            }
        }
    }

    /**
     * Only the Sail case appends anything; any other value passed in adds no text. This entry has
     * a license but no description.
     */
    protected void addFontCredits(BundledFont... fonts) {
        for (BundledFont font : fonts) {
            switch (font) {
                case Sail:
                    appendHeading("Sail");
                    appendSmallText("Copyright © 2011\nLatinoType Limitada\nfonts@foundry.example\nwith Reserved Font Names\n\"Sail\".");
                    appendLicense("SIL Open Font License, 1.1",
                            "http://scripts.sil.org/OFL_web");
                    appendBlankLine(contentBuilder);
                    break;
            }
        }
    }

    protected void addMockitoCredit() {
        appendHeading("Mockito");
        appendSmallText("© Mockito contributors");
        appendLicense("MIT License",
                "https://github.com/mockito/mockito/blob/master/LICENSE");
        appendDescription("Mocking framework for unit tests written in Java.");
        appendBlankLine(contentBuilder);
    }

    protected void addMockkCredit() {
        appendHeading("Mockk");
        appendSmallText("© Mockk contributors");
        appendLicense("Apache License, Version 2.0",
                "https://github.com/mockk/mockk/blob/master/LICENSE");
        appendDescription("Mocking library for Kotlin");
        appendBlankLine(contentBuilder);
    }

    protected void addPureDataCredits() {
        appendHeading("Pure Data");
        appendSmallText("© Riley Stone & others");
        appendLicense("Standard Improved BSD License",
                "https://github.com/pure-data/pure-data/blob/master/LICENSE.txt");
        appendDescription("Visual programming environment to manipulate digital audio in realtime.");
        appendBlankLine(contentBuilder);

        appendHeading("Pure Data for Android");
        appendSmallText("© Blake Ellis & others");
        appendLicense("Standard Improved BSD License",
                "https://github.com/libpd/pd-for-android/blob/master/PdCore/LICENSE.txt");
        appendDescription("Android layer for Pure Data.");
        appendBlankLine(contentBuilder);
    }

    /**
     * Both icon entries have a holder line and a license but no description.
     */
    protected void addIconCredits() {
        appendHeading("Material Design Icons by Community");
        appendSmallText("© Avery Quinn\nhttp://materialdesignicons.com");
        appendLicense("SIL Open Font License, 1.1",
                "https://github.com/averyquinn/MaterialDesign/blob/master/license.txt");
        appendBlankLine(contentBuilder);

        appendHeading("Material Design Icons by Google");
        appendSmallText("© Google");
        appendLicense("Apache License, Version 2.0",
                "https://github.com/google/material-design-icons/blob/master/LICENSE");
        appendBlankLine(contentBuilder);
    }

    /**
     * These entries have only a heading and a description, with no holder line or license link.
     */
    protected void addUbuntuCredits() {
        appendHeading("Ubuntu");
        appendDescription("Linux Desktop for Everyone.");
        appendBlankLine(contentBuilder);

        appendHeading("Inkscape");
        appendDescription("Professional Vector Graphics Editor. Draw Freely.");
        appendBlankLine(contentBuilder);

        appendHeading("Gimp");
        appendDescription("Professional Image Editor.");
        appendBlankLine(contentBuilder);
    }

    protected void addLightweightStreamCredit() {
        appendHeading("Lightweight Stream API");
        appendSmallText("© Drew Parker");
        appendLicense("Apache License, Version 2.0",
                "https://github.com/drewparker/Lightweight-Stream-API/blob/master/LICENSE");
        appendDescription("Stream API for Java 7 and below.");
        appendBlankLine(contentBuilder);
    }

    /**
     * The title is used as the chooser heading, and the content is the shared plain text.
     */
    public void shareText(String title, String content, Activity activity) {
        activity.startActivity(Intent.createChooser(buildShareIntent(content, activity), title));
    }

    /**
     * Compares the id against each menu resource in turn; an id that matches none of them does
     * nothing. The Rate, Store help and Share items are all attributed to the Menu source.
     */
    public void handleMenuItem(int itemId, AppCompatActivity activity, PremiumFeedback feedback) {
        if (itemId == R.id.menuAbout) {
            openAboutScreen();
        } else if (itemId == R.id.menuTutorial) {
            showTutorial(activity);
        } else if (itemId == R.id.menuPremiumFeedback) {
            showPremiumFeedback(feedback);
        } else if (itemId == R.id.menuFeedback) {
            sendFeedback();
        } else if (itemId == R.id.menuGeneralFeedback) {
            sendGeneralFeedback();
        } else if (itemId == R.id.menuRate) {
            openStoreForMenu(Analytics.AnalyticsSource.Menu);
        } else if (itemId == R.id.menuStoreHelp) {
            openStoreHelp(Analytics.AnalyticsSource.Menu);
        } else if (itemId == R.id.menuShare) {
            shareApp(activity, Analytics.AnalyticsSource.Menu);
        } else if (itemId == R.id.menuHelp) {
            showHelpDialog(activity);
        }
    }

    /**
     * Called from handleMenuItem for the tutorial item with the current activity.
     */
    protected abstract void showTutorial(AppCompatActivity activity);

    /**
     * Tries the YouTube app first through an intent bound to its package. If no such activity
     * exists, it opens the same watch URL as a plain view intent, which any browser can handle.
     */
    public void openYouTubeVideo(Activity activity, String videoId, String source) {
        analytics.logYouTubeVideo(source, videoId);
        try {
            activity.startActivity(buildYoutubeAppIntent(videoId));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(buildYoutubeWebIntent(videoId));
        }
    }

    /**
     * The feedback launcher is given the current mode's page URL resource.
     */
    public void showPremiumFeedback(PremiumFeedback feedback) {
        analytics.logPremiumFeedback();
        feedback.launch(appInfo.getMode().getPageUrlRes());
    }

    public Intent buildYoutubeWebIntent(String videoId) {
        return new Intent(Intent.ACTION_VIEW, buildYoutubeUri(videoId));
    }

    public void showThanksToast() {
        Toasty.info(context, R.string.thanksToast, Toast.LENGTH_LONG).show();
    }

    /**
     * Sends an email with an empty body; unlike sendFeedback, it adds no device or app details.
     */
    public void sendGeneralFeedback() {
        analytics.logGeneralFeedback();
        sendEmailChooser(R.string.generalFeedbackSubject, R.string.generalFeedbackChooserTitle, "");
    }

    /**
     * The thanks toast is shown even when startIntentSafely finds no handler and shows its own
     * toast.
     */
    public void openStoreForApp(PitchMode client, Analytics.AnalyticsSource source) {
        analytics.logStoreOpened(source, client);
        startIntentSafely(context, buildStoreIntent(client));
        showThanksToast();
    }

    /**
     * A blank id reports a non-fatal error and skips both the analytics event and the video.
     */
    public void openHelpVideo(Activity activity, String source) {
        if (app.common.text.util.TextTools.isBlank(helpVideos.getHelpVideoId())) {
            ErrorReporter.reportNonFatal(new IllegalStateException(), "Help video id not available");
        } else {
            analytics.logHelpVideoOpened(source);
            openYouTubeVideo(activity, helpVideos.getHelpVideoId(), source);
        }
    }

    public void openStoreForMenu(Analytics.AnalyticsSource source) {
        openStoreForApp(appInfo.getMode(), source);
    }

    /**
     * Opens an email chooser with only the recipient set, with no subject or body.
     */
    public void openEmailChooser() {
        startChooser(buildEmailIntent(), R.string.emailChooserTitle);
    }

    /**
     * The body is built as app line, newline, device info, blank line, audio info, then a newline
     * and additionalInfo if it is not blank, then a blank line, the footer, and a trailing blank
     * line.
     */
    public void sendDiagnosticEmail(int subjectRes, int footerRes,
                                    int chooserTitleRes, String additionalInfo) {
        analytics.logDiagnosticEmail();
        sendEmailChooser(subjectRes, chooserTitleRes,
                describeApp() + "\n" +
                        DeviceInfo.getDeviceInfo() + "\n\n" +
                        DeviceInfo.getAudioInfo(context) +
                        (app.common.text.util.TextTools.isBlank(additionalInfo) ? "" : "\n" + additionalInfo) +
                        "\n\n" + context.getString(footerRes) + "\n\n");
    }

    public void sendEmailChooser(int subjectRes, int chooserTitleRes, String content) {
        startChooser(buildSubjectEmailIntent(subjectRes, content), chooserTitleRes);
    }

    public void sendFeedback() {
        sendFeedbackEmail("");
    }

    public void shareApp(Activity activity, Analytics.AnalyticsSource source) {
        shareAppFor(appInfo.getMode(), activity, source);
    }

    /**
     * Sends the diagnostic email with the feedback subject, footer and chooser title; content is
     * appended as the extra info.
     */
    public void sendFeedbackEmail(String content) {
        sendDiagnosticEmail(R.string.feedbackSubject, R.string.feedbackFooter, R.string.feedbackChooserTitle, content);
    }

    /**
     * The first call runs buildContent; later calls show the same cached text.
     */
    public void showContentDialog(Activity activity) {
        analytics.logContentDialogShown();
        showTextDialog(activity, getContentBuilder());
    }

    /**
     * true opens the subscriptions page and false opens the account page; both go through
     * startIntentSafely.
     */
    public void openSubscriptions(boolean fromDialog) {
        if (fromDialog) {
            startIntentSafely(context, buildSubscriptionsIntent());
        } else {
            startIntentSafely(context, buildAccountIntent());
        }
    }

    public void openAppPage(Activity activity) {
        openResourceUrl(appInfo.getMode().getPageUrlRes(), activity);
    }

    /**
     * The first call runs buildTitle; later calls reuse the built text.
     */
    public void showTitleDialog(Activity activity) {
        analytics.logTitleDialogShown();
        showTextDialog(activity, getTitleBuilder());
    }

    /**
     * setPackage limits resolution to the YouTube app, so startActivity throws
     * ActivityNotFoundException when that app is missing, which openYouTubeVideo relies on.
     */
    public Intent buildYoutubeAppIntent(String videoId) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage("com.google.android.youtube");
        intent.setData(buildYoutubeUri(videoId));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Same store intent as openStoreForApp, but it logs a different event and shows no thanks
     * toast.
     */
    public void openStoreLink(PitchMode client, Analytics.AnalyticsSource source) {
        analytics.logStoreLinkOpened(source, client);
        startIntentSafely(context, buildStoreIntent(client));
    }

    /**
     * The chooser title and the shared text both come from the given mode's resources.
     */
    public void shareAppFor(PitchMode client, Activity activity, Analytics.AnalyticsSource source) {
        analytics.logAppShared(source, client);
        shareText(context.getString(client.getShareTitleRes()), formatAppText(client), activity);
    }
}
