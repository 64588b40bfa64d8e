/*
 * Callback that carries the tapped view and its adapter position to the owner.
 */
package com.dh.assistantdaoner.adapter

import android.view.View

interface ItemClickListener {
    fun onClick(view: View, position: Int)
}
