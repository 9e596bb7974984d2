package com.brivozo.tabshramik1.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.time.LocalDate;

/**
 * The expiry rule that greys employer job cards and hides editing: a job expires once its start
 * date lies more than 30 days back, the same window the job search asks the server for.
 */
public class DateUtilTest {

    private static boolean expired(LocalDate startDate) {
        return DateUtil.isLessThanThirtyDaysFromToday(startDate.toString());
    }

    @Test
    public void jobsStartingMoreThanThirtyDaysAgoHaveExpired() {
        LocalDate today = LocalDate.now();
        assertTrue(expired(today.minusDays(31)));
        assertTrue(expired(today.minusYears(1)));
        assertFalse(expired(today.minusDays(30)));
        assertFalse(expired(today.minusDays(1)));
        assertFalse(expired(today));
        assertFalse(expired(today.plusDays(10)));
    }

    @Test
    public void missingOrUnreadableDatesDoNotExpireTheJob() {
        assertFalse(DateUtil.isLessThanThirtyDaysFromToday(null));
        assertFalse(DateUtil.isLessThanThirtyDaysFromToday(""));
        assertFalse(DateUtil.isLessThanThirtyDaysFromToday("soon"));
    }
}
