package app.inject;

/** Hands out one dependency of a component; a scoped one is built once and kept. */
public interface Provider {
    Object get();
}
