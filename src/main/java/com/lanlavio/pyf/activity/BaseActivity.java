/*
 * Serves as the common base for the app's screens, with a translucent status bar, view binding
 * after setContentView(int), and helpers for the title bar. It also wraps a vlayout
 * DelegateAdapter on a MyRecyclerview. initRecyclerview creates the layout manager, view pool and
 * adapter, and setList, addList, clearAdapter, notifyDate and setLinearLayoutManager depend on it
 * having run first. setLinearLayoutManager wires a go-to-top image whose visibility is animated by
 * onScroll using the isGoTopAlive flag. Back presses hide the soft keyboard first. onDestroy
 * dismisses the shared loading dialog and releases the bindings.
 */
package com.lanlavio.pyf.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.lanlavio.helper.activity.AppActivity;
import com.lanlavio.helper.util.UtilKeyBoard;
import com.lanlavio.pyf.BaseApplication;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.entity.GoodItem;
import com.lanlavio.pyf.entity.GoodsItem;
import com.lanlavio.pyf.view.MyRecyclerview;

import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends AppActivity {
    /**
     * True while the go-to-top image has been animated in; onScroll checks it so each animation
     * runs only on a change of state.
     */
    public boolean isGoTopAlive;
    public ImageView addCar;
    public PopupWindow popupWindow;
    public EditText editText;

    public EditText getEditText() {
        return editText;
    }

    public void setEditText(EditText editText) {
        this.editText = editText;
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public void setPopupWindow(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }
    public List<GoodItem> list = new ArrayList<>();
    public List<GoodsItem> lists = new ArrayList<>();
    /**
     * Set by setContentView(int) and released in onDestroy; stays null for screens that never call
     * that overload.
     */
    public Unbinder unbinder;
    public ViewGroup viewGroup;
    public DelegateAdapter adapter;
    private VirtualLayoutManager virtualLayoutManager;
    private MyRecyclerview recyclerView;
    private RecyclerView.RecycledViewPool viewPool;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        //透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public void setAddCar(ImageView addCar) {
        this.addCar = addCar;
    }

    @Override
    public void setContentView(int res) {
        super.setContentView(res);
        unbinder = ButterKnife.bind(this);
    }

    /**
     * Must run before any method that touches adapter, recyclerView or virtualLayoutManager,
     * because those fields stay null until then. The pool keeps up to 10 recycled views of view
     * type 0; other types get the pool's default limit.
     */
    public void initRecyclerview(MyRecyclerview recyclerView) {
        this.recyclerView = recyclerView;
        virtualLayoutManager = new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(virtualLayoutManager);
        viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 10);
        adapter = new DelegateAdapter(virtualLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    public RecyclerView.RecycledViewPool getViewPool() {
        return viewPool;
    }

    public void clearAdapter() {
        adapter.clear();
    }

    /**
     * Replaces every sub-adapter with the single given one and jumps back to the top without
     * animation.
     */
    public void setList(DelegateAdapter.Adapter adapter1) {
        adapter.clear();
        adapter.addAdapter(adapter1);
        adapter.notifyDataSetChanged();
        getVirtualLayoutManager().scrollToPositionWithOffset(0, 0);
    }

    public void notifyDate() {
        adapter.notifyDataSetChanged();
    }
    /**
     * Appends a sub-adapter after the existing ones and keeps the current scroll position.
     */
    public void addList(DelegateAdapter.Adapter adapter1) {
        adapter.addAdapter(adapter1);
        adapter.notifyDataSetChanged();
    }

    public void setViewGroup(ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
    }

    /**
     * On layouts without a title_name TextView the exception is swallowed, so the call does
     * nothing; the other title helpers behave the same way.
     */
    public void setTitleName(String name) {
        try {
            ((TextView) findViewById(R.id.title_name)).setText(name);
        } catch (Exception e) {
        }
    }


    public void setTitleBackground(int color) {
        try {
            ((LinearLayout) findViewById(R.id.title_bar)).setBackgroundColor(color);
        } catch (Exception e) {
        }
    }

    /**
     * A null name leaves the view unchanged; this method only ever makes the view visible, never
     * hides it.
     */
    public void setRightName(String name) {
        try {
            TextView view = findViewById(R.id.title_name_right);
            if (name != null) {
                view.setText(name);
                view.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
        }
    }

    public void setRightImage(int image) {
        try {
            ImageView imageView = findViewById(R.id.title_pic_right);
            imageView.setImageResource(image);
            imageView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
        }
    }

    public void setTitleImage(int resId) {
        try {
            ImageView logo = findViewById(R.id.title_nameimage);
            logo.setImageResource(resId);
            logo.setVisibility(View.VISIBLE);
        } catch (Exception e) {
        }
    }

    /**
     * Empty by default; AttenActivity overrides it to toggle delete mode.
     */
    public void onRightClick(View view) {

    }

    public VirtualLayoutManager getVirtualLayoutManager() {
        return virtualLayoutManager;
    }


    /**
     * Clicking the image smooth-scrolls the stored recyclerView to position 0. On API 23+ the View
     * scroll-change callback is used; older versions fall back to
     * RecyclerView.setOnScrollListener. Both routes feed onScroll, which reads positions from the
     * layout manager passed in here.
     */
    public void setLinearLayoutManager(final VirtualLayoutManager linearLayoutManager, final ImageView imageView) {
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.smoothScrollToPosition(0);
            }
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            recyclerView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    onScroll(linearLayoutManager, imageView);

                }
            });
        } else {
            recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    onScroll(linearLayoutManager, imageView);
                }
            });
        }
    }

    /**
     * With p as the first visible position: p of 0 or less hides the image. p above 1 while hidden
     * plays push_bottom_in and sets the view visible when that animation starts. p below 2 while
     * shown (so p is 1) plays push_bottom_out and hides it. For example, scrolling to p=3 shows
     * it, p=2 keeps it, and p=1 hides it. Exceptions are swallowed.
     */
    private void onScroll(VirtualLayoutManager linearLayoutManager, final ImageView imageView) {

        try {
            Log.e("onScroll: ", linearLayoutManager.findFirstVisibleItemPosition() + "xx");
            if (linearLayoutManager.findFirstVisibleItemPosition() > 0) {
                if (!isGoTopAlive && linearLayoutManager.findFirstVisibleItemPosition() > 1) {
                    isGoTopAlive = true;
                    Animation animation = AnimationUtils.loadAnimation(BaseActivity.this, R.anim.push_bottom_in);
                    imageView.startAnimation(animation);
                    animation.start();
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            imageView.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                } else if (isGoTopAlive && linearLayoutManager.findFirstVisibleItemPosition() < 2) {
                    isGoTopAlive = false;
                    Animation animation = AnimationUtils.loadAnimation(BaseActivity.this, R.anim.push_bottom_out);
                    imageView.startAnimation(animation);
                    animation.start();
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            imageView.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });

                } else if (linearLayoutManager.findFirstVisibleItemPosition() == 0) {
                    imageView.setVisibility(View.GONE);
                }
            } else {
                imageView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }

    public void onBack(View view) {
        onBackPressed();
    }

    /**
     * Hides the IME through the decor view's window token and also closes the keyboard for any
     * registered editText; exceptions from the framework's back handling are swallowed.
     */
    @Override
    public void onBackPressed() {
        //返回时就关闭输入法窗口
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(this.getWindow().getDecorView().getWindowToken(), 0);
        if (getEditText() != null) {
            UtilKeyBoard.closeKeybord(getEditText());
        }
        try {
            super.onBackPressed();
        } catch (Exception e) {
        }
    }

    public void onSearchDelete(View view) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the application-wide loading dialog if it is showing, whichever screen opened
        // it.
        if (BaseApplication.loadingDialog != null && BaseApplication.loadingDialog.isShowing()) {
            BaseApplication.loadingDialog.dismiss();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Empty click hooks that subclasses override as needed.
     */
    public void onRightItemClick(View view) {
    }

    public void onRightImgegeClick(View view) {
    }

    public void onRightMoreClick(View view) {
    }

    public void onRight1ItemClick(View view) {
    }

    public void onRightClick2(View view) {
    }
}
