/*
 * AsyncTask that takes the job application DAO from a database instance when it is built; its
 * background step returns null and does nothing else.
 */
package com.brivozo.tabshramik1.db;

import android.os.AsyncTask;

public class PopulateDbAsync extends AsyncTask<Void, Void, Void> {

    private JobApplicationDao jobApplicationDao;

    PopulateDbAsync(ShramikDatabase instance) {
         jobApplicationDao = instance.jobApplicationDao();
    }

    @Override
    protected Void doInBackground(Void... voids) {
        return null;
    }
}
