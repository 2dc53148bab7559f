package com.lanlavio.helper.app;

/**
 * The permission prompt of {@link AppApplication#initAppRoot}: the labels of its two buttons and
 * what they do.
 */
public interface AppAuthority {
    void confirm();

    void cancel();

    String setCancelText();

    String setConfirmText();
}
