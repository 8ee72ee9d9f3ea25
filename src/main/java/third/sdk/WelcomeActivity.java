/*
 * Splash screen that, when the splash stops, starts this app's "quick" action activity and
 * finishes itself.
 */
package third.sdk;

import android.content.Intent;

import com.bmvivo.GameSplashActivity;

public class WelcomeActivity extends GameSplashActivity {
    @Override
    public void onSplashStop() {
        Intent intent = new Intent();
        intent.setAction("quick");
        // Limits resolution of the implicit "quick" action to this app.
        intent.setPackage(getPackageName());
        startActivity(intent);
        this.finish();
    }
    @Override
    public int getBackgroundColor() {
        // Opaque white, in ARGB form.
        return 0xffffffff;
    }
}
