// The README's start command (`mvn -q -Pstart test-compile exec:exec`): the host for the app on
// this machine. It starts the stand-in server, then, in Robolectric, the application from the
// manifest and its launcher activity, runs the main looper while the app works (consent, sign-in
// check, navigation: each activity the app starts is started in turn, the consent dialog answered
// as a user would), and saves a PNG of the screen it lands on.
package com.nornetec.livevideocall.start

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.nornetec.livevideocall.server.StandInServer
import java.io.File
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

object StartApp {
    @JvmStatic
    fun main(args: Array<String>) {
        val server = StandInServer(StandInServer.host())
        server.start()
        val result = JUnitCore.runClasses(Host::class.java)
        result.failures.forEach { println(it.trace) }
        server.stop()
        System.exit(if (result.wasSuccessful()) 0 else 1)
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Host {

    @Test
    fun run() {
        val launcher = RuntimeEnvironment.getApplication().packageManager
            .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().packageName)!!
        val running = mutableListOf(launch(launcher))
        var quiet = 0
        while (quiet < 30) {
            shadowOf(Looper.getMainLooper()).idle()
            // A finished activity is taken down, as the system would.
            running.filter { it.get().isFinishing }.forEach { running.remove(it.pause().stop().destroy()) }
            val dialog = ShadowDialog.getLatestDialog()
            if (dialog is AlertDialog && dialog.isShowing) {
                println("answering the dialog on screen with its first choice")
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            }
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            if (next != null) {
                running.add(launch(next))
                quiet = 0
            } else {
                quiet++
                Thread.sleep(100)
            }
        }
        val screen = running.last().get()
        val view = screen.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/start-screen.png").absoluteFile
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("${screen.javaClass.simpleName} is on screen: $file")
    }

    private fun launch(intent: android.content.Intent): ActivityController<Activity> {
        println("starting ${intent.component?.className}")
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup()
    }
}
