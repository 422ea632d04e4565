/*
 * Holds two integer identifiers for XML resources as constants in a final class that is never
 * instantiated.
 */
package com.qualatec.rtc.meetingkit;

public final class R$xml {
  public static final int appsflyer_backup_rules = 2132213760;

  public static final int ga_ad_services_config = 2132213765;

  private R$xml() {
  }
}
