/*
 * A service phone number paired with its serviceTime text.
 */
package com.dh.assistantdaoner.bean

data class PosKefu(
    val serviceTel: String,
    val serviceTime: String
)
