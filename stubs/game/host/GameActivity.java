// Stand-in for the game that hosts the SDK: the activity that the splash's "quick" action opens.
package game.host;

import android.app.Activity;

public class GameActivity extends Activity {
}
