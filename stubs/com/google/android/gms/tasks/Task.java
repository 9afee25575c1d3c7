// Stand-in for Google Play services' Task (com.google.android.gms:play-services-tasks), which no
// registry serves: the outcome of a task once it is complete.
package com.google.android.gms.tasks;

public class Task {
    /** Whether the task was canceled. */
    public boolean canceled;
    private Object result;
    private Exception exception;

    /** Completes the task with a result. */
    public void setResult(Object result) {
        this.result = result;
    }

    /** Completes the task with an error. */
    public void setException(Exception exception) {
        this.exception = exception;
    }

    /** The error the task failed with, or null. */
    public Exception getException() {
        return exception;
    }

    /** The task's result. */
    public Object getResult() {
        return result;
    }
}
