package third.sdk;

import android.app.Activity;
import android.content.Context;

import com.dornebex.sdk.SdkManager;
import com.dornebex.util.SHLog;
import com.third.base.SdkCallback;

/**
 * The channel adapter. This build has no channel SDK, so role data is only logged.
 */
public class ThirdSDK {
    /**
     * Created eagerly, so getInstance always returns this one object.
     */
    private static final ThirdSDK instance = new ThirdSDK();

    public static ThirdSDK getInstance() {
        return instance;
    }

    public String getSDKextraInfo(Context context) {
        String extra = SdkManager.getSdkInstance().getSdkExtra();
        // Callers get an empty string instead of null when the manager has no extra.
        return extra == null ? "" : extra;
    }

    public void SDKUploadInfo(Activity activity, SdkCallback callback, String roleInfo) {
        SHLog.i(roleInfo);
    }
}
