/*
 * Loads the member zone by chaining several RxJava API requests, filling one shared MemberWrapper
 * and caching each response as JSON in a MemberZoneDataCache. Four requests are combined first:
 * VIP info, CRM tier, benefits and display settings. The resulting wrapper then drives a chain of
 * flatMap stages for promotions, display link, present statuses, shop member card, shipping status
 * and full-cost gift. Each stage picks a real request or an empty placeholder from feature flags,
 * CRM settings or earlier return codes. Subclasses receive the filled wrapper through
 * onMemberZoneLoaded. onCreate must run first to create the cache, and memberWrapper must be
 * assigned before loading, since every stage writes into it.
 */
package com.torlanix.memberzone.v2;

import android.os.Bundle;
import android.widget.Toast;

import com.torlanix.FeatureFlags;
import com.torlanix.webutil.Logger;
import com.torlanix.data.ApiCode;
import com.torlanix.data.ApiUrls;
import com.torlanix.data.model.login.VipMemberBenefitsModel;
import com.torlanix.data.model.memberzone.CrmMemberTierData;
import com.torlanix.data.model.memberzone.CrmShopMemberCard;
import com.torlanix.data.model.memberzone.FullCostGift;
import com.torlanix.data.model.memberzone.PresentStatus;
import com.torlanix.data.model.memberzone.ShippingStatus;
import com.torlanix.data.model.memberzone.VIPMemberDisplaySettings;
import com.torlanix.data.model.memberzone.VipMemberDataRoot;
import com.torlanix.data.model.memberzone.VipMemberDisplayLink;
import com.torlanix.data.model.promotion.discount.PromotionDiscount;
import com.torlanix.memberzone.MemberStatus;
import com.torlanix.memberzone.v2.viewholder.PresentStatusWrapper;
import com.torlanix.module.base.retrofit.DisposableActivity;
import com.torlanix.module.base.retrofit.ErrorSubscriber;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.shopapp.ShopContractSettingUtils;
import com.torlanix.sidebar.member.MemberStore;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

import io.reactivex.Flowable;
import io.reactivex.annotations.NonNull;

public abstract class MemberZoneLoader extends DisposableActivity {

    /**
     * Shared result object: each stage writes its response into a field here, and the same
     * instance is handed to onMemberZoneLoaded. This class never creates it, so a subclass has to
     * set it before calling loadMemberZone.
     */
    MemberWrapper memberWrapper;

    /**
     * Receives each kept response serialized with ApiUrls.gson under one fixed key per response
     * type; it is created in onCreate, so loading before onCreate has no cache to write to.
     */
    MemberZoneDataCache dataSaver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        dataSaver = new MemberZoneDataCache();
    }

    /**
     * Starts the load and registers the whole subscription with addDisposable; results arrive
     * later through onMemberZoneLoaded, not as a return value.
     */
    void loadMemberZone() {
        Flowable<VipMemberDataRoot> fetchVipInfo = TorlaNixApiClient.fetchVipInfo(23556, FeatureFlags.hasLocationMember());
        Flowable<VipMemberBenefitsModel> fetchVipMemberBenefits = TorlaNixApiClient.fetchVipMemberBenefits(23556);
        Flowable<VIPMemberDisplaySettings> fetchVipMemberDisplaySettings = TorlaNixApiClient.fetchVIPMemberDisplaySettings(23556);

        Flowable<CrmMemberTierData> fetchCrmMemberTier;
        // Without CRM the tier stream is a blank CrmMemberTierData, so combineLatest still gets a
        // value and hasMemberCard later returns false at its CRM check.
        if (ShopContractSettingUtils.isCrmEnabled()) {
            fetchCrmMemberTier = TorlaNixApiClient.fetchCrmMemberTier(23556);
        } else {
            fetchCrmMemberTier = Flowable.just(new CrmMemberTierData());
        }

        // combineLatest emits only after all four sources have emitted at least once, and again on
        // each later emission from any of them; every emission runs the rest of the chain.
        Flowable<MemberWrapper> chain1 = Flowable.combineLatest(
                fetchVipInfo,
                fetchCrmMemberTier,
                fetchVipMemberBenefits,
                fetchVipMemberDisplaySettings,
                new io.reactivex.functions.Function4<VipMemberDataRoot, CrmMemberTierData, VipMemberBenefitsModel, VIPMemberDisplaySettings, MemberWrapper>() {
                    @Override
                    public MemberWrapper apply(@NonNull VipMemberDataRoot vipMemberDataRoot, @NonNull CrmMemberTierData crmMemberTierData, @NonNull VipMemberBenefitsModel vipMemberBenefitsModel, @NonNull VIPMemberDisplaySettings vipMemberDisplaySettings) throws Exception {
                        // Fills the shared wrapper instead of a new one, so later stages and the
                        // subscriber all see the same object.
                        memberWrapper.dataRoot = vipMemberDataRoot;
                        memberWrapper.tierData = crmMemberTierData;
                        memberWrapper.benefitsModel = vipMemberBenefitsModel;
                        memberWrapper.displaySettings = vipMemberDisplaySettings;

                        // save the response
                        dataSaver.saveDataRoot(vipMemberDataRoot);
                        dataSaver.saveString("com.torlanix.memberzone.v2.memberzonedatasaver.crmmembertierdata", ApiUrls.gson.toJson(crmMemberTierData));
                        dataSaver.saveString("com.torlanix.memberzone.v2.memberzonedatasaver.vipmemberbenefitsmedel", ApiUrls.gson.toJson(vipMemberBenefitsModel));
                        dataSaver.saveString("com.torlanix.memberzone.v2.memberzonedatasaver.vipmemberdisplaysettings", ApiUrls.gson.toJson(vipMemberDisplaySettings));

                        // Besides the cached JSON, the VIP shop member card's barcode and barcode
                        // type are stored separately through MemberStore.
                        MemberStore ms = new MemberStore(getContext());
                        ms.saveBarcode(vipMemberDataRoot.getDatum().getVipShopMemberCard());
                        ms.saveBarcodeType(vipMemberDataRoot.getDatum().getVipShopMemberCard());

                        return memberWrapper;
                    }
                });

        addDisposable(chain1.flatMap(
                new io.reactivex.functions.Function<MemberWrapper, Publisher<PromotionDiscount>>() {
                    @Override
                    public Publisher<PromotionDiscount> apply(@NonNull MemberWrapper memberWrapper) throws Exception {
                        // The CRM promotion list needs the member card id from the tier data;
                        // otherwise an empty PromotionDiscount passes through so the chain
                        // continues.
                        if (hasMemberCard()) {
                            return TorlaNixApiClient.fetchListForCrmMemberTier(23556, memberWrapper.tierData.Data.MemberCardId);
                        }

                        return Flowable.just(new PromotionDiscount());
                    }
                }).map(new io.reactivex.functions.Function<PromotionDiscount, MemberWrapper>() {
            @Override
            public MemberWrapper apply(@NonNull PromotionDiscount promotionDiscount) throws Exception {
                // Keeps the promotion only when it has data and return code API0001; any other
                // response leaves memberWrapper.promotionDiscount unchanged and is not cached.
                // This stage uses the field because it receives only the discount.
                if (promotionDiscount.getData() != null && ApiCode.API0001.toString().equals(promotionDiscount.getReturnCode())) {
                    memberWrapper.promotionDiscount = promotionDiscount;
                    dataSaver.saveString("com.torlanix.memberzone.v2.memberzonedatasaver.crmmemberpromotion", ApiUrls.gson.toJson(promotionDiscount));
                }
                return memberWrapper;
            }
        }).flatMap(new io.reactivex.functions.Function<MemberWrapper, Publisher<VipMemberDisplayLink>>() {
            @Override
            public Publisher<VipMemberDisplayLink> apply(@NonNull MemberWrapper memberWrapper) throws Exception {
                VipMemberDataRoot vipMemberData = memberWrapper.dataRoot;

                Flowable<VipMemberDisplayLink> flow;
                // API0001 and API0003 both fetch custom link settings for a location VIP member
                // when location membership is enabled. API0003 also shows the response message as
                // a long toast. Every other case, including other return codes, yields an empty
                // VipMemberDisplayLink.
                if (ApiCode.API0001.toString().equals(vipMemberData.getReturnCode())) {
                    if (FeatureFlags.hasLocationMember() && MemberStatus.LocationVip.mName.equalsIgnoreCase(vipMemberData.getDatum().getVipMember().getStatusTypeDef())) {
                        flow = TorlaNixApiClient.fetchVipMemberCustomLinkSettings(23556);
                    } else {
                        flow = Flowable.just(new VipMemberDisplayLink());
                    }
                } else if (ApiCode.API0003.toString().equals(vipMemberData.getReturnCode())) {
                    Toast.makeText(getActivity(), vipMemberData.getMessage(), Toast.LENGTH_LONG).show();

                    if (FeatureFlags.hasLocationMember() && MemberStatus.LocationVip.mName.equalsIgnoreCase(vipMemberData.getDatum().getVipMember().getStatusTypeDef())) {
                        // request custom link settings
                        flow = TorlaNixApiClient.fetchVipMemberCustomLinkSettings(23556);
                    } else {
                        flow = Flowable.just(new VipMemberDisplayLink());
                    }
                } else {
                    flow = Flowable.just(new VipMemberDisplayLink());
                }

                return flow;
            }
        }).flatMap(new io.reactivex.functions.Function<VipMemberDisplayLink, Publisher<PresentStatusWrapper>>() {
            @Override
            public Publisher<PresentStatusWrapper> apply(@NonNull final VipMemberDisplayLink vipMemberDisplayLink) throws Exception {
                memberWrapper.displayLink = vipMemberDisplayLink;
                dataSaver.saveString("com.torlanix.memberzone.v2.memberzonedatasaver.vipmemberdisplaylink", ApiUrls.gson.toJson(vipMemberDisplayLink));
                Flowable<PresentStatus> source1;
                Flowable<PresentStatus> source2;
                Flowable<PresentStatus> source3;
                // Three present-status slots are filled in a fixed order: slot 1 non-VIP open-card
                // gift, slot 2 open-card gift, slot 3 birthday gift. With neither location
                // membership nor the member module, all three are empty. A normal-level member
                // gets only slot 1 fetched, and any other tier gets slots 2 and 3. The empty
                // placeholders let combineLatest emit.
                if (!FeatureFlags.hasLocationMember() && !FeatureFlags.hasMemberModule()) {
                    source1 = Flowable.just(new PresentStatus());
                    source2 = Flowable.just(new PresentStatus());
                    source3 = Flowable.just(new PresentStatus());
                } else if (MemberTierUtils.isNormalLevel(memberWrapper.dataRoot.getDatum().getVipMember().getStatusTypeDef())) {
                    source1 = TorlaNixApiClient.fetchNonVIPOpenCardPresentStatus(23556, Logger.getTrackingId());
                    source2 = Flowable.just(new PresentStatus());
                    source3 = Flowable.just(new PresentStatus());
                } else {
                    source1 = Flowable.just(new PresentStatus());
                    source2 = TorlaNixApiClient.fetchOpenCardPresentStatus(23556, Logger.getTrackingId());
                    source3 = TorlaNixApiClient.fetchBirthdayPresentStatus(23556, Logger.getTrackingId());
                }

                // Bundles the three statuses so the next stage, which takes a single value,
                // receives them together.
                return Flowable.combineLatest(source1, source2, source3, new io.reactivex.functions.Function3<PresentStatus, PresentStatus, PresentStatus, PresentStatusWrapper>() {
                    @Override
                    public PresentStatusWrapper apply(@NonNull PresentStatus firstPresentStatus,
                                                      @NonNull PresentStatus secondPresentStatus,
                                                      @NonNull PresentStatus thirdPresentStatus) throws Exception {
                        PresentStatusWrapper result = new PresentStatusWrapper();
                        result.firstPresentStatus = firstPresentStatus;
                        result.secondPresentStatus = secondPresentStatus;
                        result.thirdPresentStatus = thirdPresentStatus;
                        return result;
                    }
                });

            }
        }).flatMap(new io.reactivex.functions.Function<PresentStatusWrapper, Publisher<CrmShopMemberCard>>() {
            @Override
            public Publisher<CrmShopMemberCard> apply(@io.reactivex.annotations.NonNull PresentStatusWrapper presentStatusWrapper) throws Exception {
                memberWrapper.presentStatus = presentStatusWrapper.firstPresentStatus;
                memberWrapper.presentStatus2 = presentStatusWrapper.secondPresentStatus;
                memberWrapper.presentStatus3 = presentStatusWrapper.thirdPresentStatus;
                // The cache keys follow the slot order above, so an unfetched slot still has its
                // empty placeholder cached.
                dataSaver.saveString("com.torlanix.memberzone.v2.memberzonedatasaver.nonvipopencardpresentstatus",
                        ApiUrls.gson.toJson(presentStatusWrapper.firstPresentStatus));
                dataSaver.saveString("com.torlanix.memberzone.v2.memberzonedatasaver.opencardpresentstatus",
                        ApiUrls.gson.toJson(presentStatusWrapper.secondPresentStatus));
                dataSaver.saveString("com.torlanix.memberzone.v2.memberzonedatasaver.birthdaypresentstatus",
                        ApiUrls.gson.toJson(presentStatusWrapper.thirdPresentStatus));

                // Same CRM switch as the tier request: without CRM a blank card is stored in the
                // wrapper and cached.
                if (ShopContractSettingUtils.isCrmEnabled()) {
                    return TorlaNixApiClient.fetchCrmShopMemberCardInfo(23556);
                }
                return Flowable.just(new CrmShopMemberCard());
            }
        }).flatMap(new io.reactivex.functions.Function<CrmShopMemberCard, Publisher<ShippingStatus>>() {
            @Override
            public Publisher<ShippingStatus> apply(@NonNull CrmShopMemberCard memberCard) throws Exception {
                memberWrapper.shopMemberCard = memberCard;
                dataSaver.saveString("com.torlanix.memberzone.v2.memberzonedatasaver.crmshopmembercard", ApiUrls.gson.toJson(memberCard));
                // Shipping status is fetched whatever the earlier results were.
                return TorlaNixApiClient.fetchShippingStatusForUser(23556);
            }
        }).flatMap(new io.reactivex.functions.Function<ShippingStatus, Publisher<FullCostGift>>() {
            @Override
            public Publisher<FullCostGift> apply(@NonNull ShippingStatus shippingStatus) throws Exception {
                memberWrapper.shippingStatus = shippingStatus;
                dataSaver.saveString("com.torlanix.memberzone.v2.memberzonedatasaver.shippingstatus", ApiUrls.gson.toJson(shippingStatus));

                // if the full cost gift request fails, deliver what has been loaded so far
                return TorlaNixApiClient.fetchFullCostGift(23556)
                        .onErrorResumeNext(new Publisher<FullCostGift>() {
                            @Override
                            public void subscribe(Subscriber<? super FullCostGift> s) {
                                onMemberZoneLoaded(memberWrapper);
                            }
                        });
            }
        }).subscribeWith(new ErrorSubscriber<FullCostGift>() {
            @Override
            public void onNext(FullCostGift fullCostGift) {
                // On the success path the gift is stored and cached, then the completed wrapper
                // goes to the subclass.
                memberWrapper.fullCostGift = fullCostGift;
                dataSaver.saveString("com.torlanix.memberzone.v2.memberzonedatasaver.fullcostgift", ApiUrls.gson.toJson(fullCostGift));
                onMemberZoneLoaded(memberWrapper);
            }
        }));
    }

    /**
     * True only when CRM is enabled, the tier response has a Data object and its return code is
     * not API0003. It reads memberWrapper.tierData, so it gives a meaningful answer only after the
     * first combined stage has filled it.
     */
    protected final boolean hasMemberCard() {
        return ShopContractSettingUtils.isCrmEnabled() && memberWrapper.tierData.Data != null &&
                !ApiCode.API0003.toString().equals(memberWrapper.tierData.ReturnCode);
    }

    /**
     * Receives the shared wrapper, called from onNext on success and from the full-cost-gift error
     * fallback.
     */
    public abstract void onMemberZoneLoaded(MemberWrapper memberWrapper);
}
