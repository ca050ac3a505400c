package com.landarel.comma.utils;

import android.content.Context;

import com.landarel.comma.message.model.ThreadData;
import com.landarel.comma.message.util.DateUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;

/**
 * Date formatting and parsing helpers. Each call builds its own SimpleDateFormat because that
 * class keeps parse state and must not be shared across threads. All patterns use the default
 * locale and time zone.
 */
public class DateUtils {

    /**
     * Format of the stored last-send time. formatDateCmcoinDateTime writes it and
     * sendCmcoinTimeCheck parses it, so both must keep using this one pattern.
     */
    private static final String CMCOIN_DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    // 최근 대화가 위로 오도록 정렬
    public static final Comparator<ThreadData> byLastDate = new Comparator<ThreadData>() {
        @Override
        public int compare(ThreadData lhs, ThreadData rhs) {
            // A missing last date counts as 0, so undated threads sort after every dated one.
            long l = lhs.getLastDate() == null ? 0 : lhs.getLastDate().getTime();
            long r = rhs.getLastDate() == null ? 0 : rhs.getLastDate().getTime();
            // Arguments are swapped so the newest comes first. Long.compare avoids the overflow
            // that subtracting two longs and casting to int could cause.
            return Long.compare(r, l);
        }
    };

    /**
     * True when both instants format to the same day string through DateUtil, whatever the time of
     * day.
     */
    public static boolean hasSameDate(long time1, long time2) {
        return DateUtil.getDateYYYYMMDD(time1).equals(DateUtil.getDateYYYYMMDD(time2));
    }

    public static String formatDateYYYYMMDDDash(long time) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time));
    }

    public static String formatDate(long time) {
        return formatDateYYYYMMDDDash(time);
    }

    public static String formatDateSaveList(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time));
    }

    // 대화 목록의 날짜: 오늘이면 시간, 아니면 날짜
    public static String formatDateChange(Context context, Date date) {
        if (date == null) {
            return "";
        }
        // Today shows the time in the device's time format, which follows the user's 12 or 24 hour
        // setting. Any other day shows yyyy-MM-dd.
        if (hasSameDate(date.getTime(), System.currentTimeMillis())) {
            return android.text.format.DateFormat.getTimeFormat(context).format(date);
        }
        return formatDateYYYYMMDDDash(date.getTime());
    }

    public static String formatDateCmcoinDateTime(long time) {
        return new SimpleDateFormat(CMCOIN_DATE_TIME).format(new Date(time));
    }

    // 마지막 전송 시각부터 지난 초
    public static long sendCmcoinTimeCheck(String lastDateTime) {
        try {
            Date last = new SimpleDateFormat(CMCOIN_DATE_TIME).parse(lastDateTime);
            // Whole seconds, truncated: 90500 ms elapsed gives 90. A stored time in the future
            // gives a negative value.
            return (System.currentTimeMillis() - last.getTime()) / 1000;
        } catch (Exception e) {
            // Null, empty or unparseable input returns Long.MAX_VALUE, so an elapsed-time check
            // treats a missing record as long past.
            return Long.MAX_VALUE;
        }
    }

    public static String getToday(String format) {
        return new SimpleDateFormat(format).format(new Date());
    }

    public static String getDateBefore7Days(String format) {
        Calendar cal = Calendar.getInstance();
        // Calendar arithmetic rolls over month and year boundaries.
        cal.add(Calendar.DATE, -7);
        return new SimpleDateFormat(format).format(cal.getTime());
    }

    public static String formatMonthStr(int month) {
        // Pads to two digits: 3 gives "03", and 12 stays "12".
        return String.format("%02d", month);
    }

    // "yyyy-MM-dd" 가 속한 달의 마지막 날
    public static String getLastDayOfMonth(String date) {
        Calendar cal = Calendar.getInstance();
        try {
            // If parsing fails, the calendar keeps the current time, so the result is the day
            // count of the current month.
            cal.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(date));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A date in a 30-day month gives "30", and February in a leap year gives "29".
        return String.valueOf(cal.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    // 지갑 사용내역 시각 ("yyyy-MM-dd HH:mm:ss" 또는 ISO-8601) → "yyyy.MM.dd HH:mm"
    public static String formatUsageHistory(String time) {
        // Null, and anything shorter than the 19 characters of "yyyy-MM-dd HH:mm:ss", is returned
        // unchanged.
        if (time == null || time.length() < 19) {
            return time;
        }
        // Keeping 19 characters cuts yyyy-MM-ddTHH:mm:ss.SSS+09:00 to yyyy-MM-ddTHH:mm:ss. Any
        // zone offset is dropped, not applied, and the 'T' becomes a space so both inputs fit one
        // pattern.
        String result = DateUtil.changeDateFormat(time.substring(0, 19).replace('T', ' '), CMCOIN_DATE_TIME, "yyyy.MM.dd HH:mm");
        // An empty conversion result falls back to the original text.
        return result.isEmpty() ? time : result;
    }
}
