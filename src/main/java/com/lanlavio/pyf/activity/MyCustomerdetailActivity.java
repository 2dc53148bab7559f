/*
 * Loads one customer record using the id passed in the intent and fills the detail text views; the
 * user can then edit or delete that record. customeDetailPost and deleteCustomePost get the same
 * id before the detail request runs. The loaded record is kept in bean so the edit button can pass
 * it to UploadMessageActivity. A successful delete posts a CustomeDetail event, which makes
 * MyCustomerActivity reload its list, and then closes this screen.
 */
package com.lanlavio.pyf.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.helper.util.UtilToast;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.conn.CustomeDetailPost;
import com.lanlavio.pyf.conn.DeleteCustomePost;
import com.lanlavio.pyf.entity.CheckVerBean;
import com.lanlavio.pyf.entity.CustomeDetail;

import org.greenrobot.eventbus.EventBus;

public class MyCustomerdetailActivity extends BaseActivity {
    @BindView(R.id.cusdetail_name)
    TextView cusdetailName;
    @BindView(R.id.cusdetail_phone)
    TextView cusdetailPhone;
    @BindView(R.id.cusdetail_address)
    TextView cusdetailAddress;
    @BindView(R.id.cusdetail_come)
    TextView cusdetailCome;
    @BindView(R.id.cusdetail_house)
    TextView cusdetailHouse;
    @BindView(R.id.cusdetail_remarks)
    TextView cusdetailRemarks;
    @BindView(R.id.cusdetail_state)
    TextView cusdetailState;
    @BindView(R.id.cusdetail_edit)
    TextView cusdetailEdit;
    @BindView(R.id.cusdetail_delete)
    TextView cusdetailDelete;
    /**
     * Last record loaded by customeDetailPost; null until that request succeeds.
     */
    public CustomeDetail.DataBean bean;

    public CustomeDetailPost customeDetailPost = new CustomeDetailPost(new AsyCallBack<CustomeDetail>() {
        @Override
        public void onSuccess(String toast, int type, CustomeDetail bean) throws Exception {
            MyCustomerdetailActivity.this.bean = bean.getData();
            cusdetailName.setText(bean.getData().getName());
            cusdetailPhone.setText(bean.getData().getPhone());
            cusdetailAddress.setText(bean.getData().getAddress());
            cusdetailCome.setText(bean.getData().getSource());
            cusdetailHouse.setText(bean.getData().getTarg_prop());
            cusdetailRemarks.setText(bean.getData().getRemarks());
            // Status 2 shows "not approved" with the mycustomer_no background and 1 shows
            // "approved" with mycustomer_yes. Any other value shows "under review" with
            // mycustomer_ing.
            if(bean.getData().getStatus()==2){
                cusdetailState.setText("未通过审核");
                cusdetailState.setBackgroundResource(R.mipmap.mycustomer_no);
            }else if(bean.getData().getStatus()==1){
                cusdetailState.setText("已通过审核");
                cusdetailState.setBackgroundResource(R.mipmap.mycustomer_yes);
            }else{
                cusdetailState.setText("审核中");
                cusdetailState.setBackgroundResource(R.mipmap.mycustomer_ing);
            }
        }

        @Override
        public void onFail(String toast, int code,Object data) throws Exception {
            super.onFail(toast, code,data);
            UtilToast.show(toast);
        }
    });
    private DeleteCustomePost deleteCustomePost=new DeleteCustomePost(new AsyCallBack<CheckVerBean>() {
        @Override
        public void onSuccess(String toast, int type, CheckVerBean bean) throws Exception {
            UtilToast.show(bean.getMessage());
            // The server message is shown every time, but only code 0 counts as a completed
            // delete.
            if(bean.getCode()==0){
                // MyCustomerActivity ignores the event's contents and only uses it as a signal to
                // reload page 1.
                EventBus.getDefault().post(new CustomeDetail());
                finish();
            }
        }

        @Override
        public void onFail(String toast, int code,Object data) throws Exception {
            // A failed delete shows a fixed network-failure message rather than the toast passed
            // in.
            UtilToast.show("网络连接失败");
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_customer_detail);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.mycustomer));
        String id=getIntent().getStringExtra("id");
        // Both requests target the same id, so a delete removes the record currently on screen.
        deleteCustomePost.agent_custo_id=customeDetailPost.agent_custo_id=id;
        customeDetailPost.execute();
    }

    @OnClick({R.id.cusdetail_edit, R.id.cusdetail_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cusdetail_edit:
                // The currently loaded record is passed as the item extra for editing.
                startActivity(new Intent(context, UploadMessageActivity.class).putExtra("item",bean));
                break;
            case R.id.cusdetail_delete:
                deleteCustomePost.execute();
                break;
        }
    }
}
