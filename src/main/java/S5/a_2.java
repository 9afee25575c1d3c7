package S5;

/** An activity or fragment component that hands out what its Hilt view-model factories need. */
public interface a_2 {
    P4.b_2 a();
}
