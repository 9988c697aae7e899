/*
 * Robolectric checks of list view holders for the brand and goods-detail pages. Each test inflates
 * the holder's layout into a fresh plain Activity and binds beans built from JSON with Gson. It
 * then reads texts and visibilities, or clicks a view and reads the intent the activity was asked
 * to start. Several tests bind twice through the same holder to prove that a rebind replaces or
 * clears what the first bind showed. Pager pages and grid items appear only after layout, so the
 * tests wait with AppTest.waitUntil before touching them.
 */
package com.tallefen.shoppingguide;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1219142.R;
import com.google.gson.Gson;
import com.tallefen.shoppingguide.model.IntentGoodsDetailBean;
import com.tallefen.shoppingguide.page.brand.adapter.vh.BrandItemRecommendVH;
import com.tallefen.shoppingguide.page.brand.adapter.vh.BrandItemTwoInfoVH;
import com.tallefen.shoppingguide.page.brand.data.BrandItemData;
import com.tallefen.shoppingguide.page.detail.adapter.vh.GoodsDetailModule6HotSale2;
import com.tallefen.shoppingguide.page.detail.adapter.vh.GoodsDetailModuleEmptyVH;
import com.tallefen.shoppingguide.page.detail.adapter.vh.ModuleStoreGoodsVH;
import com.tallefen.shoppingguide.page.detail.bean.StoreGoodsBean;
import com.tallefen.shoppingguide.page.detail.data.HotSaleData;
import com.tallefen.shoppingguide.util.analytics.base.event.EventBuilder;
import com.tallefen.shoppingguide.util.common.DensityUtil;
import com.tallefen.shoppingguide.util.intent.IntentHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ViewHoldersTest {

    /**
     * Gson.fromJson parses leniently, which lets the JSON below use bare keys and single quotes.
     */
    private final Gson gson = new Gson();
    private Activity activity;

    @Before
    public void createActivity() {
        // A new activity per test keeps the started-activity queue read by detailStarted from
        // carrying intents over from an earlier test.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private View inflate(int layout) {
        // Inflated without a parent, so the layout params on the XML root are dropped. Setting it
        // as the content view attaches it to a window, so it is measured, laid out and able to
        // take clicks.
        View view = LayoutInflater.from(activity).inflate(layout, null);
        activity.setContentView(view);
        return view;
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private IntentGoodsDetailBean detailStarted() {
        // getNextStartedActivity takes the intent off the queue, so each call reads the next
        // start; when nothing was started it returns null and this line throws.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return (IntentGoodsDetailBean) intent.getSerializableExtra(IntentHelper.EXTRA_GOODS);
    }

    /**
     * Builds a JSON array of count goods with ids 1 to count; only the last one gets
     * lastSellPoint, the rest get hot. hotPush(2, "") gives [{id:'1',pic:'p1',dtitle:'goods
     * 1',sellDear:'hot'},{id:'2',pic:'p2',dtitle:'goods 2',sellDear:''}].
     */
    private static String hotPush(int count, String lastSellPoint) {
        StringBuilder json = new StringBuilder("[");
        for (int i = 1; i <= count; i++) {
            json.append(i > 1 ? "," : "").append("{id:'").append(i).append("',pic:'p").append(i)
                    .append("',dtitle:'goods ").append(i).append("',sellDear:'").append(i == count ? lastSellPoint : "hot").append("'}");
        }
        return json + "]";
    }

    @Test
    public void brandRecommendBindsInfoAndPagesOfHotGoodsWithDots() throws Exception {
        View item = inflate(R.layout.item_brand_recommend);
        BrandItemRecommendVH holder = new BrandItemRecommendVH(item, activity, new EventBuilder().pageCode("brand"));
        // Money strings lose trailing zeros (50.00 to 50, 8.50 to 8.5, 12000.0 to 12000). An empty
        // label makes the tag INVISIBLE rather than GONE.
        holder.bind(gson.fromJson("{brandInfo:{brandName:'Lumi',label:'',maxQuanJia:'50.00',discount:'8.50',recentSale:'12000.0',"
                + "jump:{type:6,url:'http://localhost/brand/1'},hotPush:" + hotPush(5, "new") + "}}", BrandItemData.class), 0);
        assertEquals("Lumi", text(item, R.id.tv_brand_recommend_title));
        assertEquals(View.INVISIBLE, item.findViewById(R.id.linear_brand_recommend_tag_bac).getVisibility());
        assertEquals("50", text(item, R.id.tv_brand_recommend_left_words));
        assertEquals("8.5", text(item, R.id.tv_brand_recommend_right_words));
        assertEquals("12000", text(item, R.id.tv_brand_recommend_sale_num));

        LinearLayout dots = item.findViewById(R.id.linear_brand_banner_indicator_base);
        assertEquals(View.VISIBLE, dots.getVisibility());
        // Five goods fill two pages of three (ids 1 to 3 and 4 to 5), so there are two dots.
        assertEquals(2, dots.getChildCount());
        // The current page's dot is 9dp wide and the others are 3dp.
        assertEquals(DensityUtil.dp2px(9), dots.getChildAt(0).getLayoutParams().width);
        ViewPager pages = (ViewPager) ((ViewGroup) item.findViewById(R.id.banner_brand_recommend_goods)).getChildAt(0);
        // More pages than groups shows that the banner loops; the ConvenientBanner stub makes the
        // count 2 × 200 = 400.
        assertTrue(pages.getAdapter().getCount() > 2);
        // Without smooth scroll the page change is reported at once. The looping pager starts at 2
        // × 100 = 200, which is group 0; moving to 201 makes group 1 current, so dot 1 widens and
        // dot 0 narrows.
        pages.setCurrentItem(pages.getCurrentItem() + 1, false);
        assertEquals(DensityUtil.dp2px(9), dots.getChildAt(1).getLayoutParams().width);
        assertEquals(DensityUtil.dp2px(3), dots.getChildAt(0).getLayoutParams().width);

        // Pager pages exist only once the pager has been laid out.
        AppTest.waitUntil(() -> pages.getChildCount() > 0);
        // Child 0 need not be the current page, since the pager also keeps its neighbours, so the
        // click below can reach slot 2 of either group: id 2 or id 5.
        View page = pages.getChildAt(0);
        // All five goods carry a sell point (hot or new), so it shows.
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_brand_goods_sell_point).getVisibility());
        item.findViewById(R.id.linear_brand_recommend_info_base).performClick();
        // A jump of type 6 starts an activity with its url as data.
        assertEquals("http://localhost/brand/1", shadowOf(activity).getNextStartedActivity().getDataString());
        page.findViewById(R.id.brand_recommend_goods_2).performClick();
        IntentGoodsDetailBean goods = detailStarted();
        assertTrue(goods.getId().matches("[25]"));
        assertEquals("p" + goods.getId(), goods.getImage());
        assertEquals("goods " + goods.getId(), goods.getGoodsName());
        // The from-stat comes from the EventBuilder given to the holder, which has pageCode brand.
        assertEquals("brand.", goods.getIntentFromStat().build());

        // Rebinding a brand that has no hotPush through the same holder must remove the old dots
        // and pages.
        holder.bind(gson.fromJson("{brandInfo:{brandName:'Nova'}}", BrandItemData.class), 1);
        assertEquals(View.GONE, dots.getVisibility());
        assertEquals(0, pages.getChildCount());
    }

    @Test
    public void brandRecommendWithOneGroupHasNoDotsNoLoopAndSellPointOnlyWhenAllHaveOne() throws Exception {
        View item = inflate(R.layout.item_brand_recommend);
        // A null EventBuilder is accepted.
        BrandItemRecommendVH holder = new BrandItemRecommendVH(item, activity, null);
        // Two goods, the second with an empty sell point: this makes one group, and the sell point
        // is hidden for every good because not all of them have one.
        holder.bind(gson.fromJson(
                "{brandInfo:{brandName:'Lumi',label:'new',hotPush:" + hotPush(2, "") + "}}", BrandItemData.class), 0);
        assertEquals("new", text(item, R.id.tv_brand_recommend_tag_name));
        assertEquals(View.VISIBLE, item.findViewById(R.id.linear_brand_recommend_tag_bac).getVisibility());
        assertEquals(View.GONE, item.findViewById(R.id.linear_brand_banner_indicator_base).getVisibility());
        ViewPager pages = (ViewPager) ((ViewGroup) item.findViewById(R.id.banner_brand_recommend_goods)).getChildAt(0);
        // One group gives one page with no loop; looping would have made the count 200.
        assertEquals(1, pages.getAdapter().getCount());
        AppTest.waitUntil(() -> pages.getChildCount() > 0);
        View page = pages.getChildAt(0);
        assertEquals(View.GONE, page.findViewById(R.id.tv_brand_goods_sell_point).getVisibility());
        // The unused third slot stays INVISIBLE rather than GONE, so the two goods keep their
        // places in the row.
        assertEquals(View.INVISIBLE, page.findViewById(R.id.brand_recommend_goods_3).getVisibility());

        holder.bind(gson.fromJson("{brandInfo:{brandName:'Nova',hotPush:" + hotPush(2, "new") + "}}", BrandItemData.class), 1);
        // Waits for a page view that is not the one from the first bind before reading it.
        AppTest.waitUntil(() -> pages.getChildCount() > 0 && pages.getChildAt(0) != page);
        assertEquals(View.VISIBLE, pages.getChildAt(0).findViewById(R.id.tv_brand_goods_sell_point).getVisibility());
    }

    @Test
    public void twoInfoShowsOnlyTheNewItemsTexts() {
        View item = inflate(R.layout.item_brand_two_info);
        BrandItemTwoInfoVH holder = new BrandItemTwoInfoVH(item, activity);
        holder.bind(gson.fromJson("{twoInfoData:{title:'Top',subTitle:'of the week'}}", BrandItemData.class));
        // The second bind's empty title must replace Top, not leave it in place.
        holder.bind(gson.fromJson("{twoInfoData:{title:'',subTitle:'of the day'}}", BrandItemData.class));
        assertEquals("", text(item, R.id.tv_brand_item_info_two_title));
        assertEquals("of the day", text(item, R.id.tv_brand_item_info_two_sub_title));
        // The empty-module holder only has to build over its layout.
        assertNotNull(new GoodsDetailModuleEmptyVH(inflate(R.layout.item_goods_detail_empty), activity).itemView);
    }

    @Test
    public void hotSaleGridKeepsItsAdapterSwapsListsIgnoresEmptyAndOpensDetail() throws Exception {
        View item = inflate(R.layout.item_goods_detail_hot_sale);
        GoodsDetailModule6HotSale2 holder = new GoodsDetailModule6HotSale2(item, activity);
        RecyclerView grid = item.findViewById(R.id.recycler_goods_detail_hot_sale);
        // The grid does not scroll vertically on its own.
        assertTrue(!grid.getLayoutManager().canScrollVertically());
        holder.setData(gson.fromJson("{hotSaleList:[{id:'1',title:'a'},{id:'2',title:'b'}]}", HotSaleData.class));
        // Kept from the first setData; the later lists must go into this same adapter.
        RecyclerView.Adapter adapter = grid.getAdapter();
        holder.setData(gson.fromJson("{hotSaleList:[{id:'7',title:'x'},{id:'8',title:'y'},{id:'9',title:'z'}]}", HotSaleData.class));
        // An empty list and a bean with no list are both ignored, which leaves the three goods of
        // the second list.
        holder.setData(gson.fromJson("{hotSaleList:[]}", HotSaleData.class));
        holder.setData(new HotSaleData());
        assertSame(adapter, grid.getAdapter());
        assertEquals(3, adapter.getItemCount());
        // Items exist as children only after layout, so the test waits for all three.
        AppTest.waitUntil(() -> grid.getChildCount() == 3);
        // Child 1 is the second good: id 8, titled y.
        grid.getChildAt(1).performClick();
        IntentGoodsDetailBean goods = detailStarted();
        assertEquals("8", goods.getId());
        assertEquals("y", goods.getGoodsName());
        assertEquals(20011, goods.getFromType());
    }

    @Test
    public void storeGoodsShowsFormattedPricesSalesShopAndTags() {
        View item = inflate(R.layout.item_module_store_goods);
        ModuleStoreGoodsVH holder = new ModuleStoreGoodsVH(item, activity);
        // Prices lose trailing zeros (19.90 to 19.9, 39.00 to 39, 20.0 to 20). sell_num 10000
        // shows as 1万, which is what formatCount followed by formatDecimal gives.
        holder.bindGoods(gson.fromJson("{title:'Tea',price:'19.90',original_price:'39.00',coupon_value:'20.0',"
                + "sell_num:'10000',price_tag:'券后价',is_tmall:1,is_video:0}", StoreGoodsBean.class));
        assertEquals("Tea", text(item, R.id.item_recycler_goods_name));
        assertEquals("19.9", text(item, R.id.tv_recycler_goods_price));
        assertEquals("39", text(item, R.id.tv_recycler_goods_price_original));
        assertEquals("20", text(item, R.id.tv_recycler_goods_coupon_value));
        assertEquals("1万", text(item, R.id.tv_recycler_sale_num));
        assertEquals("券后价", text(item, R.id.item_normal_recycler_tv_goods_price_tag));
        // is_tmall 1 picks 天猫价 and is_video 0 hides the video tag; in the second bind, 2 and 1
        // give 淘宝价 and show the tag.
        assertEquals("天猫价", text(item, R.id.tv_recycler_goods_price_original_remind));
        assertEquals(View.GONE, item.findViewById(R.id.item_normal_recycler_linear_video_tag).getVisibility());
        holder.bindGoods(gson.fromJson("{sell_num:'980',is_tmall:2,is_video:1}", StoreGoodsBean.class));
        // 980 is under 10000, so it stays as given.
        assertEquals("980", text(item, R.id.tv_recycler_sale_num));
        assertEquals("淘宝价", text(item, R.id.tv_recycler_goods_price_original_remind));
        assertEquals(View.VISIBLE, item.findViewById(R.id.item_normal_recycler_linear_video_tag).getVisibility());
    }
}
