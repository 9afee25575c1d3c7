// Stand-in for Google Play services' Task (com.google.android.gms:play-services-tasks, obfuscated
// s3.o_2), which no registry serves: the outcome of a task once it is complete.
package s3;

public class o_2 {
    /** Whether the task was canceled. */
    public boolean d;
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
    public Exception f() {
        return exception;
    }

    /** The task's result. */
    public Object g() {
        return result;
    }
}
