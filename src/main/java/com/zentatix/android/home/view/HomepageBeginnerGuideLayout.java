/*
 * Builds a rounded white card of beginner steps (sign up, verify, recharge, trade) with a tutorial
 * link and a close icon. init inflates the layout into this view and wires each control to a
 * listener that receives this layout. It then gives the card RecyclerView layout params with a
 * 10dp top margin, picks the recharge label, and hides the card.
 */
package com.zentatix.android.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zentatix.android.home.R;

import app.util3.FragmentUtils;
import app.common.util.AppUtils;
import app.home.listener.BeginnerGuideClickListener;
import app.home.listener.GuideDismissListener;
import app.home.listener.TutorialClickListener;

/**
 * <pre>
 *      desc  : 首页新手引导
 */
public class HomepageBeginnerGuideLayout extends ConstraintLayout {

    public HomepageBeginnerGuideLayout(Context context) {
        super(context);
        init(context);
    }

    public HomepageBeginnerGuideLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HomepageBeginnerGuideLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public TextView signupStepText;
    public TextView verifiedText;
    public TextView rechargeText;
    public TextView transactionText;
    public ImageView closeIcon;
    public TextView viewGuideText;

    public final void init(Context context) {
        this.setBackgroundResource(R.drawable.shape_ffffff_r8_bg);
        LayoutInflater.from(context).inflate(R.layout.view_homepage_beginner_guide_layout, this);
        viewGuideText = findViewById(R.id.viewBeginnerGuideTV);
        closeIcon = findViewById(R.id.guideClosedIV);
        signupStepText = findViewById(R.id.signupStepTV);
        verifiedText = findViewById(R.id.verifiedTV);
        rechargeText = findViewById(R.id.rechargeTV);
        transactionText = findViewById(R.id.transactionTV);

        closeIcon.setOnClickListener(new GuideDismissListener(this));
        viewGuideText.setOnClickListener(new TutorialClickListener(this));
        // Each of the four step texts gets its own BeginnerGuideClickListener instance, all bound
        // to this layout.
        signupStepText.setOnClickListener(new BeginnerGuideClickListener(this));
        verifiedText.setOnClickListener(new BeginnerGuideClickListener(this));
        rechargeText.setOnClickListener(new BeginnerGuideClickListener(this));
        transactionText.setOnClickListener(new BeginnerGuideClickListener(this));

        // RecyclerView.LayoutParams extends MarginLayoutParams, which is what allows the top
        // margin below. It is also the params type a RecyclerView expects on its children.
        ViewGroup.MarginLayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = AppUtils.dpToPx(10F);
        this.setLayoutParams(params);

        // The label is chosen once, at construction, from FragmentUtils.isBuyCoinsEnabled; a later
        // change to that flag does not relabel an existing view.
        rechargeText.setText(AppUtils.getString(FragmentUtils.isBuyCoinsEnabled() ? R.string.buy_coins : R.string.pay));

        // The card starts hidden and stays GONE until other code makes it visible.
        setVisibility(View.GONE);
    }
}
