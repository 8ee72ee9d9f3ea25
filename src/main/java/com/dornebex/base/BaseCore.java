/*
 * An empty class that BaseSdk's type parameter must extend.
 */
package com.dornebex.base;

public class BaseCore {
}
