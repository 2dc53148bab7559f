/*
 * Builds the home screen as one RecyclerView whose DelegateAdapter stacks a banner, a tab section,
 * a classify tab row and a paged house list. Startup and pull-to-refresh run homePost; its handler
 * rebuilds the upper sections, picks the current classify id, then starts homeHousePost for page
 * 1. The handler for homeHousePost adds or updates the house list and decides whether load-more
 * stays on. Tab selection and load-more reuse homeHousePost, and the execute argument tells its
 * handler whether to re-add, replace or append. Scrolling shows or hides a go-to-top button and
 * slides tx aside while dragging; tapping tx reports the click, then opens a screen chosen by the
 * entry's type.
 */
package com.lanlavio.pyf.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.lanlavio.helper.fragment.AppV4Fragment;
import com.lanlavio.helper.glide.GlideLoader;
import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.helper.service.CountDownService;
import com.lanlavio.helper.util.UtilToast;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.activity.GroupActivity;
import com.lanlavio.pyf.activity.HouseDetailsActivity;
import com.lanlavio.pyf.activity.NewSearchActivity;
import com.lanlavio.pyf.activity.WebActivity2;
import com.lanlavio.pyf.adapter.HomeBannerAdapter;
import com.lanlavio.pyf.adapter.HomeItemListAdapter;
import com.lanlavio.pyf.adapter.HomeTabAdapter;
import com.lanlavio.pyf.adapter.HomeTypeAdapter;
import com.lanlavio.pyf.conn.BannerClickPost;
import com.lanlavio.pyf.conn.HomeHousePost;
import com.lanlavio.pyf.conn.HomePost;
import com.lanlavio.pyf.entity.CheckVerBean;
import com.lanlavio.pyf.entity.ClassilyItem;
import com.lanlavio.pyf.entity.ClassilyTabItem;
import com.lanlavio.pyf.entity.HomeHouse;
import com.lanlavio.pyf.entity.HomeIndex;
import com.lanlavio.pyf.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

public class HomeFragment extends AppV4Fragment {
    @BindView(R.id.home_search)
    LinearLayout homeSearch;
    @BindView(R.id.home_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.home_recycler_view)
    MyRecyclerview recyclerview;
    @BindView(R.id.home_recycler_gotop)
    ImageView gotop;
    /**
     * True while the go-to-top button is shown; onScroll flips it so each show or hide animation
     * runs once per crossing, not on every scroll event.
     */
    public boolean isGoTopAlive;
    @BindView(R.id.home_tx)
    ImageView tx;
    private DelegateAdapter adapter;
    private VirtualLayoutManager virtualLayoutManager;
    /**
     * Last home response, read again when tx is tapped to build the click report and pick the
     * screen to open.
     */
    private HomeIndex index;
    /**
     * Classify id the house list is loaded for. It starts as "0", the same id given to the
     * synthetic nav_words tab, and a picked tab survives a refresh unless the new response has no
     * nav_words, in which case the first classify id replaces it.
     */
    public String currentTypeId = "0";
    public ClassilyTabItem classilyTabItem;
    private HomeItemListAdapter houseListAdapter;
    /**
     * Latest house page response; onLoadMore uses its total, current_page and per_page to decide
     * whether another page exists.
     */
    public HomeHouse info;
    /**
     * True from the start of a drag until the list goes idle, so each drag slides tx aside once
     * and each stop slides it back once.
     */
    public boolean isGo;
    public ObjectAnimator slideAsideAnimator;
    public ObjectAnimator slideBackAnimator;
    @Override
    protected int layoutId() {
        return R.layout.fragment_home;
    }

    private HomePost homePost = new HomePost(new AsyCallBack<HomeIndex>() {
        @Override
        public void onSuccess(String toast, int code, HomeIndex homeIndex) throws Exception {
            // Only code 0 updates the screen; other codes leave it unchanged.
            if (code == 0) {
                setEnt(index=homeIndex);
                // Clearing drops every section, including the classify row and house list, so each
                // is added again in display order: banner, tabs, classify row, then the house list
                // from homeHousePost's handler.
                adapter.clear();
                adapter.addAdapter(new HomeBannerAdapter(getContext(), homeIndex.getData().getBanner()));
                adapter.addAdapter(new HomeTabAdapter(getContext(), homeIndex.getData()));
                // With nav_words set, a synthetic first tab with id "0" is prepended and
                // currentTypeId is left as is; otherwise the first real classify id becomes
                // current. Example: nav_words empty and classify ids [5, 7] gives currentTypeId
                // "5"; nav_words "Hot" gives tabs Hot(0), 5, 7 and currentTypeId unchanged.
                if (!homeIndex.getData().nav_words.isEmpty()){
                    ClassilyItem classilyItem=new ClassilyItem();
                    classilyItem.house_classify_id="0";
                    classilyItem.house_classify_title=homeIndex.getData().nav_words;
                    homeIndex.getData().getClassify().add(0,classilyItem);
                }else if(homeIndex.getData().getClassify().size()>0){
                    currentTypeId=homeIndex.getData().getClassify().get(0).house_classify_id;
                }
                // With no tabs there is no house list to load, so the refresh ends here and the
                // classify row and list are not re-added.
                if (homeIndex.getData().nav_words.isEmpty()&&homeIndex.getData().getClassify().size()==0){
                    smartRefreshLayout.finishRefresh();
                    return;
                }
                // Refilled in place so the classify adapter, which holds this same object, sees
                // the new tabs.
                classilyTabItem.list.clear();
                classilyTabItem.list.addAll(homeIndex.getData().getClassify());
                // The classify adapter is built once and reused; later loads only push in the tab
                // data and current id. Selecting a tab restarts at page 1 for that id with
                // argument 1, which replaces the list rows.
                if (homeTypeAdapter==null) {
                    homeTypeAdapter = new HomeTypeAdapter(getContext(), classilyTabItem, currentTypeId, 0, new HomeTypeAdapter.OnTabSelectListener() {
                        @Override
                        public void onSelect(ClassilyItem classilyItem) {
                            homeHousePost.page=1;
                            homeHousePost.house_classify_id=currentTypeId=classilyItem.house_classify_id;
                            homeHousePost.execute(1);
                        }
                    });
                }else {
                    homeTypeAdapter.classilyTabItem=classilyTabItem;
                    homeTypeAdapter.currentID=currentTypeId;
                }
                adapter.addAdapter(homeTypeAdapter);
                // Loads page 1 for the current id with argument 0, whose handler re-adds the house
                // list section removed by clear().
                homeHousePost.page=1;
                homeHousePost.house_classify_id=currentTypeId;
                homeHousePost.execute(0);
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
            // No house request follows a failed home load, so the refresh indicator is finished
            // here; a fixed toast is then shown.
            smartRefreshLayout.finishRefresh();
            UtilToast.show("请检查网络连接");
        }

        @Override
        public void onEnd(String toast, int code) throws Exception {

        }
    });


    @Override
    public void onActivityCreated(Bundle saveInstanceState) {
        super.onActivityCreated(saveInstanceState);
        // The layout manager, DelegateAdapter and classilyTabItem must exist before homePost runs
        // at the end of this method, because its success handler uses all three.
        virtualLayoutManager = new VirtualLayoutManager(getActivity());
        recyclerview.setLayoutManager(virtualLayoutManager);
        adapter = new DelegateAdapter(virtualLayoutManager);
        recyclerview.setAdapter(adapter);
        classilyTabItem = new ClassilyTabItem();
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Another page exists when total exceeds current_page times per_page: with total
                // 25 and per_page 10, more loads after page 2 (25 > 20) but not after page 3 (25 >
                // 30 is false). Otherwise both indicators are finished so they stop spinning.
                if (info != null && info.getData().getTotal() > (info.getData().getCurrent_page() * info.getData().getPer_page())) {
                    homeHousePost.page++;
                    homeHousePost.execute(2);
                } else {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh reloads the whole home payload; paging restarts at 1 and homePost's
                // handler fetches the first house page again.
                homeHousePost.page = 1;
                homePost.execute(true, 0);
            }
        });
        //高版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            recyclerview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    onScroll();
                }
            });

        } else {
            recyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    onScroll();
                }
            });

        }

        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When dragging starts, tx slides 150px right,
                // and when scrolling stops it slides back. The other animator is paused so the two
                // never move tx at the same time.
                if (newState==RecyclerView.SCROLL_STATE_IDLE&&isGo){
                    isGo=false;
                    if (slideAsideAnimator!=null)slideAsideAnimator.pause();
                    slideBackAnimator = ObjectAnimator.ofFloat(tx, "translationX", 150, 0);
                    slideBackAnimator.setDuration(1000);
                    slideBackAnimator.start();
                    slideBackAnimator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                        }
                    });
                }
                if (newState==RecyclerView.SCROLL_STATE_DRAGGING&&!isGo){
                   isGo=true;
                    if (slideBackAnimator!=null)slideBackAnimator.pause();
                    slideAsideAnimator = ObjectAnimator.ofFloat(tx, "translationX", 0, 150);
                    slideAsideAnimator.setDuration(1000);
                    slideAsideAnimator.start();
                    slideAsideAnimator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                        }
                    });
                }
            }
        });
        // Runs last so every view, adapter and listener set up above is ready when its callback
        // fires.
        homePost.execute(true);

        CountDownService.StartService(new CountDownService.OnServiceCallBack() {
            @Override
            public void onService(CountDownService service) {

            }
        });
    }
    /**
     * Shows tx with the entry image when the response has a house_ent, and hides it otherwise so
     * an image from an earlier load does not stay visible.
     */
    private void setEnt(HomeIndex data){
        if (data.getData().house_ent!=null) {
            tx.setVisibility(View.VISIBLE);
            GlideLoader.getInstance().get(getContext(),data.getData().house_ent.file,tx);
        }else {
            tx.setVisibility(View.GONE);
        }
    }
    /**
     * Shows the go-to-top button once the first visible item is at position 2 or later and hides
     * it below 2. Example: scrolling from position 1 to 2 slides it in, from 2 back to 1 slides it
     * out; at position 0 it is set gone directly.
     */
    private void onScroll() {//处理滑动事件
        b = b +66.7f;
        try {
            if (virtualLayoutManager.findFirstVisibleItemPosition() > 0) {
                if (!isGoTopAlive&&virtualLayoutManager.findFirstVisibleItemPosition()>1){
                    isGoTopAlive=true;
                    Animation animation =
                            AnimationUtils.loadAnimation(getContext(),R.anim.push_bottom_in);
                    gotop.startAnimation(animation);
                    animation.start();
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            gotop.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                }else if (isGoTopAlive&&virtualLayoutManager.findFirstVisibleItemPosition()<2){
                    isGoTopAlive=false;
                    Animation animation =
                            AnimationUtils.loadAnimation(getContext(),R.anim.push_bottom_out);
                    gotop.startAnimation(animation);
                    animation.start();
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            gotop.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                }
            } else {
                gotop.setVisibility(View.GONE);
            }


        } catch (Exception ignored) {

        }


    }

    /**
     * Callers pass 0 after a home load, 1 on a tab switch and 2 on load-more, and onSuccess
     * branches on the same values.
     */
    public HomeHousePost homeHousePost = new HomeHousePost(new AsyCallBack<HomeHouse>() {
        @Override
        public void onSuccess(String toast, int code, Object extra, HomeHouse homeHouse) throws Exception {
            info = homeHouse;
            // Uses the same more-pages test as onLoadMore, so load-more turns off once the last
            // page has arrived.
            smartRefreshLayout.setEnableLoadMore(info.getData().getTotal() > (info.getData().getCurrent_page() * info.getData().getPer_page()));

            // Code 0, or any response before the list adapter exists, adds the house section to
            // the DelegateAdapter again, since homePost's handler cleared it; the list adapter is
            // created once and reused. Code 1 replaces rows in place, code 2 appends the next
            // page.
            if (code == 0 || houseListAdapter == null) {
                if (houseListAdapter == null)
                    houseListAdapter = new HomeItemListAdapter(getContext(), info.getData().getData());
                else houseListAdapter.setData(info.getData().getData());
                adapter.addAdapter(houseListAdapter);
            } else if (code == 1) {
                houseListAdapter.setData(info.getData().getData());
            } else if (code == 2) {
                houseListAdapter.addData(info.getData().getData());
            }

        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
            UtilToast.show("请检查网络连接");

        }

        @Override
        public void onEnd(String toast, int code) throws Exception {
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });
    private HomeTypeAdapter homeTypeAdapter;

    public float b=0;

    @OnClick({R.id.home_search, R.id.home_recycler_gotop, R.id.home_tx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_search:
                getContext().startActivity(new Intent(getContext(),NewSearchActivity.class));
                break;
            case R.id.home_recycler_gotop:
                recyclerview.smoothScrollToPosition(0);
                break;
            case R.id.home_tx:
                // The tap only sends the click report; navigation waits for bannerClickPost's
                // success handler.
                if (index.getData().house_ent!=null){
                    bannerClickPost.adv_id=index.getData().house_ent.adv_id;
                    bannerClickPost.execute(false);
                }
                break;
        }
    }
    /**
     * After a successful click report, opens a screen by house_ent.type: "1" house details and "2"
     * group, both passing content as the id, "3" a web page with the title and adv_id; other types
     * open nothing.
     */
    private BannerClickPost bannerClickPost=new BannerClickPost(new AsyCallBack<CheckVerBean>() {
        @Override
        public void onSuccess(String toast, int code, CheckVerBean result) throws Exception {
            if ("1".equals(index.getData().house_ent.type)){
                getContext().startActivity(new Intent(getContext(),HouseDetailsActivity.class).putExtra("id",index.getData().house_ent.content));
            }else if ("2".equals(index.getData().house_ent.type)){
                getContext().startActivity(new Intent(getContext(),GroupActivity.class).putExtra("id",index.getData().house_ent.content));
            }else if ("3".equals(index.getData().house_ent.type)){
                WebActivity2.startActivitys(getContext(),index.getData().house_ent.title,index.getData().house_ent.adv_id);
            }
        }
    });
}
