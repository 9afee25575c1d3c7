// Stand-in for a Firebase object that holds the future of a task in t; no registry serves it.
package p5;

public final class k_2 {
    public final Object t;

    public k_2(Object future) {
        this.t = future;
    }
}
