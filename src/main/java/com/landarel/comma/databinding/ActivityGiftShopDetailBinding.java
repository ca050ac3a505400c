package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_gift_shop_detail. It exposes the buy button, the number input, the goods
 * image, the progress container and six text views.
 */
public abstract class ActivityGiftShopDetailBinding extends ViewDataBinding {

    @NonNull
    public final Button btnBuy;
    @NonNull
    public final EditText editReceivedNum;
    @NonNull
    public final ImageView imgGoods;
    @NonNull
    public final RelativeLayout rlProgress;
    @NonNull
    public final TextView textDetailInfo;
    @NonNull
    public final TextView textExpDate;
    @NonNull
    public final TextView textFranchise;
    @NonNull
    public final TextView textGoods;
    @NonNull
    public final TextView textGoodsAmount;
    @NonNull
    public final TextView textTitle;
    /**
     * The parameter order must match the subclass casts, bindings[1] to bindings[10]. The six
     * TextViews come last, and reordering them compiles but swaps their text targets.
     */
    protected ActivityGiftShopDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button btnBuy
            , android.widget.EditText editReceivedNum
            , android.widget.ImageView imgGoods
            , android.widget.RelativeLayout rlProgress
            , android.widget.TextView textDetailInfo
            , android.widget.TextView textExpDate
            , android.widget.TextView textFranchise
            , android.widget.TextView textGoods
            , android.widget.TextView textGoodsAmount
            , android.widget.TextView textTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBuy = btnBuy;
        this.editReceivedNum = editReceivedNum;
        this.imgGoods = imgGoods;
        this.rlProgress = rlProgress;
        this.textDetailInfo = textDetailInfo;
        this.textExpDate = textExpDate;
        this.textFranchise = textFranchise;
        this.textGoods = textGoods;
        this.textGoodsAmount = textGoodsAmount;
        this.textTitle = textTitle;
    }

    @NonNull
    public static ActivityGiftShopDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityGiftShopDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_gift_shop_detail under root. With attachToRoot false, root only
        // supplies layout params.
        return ViewDataBinding.<ActivityGiftShopDetailBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_gift_shop_detail, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityGiftShopDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityGiftShopDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent with attachToRoot false means the root view comes back detached, and the
        // caller adds it.
        return ViewDataBinding.<ActivityGiftShopDetailBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_gift_shop_detail, null, false, component);
    }
    @NonNull
    public static ActivityGiftShopDetailBinding bind(@NonNull View view) {
        // The view must come from activity_gift_shop_detail for the cast below to yield this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityGiftShopDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityGiftShopDetailBinding)bind(component, view, com.landarel.comma.R.layout.activity_gift_shop_detail);
    }
}
