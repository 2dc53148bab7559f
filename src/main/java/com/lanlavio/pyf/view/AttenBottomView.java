/*
 * Bottom bar with a select-all CheckView and a delete button, reporting both to the one
 * OnCollectAllCallBack given to setOnCollectAllCallBack. A tap anywhere on the bar layout flips
 * the check, and the check's change listener forwards the new state. A tap on the delete text
 * calls onDelete. setCheck lets the host update the box from outside.
 */
package com.lanlavio.pyf.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlavio.helper.view.AppCheck;
import com.lanlavio.pyf.R;

public class AttenBottomView extends LinearLayout implements View.OnClickListener {

    private CheckView check;

    private OnCollectAllCallBack onCollectAllCallBack;

    private TextView deleteButton;

    public AttenBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_bottom_collect_bar, this);
        findViewById(R.id.collect_allbar_layout).setOnClickListener(this);
        deleteButton = findViewById(R.id.collect_allbar_deleteall);
        deleteButton.setOnClickListener(this);
        check = findViewById(R.id.collect_allbar_check_layout);
        // Callback failures, including a callback that was never set, are caught and dropped.
        check.setOnCheckChangeListener(new AppCheck.OnCheckChangeListener() {
            @Override
            public void onCheckChange(View view, boolean isCheck) {
                try {
                    onCollectAllCallBack.onCheckChange(isCheck);
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.collect_allbar_layout:
                // The bar flips the check itself, since CheckView returns false from getOnClick.
                check.setCheck(!check.isCheck());
                break;
            case R.id.collect_allbar_deleteall:
                try {
                    onCollectAllCallBack.onDelete();
                } catch (Exception e) {
                }
                break;
        }
    }

    //设置选中
    public void setCheck(boolean check) {
        // Uses the two-argument setCheck with false, unlike the one-argument call in onClick.
        this.check.setCheck(check, false);
    }

    public interface OnCollectAllCallBack {
        //获取当前是否选中
        void onCheckChange(boolean isCheck);

        //删除
        void onDelete();
    }

    public void setOnCollectAllCallBack(OnCollectAllCallBack onCollectAllCallBack) {
        this.onCollectAllCallBack = onCollectAllCallBack;
    }

    public void setBottomText(String bottomText) {
        deleteButton.setText(bottomText);
    }
}
