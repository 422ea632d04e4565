package com.qualatec.rtc.common.domain.system

/** Severity of a meeting-module log line, as handed to [PlatformServices.log]. */
enum class LogLevel {
    INFO,
    ERROR,
}
