/*
 * Binds the sell-house form's views into SellHouseActivity's fields with ButterKnife's Utils and
 * sends taps on five of them to target.onViewClicked. The constructor looks up each view under
 * source and casts it to the field's type. The five clickable views are also kept here so unbind
 * can detach their listeners. unbind may run only once; it nulls the activity fields and then
 * clears those listeners.
 */
package com.lanlavio.pyf.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlavio.pyf.R;

public class SellHouseActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private SellHouseActivity target;

  /**
   * Held only so unbind can remove the click listener; each is the same view stored in the
   * matching activity field.
   */
  private View sellHousetypeView;
  private View sellFloorView;
  private View sellDecorateView;
  private View sellCustumeView;
  private View sellReleaseView;

  public SellHouseActivity_ViewBinding(SellHouseActivity target) {
    // Uses the window's decor view as the search root, so every id must appear somewhere in the
    // activity's current layout.
    this(target, target.getWindow().getDecorView());
  }

  public SellHouseActivity_ViewBinding(final SellHouseActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view is not
    // an EditText; the quoted string names the field in that message.
    target.sellXqm = Utils.findRequiredViewAsType(source, R.id.sell_xqm, "field 'sellXqm'", EditText.class);
    target.sellDym = Utils.findRequiredViewAsType(source, R.id.sell_dym, "field 'sellDym'", EditText.class);
    View view;
    // Lookup and cast are split so the raw view can be kept for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.sell_housetype, "field 'sellHousetype' and method 'onViewClicked'");
    target.sellHousetype = Utils.castView(view, R.id.sell_housetype, "field 'sellHousetype'", TextView.class);
    sellHousetypeView = view;
    // DebouncingOnClickListener drops a tap that arrives on any debounced view before the next
    // frame after an accepted tap, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views call the same method; the activity tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.sellArea = Utils.findRequiredViewAsType(source, R.id.sell_area, "field 'sellArea'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sell_floor, "field 'sellFloor' and method 'onViewClicked'");
    target.sellFloor = Utils.castView(view, R.id.sell_floor, "field 'sellFloor'", TextView.class);
    sellFloorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sell_decorate, "field 'sellDecorate' and method 'onViewClicked'");
    target.sellDecorate = Utils.castView(view, R.id.sell_decorate, "field 'sellDecorate'", TextView.class);
    sellDecorateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sellExpectPrice = Utils.findRequiredViewAsType(source, R.id.sell_expect_price, "field 'sellExpectPrice'", EditText.class);
    target.sellName = Utils.findRequiredViewAsType(source, R.id.sell_name, "field 'sellName'", EditText.class);
    target.sellPhone = Utils.findRequiredViewAsType(source, R.id.sell_phone, "field 'sellPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sell_custume, "field 'sellCustume' and method 'onViewClicked'");
    target.sellCustume = Utils.castView(view, R.id.sell_custume, "field 'sellCustume'", TextView.class);
    sellCustumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sell_release, "field 'sellRelease' and method 'onViewClicked'");
    target.sellRelease = Utils.castView(view, R.id.sell_release, "field 'sellRelease'", TextView.class);
    sellReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SellHouseActivity target = this.target;
    // A second unbind call fails here before touching anything, since target was nulled the first
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sellXqm = null;
    target.sellDym = null;
    target.sellHousetype = null;
    target.sellArea = null;
    target.sellFloor = null;
    target.sellDecorate = null;
    target.sellExpectPrice = null;
    target.sellName = null;
    target.sellPhone = null;
    target.sellCustume = null;
    target.sellRelease = null;

    // Each anonymous listener captures target, so removing it stops these views from keeping the
    // activity reachable.
    sellHousetypeView.setOnClickListener(null);
    sellHousetypeView = null;
    sellFloorView.setOnClickListener(null);
    sellFloorView = null;
    sellDecorateView.setOnClickListener(null);
    sellDecorateView = null;
    sellCustumeView.setOnClickListener(null);
    sellCustumeView = null;
    sellReleaseView.setOnClickListener(null);
    sellReleaseView = null;
  }
}
