/*
 * Shown while the app cannot draw over other apps. The layout follows MainActivity.darkMode, and
 * the confirm button opens the system overlay-permission screen for this package. The activity
 * closes itself with RESULT_OK once the permission is present.
 */
package notes.notepad.dailynote.lockscreen.permission;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.BackCallback;

import e.BaseActivity;

import notes.notepad.dailynote.R;
import notes.notepad.dailynote.main.MainActivity;

public class OverlayPermissionActivity extends BaseActivity {

	public void btnClick(View view) {
		if (view.getId() == R.id.btnConfirm) {
			Uri uri = Uri.fromParts("package", getPackageName(), null);
			Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, uri);
			startActivity(intent);
		}
	}

	@Override
	public final void onCreate(Bundle bundle) {
		super.onCreate(bundle);

        int resourceId;
        if (MainActivity.darkMode)
            resourceId = R.layout.dark_activity_overlay_permission;
        else
            resourceId = R.layout.activity_overlay_permission;
        setContentView(resourceId);

        getBackDispatcher().addCallback(this, new BackCallback(this, true, 1));
	}

	@Override
	public final void onResume() {
		super.onResume();

		// onResume also runs when the user comes back from the settings screen, so this check is
		// what notices the grant and closes the screen without a transition.
		if (Settings.canDrawOverlays(this)) {
			setResult(RESULT_OK);
			finish();
			overridePendingTransition(0, 0);
		}
	}
}
