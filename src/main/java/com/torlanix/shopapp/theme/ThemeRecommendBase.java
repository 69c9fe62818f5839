/*
 * Loads a shop's home screen through a chain of network calls and turns the results into theme
 * items for a recycler list, then adds more recommended sale pages as the user scrolls. loadPages
 * fetches the layout templates and derives recommended category ids and an info-module request
 * from them. It then fetches the info modules, the weekly hot-sale ranking and the first page of
 * recommended sale pages, keeping each result in a field for the final subscriber. Components
 * follow the order of the shop home template's component list, and each name is sent to one
 * builder action. startIndex is shared by loadPages, onLoadMore and createRequestValue, and
 * subclasses supply display, offset handling and a hook after more pages load.
 */
package com.torlanix.shopapp.theme;

import android.os.Bundle;

import com.torlanix.TorlaNixApp;
import com.torlanix.ab.item.ECouponItem;
import com.torlanix.ab.item.LayoutTemplateListItem;
import com.torlanix.ab.item.SalePageItem;
import com.torlanix.data.model.apirequest.InfoModuleOfficialValues;
import com.torlanix.data.model.apirequest.RecommendSalePageListValue;
import com.torlanix.data.model.ecoupon.ECouponDetail;
import com.torlanix.data.model.infomodule.InfoModuleClientOfficial;
import com.torlanix.data.model.infomodule.InfoModuleItemOfficial;
import com.torlanix.data.model.layout.LayoutTemplateCodeAndData;
import com.torlanix.data.model.layout.LayoutTemplateData;
import com.torlanix.data.model.layout.RecommendSalePageListReturnCode;
import com.torlanix.data.model.promotion.Promotion;
import com.torlanix.data.model.ranking.SaleRanking;
import com.torlanix.data.model.salepage.SalePageShort;
import com.torlanix.data.model.shopapp.home.ShopHomeTemplate;
import com.torlanix.data.model.shopapp.home.ShopHomeTemplateComponent;
import com.torlanix.ecoupon.ECouponPromotionHelper;
import com.torlanix.module.base.refresh.RecyclerRefreshFragment;
import com.torlanix.module.base.retrofit.ErrorSubscriber;
import com.torlanix.module.base.text.CollectionUtils;
import com.torlanix.module.base.views.EndlessScrollListener;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.shopapp.theme.component.CarouselComponentAction;
import com.torlanix.shopapp.theme.component.ThemeComponentHelper;
import com.torlanix.shopapp.theme.component.SalePageComponentAction;
import com.torlanix.shopapp.theme.item.CarouselComponentItem;
import com.torlanix.shopapp.theme.item.PromotionComponentItem;
import com.torlanix.shopapp.theme.item.SalePageComponentItem;
import com.torlanix.shopapp.theme.item.ThemeItem;
import com.torlanix.shopapp.theme.item.ThemeSectionFactory;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public abstract class ThemeRecommendBase extends RecyclerRefreshFragment
	implements EndlessScrollListener.LoadMoreListener {
	/**
	 * Refilled from the recommend-category template on each loadPages; createRequestValue passes
	 * this list object itself as cidList.
	 */
	protected List<Integer> categoryIds = new ArrayList<>();
	/**
	 * Offset of the next recommended page; it grows by 50 after each non-empty page (0, 50, 100,
	 * ...).
	 */
	protected int startIndex;
	/**
	 * Position of the recommend section header in the last built list, or 0 when there is none.
	 */
	protected int sectionHeaderIndex;
	private ArrayList<LayoutTemplateCodeAndData> layoutTemplates;
	private List<InfoModuleItemOfficial> infoModuleItems;
	/**
	 * Holds the ranking result, or an empty SaleRanking when the ranking request fails.
	 */
	SaleRanking saleRanking;
	private RecommendSalePageListReturnCode recommendReturnCode;
	/**
	 * Rebuilt on each successful loadPages; addRecommendSalePages reads it without a null check,
	 * so load-more expects a completed loadPages first.
	 */
	private ShopHomeComponentBuilder componentHolder;

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	protected final void loadPages() {
		addDisposable(
			TorlaNixApiClient
				.fetchShopAllHomeLayoutTemplate(23556)
				.flatMap((Function<ArrayList<LayoutTemplateCodeAndData>, Flowable<?>>) layoutTemplateCodeAndDataList -> {
					// Kept so getTemplateDataMap can later index every template by its Code.
					layoutTemplates = layoutTemplateCodeAndDataList;
					// A null template list skips both derivations and falls through to the empty
					// list, so the chain still reaches the ranking step.
					if (layoutTemplates != null) {

						// recommended category ids
						LayoutTemplateCodeAndData recommendCategoryLayoutTemplateData =
							CollectionUtils.findFirst(layoutTemplates,
								o -> o.Code.matches("MobileHome_SpRcmdCatOfficial"));

						// Cleared first so ids from an earlier load or refresh do not pile up.
						categoryIds.clear();
						if (recommendCategoryLayoutTemplateData != null) {
							Collection templateDataList = recommendCategoryLayoutTemplateData.Data;
							// An empty TargetId maps to 0, so TargetIds "12", "" and "7" give [12,
							// 0, 7]; a non-numeric id throws here, and onErrorResumeNext below
							// turns that into an empty list.
							CollectionUtils.Mapper categoryIdMapper = object -> {
								LayoutTemplateData templateData = (LayoutTemplateData) object;
								if (!templateData.TargetInfo.TargetId.isEmpty()) {
									return Integer.valueOf(templateData.TargetInfo.TargetId);
								}

								return 0;
							};
							Collection categoryIdList = categoryIds;
							if (templateDataList != null && categoryIdList != null) {
								for (Object templateData : templateDataList) {
									categoryIdList.add(categoryIdMapper.map(templateData));
								}
							}
						}

						// info module id list
						LayoutTemplateCodeAndData infoModuleLayoutTemplateData =
							CollectionUtils.findFirst(layoutTemplates, o -> o.Code.matches("MobileHome_SpBlogOfficial"));

						// The info-module request is made only when the blog template has entries;
						// each entry becomes one client carrying its target id, target type and
						// order.
						if (infoModuleLayoutTemplateData != null) {
							if (infoModuleLayoutTemplateData.Data != null && !infoModuleLayoutTemplateData.Data.isEmpty()) {
								InfoModuleOfficialValues infoModuleValue = new InfoModuleOfficialValues();
								infoModuleValue.shopId = 23556;
								for (int i = 0, count = infoModuleLayoutTemplateData.Data.size(); i < count; ++i) {
									LayoutTemplateData data = infoModuleLayoutTemplateData.Data.get(i);
									InfoModuleClientOfficial client = new InfoModuleClientOfficial();
									client.InfoModuleId = data.TargetInfo.TargetId;
									client.InfoModuleType = data.TargetInfo.TargetType;
									client.Order = data.Order;
									infoModuleValue.infoModuleClients.add(client);
								}

								return TorlaNixApiClient.fetchInfoModuleOfficial(infoModuleValue);
							}
						}
					}

					// The empty list stands in for the info-module result so the next flatMap
					// still runs.
					return Flowable.just(new ArrayList<>());
				})
				.onErrorResumeNext((Function<Throwable, Flowable<?>>) throwable ->
					Flowable.just(new ArrayList<>())
				)
				// infoModule list
				.flatMap((Function<Object, Flowable<?>>) infoModuleItemOfficial -> {
					// Unchecked cast; the value is either the fetched info modules or the empty
					// fallback list.
					infoModuleItems = (ArrayList<InfoModuleItemOfficial>) infoModuleItemOfficial;
					// Ranking failures are replaced locally, but a failing sale-page request is
					// not recovered, so the error ends the stream and onNext never builds
					// components.
					return TorlaNixApiClient
						.fetchHotSaleRanking(23556, 4, "weekly")
						.onErrorResumeNext((Function<Throwable, Flowable<SaleRanking>>) throwable -> {
							return Flowable.just(new SaleRanking());
						})
						.flatMap((Function<SaleRanking, Flowable<?>>) ranking -> {
							// shopHotsaleRanking
							saleRanking = ranking;
							// sale page list
							return TorlaNixApiClient.fetchRecommendSalePageList(createRequestValue());
						});
				})
				.subscribeWith(new ErrorSubscriber<Object>() {
					// Runs once per loadPages with the first sale-page result; all earlier results
					// are already in fields.
					@Override public void onNext(Object o) {
						RecommendSalePageListReturnCode returnCode = (RecommendSalePageListReturnCode) o;

						recommendReturnCode = returnCode;
						// build component list
						ShopHomeTemplate shopHomeTemplate = TorlaNixApp.getShopHomeTemplateHolder().shopHomeTemplate;
						ArrayList<ECouponDetail> eCouponDetails =
							TorlaNixApp.getShopInfoManager().getECouponPromotionData().ECouponList;

						ArrayList<Promotion> promotions = TorlaNixApp.getShopInfoManager().getECouponPromotionData().PromotionList;
						// The template map is built fresh from layoutTemplates, so every component
						// lookup sees this load's data.
						componentHolder = new ShopHomeComponentBuilder(infoModuleItems,
							saleRanking, recommendReturnCode, getTemplateDataMap(),eCouponDetails,promotions);

						// A null home template leaves the component list empty, and the list is
						// still shown.
						if (shopHomeTemplate != null) {
							// Names are checked in order and each branch ends with continue, so
							// the first match wins; unmatched names are only logged through
							// logSkip.
							for (ShopHomeTemplateComponent component : shopHomeTemplate.ComponentList) {
								ShopHomeComponentBuilder builder = componentHolder;
								String componentName = component.ComponentName;
								// filterPromotions fills the three result lists, and its boolean
								// decides between adding a promotion item and logging a skip.
								if (componentName.equals("PromotionFlipper")) {
									ArrayList<ECouponDetail> builderCoupons = builder.eCouponDetails;
									ArrayList<Promotion> builderPromotions = builder.promotions;
									ArrayList<ECouponDetail> couponResults = new ArrayList<>();
									ArrayList<Promotion> secondaryPromotionResults = new ArrayList<>();
									ArrayList<Promotion> promotionResults = new ArrayList<>();
									if (new ECouponPromotionHelper().filterPromotions(couponResults, promotionResults,
										secondaryPromotionResults, builderCoupons, builderPromotions)) {
										ThemeComponentHelper promotionAction = new ThemeComponentHelper(component);
										ECouponItem promotionItem = new ECouponItem(couponResults, promotionResults, secondaryPromotionResults);
										builder.components.add(new PromotionComponentItem(promotionItem, promotionAction));
										continue;
									}
									ShopHomeComponentBuilder.logSkip(component.ComponentName);
									continue;
								}
								if (componentName.equals("SpBlog")) {
									builder.addInfoModules(component, builder.infoModuleItems);
									continue;
								}
								if (componentName.equals("HotSaleRank")) {
									builder.addRanking(component, builder.saleRanking);
									continue;
								}
								if (componentName.equals("SpRcmdCatOfficial")) {
									builder.addRecommendSalePages(component, builder.recommendReturnCode);
									continue;
								}
								// A carousel is added only when the component has non-empty
								// template data; otherwise it is logged as skipped.
								if (componentName.equals("SpCarousel")) {
									ArrayList<LayoutTemplateData> carouselData =
										ShopHomeComponentBuilder.getLayoutTemplates(component, builder.templateDataMap);
									if (carouselData != null && !carouselData.isEmpty()) {
										CarouselComponentAction carouselAction = new CarouselComponentAction(component);
										LayoutTemplateListItem carouselItem = new LayoutTemplateListItem<>(23556, "", carouselData);
										builder.components.add(new CarouselComponentItem(carouselItem, carouselAction));
										continue;
									}
									ShopHomeComponentBuilder.logSkip(component.ComponentName);
									continue;
								}
								// matches needs the whole name, with exactly one word character
								// between the parts: "SpTheme1Ad" matches, "SpTheme12Ad" does not.
								if (componentName.matches("SpTheme\\wAd")) {
									HashMap<String, ArrayList<LayoutTemplateData>> templateDataMap = builder.templateDataMap;
									builder.addLayoutTemplates(new ThemeSectionFactory.CouponFactory(), component, templateDataMap);
									continue;
								}
								if (componentName.matches("SpTheme\\wPd")) {
									HashMap<String, ArrayList<LayoutTemplateData>> templateDataMap = builder.templateDataMap;
									builder.addLayoutTemplates(new ThemeSectionFactory.ProductFactory(), component, templateDataMap);
									continue;
								}
								if (componentName.matches("SpHotSpot\\wAd")) {
									HashMap<String, ArrayList<LayoutTemplateData>> templateDataMap = builder.templateDataMap;
									builder.addLayoutTemplates(new ThemeSectionFactory.ProductGridFactory(), component, templateDataMap);
									continue;
								}
								if (componentName.matches("SpHotSpot\\wText")) {
									HashMap<String, ArrayList<LayoutTemplateData>> templateDataMap = builder.templateDataMap;
									builder.addLayoutTemplates(new ThemeSectionFactory.BannerFactory(), component, templateDataMap);
									continue;
								}
								if (componentName.equals("SpBanner")) {
									HashMap<String, ArrayList<LayoutTemplateData>> templateDataMap = builder.templateDataMap;
									builder.addLayoutTemplates(new ThemeSectionFactory.LayoutFactory(), component, templateDataMap);
									continue;
								}
								if (componentName.equals("SpImage")) {
									HashMap<String, ArrayList<LayoutTemplateData>> templateDataMap = builder.templateDataMap;
									builder.addLayoutTemplates(new ThemeSectionFactory.NavigationFactory(), component, templateDataMap);
									continue;
								}
								ShopHomeComponentBuilder.logSkip(component.ComponentName);
							}
						}

						ArrayList<ThemeItem> components = componentHolder.components;
						// Computed before showComponents so subclasses can read the header
						// position while displaying.
						sectionHeaderIndex = findSectionHeaderIndex(components);
						showComponents(components);
						// Advances only for a non-empty first page; 50 items make the first
						// load-more ask from index 50. loadPages never resets the offset itself.
						if (recommendReturnCode != null && recommendReturnCode.Data != null
							&& !recommendReturnCode.Data.isEmpty()) {
							startIndex += 50;
						}
					}
				}));
	}

	/**
	 * Resets the offset so a recreated view starts again from the first page.
	 */
	@Override public void onDestroyView() {
		startIndex = 0;
		super.onDestroyView();
	}
	/**
	 * Returns the first index whose key matches; a missing header also gives 0, the same as a
	 * header at the top.
	 */
	private static int findSectionHeaderIndex(ArrayList<ThemeItem> components) {
		for(int i = 0; i < components.size(); i++) {
			if (components.get(i).getKey().equals("SectionHeader_SpRcmdCatOfficial")) {
				return i;
			}
		}

		return 0;
	}

	/**
	 * When two templates share a Code, the later one overwrites the earlier in the map.
	 */
	private HashMap<String, ArrayList<LayoutTemplateData>> getTemplateDataMap() {
		HashMap<String, ArrayList<LayoutTemplateData>> templateDataMap = new HashMap<>();
		if (layoutTemplates != null) {
			for (LayoutTemplateCodeAndData codeAndData : layoutTemplates) {
				templateDataMap.put(codeAndData.Code, codeAndData.Data);
			}
		}

		return templateDataMap;
	}

	protected abstract void showComponents(ArrayList<ThemeItem> items);

	/**
	 * startIndex is zeroed before loadPages because createRequestValue reads it inside the chain;
	 * stopRefreshing runs at once rather than after the data arrives.
	 */
	@Override public void onRefresh() {
		hasOffsetHost();
		startIndex = 0;
		stopRefreshing();
		loadPages();
	}

	protected abstract void hasOffsetHost();

	/**
	 * maxCount 50 matches the step added to startIndex after each non-empty page, so pages follow
	 * one another with no gap or overlap.
	 */
	final RecommendSalePageListValue createRequestValue() {
		RecommendSalePageListValue value = new RecommendSalePageListValue();
		value.shopId = 23556;
		value.orderby = "Newest";
		value.startIndex = startIndex;
		value.maxCount = 50;
		value.cidList = categoryIds;
		return value;
	}

	protected abstract void onRecommendLoaded();

	/**
	 * Adds one item per sale page, each with its own action for the same salePageComponent; with
	 * no such component nothing is added or logged.
	 */
	private void addRecommendSalePages(RecommendSalePageListReturnCode returnCode) {
		ShopHomeComponentBuilder builder = componentHolder;
		if (builder.salePageComponent != null && returnCode != null && returnCode.Data != null
			&& !returnCode.Data.isEmpty()) {
			for (SalePageShort salePage : returnCode.Data) {
				SalePageComponentAction salePageAction = new SalePageComponentAction(builder.salePageComponent);
				SalePageItem salePageItem = new SalePageItem<>(salePage, "");
				builder.components.add(new SalePageComponentItem(salePageItem, salePageAction));
			}
		} else if (builder.salePageComponent != null) {
			ShopHomeComponentBuilder.logSkip(builder.salePageComponent.ComponentName);
		}
	}

	/**
	 * Requests from the current startIndex; a null or empty page adds nothing and leaves the
	 * offset unchanged, so the next scroll repeats the same request.
	 */
	@Override public final void onLoadMore() {
		addDisposable(TorlaNixApiClient
			.fetchRecommendSalePageList(createRequestValue())
			.subscribeWith(new ErrorSubscriber<Object>() {
				@Override public void onNext(Object o) {
					RecommendSalePageListReturnCode recommendSalePageListReturnCode =
						(RecommendSalePageListReturnCode) o;

					if (recommendSalePageListReturnCode != null) {
						if (recommendSalePageListReturnCode.Data != null) {
							if (!recommendSalePageListReturnCode.Data.isEmpty()) {
								addRecommendSalePages(recommendSalePageListReturnCode);
								onRecommendLoaded();
								startIndex += 50;
							}
						}
					}
				}
			}));
	}
}
