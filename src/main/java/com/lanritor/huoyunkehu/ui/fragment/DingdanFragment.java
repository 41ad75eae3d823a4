/*
 * Hosts the order screen: a tab strip over a pager of seven DingdanListFragment pages that cannot
 * be swiped, plus a search icon. Each page is built with its own status value. initView builds the
 * pages, hands them and the titles to the pager adapter, links the tabs to the pager and selects
 * the starting tab. Events from the payment, delivery and rating screens move the tabs to a
 * matching page.
 */
package com.lanritor.huoyunkehu.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.androidkun.xtablayout.XTabLayout;
import com.lanritor.huoyunkehu.R;
import com.lanritor.huoyunkehu.base.BaseFragment;
import com.lanritor.huoyunkehu.bean.EventFlag;
import com.lanritor.huoyunkehu.ui.activity.DingdanSearchActivity;
import com.lanritor.huoyunkehu.ui.adapter.MyFragmentPagerAdapter;
import com.lanritor.huoyunkehu.widget.CustomScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class DingdanFragment extends BaseFragment {



    @BindView(R.id.image_sousuo)
    ImageView imageSousuo;
    @BindView(R.id.tablayout)
    XTabLayout tablayout;
    @BindView(R.id.viewpager)
    CustomScrollViewPager viewpager;
    Unbinder unbinder;
    private List<Fragment> fragmentList;
    private MyFragmentPagerAdapter adapter;
    /**
     * The title at index i labels the page at fragmentList index i, so both lists must keep the
     * same order and length: seven entries each.
     */
    private String[] titles = {"全部", "待接单", "待接货","运输中" ,"待完成", "待评价", "取消"};
    /**
     * Index of the tab selected when the view is built; 0 is the first page.
     */
    private int position=0;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_dingdan, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    @Subscribe
    public void onEvent(EventFlag eventFlag){
        if ("WXpaySuccess".equals(eventFlag.getFlag())||"paySuccess".equals(eventFlag.getFlag())){
            // Up to index 5, each tab index is one more than its page's constructor value. So tab
            // 5 is the page built with 4, and tab 3 below is the page built with 2.
            tablayout.getTabAt(5).select();
        }else if ("songdaSuccess".equals(eventFlag.getFlag())){
            tablayout.getTabAt(3).select();
        }else if ("pingjiaSuccess".equals(eventFlag.getFlag())){
            tablayout.getTabAt(0).select();
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    private void initView() {

        // With swiping turned off, pages change only through the tabs or through onEvent.
        viewpager.setScrollable(false);//设置不能滚动

        fragmentList = new ArrayList<>();
        fragmentList.add(new DingdanListFragment(-1));//全部
        fragmentList.add(new DingdanListFragment(0));//待接单
        fragmentList.add(new DingdanListFragment(1));//待接货
        fragmentList.add(new DingdanListFragment(2));//运输中
        fragmentList.add(new DingdanListFragment(3));//待完成
        fragmentList.add(new DingdanListFragment(4));//待评价
        fragmentList.add(new DingdanListFragment(6));//取消

        adapter = new MyFragmentPagerAdapter(getChildFragmentManager(), fragmentList, titles);
        viewpager.setAdapter(adapter);
        tablayout.setxTabDisplayNum(5);//文字适配
        tablayout.setupWithViewPager(viewpager);

        // Tabs exist only after setupWithViewPager, so this selection must come after it.
        tablayout.getTabAt(position).select();

        tablayout.setTabMode(XTabLayout.MODE_SCROLLABLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.image_sousuo)
    public void onViewClicked() {
        // Opens the search screen with no extras.
        go(DingdanSearchActivity.class);

    }


}
