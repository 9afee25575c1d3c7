// Stand-in for Google Play services' OnCompleteListener (com.google.android.gms:play-services-tasks,
// obfuscated s3.d_2), which no registry serves: told when a task completes.
package s3;

public interface d_2 {
    void l(o_2 task);
}
