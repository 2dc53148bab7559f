package com.lanlavio.pyf.db;

/**
 * An account saved on this device for switching accounts.
 */
public class UserInfo {
    /**
     * Row of the saved account, set by DBManager; null for an account not read from the store.
     */
    Long id;
    public String member_id;
    public String phone;
    public String pic;
    public String nick;
    /**
     * Marks the row of the current account in the switch list; not stored.
     */
    public boolean isChoose;
}
