/*
 * Holds three integer IDs of XML resources, readable through Android's getXml; each is a constant
 * copied into callers at build time.
 */
package com.qualatec.ultrameeting;

public final class R$xml {
  public static final int appsflyer_backup_rules = 0x7f170000;

  public static final int ga_ad_services_config = 0x7f170005;

  public static final int network_security_config = 0x7f17000a;

  private R$xml() {
  }
}
