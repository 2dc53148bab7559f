/*
 * Builds a bottom-anchored list of full-width white rows in code and shows it from the
 * constructor, so creating the object is enough to display it. Clicks from the two delete rows and
 * from cancel all reach onClick, which tells them apart by identity with the stored row fields.
 */
package com.lanlavio.pyf.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlavio.helper.scale.ScaleScreenHelperFactory;
import com.lanlavio.pyf.R;

/**
 * Bottom menu under a title: delete this one, delete all, or cancel. Building it shows it; any
 * choice dismisses it after its callback. The view is built in code (no layout names it).
 */
public abstract class DeleteDialog extends BaseDialog implements View.OnClickListener {

    private TextView deleteOne;
    private TextView deleteAll;

    public DeleteDialog(Context context, String title) {
        super(context);
        Window window = getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        window.setGravity(Gravity.BOTTOM);
        // show runs before the content exists; setContentView afterwards fills the window that is
        // already on screen.
        show();

        LinearLayout menu = new LinearLayout(context);
        menu.setOrientation(LinearLayout.VERTICAL);
        menu.setBackgroundColor(context.getResources().getColor(R.color.f5));
        TextView titleView = item(context, title, R.color.s99);
        // item attached this dialog as the listener. The listener is cleared first and clickable
        // is turned off after it, because setting a listener leaves the view clickable.
        titleView.setOnClickListener(null);
        titleView.setClickable(false);
        menu.addView(titleView);
        deleteOne = item(context, "删除此条", R.color.red);
        menu.addView(deleteOne);
        deleteAll = item(context, "全部删除", R.color.red);
        menu.addView(deleteAll);
        TextView cancel = item(context, "取消", R.color.s33);
        ((LinearLayout.LayoutParams) cancel.getLayoutParams()).topMargin = ScaleScreenHelperFactory.getInstance().getWidthHeight(12);
        menu.addView(cancel);
        setContentView(menu);
    }

    private TextView item(Context context, String text, int color) {
        TextView item = new TextView(context);
        item.setText(text);
        item.setGravity(Gravity.CENTER);
        item.setTextColor(context.getResources().getColor(color));
        item.setBackgroundColor(Color.WHITE);
        ScaleScreenHelperFactory.getInstance().loadViewSize(item, 30);
        item.setOnClickListener(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                ScaleScreenHelperFactory.getInstance().getWidthHeight(100));
        // The 1-pixel gap exposes the menu's background between rows as a thin divider.
        params.bottomMargin = 1;
        item.setLayoutParams(params);
        return item;
    }

    public abstract void onDeleteOne();

    public abstract void onDeleteAll();

    /**
     * Every choice ends here, after its callback; cancel only dismisses.
     */
    @Override
    public void onClick(View view) {
        // The title row never gets here, since its listener was removed; the cancel row matches
        // neither branch.
        if (view == deleteOne) {
            onDeleteOne();
        } else if (view == deleteAll) {
            onDeleteAll();
        }
        dismiss();
    }
}
