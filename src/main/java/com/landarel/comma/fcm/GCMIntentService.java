/*
 * JobIntentService queued under job id 42 through enqueueWork; each handled intent only writes an
 * error-level log entry and is otherwise ignored.
 */
package com.landarel.comma.fcm;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.core.app.JobIntentService;

public class GCMIntentService extends JobIntentService {
    static final int JOB_ID = 42;
    public static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, GCMIntentService.class, JOB_ID, work);
    }
    @Override
    protected void onHandleWork(Intent intent) {
        Log.e("@@GCMIntentService","onHandlerWork");
    }
}
