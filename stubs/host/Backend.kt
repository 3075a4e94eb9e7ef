// Stand-in for the backend (RestApi.BASE_URL) and the check address, on 127.0.0.1: RestApi's paths answered from the
// catalogue file `catalogue` (a system property; the sample by default), ten mods a page; /pixelr redirects to `target`.
package stubs

import com.google.gson.Gson
import com.solrovex.maps.model.Mod

import java.io.File
import java.net.InetAddress

import okhttp3.mockwebserver.*

class Backend(private val target: String) : Dispatcher() {
    private class Catalogue(val mods: List<Mod>, val apps: List<Any>)

    private val gson = Gson()
    private val catalogue = gson.fromJson(File(System.getProperty("catalogue", "stubs/host/catalogue.json")).readText(), Catalogue::class.java)
    private val server = MockWebServer().also { it.setDispatcher(this); it.start(InetAddress.getByName("127.0.0.1"), 0) }

    fun url(path: String) = server.url(path).toString()

    override fun dispatch(request: RecordedRequest): MockResponse {
        val url = request.requestUrl
        fun query(name: String) = url.queryParameter(name).orEmpty()
        fun page(mods: List<Mod>) = mods.drop((query("page").toInt() - 1) * 10).take(10)
        val mods = catalogue.mods
        val answer = when (url.encodedPath()) {
            "/modsPixel" -> page(if (query("sort") == "title") mods.sortedBy { it.title } else mods)
            "/modsPixelTop" -> mods.filter { it.title.contains(query("title")) }
            "/apps" -> catalogue.apps
            "/search" -> page(mods.filter { it.title.contains(query("s")) }.drop(query("offset").toInt()))
            "/pagePixel" -> mods.find(gson.fromJson(request.body.readUtf8(), Mod::class.java)::equals)
            "/pixelr" -> return MockResponse().apply { if (target.isNotEmpty()) setResponseCode(302).setHeader("Location", target) }
            else -> null
        }
        return MockResponse().setBody(gson.toJson(answer ?: return MockResponse().setResponseCode(404)))
    }
}
