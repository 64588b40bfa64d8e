/*
 * Response wrapper holding code, message, status, timestamp and a Data payload.
 */
package com.dh.assistantdaoner.bean

data class CustomServiceBean(
    val code: String,
    val `data`: Data,
    val message: String,
    val status: String,
    val timestamp: Long
)
