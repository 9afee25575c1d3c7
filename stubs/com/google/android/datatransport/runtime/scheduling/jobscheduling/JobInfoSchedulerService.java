// Stand-in for DataTransport's JobInfoSchedulerService (com.google.android.datatransport:
// transport-runtime), which no registry serves and whose backends this build cannot reach: a job
// that asks the uploader (I2.t_2 / O2.j_2, which log under the tag "DataTransport") to send the
// events of the job's transport context, then finishes.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.PersistableBundle;

public class JobInfoSchedulerService extends JobService {
    /** The number of upload jobs started in this process. */
    public static int s;

    @Override
    public boolean onStartJob(JobParameters params) {
        s++;
        PersistableBundle extras = params.getExtras();
        F2.c_2 priority = F2.c_2.values()[extras.getInt("priority")];
        I2.t_2.a().d.a(new I2.j_2(extras.getString("backendName"), priority), extras.getInt("attemptNumber"));
        jobFinished(params, false);
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return true;
    }
}
