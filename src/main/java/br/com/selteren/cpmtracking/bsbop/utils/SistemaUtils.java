/*
 * Small Activity and system helpers for keeping the soft keyboard hidden and opening the app's
 * system settings page. They also show or clear the internet warning notification according to
 * ServiceUtils.isOnline.
 */
package br.com.selteren.cpmtracking.bsbop.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.WindowManager;

import br.com.selteren.cpmtracking.bsbop.notification.MyNotification;

public class SistemaUtils {
    public static void hideKeyboard(Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    public static void openConfiguracoesMobile(Activity activity) {
        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", "br.com.selteren.cpmtracking.bsbop", null);
            intent.setData(uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Any failure to start the settings screen is swallowed without notice.
            activity.startActivity(intent);
        }catch (Exception ex){}
    }

    public static void showOrHideNotificationInternet(Context context) {
        MyNotification myNotification = new MyNotification(context);
        // When offline, the warning notification is shown; when online, the notification with id 3
        // is removed.
        if (ServiceUtils.isOnline(context) == false)
            myNotification.showNotificationAvisoInternet();
        else
            myNotification.hideNotificationById(3);
    }
}
