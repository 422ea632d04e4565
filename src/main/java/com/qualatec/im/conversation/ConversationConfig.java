/*
 * Holds a single int constant, CONFIG_VALUE, assigned 7 in a static initializer.
 */
package com.qualatec.im.conversation;

public class ConversationConfig {
  public static final int CONFIG_VALUE;

  static {
    CONFIG_VALUE = 7;
  }
}
