/*
 * Searches houses with filters passed in the starting Intent and lists the results between a
 * header row and a footer row. onAsyLayoutInit binds the list, copies five string extras onto
 * houseSearchPost and runs it. On success setList replaces any earlier rows with the three
 * adapters, and an empty result also triggers an empty-state view.
 */
package com.lanlavio.pyf.activity;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.helper.view.asy.AsyViewLayout;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.adapter.RecomemndBottomAdapter;
import com.lanlavio.pyf.adapter.RecomemndFirstAdapter;
import com.lanlavio.pyf.adapter.RecomemndListAdapter;
import com.lanlavio.pyf.conn.HouseSearchPost;
import com.lanlavio.pyf.entity.HouseList;
import com.lanlavio.pyf.view.AsyActivityView;
import com.lanlavio.pyf.view.MyRecyclerview;

public class SchemeRecommendActivity extends BaseActivity {
  @BindView(R.id.recommend_recycler_view)
  MyRecyclerview recyclerview;
  private HouseSearchPost houseSearchPost = new HouseSearchPost(new AsyCallBack<HouseList>() {
    @Override
    public void onSuccess(String toast, int type, HouseList info) throws Exception {
      setList(new RecomemndFirstAdapter(context));
      addList(new RecomemndListAdapter(context, info.getData()));
      addList(new RecomemndBottomAdapter(context));

      // The three rows are still added when the result is empty; AsyActivityView.nothing is then
      // called with the empty_view image and the zwsj string.
      if (info.getData().size() == 0) {
        AsyViewLayout.AsyList asyList = new AsyViewLayout.AsyList();
        asyList.comeType = "1";
        asyList.list.add(R.mipmap.empty_view);
        asyList.list.add(R.string.zwsj);
        AsyActivityView.nothing(context, HouseSearchPost.class, asyList);
      }
    }
  });

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentViewAsy(R.layout.activity_scheme_recommend);
  }

  @Override
  public void onAsyLayoutInit(Bundle savedInstanceState) {
    ButterKnife.bind(this);
    setTitleName("方案推荐");
    initRecyclerview(recyclerview);
    // getStringExtra returns null for a missing extra, so any filter the caller leaves out reaches
    // the request as null.
    houseSearchPost.price_max = getIntent().getStringExtra("price_max");
    houseSearchPost.price_min = getIntent().getStringExtra("price_min");
    houseSearchPost.area = getIntent().getStringExtra("area");
    houseSearchPost.house_type = getIntent().getStringExtra("house_type");
    houseSearchPost.inter_tag_id = getIntent().getStringExtra("inter_tag_id");
    houseSearchPost.execute();
  }
}
