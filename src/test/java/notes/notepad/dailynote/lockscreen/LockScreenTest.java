/*
 * Exercises the lock-screen feature end to end under Robolectric. Launching MainActivity either
 * starts ScreenService, when overlays may be drawn, or opens a permission screen for overlays or
 * phone state. The service runs in the foreground and registers receivers for screen-off and
 * package replacement. ScreenReceiver then opens the main screen, and UpdateReceiver restarts the
 * service when it is missing. The helpers set the overlay answer before launch and pop the next
 * started activity or service from the shadow application's queues, so each pop consumes what it
 * returns.
 */
package notes.notepad.dailynote.lockscreen;

import static android.Manifest.permission.READ_PHONE_STATE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import e.BaseActivity;
import java.util.Collections;
import java.util.List;
import notes.notepad.dailynote.R;
import notes.notepad.dailynote.lockscreen.permission.OverlayPermissionActivity;
import notes.notepad.dailynote.lockscreen.permission.ReadPhoneStatePermissionActivity;
import notes.notepad.dailynote.main.MainActivity;
import notes.notepad.dailynote.main.quickNote.QuickNoteActivity;
import notes.notepad.dailynote.main.tag.TagActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The "package:" URI form of this app, which the settings intents and the package-replaced
     * filter carry as data.
     */
    private final String pkg = "package:" + app.getPackageName();

    /**
     * The overlay answer has to be set before setup, because the launch reads it to decide between
     * starting the service and opening the permission screen.
     */
    private ActivityController<MainActivity> main(boolean overlay) {
        ShadowSettings.setCanDrawOverlays(overlay);
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    private Intent nextActivity() {
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Returns null when no service start is queued, so an assertNull proves that nothing was
     * started.
     */
    private String nextService() {
        Intent intent = shadowOf(app).getNextStartedService();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void overlayGrantedStartsForegroundScreenServiceOnEachResume() {
        // Phone state is granted up front so the launch does not also open the phone-state
        // permission screen.
        shadowOf(app).grantPermissions(READ_PHONE_STATE);
        ActivityController<MainActivity> main = main(true);
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(ScreenService.class.getName(), start.getComponent().getClassName());
        // Every resume starts the service again, not just the first launch.
        main.pause().resume();
        assertEquals(ScreenService.class.getName(), nextService());

        // The service is built from the very intent MainActivity sent, then runs onCreate and one
        // onStartCommand with flags 0 and start id 1.
        ScreenService service = Robolectric.buildService(ScreenService.class, start).create().startCommand(0, 1).get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("LOCK_SCREEN_CHANNEL", notification.getChannelId());
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel("LOCK_SCREEN_CHANNEL"));
        // The receivers are registered at runtime by the service itself: screenReceiver for
        // screen-off, and updateReceiver for package replacement matching this package's data URI.
        assertTrue(shadowOf(app).getReceiversForIntent(new Intent(Intent.ACTION_SCREEN_OFF)).contains(service.screenReceiver));
        assertTrue(shadowOf(app).getReceiversForIntent(new Intent(Intent.ACTION_PACKAGE_REPLACED, Uri.parse(pkg)))
                .contains(service.updateReceiver));
    }

    @Test
    public void screenOffOpensMainOutsideCalls() {
        ScreenReceiver receiver = new ScreenReceiver();
        receiver.onReceive(app, new Intent(Intent.ACTION_SCREEN_OFF));
        Intent open = nextActivity();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        // NEW_TASK is required because the activity is started from a receiver's context rather
        // than from an activity.
        assertTrue((open.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // An intent without the screen-off action opens nothing.
        receiver.onReceive(app, new Intent());
        assertNull(nextActivity());

        // All three settings are needed for the receiver to see the call: the telephony feature,
        // the permission to read phone state, and an off-hook call state, which together suppress
        // the main screen.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        shadowOf(app).grantPermissions(READ_PHONE_STATE);
        shadowOf(app.getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        receiver.onReceive(app, new Intent(Intent.ACTION_SCREEN_OFF));
        assertNull(nextActivity());
    }

    @Test
    public void updateReceiverStartsScreenService() {
        // ActivityManager is made to report ScreenService as running, which UpdateReceiver
        // consults before starting it.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, ScreenService.class);
        ActivityManager activityManager = app.getSystemService(ActivityManager.class);
        shadowOf(activityManager).setServices(List.of(running));
        // declared in the manifest for MY_PACKAGE_REPLACED: starts the service even while it runs
        app.sendBroadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED));
        // Idling the main looper delivers the queued broadcast before the service queue is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ScreenService.class.getName(), nextService());
        // Called directly with PACKAGE_REPLACED while the service is listed as running, the
        // receiver starts nothing.
        new UpdateReceiver().onReceive(app, new Intent(Intent.ACTION_PACKAGE_REPLACED));
        assertNull(nextService());

        shadowOf(activityManager).setServices(Collections.emptyList());
        // With no running services reported, the same call starts ScreenService.
        new UpdateReceiver().onReceive(app, new Intent(Intent.ACTION_PACKAGE_REPLACED));
        assertEquals(ScreenService.class.getName(), nextService());
    }

    @Test
    public void withoutOverlayPermissionItsScreenOpensUntilGranted() {
        // Without overlay permission, the launch opens OverlayPermissionActivity, and each later
        // resume opens it again.
        ActivityController<MainActivity> main = main(false);
        Intent open = nextActivity();
        assertEquals(OverlayPermissionActivity.class.getName(), open.getComponent().getClassName());
        main.pause().resume();
        assertEquals(open.getComponent(), nextActivity().getComponent());

        ActivityController<OverlayPermissionActivity> screen = Robolectric.buildActivity(OverlayPermissionActivity.class, open).setup();
        // Confirm sends the user to the system overlay settings for this package.
        screen.get().findViewById(R.id.btnConfirm).performClick();
        Intent settings = nextActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        assertEquals(pkg, settings.getDataString());
        // A separate instance shows that back is handled by its back dispatcher, which returns
        // true and finishes the screen.
        OverlayPermissionActivity other = Robolectric.buildActivity(OverlayPermissionActivity.class, open).setup().get();
        assertTrue(other.getBackDispatcher().onBackPressed());
        assertTrue(other.isFinishing());

        // Once permission is granted, the next resume finishes the screen with RESULT_OK.
        ShadowSettings.setCanDrawOverlays(true);
        screen.pause().resume();
        assertTrue(screen.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen.get()).getResultCode());
    }

    @Test
    public void phoneStateScreenOpensOnceAndHandlesTheAnswer() {
        // With overlays allowed but phone state not granted, the phone-state screen opens on
        // launch only; a later resume opens nothing.
        ActivityController<MainActivity> main = main(true);
        Intent open = nextActivity();
        assertEquals(ReadPhoneStatePermissionActivity.class.getName(), open.getComponent().getClassName());
        main.pause().resume();
        assertNull(nextActivity());

        ReadPhoneStatePermissionActivity screen = Robolectric.buildActivity(ReadPhoneStatePermissionActivity.class, open).setup().get();
        screen.findViewById(R.id.btnConfirm).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertArrayEquals(new String[]{READ_PHONE_STATE}, request.requestedPermissions);
        // A denial shows a toast, opens this app's details settings and leaves the screen open,
        // while a later grant finishes it.
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertNotNull(ShadowToast.getLatestToast());
        Intent details = nextActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals(pkg, details.getDataString());
        assertFalse(screen.isFinishing());
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(screen.isFinishing());
    }

    @Test
    public void backOnQuickNoteTagsAndPhoneScreensClosesWithFadeOut() {
        // The same back behaviour is required of all three screens: finish, with the fade-out exit
        // animation.
        for (Class<? extends BaseActivity> type : List.of(QuickNoteActivity.class, TagActivity.class, ReadPhoneStatePermissionActivity.class)) {
            BaseActivity screen = Robolectric.buildActivity(type).setup().get();
            assertFalse(screen.isFinishing());
            screen.onBackPressed();
            assertTrue(screen.isFinishing());
            assertEquals(R.anim.activity_fade_out, shadowOf(screen).getPendingTransitionExitAnimationResourceId());
        }
    }
}
