/*
 * Turns a count of seconds into a short localized label. It picks the largest unit that fits and
 * truncates instead of rounding; zero gives the off label.
 */
package com.qualatec.protocol.utils;

import com.qualatec.protocol.R;

import util.ResourceUtils;

public class TimeFormatter {
    public static String formatSeconds(int seconds){

        if(seconds == 0){
            return ResourceUtils.getStringRes(R.string.baselib_off);
        }else if(seconds < 60){
            return "" + seconds + " " + ResourceUtils.getStringRes(seconds == 1 ? R.string.common_one_second_caps : R.string.common_seconds_caps);
        }else if(seconds < 60 * 60){
            // Minutes truncate: 119 gives 1 minute and 3599 gives 59 minutes.
            return "" + (seconds / 60) + " " + ResourceUtils.getStringRes(seconds / 60 == 1 ? R.string.common_one_minute_caps : R.string.common_minutes_caps);
        }else if(seconds <= 72 * 60 * 60){
            // Hours go up to and including 72, so 259200 reads 72 hours; only longer spans switch
            // to days.
            return "" + (seconds / 3600) + " " + ResourceUtils.getStringRes(seconds / 3600 == 1 ? R.string.common_one_hour_caps : R.string.common_hours_caps);
        }else{
            // The number after the dot counts whole hours and is not a fraction: 266400 is 3 days
            // with 7200 seconds left over, which is hour 2, so the label reads 3.2 days.
            int day = seconds / (24 * 3600);
            int hour = ((int)((seconds % (24 * 3600)) / 3600.00f));
            if(hour == 0)
                return day + " " + ResourceUtils.getStringRes(R.string.common_days);
            else
                return day + "." + hour + " " + ResourceUtils.getStringRes(R.string.common_days);
        }
    }
}
