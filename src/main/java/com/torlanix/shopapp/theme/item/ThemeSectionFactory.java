/*
 * Turns a home-template component plus its layout data into a ready ThemeItem. Callers pick one of
 * six nested factories by section kind and call create. Each create wraps the data in a
 * LayoutTemplateItem stamped with the shared viewType field and an empty string, builds a fresh
 * component of the matching kind, and passes both to the matching item class, which copies the key
 * at once. No state is kept between calls apart from viewType.
 */
package com.torlanix.shopapp.theme.item;

import com.torlanix.ab.item.LayoutTemplateItem;
import com.torlanix.data.model.layout.LayoutTemplateData;
import com.torlanix.data.model.shopapp.home.ShopHomeTemplateComponent;
import com.torlanix.shopapp.theme.component.BannerComponent;
import com.torlanix.shopapp.theme.component.CouponComponent;
import com.torlanix.shopapp.theme.component.LayoutComponent;
import com.torlanix.shopapp.theme.component.NavigationComponent;
import com.torlanix.shopapp.theme.component.ProductComponent;
import com.torlanix.shopapp.theme.component.ProductGridComponent;

public abstract class ThemeSectionFactory {
    /**
     * Every LayoutTemplateItem the factories build receives this value. It is separate from the
     * item's own getViewType constant: NavigationFactory, for example, yields data carrying 23556
     * while its item reports 1003.
     */
    protected int viewType = 23556;

    /**
     * Each call builds new objects. Two calls with the same component give distinct items that
     * still share the same key.
     */
    public abstract ThemeItem create(
            ShopHomeTemplateComponent component,
            LayoutTemplateData data);

    public static final class NavigationFactory extends ThemeSectionFactory {
        @Override
        public final ThemeItem create(ShopHomeTemplateComponent component, LayoutTemplateData data) {
            // The same wrapper construction repeats in all six factories, so a change to its
            // arguments has to be made in every one of them.
            LayoutTemplateItem<LayoutTemplateData> layoutTemplateItem =
                    new LayoutTemplateItem<>(this.viewType, "", data);
            // A new component is made per call, and the item built next reads its key immediately.
            NavigationComponent navigationComponent = new NavigationComponent(component);

            return new NavigationComponentItem(layoutTemplateItem, navigationComponent);
        }
    }

    public static final class LayoutFactory extends ThemeSectionFactory {
        @Override
        public final ThemeItem create(ShopHomeTemplateComponent component, LayoutTemplateData data) {
            LayoutTemplateItem<LayoutTemplateData> layoutTemplateItem =
                    new LayoutTemplateItem<>(this.viewType, "", data);
            LayoutComponent layoutComponent = new LayoutComponent(component);

            return new LayoutComponentItem(layoutTemplateItem, layoutComponent);
        }
    }

    public static final class BannerFactory extends ThemeSectionFactory {
        @Override
        public final ThemeItem create(ShopHomeTemplateComponent component, LayoutTemplateData data) {
            LayoutTemplateItem<LayoutTemplateData> layoutTemplateItem =
                    new LayoutTemplateItem<>(this.viewType, "", data);
            BannerComponent bannerComponent = new BannerComponent(component);

            return new BannerComponentItem(layoutTemplateItem, bannerComponent);
        }
    }

    public static final class ProductGridFactory extends ThemeSectionFactory {
        @Override
        public final ThemeItem create(ShopHomeTemplateComponent component, LayoutTemplateData data) {
            LayoutTemplateItem<LayoutTemplateData> layoutTemplateItem =
                    new LayoutTemplateItem<>(this.viewType, "", data);
            ProductGridComponent productGridComponent = new ProductGridComponent(component);

            return new ProductGridItem(layoutTemplateItem, productGridComponent);
        }
    }

    public static final class ProductFactory extends ThemeSectionFactory {
        @Override
        public final ThemeItem create(ShopHomeTemplateComponent component, LayoutTemplateData data) {
            LayoutTemplateItem<LayoutTemplateData> layoutTemplateItem =
                    new LayoutTemplateItem<>(this.viewType, "", data);
            ProductComponent productComponent = new ProductComponent(component);

            // Product sections yield ThemeProductItemData, which unlike the other factories'
            // results also serves product-info and sale-page data.
            return new ThemeProductItemData(layoutTemplateItem, productComponent);
        }
    }

    public static final class CouponFactory extends ThemeSectionFactory {
        @Override
        public final ThemeItem create(ShopHomeTemplateComponent component, LayoutTemplateData data) {
            LayoutTemplateItem<LayoutTemplateData> layoutTemplateItem =
                    new LayoutTemplateItem<>(this.viewType, "", data);
            CouponComponent couponComponent = new CouponComponent(component);

            // Coupon sections produce CouponComponentItem with layout data.
            // PromotionComponentItem, which takes ECouponItem data, is not built by any factory
            // here.
            return new CouponComponentItem(layoutTemplateItem, couponComponent);
        }
    }
}
