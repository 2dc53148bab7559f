/*
 * Shows a search screen that loads a set of label tags and opens CheapHouseActivity from either a
 * tag or typed text. Once the layout is ready, the views are bound, the text field takes focus
 * with the soft keyboard forced visible, and searchPost is fired. A successful response fills the
 * tag flow layout through CommenttagAdapter. Tapping a tag passes that tag's id with an empty key.
 * Tapping the search icon passes an empty id with the typed text as key, so exactly one of the two
 * extras carries a value.
 */
package com.lanlavio.pyf.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.adapter.CommenttagAdapter;
import com.lanlavio.pyf.conn.SearchPost;
import com.lanlavio.pyf.entity.RegisterlabelBean;
import com.lanlavio.pyf.view.flowlayout.MyFlowLayout;
import com.lanlavio.pyf.view.flowlayout.MyTagFlowLayout;

/***
 * 搜索
 */
public class NewSearchActivity extends BaseActivity {

    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.search_search)
    ImageView searchSearch;
    @BindView(R.id.search_tag)
    MyTagFlowLayout searchTag;

    /**
     * The callback writes to searchTag and reads context, so execute must not run before the views
     * are bound; onAsyLayoutInit calls it only after ButterKnife.bind.
     */
    public SearchPost searchPost = new SearchPost(new AsyCallBack<RegisterlabelBean>() {
        @Override
        public void onSuccess(String toast, int type, Object extra, RegisterlabelBean searchlabelBean) throws Exception {
            // The same data list is given to the adapter and read back in the click listener, so a
            // tag's position indexes straight into it.
            adapter = new CommenttagAdapter(context, searchlabelBean.getData());
            searchTag.type = 0;
            searchTag.setAdapter(adapter);
            searchTag.setOnTagClickListener(new MyTagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, MyFlowLayout parent) {
                    // Concatenating with "" turns the numeric tag id into the String extra that
                    // the key search also uses; returning true marks the tap as handled.
                    startActivity(new Intent(context, CheapHouseActivity.class).putExtra("id", "" + searchlabelBean.getData().get(position).getInter_tag_id()).putExtra("key", ""));
                    return true;
                }
            });
        }
    });

    CommenttagAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_new_search);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // Focus is requested and the keyboard state is set before the request is sent, so the user
        // can type while the tags load.
        searchEdit.setFocusable(true);
        searchEdit.setFocusableInTouchMode(true);
        searchEdit.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        searchPost.execute();
    }

    @OnClick(R.id.search_search)
    public void onViewClicked() {
        // The typed text is passed as is, including an empty string, with no check here.
        startActivity(new Intent(context, CheapHouseActivity.class).putExtra("id", "").putExtra("key", searchEdit.getText().toString()));
    }
}
