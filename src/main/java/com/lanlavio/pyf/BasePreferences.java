/*
 * Typed getters and setters over one preference store named PYFPREFERENCE, each bound to a fixed
 * key; a missing string reads as empty and a missing boolean as false.
 */
package com.lanlavio.pyf;

import com.lanlavio.helper.app.AppApplication;
import com.lanlavio.helper.app.AppPreferences;

import java.util.UUID;

public class BasePreferences extends AppPreferences {

    public BasePreferences(AppApplication context) {
        super("PYFPREFERENCE");
    }

    public void saveMemberId(String member_id) {
        putString("member_id",member_id);
    }

    public boolean readIsAgreement() {
        return getBoolean("IsAgreement",false);
    }

    public void saveIsAgreement(boolean isAgree) {
        putBoolean("IsAgreement",isAgree);
    }

    public String getMemberId() {
        return getString("member_id", "");
    }

    public void saveToken(String token) {
        putString("TOKEN", token);
    }

    public String getToken() {
        return getString("TOKEN", "");
    }

    public void saveRongToken(String token) {
        putString("RONGTOKEN", token);
    }

    public String getRongToken() {
        return getString("RONGTOKEN", "");
    }

    public String getPhone() {
        return getString("PHONE", "");
    }

    public void savePhone(String phone_number) {
        putString("PHONE",phone_number);
    }
    public void saveIsKeepPsw(boolean isKeep) {
        putBoolean("KEEPPSW",isKeep);
    }

    public boolean getIsKeepPsw() {
        return getBoolean("KEEPPSW",false);
    }

    /**
     * Creates a random UUID on first read and stores it, so later reads return the same value
     * until the store is cleared; an empty stored value counts as absent.
     */
    public String readUUID()  {
        String uuid = getString("UUID", "");
        if (uuid.equals("")) {
            uuid = UUID.randomUUID().toString();
            putString("UUID",uuid);
        }

        return uuid;
    }
}
