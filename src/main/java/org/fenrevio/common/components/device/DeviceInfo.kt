/*
 * Collects device, audio, locale, package and network facts from Android system services and Build
 * constants, mostly as @JvmStatic members so Java code can call them. Several members build on
 * others: getAudioInfo reads the audio properties below, countryCode builds on simCountryIso and
 * feeds isIndia, and both install-time getters go through getPackageInfo. Two private fields keep
 * state for the life of the object: aaudioSupported, set on the first low-latency check, and
 * networkStatus, built on the first connectivity request. Most failures become fallback values
 * such as null, 0, false or XXXHDPI; getPackageInfo instead declares NameNotFoundException.
 */
package org.fenrevio.common.components.device

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.util.DisplayMetrics

import androidx.core.os.ConfigurationCompat

import com.getkeepsafe.relinker.ReLinker

import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

import java.net.URL
import java.util.Locale
import java.util.concurrent.TimeUnit

import app.common.text.util.TextTools

import org.fenrevio.common.components.ErrorReporter

object DeviceInfo {
    /**
     * Builds a three-line English summary; a sample rate or buffer size that is missing or not
     * numeric is null and prints as "null".
     */
    @JvmStatic
    fun getAudioInfo(context: Context): String {
        return String.format(Locale.ENGLISH,
                "Native samplerate: %d Hz\nNative Buffer size: %d samples\nSustained perf support: %b",
                context.outputSampleRate,
                context.outputFramesPerBuffer,
                context.isSustainedPerformanceSupported)
    }

    /**
     * Joins SDK level, release name, device identity fields and all supported ABIs into one
     * multi-line string, rebuilt on every read.
     */
    @JvmStatic
    val deviceInfo: String
        get() = String.format(Locale.ENGLISH,
                "Android: %s (%s)\nDevice: %s / %s / %s / %s / Board: %s Hardware: %s\nABIs: %s\nBuild: %s Fingerprint: %s",
                Build.VERSION.SDK_INT,
                Build.VERSION.RELEASE,
                Build.BRAND,
                Build.MODEL,
                Build.MANUFACTURER,
                Build.DEVICE,
                Build.BOARD,
                Build.HARDWARE,
                Build.SUPPORTED_ABIS.joinToString(),
                Build.DISPLAY,
                Build.FINGERPRINT)

    /**
     * Returns 0 after printing the stack trace when this app's package cannot be found, so 0 also
     * serves as the failure value.
     */
    @JvmStatic
    fun getLastUpdateTime(context: Context): Long {
        return try {
            val packageInfo = getPackageInfo(context)
            packageInfo.lastUpdateTime
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            0
        }
    }

    /**
     * Null when the audio property is absent or its text does not parse as an Int; for example,
     * "256" gives 256.
     */
    @JvmStatic
    val Context.outputFramesPerBuffer: Int?
        get() {
            return try {
                SystemServices.audioManager(this).getProperty("android.media.property.OUTPUT_FRAMES_PER_BUFFER")
                        ?.toInt()
            } catch (e: NumberFormatException) {
                null
            }
        }

    /**
     * Parses the same way as outputFramesPerBuffer: "48000" gives 48000, and an absent or
     * non-numeric value gives null.
     */
    @JvmStatic
    val Context.outputSampleRate: Int?
        get() {
            return try {
                SystemServices.audioManager(this).getProperty("android.media.property.OUTPUT_SAMPLE_RATE")?.toInt()
            } catch (e: NumberFormatException) {
                null
            }
        }

    /**
     * Reads the URL synchronously on the calling thread and closes the stream through use. Any
     * exception is reported as non-fatal with the URL in the message and yields null. Data that
     * BitmapFactory cannot decode can also yield null.
     */
    @JvmStatic
    fun loadBitmapFromUrl(url: URL?): Bitmap? {
        if (url == null) return null
        var bitmap: Bitmap? = null
        try {
            bitmap = url.openStream().use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            val message = String.format(Locale.ENGLISH,
                    "Retrieving image for notification from url %s failed",
                    url.toString())
            ErrorReporter.reportNonFatal(e, message)
        }
        return bitmap
    }

    /**
     * Any exception while reading the SIM or the locale makes the result null. A locale's country
     * can itself be blank, so a blank code may still be returned.
     */
    @JvmStatic
    val Context.countryCode: String?
        get() {
            var countryCode: String? = null
            try {
                countryCode = this.simCountryIso
                // Fall back to the country of the configured locale when the SIM reports none
                if (TextTools.isBlank(countryCode)) countryCode =
                        ConfigurationCompat.getLocales(
                                resources.configuration).get(0).country
            } catch (e: Exception) {
                countryCode = null
            }
            return countryCode
        }

    /**
     * Uses the same failure handling as getLastUpdateTime: 0 is returned when the package lookup
     * fails.
     */
    @JvmStatic
    fun getFirstInstallTime(context: Context): Long {
        return try {
            val packageInfo = getPackageInfo(context)
            packageInfo.firstInstallTime
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            0
        }
    }

    /**
     * Looks up this app's own package with no extra flags; NameNotFoundException propagates to the
     * caller.
     */
    @JvmStatic
    @Throws(PackageManager.NameNotFoundException::class)
    fun getPackageInfo(context: Context): PackageInfo {
        return SystemServices.packageManager(context).getPackageInfo(context.packageName, 0)
    }

    /**
     * Maps only the five exact density buckets; nearby values are not rounded. For example, 240
     * gives HDPI, but 400 or 420 falls to XXXHDPI, as does any exception.
     */
    @JvmStatic
    fun getScreenDensity(context: Context): ScreenDensity {
        return try {
            when (context.resources.displayMetrics.densityDpi) {
                DisplayMetrics.DENSITY_LOW -> ScreenDensity.LDPI
                DisplayMetrics.DENSITY_MEDIUM -> ScreenDensity.MDPI
                DisplayMetrics.DENSITY_HIGH -> ScreenDensity.HDPI
                DisplayMetrics.DENSITY_XHIGH -> ScreenDensity.XHDPI
                DisplayMetrics.DENSITY_XXHIGH -> ScreenDensity.XXHDPI
                else -> ScreenDensity.XXXHDPI
            }
        } catch (e: Exception) {
            ScreenDensity.XXXHDPI
        }
    }

    @JvmStatic
    val Context.simCountryIso: String?
        get() = SystemServices.telephonyManager(this).simCountryIso

    @JvmStatic
    val Context.simOperatorName: String
        get() = SystemServices.telephonyManager(this).simOperatorName

    /**
     * Requires API 27 (O_MR1) first, so on older devices canLoadAaudio is never called and nothing
     * is cached.
     */
    @JvmStatic
    val Context.isLowLatencyAudioSupported: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1 && canLoadAaudio()

    // Caches whether the AAudio native library can be loaded
    private fun Context.canLoadAaudio(): Boolean {
        // The library load runs only on the first call. The stored result is returned afterwards,
        // including a false from a failed load, so the load is not retried. Below API 26 (O),
        // false is stored without attempting a load.
        if (aaudioSupported == null) aaudioSupported =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) try {
                    ReLinker.loadLibrary(this, "aaudio")
                    true
                } catch (e: Exception) {
                    false
                } else false
        return aaudioSupported!!
    }

    /**
     * True only when countryCode is "in" in any case, such as "IN"; a null code gives false.
     */
    @JvmStatic
    val Context.isIndia: Boolean
        get() {
            val countryCode = this.countryCode
            return countryCode != null && countryCode.equals("in", ignoreCase = true)
        }

    /**
     * Matches exact device names, ignoring case, unlike the Samsung checks below, which match a
     * model prefix.
     */
    @JvmStatic
    val isMotorolaSanders: Boolean
        get() = "motorola".equals(Build.MANUFACTURER, ignoreCase = true) && listOf(
                "sanders",
                "sanders_n",
                "sanders_nt").any { candidate: String ->
            candidate.equals(Build.DEVICE, ignoreCase = true)
        }

    @JvmStatic
    val isNokiaTa1021: Boolean
        get() = "Nokia".equals(Build.BRAND, ignoreCase = true) && "TA-1021".equals(
                Build.MODEL,
                ignoreCase = true)

    @JvmStatic
    val isXiaomiSakura: Boolean
        get() = "xiaomi".equals(Build.MANUFACTURER, ignoreCase = true) && listOf(
                "sakura",
                "sakura_india").any { candidate: String ->
            candidate.equals(Build.DEVICE, ignoreCase = true)
        }

    /**
     * Uses a prefix match, so any model starting with SM-A5, such as "SM-A520F", counts; the J5
     * and J7 checks work the same way.
     */
    @JvmStatic
    val isSamsungSmA5: Boolean
        get() = "samsung".equals(Build.MANUFACTURER,
                ignoreCase = true) && Build.MODEL.startsWith("SM-A5", ignoreCase = true)

    @JvmStatic
    val isSamsungSmJ5: Boolean
        get() = "samsung".equals(Build.MANUFACTURER,
                ignoreCase = true) && Build.MODEL.startsWith("SM-J5", ignoreCase = true)

    @JvmStatic
    val isSamsungSmJ7: Boolean
        get() = "samsung".equals(Build.MANUFACTURER,
                ignoreCase = true) && Build.MODEL.startsWith("SM-J7", ignoreCase = true)

    /**
     * Also requires API 23 (M), so a Xiaomi device below that level reports false.
     */
    @JvmStatic
    val isXiaomiDevice: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && "Xiaomi".equals(Build.MANUFACTURER,
                ignoreCase = true)

    // Emits whether an internet-capable network is available, falling back to false after 50 ms
    @JvmStatic
    fun observeNetworkConnectivity(context: Context): Single<Boolean> {

        // Builds the Single once, using the first caller's context; every later call returns that
        // same instance, whatever context it passes.
        if (networkStatus == null) {
            var source: Single<Boolean> =
                    Single.create(object : SingleOnSubscribe<Boolean> {
                        override fun subscribe(emitter: SingleEmitter<Boolean>) {
                            // Each subscription registers a callback for networks with the
                            // internet capability. The first onAvailable or onLost unregisters the
                            // callback and then emits true or false.
                            SystemServices.connectivityManager(context).registerNetworkCallback(NetworkRequest.Builder()
                                    .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                                    .build(),
                                    object : ConnectivityManager.NetworkCallback() {
                                        private fun unregister() {
                                            SystemServices.connectivityManager(context).unregisterNetworkCallback(
                                                    this)
                                        }

                                        override fun onAvailable(network: Network) {
                                            unregister()
                                            emitter.onSuccess(true)
                                        }

                                        override fun onLost(network: Network) {
                                            unregister()
                                            emitter.onSuccess(false)
                                        }
                                    })
                        }
                    })
            // The fallback is a value, not an error, so a subscriber cannot tell a timeout from a
            // lost network; the wait is timed on the computation scheduler.
            source = source.timeout(50, TimeUnit.MILLISECONDS, io.reactivex.schedulers.Schedulers.computation(), Single.just(false))
            networkStatus = shared.android.core.util.RxUtils.cached(source, false)
        }
        return networkStatus!!
    }

    /**
     * True only on API 24 (N) or later, when PowerManager reports sustained performance mode
     * support.
     */
    @JvmStatic
    val Context.isSustainedPerformanceSupported: Boolean
        get() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val powerManager = SystemServices.powerManager(this)
                if (powerManager.isSustainedPerformanceModeSupported) return true
            }
            return false
        }

    /**
     * Always false below API 24. Otherwise true only when the property text is "true", ignoring
     * case, so an absent property gives false.
     */
    @JvmStatic
    val Context.isUnprocessedAudioSupported: Boolean
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) SystemServices.audioManager(this).getProperty(
                "android.media.property.SUPPORT_AUDIO_SOURCE_UNPROCESSED").toBoolean()
        else false

    /**
     * Null until observeNetworkConnectivity first runs; after that it holds the shared Single.
     */
    private var networkStatus: Single<Boolean>? = null
    /**
     * Null means not yet checked; canLoadAaudio sets it once.
     */
    private var aaudioSupported: Boolean? = null
}
