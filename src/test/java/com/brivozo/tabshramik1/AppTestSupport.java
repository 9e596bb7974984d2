package com.brivozo.tabshramik1;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.DefaultTaskExecutor;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.brivozo.tabshramik1.db.ShramikDatabase;
import com.brivozo.tabshramik1.service.ShramikJobService;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import stubs.server.StubServer;

import static org.junit.Assert.assertTrue;

/**
 * Shared by the tests: the REST stand-in on the port that -Dshramik.server names (the pom sets it),
 * the app's own login, and bridges between the test thread, Room/network threads and the main looper.
 */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /**
     * Starts the REST stand-in, and runs Room's LiveData work on one disk thread: Room 2.2.5 loses
     * an invalidation when two LiveData of a screen sync their table triggers on two threads at once
     * (the second skips a sync still pending), so a list could miss rows stored just then.
     */
    public static StubServer startServer() throws Exception {
        ExecutorService disk = Executors.newSingleThreadExecutor();
        ArchTaskExecutor.getInstance().setDelegate(new DefaultTaskExecutor() {
            @Override
            public void executeOnDiskIO(Runnable runnable) {
                disk.execute(runnable);
            }
        });
        String local = System.getProperty("shramik.server", "localhost:18080");
        return StubServer.start(Integer.parseInt(local.substring(local.indexOf(':') + 1)));
    }

    /** LoginActivity then OtpActivity, with the OTP that the server printed. */
    public static void logIn(StubServer server, Context context, String mobile) throws Exception {
        ShramikJobService jobService = new ShramikJobService(context);
        assertTrue(jobService.generateOTP(mobile).get(10, TimeUnit.SECONDS).isSuccessful());
        String otp = server.state().lastOtp(Long.parseLong("91" + mobile));
        assertTrue(jobService.login(mobile, otp).get(10, TimeUnit.SECONDS).isSuccessful());
    }

    /** Network and Room calls run off the main thread, as in the app. */
    public static <T> T offMain(Callable<T> work) throws Exception {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            return executor.submit(work).get(10, TimeUnit.SECONDS);
        } finally {
            executor.shutdown();
        }
    }

    /** Empties every table of the app's database, which outlives a single test. */
    public static void clearDatabase() throws Exception {
        offMain(() -> {
            ShramikDatabase.getInstance(RuntimeEnvironment.getApplication()).clearAllTables();
            return null;
        });
    }

    /** Whether the view or one of its descendants is a TextView showing exactly this text. */
    public static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Lays the list out as a tall frame would (a test has no window to do it) and returns its row count. */
    public static int relayout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.getChildCount();
    }

    /** Binds the holder, as a recycled row, to the list's row whose text view textId shows text. */
    @SuppressWarnings("unchecked")
    public static void bindRow(RecyclerView list, RecyclerView.ViewHolder holder, int textId, String text) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            adapter.bindViewHolder(holder, position);
            if (text.contentEquals(((TextView) holder.itemView.findViewById(textId)).getText())) return;
        }
        throw new AssertionError("No row " + text);
    }

    /** Runs the main looper for a while, so that late background work (a page fetched twice, say) shows too. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    /** Runs the main looper until the condition holds (background work posts its results there). */
    public static void idleUntil(String what, BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("Timed out waiting for: " + what);
            }
            Thread.sleep(10);
        }
    }

    /** Observes the LiveData as a screen would and returns the first value that satisfies ready. */
    public static <T> T await(LiveData<T> liveData, Predicate<T> ready) throws InterruptedException {
        Observer<T> observer = value -> { };
        liveData.observeForever(observer);
        try {
            idleUntil("LiveData value, last: " + liveData.getValue(), () -> liveData.getValue() != null && ready.test(liveData.getValue()));
            return liveData.getValue();
        } finally {
            liveData.removeObserver(observer);
        }
    }
}
