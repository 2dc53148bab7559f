/*
 * Drives a bottom navigation bar of five fixed tab containers that it finds by id in a host view.
 * Callers fill the icon, color and label lists through the chained add methods. initView binds the
 * containers, shows and labels as many tabs as there are normal icons, and routes their clicks to
 * onClick. A click selects a tab only when its gate passes: tabs 1, 4 and 5 check
 * checkStartPosition or a stored token, and tabs 2 and 3 go through LoginActivity's login check.
 * Selecting repaints every tab as unselected, highlights the chosen one, records position and
 * reports it to the ItemClicked listener.
 */
package com.lanlavio.pyf.view;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.lanlavio.pyf.BaseApplication;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.activity.LoginActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom bar of up to five tabs. The lists are indexed by tab position (strRes holds the labels).
 * textColor index 0 is the unselected color and index 1 the selected one. Fill the lists, then
 * call initView, then initClick.
 */
public class HelperNavigation implements View.OnClickListener {
    private final String TAG = HelperNavigation.class.getSimpleName();
    Activity activity;

    /**
     * Unselected icon resources by tab index; the list's size decides how many tabs initView shows
     * and initNaviBar resets.
     */
    List<Integer> normalIcons = new ArrayList<>();
    /**
     * Selected icon resources by tab index; initView does nothing unless this list is the same
     * size as normalIcons.
     */
    List<Integer> selectedIcons = new ArrayList<>();
    /**
     * Color values passed straight to setTextColor, so they must be color ints rather than
     * resource ids; at least two entries are needed before any tab is reset or selected.
     */
    List<Integer> textColor = new ArrayList<>();
    /**
     * String resource ids, resolved through the activity's resources when initView sets the
     * labels.
     */
    List<Integer> strRes = new ArrayList<>();
    ViewGroup container;
    private ItemClicked clicked;
    protected ViewGroup navigation1;
    protected ViewGroup navigation2;
    protected ViewGroup navigation3;
    protected ViewGroup navigation4;
    protected ViewGroup navigation5;
    protected ImageView navigationImg1;
    protected ImageView navigationImg2;
    protected ImageView navigationImg3;
    protected ImageView navigationImg4;
    protected ImageView navigationImg5;
    protected TextView navigationText1;
    protected TextView navigationText2;
    protected TextView navigationText3;
    protected TextView navigationText4;
    protected TextView navigationText5;
    /**
     * Index of the last selected tab, from 0 to 4; it keeps its old value when a click is refused.
     */
    public int position;
    /**
     * Tab threshold for skipping the login check: tab 1 opens without a token when this is above
     * 0, tab 4 when above 3, tab 5 when above 4. Example: 4 frees tabs 1 and 4 but not tab 5; the
     * default -1 frees none. Tabs 2 and 3 always go through the login check.
     */
    private int checkStartPosition = -1;
    private String loginClassName = "";
    /**
     * Read once when the object is built; it holds a token, and the login callbacks overwrite it
     * so that later clicks on gated tabs pass.
     */
    public String user_id = BaseApplication.BasePreferences.getToken();

    public HelperNavigation(Activity activity) {
        this.activity = activity;
    }

    /**
     * Appends to normalIcons; calling it again adds more entries instead of replacing them, and
     * the other add methods work the same way.
     */
    public HelperNavigation addRes1(Integer... res) {
        for (int i = 0; i < res.length; i++) {
            normalIcons.add(res[i]);
        }
        return this;
    }

    public HelperNavigation addRes2(Integer... res) {
        for (int i = 0; i < res.length; i++) {
            selectedIcons.add(res[i]);
        }
        return this;
    }

    public HelperNavigation addTextColor(Integer... res) {
        for (int i = 0; i < res.length; i++) {
            textColor.add(res[i]);
        }
        return this;
    }

    public HelperNavigation addStrRes(Integer... res) {
        for (int i = 0; i < res.length; i++) {
            strRes.add(res[i]);
        }
        return this;
    }

    public HelperNavigation setLoginClassName(String loginClassName) {
        this.loginClassName = loginClassName;
        return this;
    }

    public HelperNavigation setCheckStartPosition(int checkStartPosition) {
        this.checkStartPosition = checkStartPosition;
        return this;
    }

    public void initClick() {
        // Selects the first tab through the normal click path, so initView must have run first;
        // nothing is selected if tab 1's gate fails.
        onClick(navigation1);
    }

    public void clickById(int res) {
        // The id is searched in the whole activity; an id outside the five tab ids is ignored,
        // while an id that is not found gives null and a NullPointerException in onClick.
        onClick(activity.findViewById(res));
    }

    @Override
    public void onClick(View v) {
        // Each branch matches one tab container id and calls initNaviBar before highlighting, so
        // only one tab stays highlighted.
        if (v.getId() == R.id.navigation1) {
            //如果checkStartPosition大于0，那么不验证登录就可以点击这个tab
            if (checkStartPosition > 0
                    || !TextUtils.isEmpty(user_id)) {
                initNaviBar();
                position = 0;
                setNaviBarTextImg(navigation1, textColor.get(1), selectedIcons.get(0), 0);
                if (clicked != null) {
                    clicked.itemClicked(position);
                }
            }
        } else if (v.getId() == R.id.navigation2) {
            // Tab 2 is selected inside this callback, and only when both token and userId are
            // non-empty; neither may be null, since isEmpty is called on both.
            LoginActivity.CheckLoginStartActivity(activity, 0, new LoginActivity.LoginCallBack() {
                @Override
                public void login(String token, String userId) {
                    Log.e(TAG, "login: user_id" + userId);
                    if (!token.isEmpty() && !userId.isEmpty()) {
                        // The token, not the userId, is stored, so tabs 1, 4 and 5 later open
                        // without another check.
                        user_id = token;
                        initNaviBar();
                        position = 1;
                        setNaviBarTextImg(navigation2, textColor.get(1), selectedIcons.get(1), 0);
                        if (clicked != null) {
                            clicked.itemClicked(position);
                        }

                    }

                }
            });

        } else if (v.getId() == R.id.navigation3) {
            LoginActivity.CheckLoginStartActivity(activity, 0, new LoginActivity.LoginCallBack() {
                @Override
                public void login(String token, String userId) {
                    Log.e(TAG, "login: user_id" + userId);
                    if (!token.isEmpty() && !userId.isEmpty()) {
                        user_id = token;
                        initNaviBar();
                        position = 2;
                        setNaviBarTextImg(navigation3, textColor.get(1), selectedIcons.get(2), 0);
                        if (clicked != null) {
                            clicked.itemClicked(position);
                        }

                    }

                }
            });
        } else if (v.getId() == R.id.navigation4) {
            // Passes when checkStartPosition is 4 or more, or when a token is held.
            if (3 < checkStartPosition
                    || !TextUtils.isEmpty(user_id)) {
                position = 3;
                initNaviBar();
                setNaviBarTextImg(navigation4, textColor.get(1), selectedIcons.get(3), 0);
                if (clicked != null) {
                    clicked.itemClicked(position);
                }
            }
        } else if (v.getId() == R.id.navigation5) {
            //如果checkStartPosition大于4，那么不验证登录就可以点击这个tab
            if (4 < checkStartPosition
                    || !TextUtils.isEmpty(user_id)) {
                position = 4;
                initNaviBar();
                setNaviBarTextImg(navigation5, textColor.get(1), selectedIcons.get(4), 0);
                if (clicked != null) {
                    clicked.itemClicked(position);
                }
            }
        }

    }

    /**
     * Paints each configured tab with its unselected icon and color 0; tabs beyond normalIcons's size are
     * left untouched.
     */
    private void initNaviBar() {
        if (normalIcons.size() >= 5)
            setNaviBarTextImg(navigation5, textColor.get(0), normalIcons.get(4), 1);
        if (normalIcons.size() >= 4)
            setNaviBarTextImg(navigation4, textColor.get(0), normalIcons.get(3), 1);
        if (normalIcons.size() >= 3)
            setNaviBarTextImg(navigation3, textColor.get(0), normalIcons.get(2), 1);
        if (normalIcons.size() >= 2)
            setNaviBarTextImg(navigation2, textColor.get(0), normalIcons.get(1), 1);
        if (normalIcons.size() >= 1)
            setNaviBarTextImg(navigation1, textColor.get(0), normalIcons.get(0), 1);
    }

    /**
     * 设置底栏tab文字和图片
     *
     * @param color
     * @param resId
     * @param which 1:代表未选中状态，0:代表选中状态
     */
    public void setNaviBarTextImg(ViewGroup p, int color, int resId, int which) {
        ((ImageView) p.getChildAt(0)).setImageResource(resId);
        ((TextView) p.getChildAt(1)).setTextColor(color);//文字颜色
    }

    /**
     * Receives the selected tab index after a selection succeeds.
     */
    public interface ItemClicked {
        void itemClicked(int position);
    }

    public HelperNavigation setItemClicked(ItemClicked clicked) {
        this.clicked = clicked;
        return this;
    }

    public void initView(View view) {
        // When the icon lists differ in size the method returns before binding anything, leaving
        // every tab field null, so initClick and onClick would then throw.
        if (normalIcons == null || normalIcons.size() != selectedIcons.size()) return;
        // The host view must itself be a ViewGroup; it is hidden further down when no icons were
        // added.
        container = (ViewGroup) view;
        navigationImg1 = view.findViewById(R.id.navigation_img1);
        navigationText1 = view.findViewById(R.id.navigation_text1);
        navigation1 = view.findViewById(R.id.navigation1);
        navigationImg2 = view.findViewById(R.id.navigation_img2);
        navigationText2 = view.findViewById(R.id.navigation_text2);
        navigation2 = view.findViewById(R.id.navigation2);
        navigationImg3 = view.findViewById(R.id.navigation_img3);
        navigationText3 = view.findViewById(R.id.navigation_text3);
        navigation3 = view.findViewById(R.id.navigation3);
        navigationImg4 = view.findViewById(R.id.navigation_img4);
        navigationText4 = view.findViewById(R.id.navigation_text4);
        navigation4 = view.findViewById(R.id.navigation4);
        navigationImg5 = view.findViewById(R.id.navigation_img5);
        navigationText5 = view.findViewById(R.id.navigation_text5);
        navigation5 = view.findViewById(R.id.navigation5);


        // Only the first normalIcons.size() tabs are made visible and labelled; strRes needs at least
        // that many entries.
        if (normalIcons.size() >= 5) {
            navigation5.setVisibility(View.VISIBLE);
            navigationText5.setText(activity.getResources().getString(strRes.get(4)));
        }
        if (normalIcons.size() >= 4) {
            navigation4.setVisibility(View.VISIBLE);
            navigationText4.setText(activity.getResources().getString(strRes.get(3)));
        }
        if (normalIcons.size() >= 3) {
            navigation3.setVisibility(View.VISIBLE);
            navigationText3.setText(activity.getResources().getString(strRes.get(2)));
        }
        if (normalIcons.size() >= 2) {
            navigation2.setVisibility(View.VISIBLE);
            navigationText2.setText(activity.getResources().getString(strRes.get(1)));
        }
        if (normalIcons.size() >= 1) {
            navigation1.setVisibility(View.VISIBLE);
            navigationText1.setText(activity.getResources().getString(strRes.get(0)));
        }
        if (normalIcons.size() == 0) {
            container.setVisibility(View.GONE);
        }
        // Listeners go on all five containers, including those not made visible above.
        navigation1.setOnClickListener(this);
        navigation2.setOnClickListener(this);
        navigation3.setOnClickListener(this);
        navigation4.setOnClickListener(this);
        navigation5.setOnClickListener(this);
    }

    /**
     * Hides the fragment and commits the transaction at once. commitAllowingStateLoss also runs
     * after state has been saved, but the change may then be lost on restore. A null fragment
     * leaves the transaction uncommitted.
     */
    public void hideFragment(FragmentTransaction transaction, Fragment fragment) {
        if (fragment != null) {
            transaction.hide(fragment).commitAllowingStateLoss();
        }
    }
}
