package com.qualatec.ultralib.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Repeat rule of an event in the device calendar, as the RFC 2445 RRULE text of the calendar
 * provider (for example "FREQ=WEEKLY;INTERVAL=2;BYDAY=MO,WE;UNTIL=20250101T000000Z"). parse reads
 * such a text into the fields and toString writes them back.
 * <p>
 * freq: 4 daily, 5 weekly, 6 monthly, 7 yearly (1..3 seconds, minutes, hours). byday holds day
 * flags (SU = 0x10000 .. SA = 0x400000); bydayNum holds the matching week in the month (0 for
 * none, negative counts from the end); the *Count fields give how many entries of each array are
 * used.
 */
public class BMLocalEventRecurrence extends BaseEventRecurrence implements Serializable {

    public static final int SECONDLY = 1;
    public static final int MINUTELY = 2;
    public static final int HOURLY = 3;
    public static final int DAILY = 4;
    public static final int WEEKLY = 5;
    public static final int MONTHLY = 6;
    public static final int YEARLY = 7;

    public static final int SU = 0x10000;
    public static final int MO = 0x20000;
    public static final int TU = 0x40000;
    public static final int WE = 0x80000;
    public static final int TH = 0x100000;
    public static final int FR = 0x200000;
    public static final int SA = 0x400000;

    private static final String[] FREQ_NAMES = {
            null, "SECONDLY", "MINUTELY", "HOURLY", "DAILY", "WEEKLY", "MONTHLY", "YEARLY"};
    private static final String[] DAY_NAMES = {"SU", "MO", "TU", "WE", "TH", "FR", "SA"};

    public int freq;
    public String until;
    public int count;
    public int interval;
    public int wkst;

    public int[] byday;
    public int[] bydayNum;
    public int bydayCount;
    public int[] bymonthday;
    public int bymonthdayCount;

    /**
     * Reads an RRULE text; parts this rule does not keep (BYMONTH, BYSETPOS ...) are skipped.
     *
     * @throws IllegalArgumentException for a text without a valid FREQ or with a malformed value
     */
    public void parse(String recur) {
        freq = 0;
        until = null;
        count = 0;
        interval = 0;
        wkst = 0;
        byday = null;
        bydayNum = null;
        bydayCount = 0;
        bymonthday = null;
        bymonthdayCount = 0;

        String text = recur.trim();
        if (text.toUpperCase(Locale.ROOT).startsWith("RRULE:")) {
            text = text.substring(6);
        }
        for (String part : text.split(";")) {
            if (part.isEmpty()) {
                continue;
            }
            int eq = part.indexOf('=');
            if (eq <= 0) {
                throw new IllegalArgumentException("Missing '=' in " + part);
            }
            String name = part.substring(0, eq).toUpperCase(Locale.ROOT);
            String value = part.substring(eq + 1);
            switch (name) {
                case "FREQ":
                    freq = parseFreq(value);
                    break;
                case "UNTIL":
                    until = value;
                    break;
                case "COUNT":
                    count = parsePositive(value);
                    break;
                case "INTERVAL":
                    interval = parsePositive(value);
                    break;
                case "WKST":
                    wkst = dayFlag(value);
                    break;
                case "BYDAY":
                    parseByDay(value);
                    break;
                case "BYMONTHDAY":
                    String[] days = value.split(",");
                    bymonthday = new int[days.length];
                    for (int i = 0; i < days.length; i++) {
                        bymonthday[i] = Integer.parseInt(days[i].trim());
                    }
                    bymonthdayCount = days.length;
                    break;
                default:
                    break;
            }
        }
        if (freq == 0) {
            throw new IllegalArgumentException("Must specify a FREQ value: " + recur);
        }
    }

    private static int parseFreq(String value) {
        String upper = value.toUpperCase(Locale.ROOT);
        for (int i = 1; i < FREQ_NAMES.length; i++) {
            if (FREQ_NAMES[i].equals(upper)) {
                return i;
            }
        }
        throw new IllegalArgumentException("Bad FREQ value: " + value);
    }

    private static int parsePositive(String value) {
        int number = Integer.parseInt(value.trim());
        if (number < 0) {
            throw new IllegalArgumentException("Negative value: " + value);
        }
        return number;
    }

    private static int dayFlag(String name) {
        String upper = name.trim().toUpperCase(Locale.ROOT);
        for (int i = 0; i < DAY_NAMES.length; i++) {
            if (DAY_NAMES[i].equals(upper)) {
                return SU << i;
            }
        }
        throw new IllegalArgumentException("Bad day: " + name);
    }

    private static String dayName(int flag) {
        for (int i = 0; i < DAY_NAMES.length; i++) {
            if (flag == SU << i) {
                return DAY_NAMES[i];
            }
        }
        throw new IllegalArgumentException("Bad day flag: " + flag);
    }

    /** "2MO", "-1FR" or "TU": the week number (if any) and the day. */
    private void parseByDay(String value) {
        String[] entries = value.split(",");
        List<int[]> parsed = new ArrayList<>();
        for (String entry : entries) {
            String e = entry.trim();
            if (e.length() < 2) {
                throw new IllegalArgumentException("Bad BYDAY entry: " + entry);
            }
            String day = e.substring(e.length() - 2);
            String num = e.substring(0, e.length() - 2);
            int n = num.isEmpty() ? 0 : Integer.parseInt(num.startsWith("+") ? num.substring(1) : num);
            parsed.add(new int[]{dayFlag(day), n});
        }
        byday = new int[parsed.size()];
        bydayNum = new int[parsed.size()];
        for (int i = 0; i < parsed.size(); i++) {
            byday[i] = parsed.get(i)[0];
            bydayNum[i] = parsed.get(i)[1];
        }
        bydayCount = parsed.size();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("FREQ=");
        if (freq > 0 && freq < FREQ_NAMES.length) {
            sb.append(FREQ_NAMES[freq]);
        }
        if (until != null && !until.isEmpty()) {
            sb.append(";UNTIL=").append(until);
        }
        if (count != 0) {
            sb.append(";COUNT=").append(count);
        }
        if (interval != 0) {
            sb.append(";INTERVAL=").append(interval);
        }
        if (wkst != 0) {
            sb.append(";WKST=").append(dayName(wkst));
        }
        if (bydayCount > 0 && byday != null) {
            sb.append(";BYDAY=");
            for (int i = 0; i < bydayCount; i++) {
                if (i > 0) {
                    sb.append(',');
                }
                int n = bydayNum != null && i < bydayNum.length ? bydayNum[i] : 0;
                if (n != 0) {
                    sb.append(n);
                }
                sb.append(dayName(byday[i]));
            }
        }
        if (bymonthdayCount > 0 && bymonthday != null) {
            sb.append(";BYMONTHDAY=");
            for (int i = 0; i < bymonthdayCount; i++) {
                if (i > 0) {
                    sb.append(',');
                }
                sb.append(bymonthday[i]);
            }
        }
        return sb.toString();
    }
}
