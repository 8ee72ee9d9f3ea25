/*
 * Launches WelcomeActivity, advances the main looper past the splash delay, and checks three
 * things: the splash started an intent with action "quick" aimed at this package, that intent
 * resolves to GameActivity, and the splash is finishing.
 */
package third.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.bmvivo.GameSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import game.host.GameActivity;

/** Also the README's start command: launches the splash and prints where the app went on to. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    @Test
    public void splashHandsOverToTheGame() {
        WelcomeActivity splash = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // idleFor runs the task posted with SPLASH_MILLIS. A shorter idle would leave no started
        // intent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(GameSplashActivity.SPLASH_MILLIS));

        Intent next = shadowOf(splash).getNextStartedActivity();
        // Resolves the implicit intent against the manifest's filters. A null result would fail at
        // the println that follows.
        ResolveInfo game = splash.getPackageManager().resolveActivity(next, 0);
        System.out.println("Splash went on to: " + next + " -> " + game.activityInfo.name);
        assertEquals("quick", next.getAction());
        assertEquals(splash.getPackageName(), next.getPackage());
        assertEquals(GameActivity.class.getName(), game.activityInfo.name);
        assertTrue(splash.isFinishing());
    }
}
