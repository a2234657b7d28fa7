/*
 * Asks for READ_PHONE_STATE, with its layout following MainActivity.darkMode. The confirm button
 * passes the permission and request code 1 to o01.v, but only while the permission is still
 * denied. The screen closes with a fade-out as soon as the permission is granted, whether the
 * grant shows up in the permission result or when the activity resumes.
 */
package notes.notepad.dailynote.lockscreen.permission;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.BackCallback;

import com.google.android.gms.internal.ads.o01;

import e.BaseActivity;

import notes.notepad.dailynote.R;
import notes.notepad.dailynote.main.MainActivity;

public class ReadPhoneStatePermissionActivity extends BaseActivity {

	public void btnClick(View view) {
		if (view.getId() == R.id.btnConfirm) {
			// The request code 1 must stay equal to the case handled in onRequestPermissionsResult,
			// or the result is ignored.
			if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_DENIED)
				o01.v(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
		}
	}

	@Override
	public final void onCreate(Bundle bundle) {
		super.onCreate(bundle);

        int resourceId;
        if (MainActivity.darkMode)
            resourceId = R.layout.dark_activity_read_phone_state_permission;
        else
            resourceId = R.layout.activity_read_phone_state_permission;
        setContentView(resourceId);

        getBackDispatcher().addCallback(this, new BackCallback(this, true, 2));
	}

	@Override
	public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		switch (requestCode) {
			case 1:
				// An empty result array and a denial are handled the same way: a long toast is
				// shown and this app's system details page is opened, where the user can grant the
				// permission by hand.
				if (grantResults.length <= 0 || grantResults[0] == PackageManager.PERMISSION_DENIED) {
					Toast.makeText(ReadPhoneStatePermissionActivity.this, "전화권한을 허용 해주세요.", Toast.LENGTH_LONG).show();
					Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.parse("package:" + getPackageName()));
					startActivity(intent);
				}
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					finish();
					overridePendingTransition(0, R.anim.activity_fade_out);
				}
				break;
		}
	}

	@Override
	public final void onResume() {
		super.onResume();

		// Catches a grant made on the details page opened from onRequestPermissionsResult, since
		// returning from that page resumes this activity.
		if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
			finish();
			overridePendingTransition(0, R.anim.activity_fade_out);
		}
	}
}
