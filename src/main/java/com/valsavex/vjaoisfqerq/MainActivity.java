/*
 * Hosts the main screen: a bottom tab segment tied to a non-swipeable pager holding three
 * fragments, plus a banner ad container. initView runs the setup in a fixed order: the tabs are
 * built and added first, then the fragments and pager adapter are created and the segment is
 * linked to the pager, and finally the ad setup runs. Because the segment is linked with tabs that
 * were added by hand, the position of each added tab must match the position of its fragment in
 * the fragments list.
 */
package com.valsavex.vjaoisfqerq;

import android.graphics.Typeface;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.valsavex.ciausdqedsxxas.R;
import com.valsavex.vjaoisfqerq.ad.AdActivity;
import com.valsavex.vjaoisfqerq.ad.AdConfig;
import com.valsavex.vjaoisfqerq.ad.AdManager;
import com.valsavex.vjaoisfqerq.base.BaseFragment;
import com.valsavex.vjaoisfqerq.fragment.ArticleFragment;
import com.valsavex.vjaoisfqerq.fragment.MineFragment;
import com.valsavex.vjaoisfqerq.fragment.NoteFragment;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainActivity extends AdActivity {


    /**
     * These fields are filled by MainActivity_ViewBinding from the inflated layout, so they stay
     * package-visible and must not be used before binding.
     */
    @BindView(R.id.pager)
    QMUIViewPager viewPager;
    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    /**
     * Built once in initFragments and handed to the pager adapter, which returns these same
     * instances rather than creating new ones.
     */
    private ArrayList<BaseFragment> fragments;
    private HashMap<String, Class<? extends BaseFragment>> fragmentMap = new HashMap<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // Sets the fade animation for the transition into this screen.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        initTabs();
        initFragments();
        initAd();
    }

    private void initFragments() {
        fragments = new ArrayList<>();
        fragments.add(new NoteFragment());
        fragments.add(new ArticleFragment());
        fragments.add(new MineFragment());
        // Each position maps to one fragment: 0 note, 1 article, 2 mine, matching the tabs 首页, 统计
        // and 我的 added in initTabs.
        viewPager.setAdapter(new PagerAdapter(getSupportFragmentManager(), fragments));
        // With swiping disabled, pages change only when a tab is tapped.
        viewPager.setSwipeable(false);
        // The false argument keeps the hand-built tabs instead of taking titles from the adapter.
        tabSegment.setupWithViewPager(viewPager, false);
    }

    private void initTabs() {
        // One builder is reused for every tab. Settings made once here (bold typeface, the 1.0F
        // value, the 12dp sizes) carry over to all later tabs. Icons, text and flags are set again
        // before each builder.build(this).
        QMUITabBuilder builder = tabSegment.tabBuilder();
        builder.setTypeface(null, Typeface.DEFAULT_BOLD);
        builder.setSelectedIconScale(1.0F);
        builder.setTextSize(QMUIDisplayHelper.dp2px(this, 12), QMUIDisplayHelper.dp2px(this, 12));
        builder.setDynamicChangeIconColor(false);
        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_sel));
        builder.setText("首页");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tab1 = builder.build(this);

        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_sel));
        builder.setText("统计");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tab2 = builder.build(this);

        // built but not added to the tab segment
        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_sel));
        builder.setText("饮品库");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        builder.build(this);

        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab4_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab4_sel));
        builder.setText("工具");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        builder.build(this);

        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab4_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab4_sel));
        builder.setText("我的");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tab5 = builder.build(this);


        // Only three tabs are added, in the same order as the three fragments, so tab index and
        // page index line up.
        tabSegment.addTab(tab1);
        tabSegment.addTab(tab2);
        tabSegment.addTab(tab5);
        // Redraws the segment so the newly added tabs are shown.
        tabSegment.notifyDataChanged();
    }

    private void initAd() {
        // When ads are switched off, the banner container is left empty and no ad setup runs.
        if (AdConfig.skipAd) return;
        // For ad type 2 only, the shared manager is set up with auto refresh turned off before the
        // banner loads; other types go straight to the banner.
        if (AdConfig.adType == 2) {
            AdManager manager = AdManager.getInstance();
            manager.init(this);
            manager.setAutoRefresh(false);
        }
        loadBanner(bannerView);
    }

    /**
     * Serves a fixed list of prebuilt fragments; the count follows the list size.
     */
    private class PagerAdapter extends FragmentPagerAdapter {

        private List<BaseFragment> items;
        public PagerAdapter(FragmentManager fm, List<BaseFragment> items) {
            // With this behaviour, only the visible page is moved to the resumed state, and the
            // other pages stay started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Fragment getItem(int position) {
            return items.get(position);
        }
    }
}
