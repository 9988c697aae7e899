/*
 * Fetches the list of rounds from the "rounds" endpoint and turns each round into one ViewPager
 * page, with the round's title on the indicator tabs. loadData shows the loading panel. On success
 * it hides that panel, installs a pager adapter backed by the returned list and binds the
 * indicator to the pager. On failure it shows the error panel, whose button calls loadData again.
 * Every widget is fetched from the IndexDdqView given to the constructor, each time it is needed.
 */
package com.tallefen.shoppingguide.page.index.ddq.presenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.tallefen.shoppingguide.model.RushBuyRoundBean;
import com.tallefen.shoppingguide.network.ApiClient;
import com.tallefen.shoppingguide.page.index.ddq.IndexDdqNewListFragment;
import com.tallefen.shoppingguide.page.index.ddq.IndexDdqView;

import java.util.List;

/**
 * 咚咚抢：加载场次，每个场次一页
 */
public class IndexDdqPresenterImpl implements IndexDdqPresenter {

    private final IndexDdqView view;

    public IndexDdqPresenterImpl(IndexDdqView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        // Hide any error panel left from an earlier failure, so a retry starts in the loading
        // state alone.
        view.getLinearLoading().setVisibility(View.VISIBLE);
        view.getLinearErrorReload().setVisibility(View.GONE);
        ApiClient.get(view.getHostActivity(), "rounds", new TypeToken<List<RushBuyRoundBean>>() {
        }.getType(), new ApiClient.Callback<List<RushBuyRoundBean>>() {
            @Override
            public void onSuccess(final List<RushBuyRoundBean> rounds) {
                view.getLinearLoading().setVisibility(View.GONE);
                // The adapter reads the final rounds list captured here, so page count and titles
                // always match this response; a later successful load installs a fresh adapter.
                view.getViewpager().setAdapter(new FragmentStatePagerAdapter(view.getHostFragmentManager()) {
                    @Override
                    public Fragment getItem(int position) {
                        // Pages are built on demand, and each gets its round together with its
                        // position.
                        return IndexDdqNewListFragment.newInstance(rounds.get(position), position);
                    }

                    @Override
                    public int getCount() {
                        return rounds.size();
                    }

                    @Override
                    public CharSequence getPageTitle(int position) {
                        return rounds.get(position).getRound_show();
                    }
                });
                // Must follow setAdapter, because the indicator reads the pager's adapter to build
                // its tabs.
                view.getRecIndicator().setViewPager(view.getViewpager());
            }

            @Override
            public void onFailure(Exception e) {
                view.getLinearLoading().setVisibility(View.GONE);
                view.getLinearErrorReload().setVisibility(View.VISIBLE);
                // Each failure sets the listener again, replacing the previous one, so repeated
                // failures never stack extra retries.
                view.getBtnErrorReload().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData();
                    }
                });
            }
        });
    }
}
