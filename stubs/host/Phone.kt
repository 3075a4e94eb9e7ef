// Not a test: the start command's host part. Like a phone, it launches the app with Play services against a Backend
// whose check redirects to `check` (a system property), starts what the app asks for and prints each screen.
package stubs

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.*
import android.widget.*

import com.ads.asus.mkd.rest.RestApi
import com.solrovex.maps.SplashActivity

import java.time.Duration

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class Phone {

    @Test
    fun start() {
        val backend = Backend(System.getProperty("check", ""))
        RestApi.BASE_URL = backend.url("/")
        run(backend.url("/pixelr"))
    }

    fun run(checkUrl: String): Activity {
        SplashActivity.CHECK_URL = checkUrl
        val app = RuntimeEnvironment.getApplication()
        // Play services exists here only as a package entry with a name, with no version code,
        // signatures or code behind it, unlike a real device, where the installed Play services
        // package carries all of these.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.google.android.gms" })
        var activity = open(Intent(app, SplashActivity::class.java))
        var shown = ""
        repeat(600) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
            texts(activity).takeIf { it != shown }?.let { shown = it; println("${activity.javaClass.simpleName}: $it") }
            if ('\n' in shown) return activity
            shadowOf(app).nextStartedActivity?.let { activity = open(it) }
        }
        return activity
    }

    fun open(intent: Intent): Activity = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()

    fun texts(activity: Activity) = texts(activity.window.decorView)

    private fun texts(view: View): String = when (view) {
        is AdapterView<*> -> (0 until view.count).joinToString("") { "\n  ${view.getItemAtPosition(it)}" }
        is ViewGroup -> (0 until view.childCount).map { texts(view.getChildAt(it)) }.filter { it.isNotEmpty() }.joinToString(" | ")
        is TextView -> "${view.text}"
        is ProgressBar -> "progress ${view.progress}"
        else -> ""
    }
}
