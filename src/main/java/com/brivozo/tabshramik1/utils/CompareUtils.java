/*
 * Supplies ordering helpers for job lists: one scan that picks the list index whose start date
 * lies closest to now, and four comparators that sort by an outside score map or by modified date.
 * All four comparators put the larger value first, so sorting with them puts the highest score or
 * newest change at the top. The score comparators read the map they were given at construction, so
 * later changes to that map change their ordering.
 */
package com.brivozo.tabshramik1.utils;

import com.brivozo.tabshramik1.db.JobApplication;
import com.brivozo.tabshramik1.db.JobApplicationWithSkill;
import com.brivozo.tabshramik1.db.ShramikJob;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class CompareUtils {

    /***
     * This function is used to find the closest position/index of the job whose start date is nearest to the current date
     */
    public static int getNearestPosition(List<JobApplication> jobAppList) {
        // Lists of three or fewer entries return 0 without being scanned.
        if (jobAppList.size() <= 3)
            return 0;
        int targetPosition = 0;
        long currentTime = System.currentTimeMillis();
        // The best distance starts at the current epoch time, so an entry is picked only when its
        // distance from now is smaller than that; if none is, index 0 is returned. Strict
        // less-than keeps the first of equal distances. Example: start dates now-5000, now+2000,
        // now+2000 and now-9000 give index 1.
        long shortestDuration = currentTime;
        for (int i = 0; i < jobAppList.size(); i++) {
            long diff = Math.abs(jobAppList.get(i).startDate - currentTime);
            if (diff < shortestDuration) {
                shortestDuration = diff;
                targetPosition = i;
            }

        }
        return targetPosition;
    }

    /**
     * Sorts higher scores first, and an id missing from the map counts as 0. Example: with scores
     * {a=5, b=2} and c absent, the order is a, b, c.
     */
    public static class JobAppComparatorOnScores implements Comparator<JobApplicationWithSkill> {
        Map<String, Long> jobScores;

        public JobAppComparatorOnScores(Map<String, Long> jobScores) {
            this.jobScores = jobScores;
        }

        @Override
        public int compare(JobApplicationWithSkill job1, JobApplicationWithSkill job2) {
            long p1Score = 0L;
            long p2Score = 0L;
            if (jobScores.containsKey(job1.jobApp.getId())) {
                p1Score = jobScores.get(job1.jobApp.getId());
            }

            if (jobScores.containsKey(job2.jobApp.getId())) {
                p2Score = jobScores.get(job2.jobApp.getId());
            }

            if (p1Score == p2Score)
                return 0;
            else if (p1Score < p2Score)
                return 1;
            return -1;
        }
    }

    /**
     * Sorts the newest modifiedDate first; equal dates compare as 0, so a stable sort keeps their
     * input order.
     */
    public static class JobAppComparatorOnModifiedDate implements Comparator<JobApplication> {
        @Override
        public int compare(JobApplication job1, JobApplication job2) {
            //TODO is it start_date or modified_date
            long modified1 = job1.modifiedDate;
            long modified2 = job2.modifiedDate;

            if (modified1 == modified2)
                return 0;
            else if (modified1 < modified2)
                return 1;
            return -1;
        }
    }

    /**
     * Uses the same descending score order as the application comparator, keyed by the job's own
     * id with int scores.
     */
    public static class JobComparatorOnScores implements Comparator<ShramikJob> {
        private Map<String, Integer> jobScores;

        public JobComparatorOnScores(Map<String, Integer> jobScores) {
            this.jobScores = jobScores;
        }

        @Override
        public int compare(ShramikJob job1, ShramikJob job2) {
            int p1Score = 0;
            int p2Score = 0;
            if (jobScores.containsKey(job1.getId())) {
                p1Score = jobScores.get(job1.getId());
            }

            if (jobScores.containsKey(job2.getId())) {
                p2Score = jobScores.get(job2.getId());
            }
            if (p1Score == p2Score)
                return 0;
            else if (p1Score < p2Score)
                return 1;
            return -1;
        }
    }

    /**
     * Sorts the newest modifiedDate first, as the application comparator does.
     */
    public static class JobComparatorOnModifiedDate implements Comparator<ShramikJob> {

        @Override
        public int compare(ShramikJob job1, ShramikJob job2) {
            long modified1 = job1.modifiedDate;
            long modified2 = job2.modifiedDate;
            if (modified1 == modified2)
                return 0;
            else if (modified1 < modified2)
                return 1;
            return -1;
        }
    }
}
