// Stand-in for Google Play services' OnCompleteListener (com.google.android.gms:play-services-tasks),
// which no registry serves: told when a task completes.
package com.google.android.gms.tasks;

public interface OnCompleteListener {
    void onComplete(Task task);
}
