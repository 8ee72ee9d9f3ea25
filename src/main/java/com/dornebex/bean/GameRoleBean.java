/*
 * A class with no fields or methods of its own.
 */
package com.dornebex.bean;

public class GameRoleBean {
}
