/*
 * Runs as a bound service that clients drive through LocalBinder, calling requestLocationUpdates
 * and removeLocationUpdates on the instance. Requesting sets the GpsUtils flag, starts the service
 * so it outlives unbinding, registers for GPS fixes every 10 s and goes foreground with a
 * notification. Each fix is inserted as a Posicao, cached as the last position, followed by a
 * background ServiceUtils.verificaPosicoes run, and broadcast locally. While the flag is on, the
 * notification text is also refreshed. Stopping, whether from a client or from the notification's
 * stop action, unregisters, clears the flag, drops the foreground notification and stops the
 * service.
 */
package br.com.selteren.cpmtracking.bsbop.gps;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import br.com.selteren.cpmtracking.bsbop.R;
import br.com.selteren.cpmtracking.bsbop.activity.Login;
import br.com.selteren.cpmtracking.bsbop.model.posicao.Posicao;
import br.com.selteren.cpmtracking.bsbop.model.posicao.PosicaoModel;
import br.com.selteren.cpmtracking.bsbop.utils.ServiceUtils;
import br.com.selteren.cpmtracking.bsbop.utils.SharedUtils;
import br.com.selteren.cpmtracking.bsbop.utils.Utils;

/**
 * Bound and foreground service that tracks the courier. Each fix from the platform's
 * LocationManager is stored as a Posicao, kept as the last position, handed to the upload job and
 * broadcast to the screens.
 */
public class LocationUpdatesService extends Service implements LocationListener {
    /**
     * Local broadcast action that screens register for to receive each new fix.
     */
    public static final String ACTION_BROADCAST = "com.google.android.gms.location.sample.locationupdatesforegroundservice.broadcast";
    public static final String EXTRA_LOCATION = ACTION_BROADCAST + ".location";
    /**
     * A boolean extra that marks the stop intent built by getNotification.
     */
    private static final String EXTRA_STARTED_FROM_NOTIFICATION = ACTION_BROADCAST + ".started_from_notification";
    private static final String CHANNEL_ID = "GPS";
    /**
     * startForeground and notify share this id, so each fix replaces the same notification.
     */
    private static final int NOTIFICATION_ID = 12345678;
    /**
     * Minimum time between GPS fixes. The distance argument passed with it is 0, so movement is
     * not required.
     */
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;

    /**
     * Binding returns this instance directly, so clients call its public methods.
     */
    private final IBinder mBinder = new LocalBinder();
    private LocationManager mLocationManager;

    public class LocalBinder extends Binder {
        public LocationUpdatesService getService() {
            return LocationUpdatesService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel uses low importance. Creating it again with the same id on a later onCreate
        // is allowed.
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The notification's stop action comes back here.
        if (intent != null && intent.getBooleanExtra(EXTRA_STARTED_FROM_NOTIFICATION, false)) {
            removeLocationUpdates();
        }
        // The service is not recreated after the system kills it.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    public void requestLocationUpdates() {
        // The flag is set first and rolled back in the catch if location permission is missing.
        GpsUtils.setRequestingLocationUpdates(this, true);
        // The service is started as well as bound, because startForeground needs a started service
        // and tracking must survive unbinding.
        startService(new Intent(getApplicationContext(), LocationUpdatesService.class));
        try {
            mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                    UPDATE_INTERVAL_IN_MILLISECONDS, 0, this, Looper.getMainLooper());
            // The notification has empty text until the first fix arrives.
            startForeground(NOTIFICATION_ID, getNotification(null));
        } catch (SecurityException unlikely) {
            GpsUtils.setRequestingLocationUpdates(this, false);
        }
    }

    public void removeLocationUpdates() {
        mLocationManager.removeUpdates(this);
        GpsUtils.setRequestingLocationUpdates(this, false);
        // Passing true also removes the notification.
        stopForeground(true);
        stopSelf();
    }

    @Override
    public void onLocationChanged(@NonNull Location location) {
        String latitude = String.valueOf(location.getLatitude());
        String longitude = String.valueOf(location.getLongitude());
        // The same timestamp goes to the stored Posicao and to the cached last position.
        String dtPosicao = Utils.getDataHoraAtual("yyyy-MM-dd HH:mm:ss");
        SharedUtils sp = new SharedUtils(getApplicationContext());

        PosicaoModel.inserePosicao(getApplicationContext(),
                new Posicao(sp.getIdCel(), latitude, longitude, location.getProvider(), dtPosicao));
        sp.posicaoCache(latitude, longitude, dtPosicao);
        // The upload check runs off the main thread, where the fixes are delivered.
        new Thread(() -> ServiceUtils.verificaPosicoes(getApplicationContext())).start();

        Intent intent = new Intent(ACTION_BROADCAST);
        // Location is Parcelable, so the whole fix travels in the broadcast.
        intent.putExtra(EXTRA_LOCATION, location);
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);

        // The notification is refreshed only while the flag is on, so no notification is posted
        // for a fix after tracking was switched off.
        if (GpsUtils.requestingLocationUpdates(this)) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.notify(NOTIFICATION_ID, getNotification(location));
        }
    }

    private android.app.Notification getNotification(Location location) {
        // A fix at -23.5, -46.6 fills location_updated with "-23.5, -46.6".
        String texto = location == null ? ""
                : getString(R.string.location_updated, location.getLatitude() + ", " + location.getLongitude());

        Intent stop = new Intent(this, LocationUpdatesService.class);
        stop.putExtra(EXTRA_STARTED_FROM_NOTIFICATION, true);
        // Request code 0 together with FLAG_UPDATE_CURRENT reuses one PendingIntent for every
        // rebuilt notification.
        PendingIntent servicePendingIntent = PendingIntent.getService(this, 0, stop,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        PendingIntent activityPendingIntent = PendingIntent.getActivity(this, 0,
                new Intent(this, Login.class), PendingIntent.FLAG_IMMUTABLE);

        // There are two actions: one opens Login, the other sends the stop intent back to
        // onStartCommand. Ongoing means the user cannot swipe the notification away.
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .addAction(R.drawable.ic_arrow_action, getString(R.string.launch_activity), activityPendingIntent)
                .addAction(R.drawable.button_danger, getString(R.string.remove_location_updates), servicePendingIntent)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(texto)
                .setOngoing(true)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setWhen(System.currentTimeMillis())
                .build();
    }
}
