/*
 * Runs delayed callbacks: delayTime launches on the main dispatcher, suspends through delayAssign
 * on the IO dispatcher, then calls the listener back on the main thread.
 */
package com.dh.assistantdaoner.utils

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object CoroutineUtils : CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main

    /**
     * 延时
     */
    internal suspend fun delayAssign(time: Long = 1000): String {
        //切换到IO线程
        return withContext(Dispatchers.IO) {
            delay(time) // 延时
            ""
        }
    }

    /**
     * 延时加载
     */
    fun delayTime(time: Long, listener: () -> Unit) {
        CoroutineUtils.launch {
            try {
                //协程延时
                CoroutineUtils.delayAssign(time)
            } catch (exc: Throwable) {
                // If the delay throws, for example on cancellation, the listener is skipped.
                return@launch
            }

            try {
                // The listener runs on Dispatchers.Main, and anything it throws is swallowed.
                listener()
            } catch (exc: Throwable) {

            }
        }
    }
}
