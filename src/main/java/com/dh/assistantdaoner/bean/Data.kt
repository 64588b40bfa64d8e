/*
 * Payload carrying a list of ScoreKefu and a list of PosKefu.
 */
package com.dh.assistantdaoner.bean

data class Data(
    val serviceList: List<ScoreKefu>,
    val telList: List<PosKefu>
)
