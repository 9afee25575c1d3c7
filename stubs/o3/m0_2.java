// Stand-in for the Firebase measurement service's binder (play-services-measurement, obfuscated
// o3.m0_2), which no registry serves: it hands the calls of other processes to the service.
package o3;

public final class m0_2 {
    public final t1_2 d;

    public m0_2(t1_2 service) {
        this.d = service;
    }
}
