package com.lanlavio.pyf.activity;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lanlavio.helper.util.UtilToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the screens with the house map (MainActivity, HouseDetailsActivity): when they come to
 * the front it asks once for the location and phone-state permissions the map uses. A refusal only
 * shows a toast; the screen goes on without them.
 */
public class CheckPermissionsActivity extends BaseActivity {

    private static final int PERMISSION_REQUEST_CODE = 0;

    private static final String[] NEED_PERMISSIONS = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE
    };

    /**
     * Cleared when the request is made: closing the permission dialog resumes the screen again,
     * and a refusal must not be asked for again.
     */
    private boolean isNeedCheck = true;

    @Override
    protected void onResume() {
        super.onResume();
        if (isNeedCheck) {
            List<String> denied = new ArrayList<>();
            for (String permission : NEED_PERMISSIONS) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permission);
                }
            }
            isNeedCheck = false;
            if (!denied.isEmpty()) {
                ActivityCompat.requestPermissions(this, denied.toArray(new String[0]), PERMISSION_REQUEST_CODE);
            }
        }
    }

    /**
     * HouseDetailsActivity overrides this without calling super (its own requests go through
     * PermissionGen); there the answer to this request is not looked at.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    UtilToast.show("未授予定位权限，地图定位可能不可用");
                    return;
                }
            }
        }
    }
}
