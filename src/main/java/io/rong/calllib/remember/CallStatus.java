/*
 * Enumerates recorded call states, each carrying a fixed integer code.
 */
package io.rong.calllib.remember;

//通话状态记录
public enum CallStatus {
  NONE(0), HANG_UP(1), ACCEPT(2);

  private int code;

  CallStatus(int code) {
    this.code = code;
  }

  public int getCode() {
    return code;
  }
}
