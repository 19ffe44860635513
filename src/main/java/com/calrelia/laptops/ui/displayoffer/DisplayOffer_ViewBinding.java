/*
 * Connects a DisplayOffer to its layout. The constructor looks up each view by id, casts it and
 * stores it in a field of the target. It also attaches click listeners that call the target's
 * tvSourceDescClick, buy, favorite and share methods. This object keeps references to the five
 * clicked views so that unbind can later remove their listeners. After one call to unbind, every
 * field and listener set here is cleared.
 */
package com.calrelia.laptops.ui.displayoffer;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrelia.laptops.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public class DisplayOffer_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private DisplayOffer target;

  /**
   * These five views are kept only so that unbind can detach their click listeners. The target has
   * no fields for favorite and share, so these are the only references to those two views.
   */
  private View tvSourceDescView;

  private View btnBuyView;

  private View tvProductDetailsView;

  private View favoriteView;

  private View shareView;

  /**
   * Uses the window's decor view as the search root, so every view in the window's layout can be
   * found.
   */
  public DisplayOffer_ViewBinding(DisplayOffer target) {
    this(target, target.getWindow().getDecorView());
  }

  public DisplayOffer_ViewBinding(final DisplayOffer target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has the wrong type, and the quoted field
    // name appears in the message. A layout change therefore fails here at bind time.
    target.tvProduct = Utils.findRequiredViewAsType(source, R.id.tv_product, "field 'tvProduct'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    // The view is looked up as a plain View first, so the same reference can be cast into the
    // field and also given a click listener.
    view = Utils.findRequiredView(source, R.id.tv_source_desc, "field 'tvSourceDesc' and method 'tvSourceDescClick'");
    target.tvSourceDesc = Utils.castView(view, R.id.tv_source_desc, "field 'tvSourceDesc'", TextView.class);
    tvSourceDescView = view;
    // DebouncingOnClickListener drops a click that arrives before it re-enables itself on the main
    // thread, so a quick double tap runs the target method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvSourceDescClick();
      }
    });
    target.ratingCount = Utils.findRequiredViewAsType(source, R.id.rating_count, "field 'ratingCount'", TextView.class);
    target.ratingProduct = Utils.findRequiredViewAsType(source, R.id.ratingProduct, "field 'ratingProduct'", AppCompatRatingBar.class);
    target.store = Utils.findRequiredViewAsType(source, R.id.store, "field 'store'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvRelatedProduct = Utils.findRequiredViewAsType(source, R.id.rv_related_product, "field 'rvRelatedProduct'", RecyclerView.class);
    target.flipperGlobal = Utils.findRequiredViewAsType(source, R.id.flipper_global, "field 'flipperGlobal'", ViewFlipper.class);
    target.flipper = Utils.findRequiredViewAsType(source, R.id.flipper, "field 'flipper'", ViewFlipper.class);
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'buy'");
    target.btnBuy = Utils.castView(view, R.id.btn_buy, "field 'btnBuy'", Button.class);
    btnBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buy();
      }
    });
    // Tapping the product details text also calls buy, the same action as the buy button.
    view = Utils.findRequiredView(source, R.id.tv_product_details, "field 'tvProductDetails' and method 'buy'");
    target.tvProductDetails = Utils.castView(view, R.id.tv_product_details, "field 'tvProductDetails'", TextView.class);
    tvProductDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buy();
      }
    });
    target.bannerShimmer = Utils.findRequiredViewAsType(source, R.id.banner_shimmer, "field 'bannerShimmer'", ShimmerFrameLayout.class);
    target.adMobBannerContainer = Utils.findRequiredViewAsType(source, R.id.ad_mob_banner_container, "field 'adMobBannerContainer'", LinearLayout.class);
    target.adMobBannerContainerBottom = Utils.findRequiredViewAsType(source, R.id.ad_mob_banner_container_bottom, "field 'adMobBannerContainerBottom'", LinearLayout.class);
    target.facebookBannerContainer = Utils.findRequiredViewAsType(source, R.id.facebook_banner_container, "field 'facebookBannerContainer'", LinearLayout.class);
    target.storeTitle = Utils.findRequiredViewAsType(source, R.id.store_title, "field 'storeTitle'", TextView.class);
    target.rvStores = Utils.findRequiredViewAsType(source, R.id.rv_stores, "field 'rvStores'", RecyclerView.class);
    target.tvRelatedProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_related_product_title, "field 'tvRelatedProductTitle'", TextView.class);
    // favorite and share are bound only for their click methods, and no target field receives
    // these views.
    view = Utils.findRequiredView(source, R.id.favorite, "method 'favorite'");
    favoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.favorite();
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'share'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.share();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied into a local before this.target is cleared. This lets the nulling below
    // still reach the old target, while a second unbind call hits the check and throws.
    DisplayOffer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all 21 view fields drops the target's references to the layout once it is unbound.
    target.tvProduct = null;
    target.tvPrice = null;
    target.tvOldPrice = null;
    target.tvDiscount = null;
    target.tvSourceDesc = null;
    target.ratingCount = null;
    target.ratingProduct = null;
    target.store = null;
    target.toolbar = null;
    target.rvRelatedProduct = null;
    target.flipperGlobal = null;
    target.flipper = null;
    target.btnBuy = null;
    target.tvProductDetails = null;
    target.bannerShimmer = null;
    target.adMobBannerContainer = null;
    target.adMobBannerContainerBottom = null;
    target.facebookBannerContainer = null;
    target.storeTitle = null;
    target.rvStores = null;
    target.tvRelatedProductTitle = null;

    // Removing the listeners stops a late click from calling methods on a target that is no longer
    // bound.
    tvSourceDescView.setOnClickListener(null);
    tvSourceDescView = null;
    btnBuyView.setOnClickListener(null);
    btnBuyView = null;
    tvProductDetailsView.setOnClickListener(null);
    tvProductDetailsView = null;
    favoriteView.setOnClickListener(null);
    favoriteView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
