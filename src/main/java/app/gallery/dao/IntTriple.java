/*
 * Immutable holder for three int values, set once by the constructor.
 */
package app.gallery.dao;

public final class IntTriple {

    public final int first;
    public final int second;
    public final int third;

    public IntTriple(int first, int second, int third) {
        this.third = third;
        this.first = first;
        this.second = second;
    }
}
