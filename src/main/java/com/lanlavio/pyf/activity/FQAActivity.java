/*
 * Shows a fixed, in-memory list of seven question entries in a recycler view, and opens
 * FeedbackActivity when the feedback text is tapped. onCreate only requests the layout.
 * onAsyLayoutInit then binds the views, sets the title and prepares the recycler through the base
 * class. It also configures the refresh layout so that neither pull-refresh nor load-more is
 * active, and hands a new FQAListAdapter to setList.
 */
package com.lanlavio.pyf.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanlavio.pyf.R;
import com.lanlavio.pyf.adapter.FQAListAdapter;
import com.lanlavio.pyf.entity.QuestionBean;
import com.lanlavio.pyf.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

public class FQAActivity extends BaseActivity {

    @BindView(R.id.fqa_rec)
    MyRecyclerview recyclerview;
    @BindView(R.id.fqa_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.fqa_feedback)
    TextView fqaFeedback;

    public FQAListAdapter fqaListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_fqa);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        // Binding comes first because every later step in this method reads the bound fields.
        ButterKnife.bind(this);
        setTitleName(getString(R.string.fqa));
        initRecyclerview(recyclerview);

        // Over-scroll drag stays on while bounce, refresh and load-more are off, so the list can
        // be dragged past its edges without starting any loading.
        smartRefreshLayout.setEnableOverScrollDrag(true);
        smartRefreshLayout.setEnableOverScrollBounce(false);
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(false);
        // Both callbacks close the refresh and load-more states at once, so if either gesture is
        // enabled later, its indicator stops with no data change.
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
            }
        });

        // The entries are built here with no request, so the list never changes while the screen
        // is open.
        List<QuestionBean> list=new ArrayList<>();
        list.add(new QuestionBean("wwwww"));
        list.add(new QuestionBean("zzzzz"));
        list.add(new QuestionBean("rrrrr"));
        list.add(new QuestionBean("bbbbb"));
        list.add(new QuestionBean("nnnmm"));
        list.add(new QuestionBean("12123"));
        list.add(new QuestionBean("98654"));

        // The adapter is kept in a public field and created only after initRecyclerview has
        // prepared the recycler.
        fqaListAdapter=new FQAListAdapter(context,list);
        setList(fqaListAdapter);
    }

    /**
     * FQAActivity_ViewBinding calls this handler through a debouncing click listener.
     */
    @OnClick(R.id.fqa_feedback)
    public void onViewClicked() {
        startActivity(new Intent(context,FeedbackActivity.class));
    }
}
