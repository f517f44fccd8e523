package dallavik.durumsozleri

import android.graphics.Bitmap
import android.graphics.Canvas
import dallavik.durumsozleri.ui.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.nio.file.Paths

/**
 * The README's start command (not a test): starts the stand-in API server from stubs/ on its own data,
 * then the app in Robolectric as Android does (the manifest's application, then the launcher activity),
 * keeps the first screen up for start.seconds, prints the texts it shows and saves it as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val server = startApiServer(Paths.get("stubs/stubserver/data"), Paths.get("target/stub-server-store"))
        println("Stand-in API server: ${server.baseUrl()}")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val seconds = System.getProperty("start.seconds")?.toLongOrNull() ?: 5
        val end = System.currentTimeMillis() + seconds * 1000
        waitFor("the first screen", seconds * 1000 + 1000) { System.currentTimeMillis() > end }
        val root = activity.window.decorView
        println("Title: ${activity.supportActionBar?.title}")
        shownTexts(root).forEach { println("Shown: $it") }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: target/start-screen.png")
        server.stop()
    }
}
