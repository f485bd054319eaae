package com.example.school;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.work.WorkManager;

/**
 * The cancel action of AllInOneSmsWorker's progress notification: cancels the unique work named
 * in the "work_name" extra.
 */
public class SmsCancelReceiver extends BroadcastReceiver {
    public static final String ACTION_CANCEL_SMS = "com.example.school.CANCEL_SMS";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ACTION_CANCEL_SMS.equals(intent.getAction())) return;
        String workName = intent.getStringExtra(AllInOneSmsWorker.K_WORK_NAME);
        if (workName == null) return;
        WorkManager.getInstance(context.getApplicationContext()).cancelUniqueWork(workName);
    }
}
