package com.dh.assistantdaoner.utils

import android.view.View

/**
 * Click listeners that ignore repeat taps within a given time.
 */
object ViewExtension {

    fun <T : View> clickWithTrigger(view: T, time: Long, block: (T) -> Unit) {
        var lastClick = 0L
        view.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastClick > time) {
                lastClick = now
                block(view)
            }
        }
    }
}
