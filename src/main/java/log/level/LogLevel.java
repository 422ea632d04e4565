/*
 * Maps five log levels one-to-one onto the shaded Netty InternalLogLevel values, and
 * toInternalLevel returns the matching Netty level for each.
 */
package log.level;

import io.grpc.netty.shaded.io.netty.util.internal.logging.InternalLogLevel;

public enum LogLevel {

  TRACE(InternalLogLevel.TRACE),

  DEBUG(InternalLogLevel.DEBUG),

  INFO(InternalLogLevel.INFO),

  WARN(InternalLogLevel.WARN),

  ERROR(InternalLogLevel.ERROR);

  private final InternalLogLevel internalLevel;

  LogLevel(InternalLogLevel internalLevel) {
    this.internalLevel = internalLevel;
  }

  public InternalLogLevel toInternalLevel() {
    return internalLevel;
  }
}
