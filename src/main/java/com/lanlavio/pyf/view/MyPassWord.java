/*
 * Password EditText that masks its text by default, limits typed characters to ASCII letters and
 * digits, and checks the entry on demand. getTextString checks for emptiness, then minimum length,
 * then character mix, and can also compare against a second field. It shows a toast for each
 * failure before throwing.
 */
package com.lanlavio.pyf.view;

import android.content.Context;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.widget.EditText;

import com.lanlavio.helper.util.UtilToast;

import java.util.regex.Pattern;

public class MyPassWord extends EditText {
    public MyPassWord(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackground(null);
        setSingleLine(true);
        // Typed input is limited to these 62 characters, so the key listener rejects spaces and
        // symbols.
        setKeyListener(DigitsKeyListener.getInstance("1234567890qwertyuiopasdfghjklzxcvbnmQWERTYUIOPASDFGHJKLZXCVBNM"));
        setRawInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        isPassword(true);
    }

    /***
     *  设置密码可隐藏
     */
    public void isPassword(boolean isCiphertext) {
        setTransformationMethod(isCiphertext ? PasswordTransformationMethod.getInstance() : HideReturnsTransformationMethod.getInstance());
        // Puts the cursor after the last character once the display mode changes.
        setSelection(getText().toString().length());//设置指针移到末尾
    }

    /**
     * Returns the text only if every check passes. Each failure shows a toast and throws an
     * Exception with an empty message, so callers must catch it. With againStr set, the other
     * field is checked too (passing null there ends the recursion), and it may throw with its own
     * toast first.
     */
    public String getTextString(MyPassWord againStr) throws Exception {
        String s = super.getText().toString();
        if (s.length() == 0) {
            UtilToast.show(getHint());
            throw new Exception("");
        } else if (s.length() < 6) {
            UtilToast.show(("密码不能小于6位"));
            throw new Exception("");
        } else if (!match(s)) {
            UtilToast.show(("密码格式需为6-20位英文数字组合"));
            throw new Exception("");

        } else if (againStr != null && !s.equals(againStr.getTextString(null))) {
            UtilToast.show(("两次密码输入不符"));
            throw new Exception("");
        }
        return s;
    }

    public boolean match(String s) {
        // Requires no whitespace and at least two of three kinds: digit, letter, other non-space
        // character. Example: "abc123" matches, while "abcdef" and "123456" do not. Length is not
        // checked here.
        String regex = "^(((?=.*[0-9])(?=.*[a-zA-Z])|(?=.*[0-9])(?=.*[^\\s0-9a-zA-Z])|(?=.*[a-zA-Z])(?=.*[^\\s0-9a-zA-Z]))[^\\s]+)$";
        return Pattern.compile(regex).matcher(s).matches();
    }
}
