/*
 * The shown SDK stub only calls complete(T), once, on this handler.
 */
package com.heygame.jni;

/** Stand-in for the HeyGame SDK's result callback. */
public interface CompletionHandler<T> {
    void setProgressData(T data);

    void complete();

    void complete(T data);
}
