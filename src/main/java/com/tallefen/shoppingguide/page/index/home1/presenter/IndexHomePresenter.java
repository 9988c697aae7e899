/*
 * Drives the home screen: it loads the category list into a tabbed pager of HomeCategoryFragment
 * pages and fills the surrounding areas from separate endpoints. Each load method is independent
 * and may be called in any order, except that loadCategoryGrid shows only the names held from the
 * last successful loadData. Results go into widgets fetched from IndexHomeView. The fragments,
 * category names, search word and notice-closed flag persist across calls on this presenter.
 * Side-area failures are ignored, apart from the floating ad, which is hidden.
 */
package com.tallefen.shoppingguide.page.index.home1.presenter;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1219142.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tallefen.shoppingguide.aapush.bean.IntentDataBean;
import com.tallefen.shoppingguide.core.state.PageStateManager;
import com.tallefen.shoppingguide.network.ApiClient;
import com.tallefen.shoppingguide.page.index.home1.HomeCategoryFragment;
import com.tallefen.shoppingguide.page.index.home1.IndexHomeView;
import com.tallefen.shoppingguide.page.search.SearchActivity;
import com.tallefen.shoppingguide.util.common.LoginUtil;
import com.tallefen.shoppingguide.util.intent.global.GlobalIntentJumper;
import com.tallefen.shoppingguide.util.picload.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页：分类页、搜索热词、消息红点、签到、公告、悬浮广告
 */
public class IndexHomePresenter {

    private final IndexHomeView view;
    /**
     * Parallel to categoryNames: index i of both comes from the same category, and the pager
     * adapter reads both by position.
     */
    private final List<HomeCategoryFragment> fragments = new ArrayList<>();
    private final List<String> categoryNames = new ArrayList<>();
    /**
     * Holds the last hot word received; it stays empty until loadSearchRecommend succeeds, and
     * toSearch sends whatever is held.
     */
    private String searchWord = "";
    /**
     * Set once the user closes the notice, so a later notice response cannot reopen it.
     */
    private boolean noticeClosed = false;

    public IndexHomePresenter(IndexHomeView view) {
        this.view = view;
    }

    /**
     * A missing object, a missing key and JSON null all become the empty string, so callers can
     * test with TextUtils.isEmpty; any other value goes through getAsString.
     */
    private static String text(JsonObject object, String name) {
        JsonElement element = object == null ? null : object.get(name);
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }

    public void loadData() {
        ApiClient.get(view.getHostActivity(), "categories", JsonArray.class, new ApiClient.Callback<JsonArray>() {
            @Override
            public void onSuccess(JsonArray categories) {
                view.getErrorReloadView().setVisibility(View.GONE);
                // Both lists are rebuilt together from scratch, so they always have the response's
                // length.
                fragments.clear();
                categoryNames.clear();
                for (JsonElement category : categories) {
                    // A category without an id gets the empty string as its id.
                    fragments.add(HomeCategoryFragment.newInstance(text(category.getAsJsonObject(), "id")));
                    categoryNames.add(text(category.getAsJsonObject(), "name"));
                }
                // getItem hands out the instances kept in fragments, the same objects getFragment
                // returns.
                view.getViewPager().setAdapter(new FragmentStatePagerAdapter(view.getSupportFragment().getChildFragmentManager()) {
                    @Override
                    public Fragment getItem(int position) {
                        return fragments.get(position);
                    }

                    @Override
                    public int getCount() {
                        return fragments.size();
                    }

                    @Override
                    public CharSequence getPageTitle(int position) {
                        return categoryNames.get(position);
                    }
                });
                // Bound after the new adapter is set, so the tabs read the new titles.
                view.getTabLayout().setViewPager(view.getViewPager());
            }

            @Override
            public void onFailure(Exception e) {
                view.getErrorReloadView().setVisibility(View.VISIBLE);
                // The retry button is looked up inside the error panel and calls loadData again.
                view.getErrorReloadView().findViewById(R.id.btn_net_error_reload).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData();
                    }
                });
            }
        });
    }

    /**
     * Throws IndexOutOfBoundsException for any position outside the last loaded list, including
     * every position before the first successful load.
     */
    public HomeCategoryFragment getFragment(int position) {
        return fragments.get(position);
    }

    public void loadCategoryGrid() {
        // Wraps categoryNames directly, so the grid holds names only if loadData has already
        // succeeded; before that it is empty.
        view.getCategoryGrid().setAdapter(new ArrayAdapter<>(view.getHostActivity(),
                R.layout.item_index_home_category_grid, categoryNames));
    }

    public void loadSearchRecommend() {
        ApiClient.get(view.getHostActivity(), "search/hot", JsonObject.class, new ApiClient.Callback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject data) {
                // A missing word becomes the empty string, which also clears the hint text.
                searchWord = text(data, "word");
                view.getSearchRecommendView().setText(searchWord);
            }

            // A failure keeps the previous hint and search word.
            @Override
            public void onFailure(Exception e) {
            }
        });
    }

    public void toSearch() {
        Intent intent = new Intent(view.getHostActivity(), SearchActivity.class);
        // Sends the last hot word, possibly empty, as the keyword SearchActivity displays.
        intent.putExtra(SearchActivity.EXTRA_KEYWORD, searchWord);
        view.getHostActivity().startActivity(intent);
    }

    public void loadMessagePoint() {
        // Hidden first, so a logged-out user or a failed request never leaves a stale dot.
        view.getMsgPointView().setVisibility(View.GONE);
        if (!LoginUtil.isLogin(view.getHostActivity())) {
            return;
        }
        ApiClient.get(view.getHostActivity(), "messages/unread", JsonObject.class, new ApiClient.Callback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject data) {
                // Only a positive count shows the dot; zero hides it.
                view.getMsgPointView().setVisibility(data.get("count").getAsInt() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Exception e) {
            }
        });
    }

    public void updateSignData() {
        // Reset to not-signed before checking, so logged-out users and failed requests both see
        // the not-signed view.
        showSigned(false);
        if (!LoginUtil.isLogin(view.getHostActivity())) {
            return;
        }
        ApiClient.get(view.getHostActivity(), "sign/state", JsonObject.class, new ApiClient.Callback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject data) {
                showSigned(data.get("signed").getAsBoolean());
            }

            @Override
            public void onFailure(Exception e) {
            }
        });
    }

    private void showSigned(boolean signed) {
        // The two views are always set to opposite states, so exactly one of them shows.
        view.getSignBaseLinear().setVisibility(signed ? View.VISIBLE : View.GONE);
        view.getNotSignBaseView().setVisibility(signed ? View.GONE : View.VISIBLE);
    }

    public void loadNotice() {
        // Bound before the request; closing also sets noticeClosed, which outlasts this call.
        view.getStrategyBtnView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noticeClosed = true;
                view.getStrategyBaseView().setVisibility(View.GONE);
            }
        });
        ApiClient.get(view.getHostActivity(), "notice", JsonObject.class, new ApiClient.Callback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject data) {
                String notice = text(data, "content");
                ((TextView) view.getStrategyBaseView().findViewById(R.id.tv_index_home_strategy_content)).setText(notice);
                // Hidden if the user already closed it or the content is empty; for example, after
                // a close, a new non-empty notice still stays hidden.
                view.getStrategyBaseView().setVisibility(noticeClosed || TextUtils.isEmpty(notice) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onFailure(Exception e) {
            }
        });
    }

    public void loadFloatAd() {
        view.getFloatCloseView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.getFloatContainer().setVisibility(View.GONE);
            }
        });
        ApiClient.get(view.getHostActivity(), "ad/float", JsonObject.class, new ApiClient.Callback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject data) {
                final String image = text(data, "image");
                // Captured for the click listener and may be empty.
                final String url = text(data, "url");
                // A missing or empty image hides the container; only with an image is the ad
                // shown, loaded and made clickable.
                view.getFloatContainer().setVisibility(TextUtils.isEmpty(image) ? View.GONE : View.VISIBLE);
                if (TextUtils.isEmpty(image)) {
                    return;
                }
                ImageLoader.load(view.getHostActivity(), image, view.getFloatImageView());
                view.getFloatImageView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        navigateTo(url);
                    }
                });
            }

            @Override
            public void onFailure(Exception e) {
                // Unlike the other side loads, a failure here actively hides the ad.
                view.getFloatContainer().setVisibility(View.GONE);
            }
        });
    }

    /**
     * Wraps the url in an IntentDataBean with type 6 and passes it to GlobalIntentJumper with the
     * host activity, which decides where it goes.
     */
    public void navigateTo(String url) {
        IntentDataBean jump = new IntentDataBean();
        jump.setType(6);
        jump.setUrl(url);
        GlobalIntentJumper.jump(jump, null, view.getHostActivity());
    }

    public void onPageInvisible() {
        // Overwrites the category recorded by HomeCategoryFragment.onVisible with the fixed value
        // "-1".
        PageStateManager.setCurrentCategory("-1");
    }
}
