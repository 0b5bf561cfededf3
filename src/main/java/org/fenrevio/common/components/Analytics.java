/*
 * Builds a Bundle of parameters for each named event and passes it to the abstract logEvent, which
 * subclasses supply. The private log overloads cover no parameters, a Source, a Source with an
 * App, and one free key-value pair; a few public methods build their Bundle inline.
 */
package org.fenrevio.common.components;

import android.os.Bundle;

import org.fenrevio.common.components.pitch.PitchMode;

/**
 * Events of the shared screens (menu, About, links, store, feedback, sharing). Each is logged
 * under its method's event name through logEvent, which the app's logger implements.
 */
public abstract class Analytics {

    /**
     * Where a user action started.
     */
    public enum AnalyticsSource {
        Menu, Promo, About
    }

    private static final String SOURCE = "Source";
    private static final String APP = "App";

    protected abstract void logEvent(String name, Bundle params);

    /**
     * An empty Bundle, not null, is passed for events without parameters.
     */
    private void log(String name) {
        logEvent(name, new Bundle());
    }

    private void log(String name, AnalyticsSource source) {
        Bundle params = new Bundle();
        // The enum constant's name is logged, so Menu is sent as "Menu"; a null source throws
        // here.
        params.putString(SOURCE, source.name());
        logEvent(name, params);
    }

    /**
     * logStoreOpened(Menu, app) gives event StoreOpened with Source "Menu" and App set to the
     * app's constant name.
     */
    private void log(String name, AnalyticsSource source, PitchMode app) {
        Bundle params = new Bundle();
        params.putString(SOURCE, source.name());
        params.putString(APP, app.name());
        logEvent(name, params);
    }

    private void log(String name, String key, String value) {
        Bundle params = new Bundle();
        params.putString(key, value);
        logEvent(name, params);
    }

    public void logHelpDialogShown() {
        log("HelpDialogShown");
    }

    public void logAboutOpened() {
        log("AboutOpened");
    }

    public void logUrlResOpened(int resId) {
        Bundle params = new Bundle();
        // The resource id is sent as an int, not resolved to its URL.
        params.putInt("Resource", resId);
        logEvent("UrlResOpened", params);
    }

    public void logReviewOpened() {
        log("ReviewOpened");
    }

    public void logStoreHelpOpened(AnalyticsSource source) {
        log("StoreHelpOpened", source);
    }

    public void logUrlOpened(String url) {
        log("UrlOpened", "Url", url);
    }

    public void logYouTubeVideo(String source, String videoId) {
        Bundle params = new Bundle();
        // The source arrives as free text here, unlike in the enum overloads.
        params.putString(SOURCE, source);
        params.putString("Video", videoId);
        logEvent("YouTubeVideoOpened", params);
    }

    public void logPremiumFeedback() {
        log("PremiumFeedback");
    }

    public void logGeneralFeedback() {
        log("GeneralFeedback");
    }

    public void logStoreOpened(AnalyticsSource source, PitchMode app) {
        log("StoreOpened", source, app);
    }

    public void logHelpVideoOpened(String source) {
        // Puts the free-text source under the same Source key the enum overloads use.
        log("HelpVideoOpened", SOURCE, source);
    }

    public void logDiagnosticEmail() {
        log("DiagnosticEmail");
    }

    public void logContentDialogShown() {
        log("ContentDialogShown");
    }

    public void logTitleDialogShown() {
        log("TitleDialogShown");
    }

    public void logStoreLinkOpened(AnalyticsSource source, PitchMode app) {
        log("StoreLinkOpened", source, app);
    }

    public void logAppShared(AnalyticsSource source, PitchMode app) {
        log("AppShared", source, app);
    }
}
