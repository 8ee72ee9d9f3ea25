/*
 * An interface that declares no methods or constants.
 */
package com.dornebex.base;

public interface BaseSdkApi {
}
