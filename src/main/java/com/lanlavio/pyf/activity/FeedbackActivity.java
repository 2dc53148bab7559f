/*
 * Feedback form screen with a text box, a live length counter, a contact field, a recycler and a
 * commit view. onAsyLayoutInit first asks for camera permission through PermissionGen. It then
 * binds the views, sets the title and attaches a watcher that rewrites the counter on every edit.
 * The commit click reaches onViewClicked through FeedbackActivity_ViewBinding.
 */
package com.lanlavio.pyf.activity;

import android.Manifest;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanlavio.pyf.R;
import com.lanlavio.pyf.view.MyRecyclerview;

import kr.co.namee.permissiongen.PermissionGen;

public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.feed_ed)
    EditText feedEd;
    @BindView(R.id.feed_number)
    TextView feedNumber;
    @BindView(R.id.feed_rec)
    MyRecyclerview feedRec;
    @BindView(R.id.feed_lxfs)
    EditText feedLxfs;
    @BindView(R.id.feed_commit)
    TextView feedCommit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_feedback);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        // The request is tagged with code 103 and runs before the views are bound.
        PermissionGen.with(this).addRequestCode(103).permissions(Manifest.permission.CAMERA).request();
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.feedback));

        feedEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //实时获取输入框内容，对应输入框变化而变化
                feedNumber.setText(charSequence.toString().length() +"/"+200);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    /**
     * FeedbackActivity_ViewBinding binds this handler to the commit view with a debouncing
     * listener.
     */
    @OnClick(R.id.feed_commit)
    public void onViewClicked() {
    }
}
