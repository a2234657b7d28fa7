/*
 * Runs as a sticky foreground service that owns two dynamically registered receivers:
 * ScreenReceiver for screen-off and UpdateReceiver for package replacement. Receivers are
 * registered in onCreate. onStartCommand registers them again only if the screen receiver field is
 * still null, and onDestroy unregisters them.
 */
package notes.notepad.dailynote.lockscreen;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import notes.notepad.dailynote.R;
import notes.notepad.dailynote.main.MainActivity;

public class ScreenService extends Service {

    /**
     * Null until registerReceivers runs, so the null checks in onDestroy skip unregistering
     * receivers that were never registered.
     */
    public ScreenReceiver screenReceiver = null;
    public UpdateReceiver updateReceiver = null;

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        registerReceivers();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (screenReceiver != null) unregisterReceiver(screenReceiver);
        if (updateReceiver != null) unregisterReceiver(updateReceiver);
    }

    public final void registerReceivers() {
        //화면 꺼짐
        IntentFilter onFilter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        screenReceiver = new ScreenReceiver();
        registerReceiver(screenReceiver, onFilter);

        //패키지 교체
        updateReceiver = new UpdateReceiver();
        onFilter = new IntentFilter(Intent.ACTION_PACKAGE_REPLACED);
        // Package broadcasts carry a package: URI as their data, so the filter needs this scheme
        // to match them.
        onFilter.addDataScheme("package");
        registerReceiver(updateReceiver, onFilter);
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        if (screenReceiver == null) registerReceivers();

        Intent notificationIntent = new Intent(this, MainActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
        // Posted on the LOCK_SCREEN_CHANNEL channel, which has to exist for the notification to
        // show. Secret visibility keeps it off the lock screen, and tapping it opens MainActivity.
        Notification notification = new Notification.Builder(this, "LOCK_SCREEN_CHANNEL")
                .setContentText("안정적인 서비스를 위해 알림바가 실행중입니다")
                .setSmallIcon(R.drawable.img_check)
                .setVisibility(Notification.VISIBILITY_SECRET)
                .setContentIntent(pendingIntent)
                .build();

        startForeground(1, notification);
        // START_STICKY asks the system to recreate the service after it is killed, which calls
        // onStartCommand again, possibly with a null intent.
        return START_STICKY;
    }
}
