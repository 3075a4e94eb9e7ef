/*
 * Runs the app under Robolectric against a local Backend and checks the splash flow, the mod
 * dialog, the counters seen by the metrics stub and the RestApi endpoints. Phone launches each
 * screen and flattens its views to text for the assertions. BASE_URL is set when each test
 * instance is built, before any test body runs.
 */
package com.solrovex.maps

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.widget.*

import com.ads.asus.mkd.rest.RestApi
import com.google.android.gms.ads.AdRequest
import com.solrovex.maps.model.Mod
import com.yandex.metrica.YandexMetrica

import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

import stubs.Backend
import stubs.Phone

@RunWith(RobolectricTestRunner::class)
class AppTest {
    private val app = RuntimeEnvironment.getApplication().also { RestApi.BASE_URL = backend.url("/") }
    private val phone = Phone()

    @Test
    fun splashThenCatalogue() {
        SplashActivity.CHECK_URL = FAILED
        val splash = phone.open(Intent(app, SplashActivity::class.java))
        assertTrue(splash.isFinishing && shadowOf(splash).nextStartedActivity == null) // no Play services
        phone.run(check("https://www.google.ru/"))
        assertTrue(App.ru && App.showAdLink && !App.interstitialAd!!.isLoaded) // loaded, then shown
        // Both a check with no redirect and one that cannot connect must end on MainActivity with
        // showAdLink cleared.
        for (url in listOf(check(""), FAILED)) {
            App.showAdLink = true
            assertTrue(phone.run(url) is MainActivity && !App.showAdLink)
        }
        App.interstitialAd!!.loadAd(AdRequest()) // ads off
        // Both calls must return false even though an ad is loaded; the looper is idled so that
        // loadInter's LiveData has its value.
        assertFalse(App.showInter() || App.loadInter().also { shadowOf(Looper.getMainLooper()).idle() }.value!!)
        val main = phone.run(check("https://www.google.com/"))
        assertTrue(App.com && App.showAdLink && App.interstitialAd!!.isLoaded) // preloaded

        shadowOf(main.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ListView).performItemClick(1)
        val intent = shadowOf(main).nextStartedActivity
        // With start false, the download extra makes Done finish with RESULT_OK, and without it
        // Done finishes with RESULT_CANCELED.
        for ((mode, result) in listOf("download" to Activity.RESULT_OK, "" to Activity.RESULT_CANCELED)) {
            val dialog = phone.open(Intent(intent).putExtra("start", false).putExtra(mode, true))
            assertEquals("Desert | Ad | Done | Maps", phone.texts(dialog))
            assertEquals(result, shadowOf(done(dialog)).resultCode)
        }
        val dialog = phone.open(intent) as DialogActivity
        assertEquals("Want to install this mod? | Ad | Done | Maps", phone.texts(dialog))
        App.unifiedNativeAd = null
        // unifiedNativeAd is cleared first, so that a non-null value afterwards proves Done loaded
        // a new native ad.
        assertTrue(done(dialog).isFinishing && App.unifiedNativeAd != null && !App.interstitialAd!!.isLoaded)
        assertEquals("Desert | Maps", phone.texts(phone.open(shadowOf(dialog).nextStartedActivity) as ModActivity))
    }

    @Test
    fun countersReportTheirEvents() {
        // Each pair of setOpenCount calls may add only one event, since the last three must be
        // openAd-1, openAd-4 and failureAd-2; the 4 follows the open_count of 3 written before
        // onCreate reruns.
        repeat(2) { App.setOpenCount(1) }
        App.preferences.edit().putInt("open_count", 3).commit()
        app.onCreate()
        repeat(2) { App.setOpenCount(1) }
        App.setFailureCount(2)
        assertEquals(listOf("openAd-1", "openAd-4", "failureAd-2"), YandexMetrica.events.takeLast(3))
    }

    @Test
    fun backendCalls() {
        val api = RestApi.create()
        assertEquals(listOf(Mod("Ice Palace")), api.getTopAddons("Ice").execute().body())
        assertEquals(2, api.getApps().execute().body()!!.size)
        assertEquals(listOf(Mod("Mega City")), api.getSearch("a", 1, 7).execute().body())
        assertEquals(Mod("Lava"), api.getPage(Mod("Lava")).execute().body())
    }

    /**
     * A new Backend whose /pixelr redirects to target; an empty target answers with no redirect at
     * all.
     */
    private fun check(target: String) = Backend(target).url("/pixelr")

    private fun done(dialog: Activity) = dialog.apply { findViewById<TextView>(R.id.item_done).performClick() }

    companion object {
        private const val FAILED = "http://127.0.0.1:1/pixelr"
        private val backend = Backend("")
    }
}
