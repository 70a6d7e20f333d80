/*
 * Opens one screen under Robolectric from system properties and waits until its view tree stops
 * changing. It then prints a text dump of the visible views and writes a PNG of the window.
 * describe builds the indented dump, which serves both as the settle check and as the printout,
 * and show pairs it with the drawn bitmap. On the main screen, if the list can scroll, it also
 * dumps and draws the list's end.
 */
package com.lanvitor.ankientertainer

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.lanvitor.ankientertainer.ui.MainActivity
import com.lanvitor.ankientertainer.ui.PosterViewerActivity
import com.lanvitor.ankientertainer.ui.SettingsActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (./start SCREEN ARGS): opens one screen as a person meets it, runs the main
 * looper until what it shows settles, prints each visible view and saves target/screenshots/SCREEN.png.
 * Not a test: Surefire runs it only when asked by name.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        val screen = System.getProperty("start.screen", "main")
        val arg1 = System.getProperty("start.arg1", "")
        val arg2 = System.getProperty("start.arg2", "")
        val app = Support.app()
        // The server is started before the activity is built, so the providers setting already
        // points at it when the activity is created.
        val server = if (screen == "main") Support.startStubLlm() else null
        val activity: Activity = when (screen) {
            "settings" -> Robolectric.buildActivity(SettingsActivity::class.java).setup().visible().get()
            "poster" -> Robolectric.buildActivity(PosterViewerActivity::class.java,
                Intent(app, PosterViewerActivity::class.java).putExtra("asset", arg1).putExtra("title", arg2)).setup().visible().get()
            else -> Robolectric.buildActivity(MainActivity::class.java,
                Intent(Intent.ACTION_VIEW, if (arg1.isBlank()) null else Uri.parse(arg1))).setup().visible().get()
        }
        val root = activity.window.decorView
        var last = ""
        var stableSince = System.currentTimeMillis()
        // The screen counts as settled once the dump has stayed identical for more than 1.5
        // seconds while the looper keeps running. A screen that never settles is still shown after
        // 60 seconds, because idleUntil then just returns false.
        Support.idleUntil(60_000) {
            val now = describe(root)
            if (now != last) { last = now; stableSince = System.currentTimeMillis() }
            System.currentTimeMillis() - stableSince > 1500
        }
        // An activity that finished itself during setup, such as a viewer given a blank asset, is
        // still dumped, with a note in its title.
        show(root, screen + if (activity.isFinishing) " (finished: the activity closed itself)" else "", screen)
        // The rest of the list, as a person scrolling to its end would see it.
        val list = (activity as? MainActivity)?.binding?.recycler
        if (list != null && list.canScrollVertically(1)) {
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            // The condition is never true, so this only runs the looper for two seconds while the
            // scrolled rows bind and draw.
            Support.idleUntil(2_000) { false }
            show(root, "$screen (scrolled to the end of the list)", "$screen-end")
        }
        server?.stop()
    }

    private fun show(root: View, title: String, file: String) {
        println("== $title")
        println(describe(root))
        // coerceAtLeast(1) keeps createBitmap from rejecting a zero size when the window has not
        // been laid out.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File("target/screenshots/$file.png").absoluteFile
        out.parentFile!!.mkdirs()
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: $out")
    }

    private fun describe(view: View, indent: String = ""): String {
        // isShown is false when the view or any ancestor is not visible, so a hidden subtree is
        // dropped whole.
        if (!view.isShown) return ""
        // A view with no id (0 or -1) gets no tag, and an id without a resource entry name is
        // printed as its number.
        val id = if (view.id <= 0) "" else " #" + runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault("${view.id}")
        val text = when (view) {
            is EditText -> " [${view.text}]" + if (view.text.isEmpty() && view.hint != null) " hint=\"${view.hint}\"" else ""
            is TextView -> if (view.text.isNullOrEmpty()) "" else " \"${view.text}\""
            is ImageView -> if (view.drawable == null) " (no image)" else " (image ${view.drawable.intrinsicWidth}x${view.drawable.intrinsicHeight})"
            else -> ""
        }
        val state = (if (!view.isEnabled) " disabled" else "") + (if (view is CompoundButton && view.isChecked) " checked" else "")
        // A layout with neither id nor text prints no line of its own, but its children still
        // appear, indented one level deeper.
        val line = if (id.isEmpty() && text.isEmpty() && view is ViewGroup) "" else "$indent${view.javaClass.simpleName}$id$text$state\n"
        val children = if (view is ViewGroup) (0 until view.childCount).joinToString("") { describe(view.getChildAt(it), "$indent  ") } else ""
        return line + children
    }
}
