package com.dornebex.usercenter.activity;

import android.app.Activity;

/**
 * The user centre that a bound phone returns to.
 */
public class UserCenterActivity extends Activity {
}
