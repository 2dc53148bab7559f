/*
 * Checks DBManager's saved-account list under Robolectric. An account passed to insertOrReplace
 * that matches a saved row must replace that row where it stands instead of adding a new row or
 * moving the old one. This holds both for a new object with a saved phone and for a read-back
 * object given a new phone. queryUsers must return the rows in the order they were first saved.
 */
package com.lanlavio.pyf.db;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DBManagerTest {

    private static UserInfo account(String memberId, String phone, String nick) {
        UserInfo userInfo = new UserInfo();
        userInfo.member_id = memberId;
        userInfo.phone = phone;
        userInfo.pic = "http://127.0.0.1/" + memberId + ".jpg";
        userInfo.nick = nick;
        return userInfo;
    }

    @Test
    public void insertOrReplaceReplacesTheSavedAccountAndKeepsTheListOrder() {
        DBManager dbManager = DBManager.getInstance(RuntimeEnvironment.getApplication());
        dbManager.insertOrReplace(account("1", "13800000001", "一号"));
        dbManager.insertOrReplace(account("2", "13800000002", "二号"));
        dbManager.insertOrReplace(account("3", "13800000003", "三号"));

        // a new object with a saved phone replaces that account in place (the profile screen)
        dbManager.insertOrReplace(account("1", "13800000001", "新一号"));
        // an account read back and given a new phone replaces its own row (the change-phone screen)
        UserInfo second = dbManager.queryUsers().get(1);
        second.phone = "13900000002";
        dbManager.insertOrReplace(second);

        List<UserInfo> list = dbManager.queryUsers();
        // Still three rows after two replacements, so neither call appended one.
        assertEquals(3, list.size());
        assertEquals("13800000001", list.get(0).phone);
        assertEquals("新一号", list.get(0).nick);
        assertEquals("13900000002", list.get(1).phone);
        // Row 1 keeps member_id "2" and its nick, so only its phone changed and the row kept its
        // place.
        assertEquals("2", list.get(1).member_id);
        assertEquals("二号", list.get(1).nick);
        assertEquals("13800000003", list.get(2).phone);
    }
}
