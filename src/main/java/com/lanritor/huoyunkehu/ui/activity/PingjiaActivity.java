/*
 * Shows two fragment pages in a CustomScrollViewPager under a fixed-mode XTabLayout. fragmentList
 * and titles are given to MyFragmentPagerAdapter in the same order: FabiaopingjiaFragment first,
 * then DaipingjiaFragment. setupWithViewPager runs after setAdapter, so the adapter is already
 * present when the tabs are linked to the pager.
 */
package com.lanritor.huoyunkehu.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.lanritor.huoyunkehu.R;
import com.lanritor.huoyunkehu.base.BaseActivity;
import com.lanritor.huoyunkehu.ui.adapter.MyFragmentPagerAdapter;
import com.lanritor.huoyunkehu.ui.fragment.DaipingjiaFragment;
import com.lanritor.huoyunkehu.ui.fragment.FabiaopingjiaFragment;
import com.lanritor.huoyunkehu.widget.CustomScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能： 评价管理，发表的评价和收到的评价两个tab
 */
public class PingjiaActivity extends BaseActivity {

    /**
     * Two labels, one for each page in fragmentList, in the same order.
     */
    private String[] titles = {"发表评价", "收到评价"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pingjia);
        ((TextView) findViewById(R.id.title)).setText("评价管理");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new FabiaopingjiaFragment());
        fragmentList.add(new DaipingjiaFragment());
        CustomScrollViewPager viewpager = findViewById(R.id.viewpager);
        viewpager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, titles));
        XTabLayout tablayout = findViewById(R.id.tablayout);
        tablayout.setupWithViewPager(viewpager);
        // In fixed mode the two tabs share the width instead of scrolling.
        tablayout.setTabMode(XTabLayout.MODE_FIXED);
    }
}
