package log2

import log.Logger

// Implement the Logger interface without doing anything
class NoOpLogger : Logger
