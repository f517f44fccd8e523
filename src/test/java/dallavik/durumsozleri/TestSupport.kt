package dallavik.durumsozleri

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import stubserver.ApiServer
import java.io.File
import java.nio.file.Files
import java.nio.file.Path

/** Starts the stand-in API server on a copy of its data and points the app's base URL at it. */
fun startApiServer(
    dataDir: Path = copyOfServerData(),
    storeDir: Path = Files.createTempDirectory("store")
): ApiServer {
    val server = ApiServer.start(0, dataDir, storeDir)
    System.setProperty("api.base.url", server.baseUrl())
    return server
}

fun copyOfServerData(): Path {
    val copy = Files.createTempDirectory("data")
    File("stubs/stubserver/data").listFiles()!!.forEach { it.copyTo(copy.resolve(it.name).toFile()) }
    return copy
}

/** Runs the main looper (and lets the app's IO threads work) until [done] holds. */
fun waitFor(what: String, timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
        Thread.sleep(20)
    }
}

/** The texts of the shown text views under [view], in layout order. */
fun shownTexts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
    view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
    else -> emptyList()
}
