package com.brivozo.tabshramik1.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {

    /**
     * True when the job has expired: its start date ("yyyy-MM-dd", as the server sends it) lies more
     * than 30 days before today, the same window the job search asks for. A start date from today
     * back to 30 days ago, a future one, and null or unparseable text give false.
     */
    public static boolean isLessThanThirtyDaysFromToday(String startDate) {
        if (StringUtil.isEmpty(startDate)) {
            return false;
        }
        Date date;
        try {
            date = new SimpleDateFormat("yyyy-MM-dd").parse(startDate);
        } catch (ParseException e) {
            return false;
        }
        Calendar limit = Calendar.getInstance();
        limit.set(Calendar.HOUR_OF_DAY, 0);
        limit.set(Calendar.MINUTE, 0);
        limit.set(Calendar.SECOND, 0);
        limit.set(Calendar.MILLISECOND, 0);
        limit.add(Calendar.DAY_OF_YEAR, -30);
        return date.before(limit.getTime());
    }
}
