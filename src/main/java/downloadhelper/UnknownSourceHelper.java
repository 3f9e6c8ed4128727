package downloadhelper;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import com.ss.android.socialbase.downloader.downloader.qp;

import org.json.JSONObject;

/**
 * The "install unknown apps" guide of the download dialogs: opens the system settings page, tells
 * whether the app may already install packages, and reports the guide's events for a task.
 */
public final class UnknownSourceHelper {
    public static void startIntent(Context context, Intent intent, boolean newTask) {
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static boolean isAuthorized(Context context, Intent intent, int id, JSONObject extra) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return context.getPackageManager().canRequestPackageInstalls();
        }
        return Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.INSTALL_NON_MARKET_APPS, 0) == 1;
    }

    public static void recordEvent(int id, JSONObject extra) {
        qp.p().iz(id, "guide_auth_open_setting", extra);
    }

    public static void recordAuthorized(int id, JSONObject extra) {
        qp.p().iz(id, "guide_auth_authorized", extra);
    }
}
