/*
 * When the job runs, it opens MainActivity in a new task, marks itself finished without
 * rescheduling, and cancels every job this app has scheduled.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Services;

import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;

import androidapp.digiebot.vizzweb.android.digiebot.Activities.MainActivity;

public class JobSchedulerService extends JobService {
    @Override
    public boolean onStartJob(JobParameters jobParameters) {

        Intent intent = new Intent(getApplicationContext(),
                MainActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is required because a service context has no activity task to
        // start the screen in.
        startActivity(intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        jobFinished(jobParameters, false);
        JobScheduler jobScheduler = (JobScheduler) getApplicationContext().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        jobScheduler.cancelAll();
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        // Returning false means the job is not rescheduled if the system stops it.
        return false;
    }
}
