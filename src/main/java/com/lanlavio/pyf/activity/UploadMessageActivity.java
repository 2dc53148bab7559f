/*
 * Collects six customer fields from a form and sends them either as a new record or as an edit of
 * an existing one. onAsyLayoutInit binds the views. When the intent carries an "item", it also
 * pre-fills the form, stores that record's id on the change request and sets type to 1. On submit,
 * each field is checked in order and copied into both request objects, and type then picks which
 * request runs. A response code of 0 opens a confirmation dialog whose confirm action closes this
 * screen.
 */
package com.lanlavio.pyf.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanlavio.helper.activity.ActivityStack;
import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.helper.util.UtilToast;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.conn.ChangeCustomePost;
import com.lanlavio.pyf.conn.UpCustomeMessagePost;
import com.lanlavio.pyf.dialog.UploadSuccessDialog;
import com.lanlavio.pyf.entity.CheckVerBean;
import com.lanlavio.pyf.entity.CustomeDetail;

public class UploadMessageActivity extends BaseActivity {


    @BindView(R.id.upload_name)
    EditText uploadName;

    @BindView(R.id.upload_phone)
    EditText uploadPhone;

    @BindView(R.id.upload_address)
    EditText uploadAddress;

    @BindView(R.id.upload_come)
    EditText uploadCome;

    @BindView(R.id.upload_mblp)
    EditText uploadMblp;

    @BindView(R.id.upload_note)
    EditText uploadNote;

    @BindView(R.id.upload_submit)
    TextView uploadSubmit;

    /**
     * Decides which request the submit button runs. It is set only in onAsyLayoutInit, so it stays
     * 0 unless an item was passed in.
     */
    public int type=0;//0 添加  1 修改

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_upload_message);

    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleName(getString(R.string.sckhxx));
        if (getIntent().getSerializableExtra("item") != null) {
            CustomeDetail.DataBean item= (CustomeDetail.DataBean) getIntent().getSerializableExtra("item");
            uploadName.setText(item.getName());
            uploadPhone.setText(item.getPhone());
            uploadAddress.setText(item.getAddress());
            uploadCome.setText(item.getSource());
            uploadMblp.setText(item.getTarg_prop());
            uploadNote.setText(item.getRemarks());
            // Field initializers run when the activity is constructed, so changeCustomePost
            // already exists here even though it is declared further down. String concatenation
            // turns the id into text.
            changeCustomePost.agent_custo_id=item.getAgent_custo_id()+"";
            type=1;
        }else{
            type=0;
        }

    }


    /**
     * Handles add requests. Inside this callback, the type parameter hides the activity's type
     * field.
     */
    private UpCustomeMessagePost upCustomeMessagePost = new UpCustomeMessagePost(new AsyCallBack<CheckVerBean>() {

        @Override
        public void onSuccess(String toast, int type, Object extra, CheckVerBean entity) throws Exception {
            UtilToast.show(entity.getMessage());
            // The server message is toasted for every response, but only code 0 shows the dialog,
            // so an unsuccessful save leaves the form open for correction.
            if (entity.getCode() == 0) {
                new UploadSuccessDialog(UploadMessageActivity.this.context){
                    @Override
                    public void onAffirm() {
                        UploadMessageActivity.this.finish();
                    }
                }.show();
            }
        }
        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
            UtilToast.show("请检查网络连接");
        }
    });


    /**
     * Handles edit requests. On confirm it also asks ActivityStack to finish the customer list and
     * customer detail screens before this one closes.
     */
    private ChangeCustomePost changeCustomePost=new ChangeCustomePost(new AsyCallBack<CheckVerBean>() {
        @Override
        public void onSuccess(String toast, int type, CheckVerBean entity) throws Exception {
            UtilToast.show(entity.getMessage());
            if (entity.getCode() == 0) {
                new UploadSuccessDialog(UploadMessageActivity.this.context){
                    @Override
                    public void onAffirm() {
                        ActivityStack.finishActivity(MyCustomerActivity.class);
                        ActivityStack.finishActivity(MyCustomerdetailActivity.class);
                        UploadMessageActivity.this.finish();

                    }
                }.show();
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
            UtilToast.show("请检查网络连接");
        }
    });


    /**
     * Checks run in form order and stop at the first empty field. For example, name "Li" with an
     * empty phone shows the phone toast and sends nothing, even though "Li" was already copied
     * into both requests; the next submit overwrites it. isEmpty lets whitespace-only text pass.
     */
    @OnClick(R.id.upload_submit)
    public void onViewClicked() {


        if (uploadName.getText().toString().isEmpty()) {
            UtilToast.show("请输入客户姓名");
            return;
        }
        upCustomeMessagePost.name = changeCustomePost.name=uploadName.getText().toString();


        if (uploadPhone.getText().toString().isEmpty()) {
            UtilToast.show("请输入客户电话");
            return;
        }
        upCustomeMessagePost.phone = changeCustomePost.phone=uploadPhone.getText().toString();

        if (uploadAddress.getText().toString().isEmpty()) {
            UtilToast.show("请输入客户地址");
            return;
        }
        upCustomeMessagePost.address=changeCustomePost.address=uploadAddress.getText().toString();

        if (uploadCome.getText().toString().isEmpty()) {
            UtilToast.show("请输入客户来源");
            return;
        }
        upCustomeMessagePost.source=changeCustomePost.source=uploadCome.getText().toString();

        if (uploadMblp.getText().toString().isEmpty()) {
            UtilToast.show("请输入目标楼盘");
            return;
        }
        upCustomeMessagePost.targ_prop=changeCustomePost.targ_prop=uploadMblp.getText().toString();

        if (uploadNote.getText().toString().isEmpty()) {
            UtilToast.show("请输入备注");
            return;
        }
        upCustomeMessagePost.remarks =changeCustomePost.remarks=uploadNote.getText().toString();


        // Both requests now hold identical form values, and only type decides which one executes.
        if(type==0){
            upCustomeMessagePost.execute();
        }else{
            changeCustomePost.execute();
        }

    }


}
