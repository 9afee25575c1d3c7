// Stand-in for DataTransport's JobInfoSchedulerService (com.google.android.datatransport:
// transport-runtime), which no registry serves and whose backends this build cannot reach: a job
// that asks the uploader (TransportRuntime's Uploader, which logs under the tag "DataTransport") to send the
// events of the job's transport context, then finishes.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.PersistableBundle;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.TransportRuntime;

public class JobInfoSchedulerService extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        PersistableBundle extras = params.getExtras();
        Priority priority = Priority.values()[extras.getInt("priority")];
        TransportRuntime.getInstance().uploader.logAndUpdateState(new TransportContext(extras.getString("backendName"), priority), extras.getInt("attemptNumber"));
        jobFinished(params, false);
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return true;
    }
}
