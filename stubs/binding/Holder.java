package binding;

import java.util.List;

/**
 * Stand-in for the builder of DataTransport's client-metrics report (Firebase, not served): the
 * four parts of a report as DispatchTask2 kind 20 seeds them (window, log-source metrics list,
 * global metrics, app namespace) before CallbackTask fills and builds it.
 */
public final class Holder {
    public Object first;
    public List<Object> second;
    public Object third;
    public Object fourth;

    /** The arguments are not kept; the four slots are fixed here. */
    public Holder(int slots, boolean flag) {
    }
}
