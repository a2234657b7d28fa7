/*
 * Reacts to screen-off broadcasts by bringing MainActivity to the front, but only while no call is
 * detected. The call state starts as idle and is read from TelephonyManager only when the device
 * has telephony and the phone-state permission check returns granted. Without that permission the
 * activity is launched on every screen-off.
 */
package notes.notepad.dailynote.lockscreen;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.google.android.gms.internal.ads.o01;

import notes.notepad.dailynote.main.MainActivity;

public class ScreenReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        int callState = TelephonyManager.CALL_STATE_IDLE;

        //앱권한 오픈여부 확인
        boolean canReadPhoneState = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY) &&
                o01.b(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;

        if (canReadPhoneState) {
            // From Android 12 the per-subscription call-state query is used, and older releases
            // use the device-wide one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) callState = telephonyManager.getCallStateForSubscription();
            else callState = telephonyManager.getCallState();
        }

        if (callState == TelephonyManager.CALL_STATE_IDLE) {
            if (intent.getAction() == null) return;
            if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
                Intent mainIntent = new Intent(context, MainActivity.class);
                // A receiver context has no activity task of its own, so startActivity needs the
                // new-task flag here.
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(mainIntent);
            }
        }
    }
}
