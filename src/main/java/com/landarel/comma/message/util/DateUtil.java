/*
 * Formats epoch-millisecond times as clock text, section labels and yyyyMMdd strings, shifts
 * today's date by whole days, splits a count of seconds into day, hour, minute and second parts,
 * and converts date strings from one pattern to another. Formatting uses the default locale and
 * time zone. calculateTime, getSectionTime(long) and getDateYYYYMMDD each assign a new formatter
 * to the static field before using it.
 */
package com.landarel.comma.message.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

public class DateUtil {
  public static SimpleDateFormat simpleDateFormat;

    /**
     * Hour without a leading zero, minutes and the AM/PM marker: 14:05 shows as 2:05 PM under an
     * English locale.
     */
    public static String calculateTime(long date) {
        simpleDateFormat = new SimpleDateFormat("h:mm a");
        Date msgDate = new Date(date);
        return simpleDateFormat.format(msgDate);
    }


    /**
     * Returns its argument unchanged; the long overload does the real formatting.
     */
    public static String getSectionTime(String tmp) {
        return tmp;
    }

    /**
     * Returns "Today" when year, month and day-of-month all match the current local date, and the
     * pattern above otherwise.
     */
    public static String getSectionTime(long date) {
        simpleDateFormat = new SimpleDateFormat("MM\uc6d4 dd, yyyy");

        Date msgDate = new Date(date);
        Date todayDate = new Date(System.currentTimeMillis());

        if (msgDate.getYear() == todayDate.getYear() &&
                msgDate.getMonth() == todayDate.getMonth() &&
                msgDate.getDate() == todayDate.getDate()) {
            return "Today";
        } else {
            return simpleDateFormat.format(msgDate);
        }
    }

    public static String getDateYYYYMMDD(long date) {
        simpleDateFormat = new SimpleDateFormat("yyyyMMdd");

        Date msgDate = new Date(date);
        return simpleDateFormat.format(msgDate);
    }

    /**
     * Starts from now, adds day days for "plus" or subtracts them for "minus", and formats the
     * result as yyyyMMdd. Any other operation returns today's date. operation must be non-null,
     * because equals is called on it.
     */
    public static String setOperationDate(String operation, int day) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");

        GregorianCalendar cal = new GregorianCalendar();

        if (operation.equals("plus")) {
            cal.add(cal.DATE, day);
        } else if (operation.equals("minus")) {
            cal.add(cal.DATE, day * (-1));
        }

        return simpleDateFormat.format(cal.getTime());
    }

    /**
     * toString lists only the nonzero day, hour and minute parts, each followed by its unit word
     * and a space, and never shows seconds; when all three are zero it returns a single fixed word
     * instead.
     */
    public static class TimeModel {
        private int day;
        private int hour;
        private int minute;
        private int second;

        @Override
        public String toString() {
            String timeMessage = "";

            if (day > 0) {
                timeMessage += day + "일 ";
            }

            if (hour > 0) {
                timeMessage += hour + "시간 ";
            }

            if (minute > 0) {
                timeMessage += minute + "분 ";
            }

            if (day == 0 && hour == 0 && minute == 0) {
                timeMessage = "잠시";
            }

            return timeMessage;
        }

        public int getDay() {
            return day;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public int getHour() {
            return hour;
        }

        public void setHour(int hour) {
            this.hour = hour;
        }

        public int getMinute() {
            return minute;
        }

        public void setMinute(int minute) {
            this.minute = minute;
        }

        public int getSecond() {
            return second;
        }

        public void setSecond(int second) {
            this.second = second;
        }
    }

    private static class TIME_MAXIMUM {
        public static final int SEC = 60;
        public static final int MIN = 60;
        public static final int HOUR = 24;
        public static final int DAY = 30;
        public static final int MONTH = 12;
    }

    /**
     * Uses integer division: 90061 gives day 1 (90061/86400), hour 1 (90061/3600 = 25, mod 24),
     * minute 1 (90061%3600 = 61, then /60) and second 1. Days have no upper cap.
     */
    public static TimeModel getRemainTime(long seconds) {
        TimeModel timeModel = new TimeModel();
        int day = (int) (seconds / (3600 * 24));
        int hour = (int) ((seconds / 3600) % 24);

        int minute = (int) ( seconds % 3600 / 60);
        int second = (int) (seconds % 3600 % 60);

        timeModel.setDay(day);
        timeModel.setSecond(second);
        timeModel.setMinute(minute);
        timeModel.setHour(hour);
        return timeModel;
    }

    /**
     * Parses date with orgFormat and writes it out with compareFormat, for example from yyyyMMdd
     * text to yyyy.MM.dd. A parse failure prints the stack trace and returns "". An invalid
     * pattern throws from the constructors before the try block.
     */
    public static String changeDateFormat(String date, String orgFormat, String compareFormat) {
        SimpleDateFormat transformFormat = new SimpleDateFormat(orgFormat);

        SimpleDateFormat compareDateFormat = new SimpleDateFormat(compareFormat);

        String compareDateString;
        try {
            Date d = transformFormat.parse(date);
            compareDateString = compareDateFormat.format(d);
        } catch (Exception e) {
            e.printStackTrace();
            compareDateString = "";
        }
        return compareDateString;
    }
}
