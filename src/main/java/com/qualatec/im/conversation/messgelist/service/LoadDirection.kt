package com.qualatec.im.conversation.messgelist.service

/**
 * Which way a history load goes from its base time: PREVIOUS fetches older messages, AFTER newer.
 */
enum class LoadDirection {
    PREVIOUS,
    AFTER
}
