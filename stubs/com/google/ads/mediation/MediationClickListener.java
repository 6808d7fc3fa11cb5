package com.google.ads.mediation;

/**
 * Stand-in for Play services' mediation click listener, which no registry serves:
 * the caller hands in its own listener.
 */
public interface MediationClickListener {
    /** Told of a click. */
    void onAdClicked();
}
