/*
 * Decides whether the logged-in user is banned by asking ShramikJobService and blocking until its
 * Future completes. A logged-out user, a stored mobile number of 0, an unsuccessful result, or an
 * interrupted or failed request all give false.
 */
package com.brivozo.tabshramik1.utils;

import android.app.Activity;

import com.brivozo.tabshramik1.network.Result;
import com.brivozo.tabshramik1.service.ShramikJobService;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class BanUtils {

    public static Boolean setupBannedUserStatus(Activity activity) {
        if (ShramikUtils.isLoggedIn(activity.getApplicationContext()))
        {
            Long mobile_number = ShramikUtils.getMobileNumber(activity.getApplicationContext());
            // 0 counts as no stored number, so no request is made.
            if (mobile_number != 0)
            {
                return fetchBanStatus(activity, mobile_number);
            }
        }
        return false;
    }

    public static boolean fetchBanStatus(Activity activity, long number) {
        ShramikJobService shramikJobService = new ShramikJobService(activity.getApplicationContext());
        Future<Result<Boolean>> banUserFuture = shramikJobService.checkBanStatus(number);
        boolean banUserStatus = false;
        // Future.get() blocks the calling thread until the ban-status request completes or fails.
        try {
            Result<Boolean> banUserResult = banUserFuture.get();
            if (!banUserResult.isSuccessful()) {
                return false;
            } else {
                banUserStatus = banUserResult.getPayload();
            }
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return banUserStatus;
    }
}
