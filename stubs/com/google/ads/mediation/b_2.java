package com.google.ads.mediation;

/**
 * Stand-in for Play services' mediation click listener (scrambled name), which no registry
 * serves: the caller hands in its own listener.
 */
public interface b_2 {
    /** Told of a click. */
    void a();
}
