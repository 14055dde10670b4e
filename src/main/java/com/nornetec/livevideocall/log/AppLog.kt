/*
 * Logging facade with one method per level that tags each message with its calling site. Every
 * call walks the current stack to find the first frame outside AppLog. It prefixes the message
 * with the thread group, the thread name, the caller's simple class name and its method. The
 * result then goes to showLog with a level and a Tag.
 */
package com.nornetec.livevideocall.log

import android.util.Log

object AppLog {
    private const val BUILD_VERSION = "[ VideoLog : 0.1.18 ]"

    enum class LogLevel {
        Verbose,
        Debug,
        Info,
        Warning,
        Error,
    }

    enum class Tag {
        APP,
        APP_CAMERA,
        NETWORK,
        CHAT_VIEW,
        VIDEO_CHAT_SOCKET,
        CHAT_SOCKET,
        APP_RTC,
        UI,
    }

    private fun makeTag(tag: Tag): String {
        return "$BUILD_VERSION $tag"
    }

    /**
     * Finds the caller's stack frame: skips the frames before AppLog's own,
     * then takes the first frame that is not from AppLog.
     *
     * Throws NoSuchElementException when no such frame exists.
     */
    private fun makeMessage(message: String?): String {
        // The trace starts with frames of the stack-capturing machinery itself. So the caller
        // cannot be taken at a fixed index and must be found after AppLog's own frames.
        val stack = Thread.currentThread().stackTrace
        val name = AppLog::class.java.name

        val caller = stack.toList()
            .dropWhile { it.className != name }
            .first { it.className != name }

        val groupName = Thread.currentThread().threadGroup.name
        val threadName = Thread.currentThread().name
        // The regex keeps the text after the last dot.
        // "com.nornetec.livevideocall.ui.MainActivity" becomes "MainActivity", and a nested
        // "Outer$Inner" stays whole because "$" is not a dot.
        val className =
            """([^\.]*)${'$'}""".toRegex().find(caller.className)?.value ?: caller.className
        val functionName = caller.methodName
        // Example result: "{ main : main } MainActivity -> onCreate -> started".
        return "{ $groupName : $threadName } $className -> $functionName -> $message"
    }


    // Logging output is disabled; messages are dropped.
    private fun showLog(logLevel: LogLevel, tag: Tag, message: String) {
    }

    @JvmStatic
    fun v(tag: Tag = Tag.APP, message: String?) {
        showLog(LogLevel.Verbose, tag, makeMessage(message))
    }

    @JvmStatic
    fun d(tag: Tag = Tag.APP, message: String?) {
        showLog(LogLevel.Debug, tag, makeMessage(message))
    }

    @JvmStatic
    fun i(tag: Tag = Tag.APP, message: String?) {
        showLog(LogLevel.Info, tag, makeMessage(message))
    }

    fun i(message: String?) = i(Tag.APP, message)

    @JvmStatic
    fun w(tag: Tag = Tag.APP, message: String?) {
        showLog(LogLevel.Warning, tag, makeMessage(message))
    }

    fun w(message: String?) = w(Tag.APP, message)

    @JvmStatic
    fun e(tag: Tag = Tag.APP, message: String?) {
        showLog(LogLevel.Error, tag, makeMessage(message))
    }

    fun e(message: String?) = e(Tag.APP, message)

    @JvmStatic
    fun traceLog(tag: Tag = Tag.APP, message: String, throwable: Throwable?) {
        showLog(LogLevel.Error, tag, "${makeMessage(message)} : ${Log.getStackTraceString(throwable)}")
    }
}
