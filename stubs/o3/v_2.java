// Stand-in for the Firebase measurement service's event parcel (play-services-measurement, obfuscated
// o3.v_2), which no registry serves: an event's name, parameters, origin and time.
package o3;

public final class v_2 {
    public final String s;
    public final u_2 t;
    public final String u;
    public final long v;

    public v_2(String name, u_2 params, String origin, long time) {
        this.s = name;
        this.t = params;
        this.u = origin;
        this.v = time;
    }
}
