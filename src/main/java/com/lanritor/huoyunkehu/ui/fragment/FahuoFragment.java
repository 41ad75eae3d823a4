/*
 * Hosts three child fragments in a pager under a fixed tab row, one tab for each entry of titles.
 * The pager adapter takes the child fragment manager, the fragment list and the titles together,
 * so the order of fragmentList and titles must match, index 0 to 2. Swiping between pages is
 * turned off on the pager, and the tab row is tied to it.
 */
package com.lanritor.huoyunkehu.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.androidkun.xtablayout.XTabLayout;
import com.lanritor.huoyunkehu.R;
import com.lanritor.huoyunkehu.base.BaseFragment;
import com.lanritor.huoyunkehu.ui.adapter.MyFragmentPagerAdapter;
import com.lanritor.huoyunkehu.widget.CustomScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class FahuoFragment extends BaseFragment {

    @BindView(R.id.text_xiaoxi)
    TextView textXiaoxi;
    @BindView(R.id.image_xiaoxibg)
    ImageView imageXiaoxibg;
    @BindView(R.id.text_xiaoxi_num)
    TextView textXiaoxiNum;
    @BindView(R.id.tablayout)
    XTabLayout tablayout;
    @BindView(R.id.viewpager)
    CustomScrollViewPager viewpager;
    @BindView(R.id.layout_top)
    RelativeLayout layoutTop;
    Unbinder unbinder;
    private List<Fragment> fragmentList;
    private MyFragmentPagerAdapter adapter;
    /**
     * Index i titles fragmentList index i.
     */
    private String[] titles = {"发货中", "发货历史", "常发货源"};
    /**
     * Tab selected when the view is built; it must be a valid tab index, 0 to 2 here.
     */
    private int position = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fahuo, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    /*初始化view*/
    private void initView() {

        viewpager.setScrollable(false);
        fragmentList = new ArrayList<>();
        fragmentList.add(new FahuozhongFragment());
        fragmentList.add(new FahuoLishiFragment());
        fragmentList.add(new ChangfahuoFragment());
        // The child fragment manager nests the pages inside this fragment rather than in the
        // activity.
        adapter = new MyFragmentPagerAdapter(getChildFragmentManager(), fragmentList, titles);
        viewpager.setAdapter(adapter);
        // Keeps one page on each side of the current one; with three pages the middle one keeps
        // both neighbours alive.
        viewpager.setOffscreenPageLimit(1);
        // Creates the tabs from the adapter's titles, so getTabAt below only works after this
        // call.
        tablayout.setupWithViewPager(viewpager);
        tablayout.getTabAt(position).select();
        tablayout.setTabMode(XTabLayout.MODE_FIXED);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
