/*
 * Pairs a moneyService string with a serviceTime string, both as text.
 */
package com.dh.assistantdaoner.bean

data class ScoreKefu(
    val moneyService: String,
    val serviceTime: String
)
