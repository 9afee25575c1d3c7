package app.transport;

/**
 * Which constructor ran decides what first and second hold; b and c each cast them to one pairing.
 */
public final class SelectionCallback implements x0.g_2, Q2.b_2 {
    public final int number;
    public final Object first;
    public final Object second;

    public SelectionCallback(int number, u0.I_2 first, u0.I_2 second) {
        this.number = number;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object b() {
        // Passes number plus one, e.g. 2 becomes 3.
        int attempt = number + 1;
        ((O2.j_2) first).d.a((I2.j_2) second, attempt, false);
        return null;
    }

    @Override
    public void c(Object obj) {
        u0.H_2 listener = (u0.H_2) obj;
        u0.I_2 oldPosition = (u0.I_2) this.first;
        u0.I_2 newPosition = (u0.I_2) this.second;
        listener.g(number, oldPosition, newPosition);
    }

    public SelectionCallback(O2.j_2 first, I2.j_2 second, int number) {
        this.first = first;
        this.second = second;
        this.number = number;
    }
}
