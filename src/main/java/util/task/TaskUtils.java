/*
 * firstCompleted registers one shared listener on both tasks through a direct executor and returns
 * the Task of a new source. The listener also receives an AtomicBoolean, starting false, that both
 * registrations share.
 */
package util.task;

import J5.d_2;

import java.util.concurrent.atomic.AtomicBoolean;

import p5.k_2;

import s3.i;
import com.google.android.gms.tasks.Task;

public abstract class TaskUtils {

    public static final I1.c_2 directExecutor = new I1.c_2(0);

    public static Task firstCompleted(Task task1, Task task2) {
        k_2 result = new k_2(3);
        i chainedSource = new i((k_2) result.t);
        AtomicBoolean alreadyCompleted = new AtomicBoolean(false);
        d_2 onCompleteListener =
                new d_2(chainedSource, alreadyCompleted, result, 9);
        task1.e(directExecutor, onCompleteListener);
        task2.e(directExecutor, onCompleteListener);
        return chainedSource.a;
    }
}
