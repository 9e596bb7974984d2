/*
 * Room database that exposes ten DAO accessors and keeps one process-wide instance stored as
 * shramik_database. getInstance builds that instance lazily, using double-checked locking on the
 * class. A shared four-thread executor is provided for database writes that callers run off the
 * main thread.
 */
package com.brivozo.tabshramik1.db;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.brivozo.tabshramik1.db.dao.CategoryDao;
import com.brivozo.tabshramik1.db.dao.JAppSkillDao;
import com.brivozo.tabshramik1.db.dao.SkillDao;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class ShramikDatabase extends RoomDatabase {

    public abstract JobApplicationDao jobApplicationDao();
    public abstract WorkerJobAppNotificationDao workerJobAppNotificationDao();
    public abstract EmployerDao employerDao();
    public abstract CategoryDao categoryDao();
    public abstract EmployerJobNotificationDao employerJobNotificationDao();
    public abstract ChatMessageDao chatMessageDao();
    public abstract JAppSkillDao jobAppSkillDao();
    public abstract SkillDao skillDao();
    public abstract JobEducationDao jobEducationDao();
    public abstract EducationDao educationDao();

    private static ShramikDatabase INSTANCE;
    private static final int NUMBER_OF_THREADS = 4;
    public static final ExecutorService databaseWriteExecutor =
            Executors.newFixedThreadPool(NUMBER_OF_THREADS);


    public static ShramikDatabase getInstance(final Context context) {
        if (INSTANCE == null) {
            synchronized(ShramikDatabase.class) {
                if (INSTANCE == null) {
                    // The application context keeps the singleton from holding an Activity. The
                    // destructive fallback means a schema version change with no migration drops
                    // and recreates the tables, and every stored row is lost.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                            ShramikDatabase.class, "shramik_database")
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * When the database opens, this callback starts a PopulateDbAsync on the current INSTANCE.
     */
    private static Callback sRoomDatabaseCallback =
            new Callback(){

                @Override
                public void onOpen (@NonNull SupportSQLiteDatabase db){
                    super.onOpen(db);
                    new PopulateDbAsync(INSTANCE).execute();
                }
            };
}
