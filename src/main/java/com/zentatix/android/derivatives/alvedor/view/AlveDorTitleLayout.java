/*
 * The trading header bar shows the current pair's name and an optional product-intro icon. Both
 * constructors inflate the header layout into this view, bind the annotated fields and clicks, and
 * then set the icon's visibility. Tapping the name or the switch area opens the pair-switch
 * dialog, and tapping the icon opens the intro dialog. Icon visibility depends on a static flag in
 * AlveDorGuideHelper, which is shared by every instance.
 */
package com.zentatix.android.derivatives.alvedor.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentatix.android.base.component.dialog.BaseDialog;
import com.zentatix.android.derivatives.alvedor.dialog.AlveDorProductIntroDialog;
import com.zentatix.android.derivatives.alvedor.dialog.AlveDorSwitchDialog;

import app.alvedor.guide.AlveDorGuideHelper;
import app.util2.ViewUtil;
import app.util3.FragmentUtils;

/**
 * 标题区域
 */
public class AlveDorTitleLayout extends ConstraintLayout {

    @BindView(R.id.alvedor_symbol_title_tv)
    public TextView coinName;//交易对名字

    @BindView(R.id.alvedor_symbol_intro_iv)
    public ImageView productIntro;//MAKERPAL产品介绍

    public AlveDorTitleLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // The layout must be inflated before bind so the bound ids exist. refreshIntroVisibility
        // runs after bind, because productIntro is null until then.
        ViewUtil.inflateView(context, R.layout.alvedor_layout_head, this);
        ButterKnife.bind(this);
        refreshIntroVisibility();
    }

    public AlveDorTitleLayout(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        ViewUtil.inflateView(context, R.layout.alvedor_layout_head, this);
        ButterKnife.bind(this);
        refreshIntroVisibility();
    }

    @OnClick(R.id.alvedor_symbol_intro_iv)
    public void clickProduceIntroView()
    {
        if (ViewUtil.isRapidClick())
        {
            return;
        }
        BaseDialog dialog = new AlveDorProductIntroDialog();
        // The flag is set before showDialog so it applies when the dialog is shown.
        dialog.cancelableOnTouch = false;
        dialog.showDialog(getContext());
    }

    /**
     * 切换交易对
     */
    @OnClick({R.id.alvedor_symbol_title_tv, R.id.alvedor_symbol_switch_layout})
    public void clickSwitchTradingPair()
    {
        if (ViewUtil.isRapidClick())
        {
            return;
        }
        AlveDorSwitchDialog dialog = new AlveDorSwitchDialog();
        Bundle bundle = dialog.getArguments();
        // If the dialog has no arguments, it gets an empty Bundle. It always ends up with
        // arguments, although nothing is added to them here.
        if (bundle == null)
        {
            bundle = new Bundle();
        }
        dialog.setArguments(bundle);
        dialog.showDialog(getContext());
    }

    /**
     * 刷新产品介绍图标的显示状态
     */
    public void refreshIntroVisibility()
    {
        if (productIntro != null)
        {
            // The stored value is only read while the static flag is false. Once it is true, no
            // instance reads it again and the icon stays visible.
            if (!AlveDorGuideHelper.bannerShown)
            {
                AlveDorGuideHelper.bannerShown = FragmentUtils.verifyStoredValue("alvedor_banner_isshow", false);
            }
            productIntro.setVisibility(AlveDorGuideHelper.bannerShown ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 设置标题文字
     *
     * @param title 标题文字
     */
    public void setTitle(String title)
    {
        // The guard lets the title be set before binding without a crash.
        if (coinName != null)
        {
            coinName.setText(title);
        }
    }
}
