/*
 * An interface that declares no methods, so implementers need no code.
 */
package com.dornebex.sdk.callback;

public interface ExitCallback {
}
