/*
 * Starts ScreenService in the foreground straight away when the action is
 * ACTION_MY_PACKAGE_REPLACED. Then, for any action, it starts the service again if a scan of
 * running services finds no ScreenService by class name.
 */
package notes.notepad.dailynote.lockscreen;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class UpdateReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent.getAction() != null && intent.getAction().equals(Intent.ACTION_MY_PACKAGE_REPLACED)) {
            Intent serviceIntent = new Intent(context, ScreenService.class);
            context.startForegroundService(serviceIntent);
        }

        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        Boolean isRunning = false;

        // Integer.MAX_VALUE asks for every running service the manager reports, and the loop stops
        // at the first fully qualified class-name match.
        for (ActivityManager.RunningServiceInfo runningService : manager.getRunningServices(Integer.MAX_VALUE)) {
            String serviceClassName = ScreenService.class.getName();
            String runningServiceClassName = runningService.service.getClassName();

            if (serviceClassName.equals(runningServiceClassName)) {
                isRunning = true;
                break;
            }
        }

        if (!isRunning) context.startForegroundService(new Intent(context, ScreenService.class));
    }
}
