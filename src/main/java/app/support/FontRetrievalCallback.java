/*
 * Callback that receives the reason code of a failed font retrieval.
 */
package app.support;

/**
 * Told of a failed font retrieval.
 */
public interface FontRetrievalCallback {
    void onFontRetrievalFailed(int reason);
}
