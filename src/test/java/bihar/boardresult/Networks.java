package bihar.boardresult;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/**
 * Robolectric's default networks have no type name, which a device's always have: this names them
 * MOBILE and WIFI, as a device does, connected or not.
 */
final class Networks {

    private Networks() {
    }

    static void name(boolean wifiConnected, boolean mobileConnected) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        set(manager, ConnectivityManager.TYPE_WIFI, "WIFI", wifiConnected);
        set(manager, ConnectivityManager.TYPE_MOBILE, "MOBILE", mobileConnected);
    }

    private static void set(ConnectivityManager manager, int type, String name, boolean connected) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(connected
                        ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                type, 0, true, connected);
        ReflectionHelpers.setField(info, "mTypeName", name);
        shadowOf(manager).setNetworkInfo(type, info);
    }
}
