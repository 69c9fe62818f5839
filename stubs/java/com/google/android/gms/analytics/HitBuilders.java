// Stand-in for Google Analytics' HitBuilders (see GoogleAnalytics): builds the parameter map of an
// event, screen view, timing or exception hit, with its products and product action.
package com.google.android.gms.analytics;

import android.net.Uri;

import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HitBuilders {

    public static class HitBuilder<T extends HitBuilder> {
        private final Map<String, String> params = new HashMap<>();
        private final List<Product> products = new ArrayList<>();
        private final Map<String, List<Product>> impressions = new HashMap<>();
        private ProductAction productAction;

        protected HitBuilder() {
        }

        @SuppressWarnings("unchecked")
        public final T set(String key, String value) {
            if (key != null) {
                params.put(key, value);
            }
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public final T setAll(Map<String, String> params) {
            if (params != null) {
                this.params.putAll(params);
            }
            return (T) this;
        }

        public T setCustomDimension(int index, String dimension) {
            return set("&cd" + index, dimension);
        }

        public T setCampaignParamsFromUrl(String url) {
            Uri uri = Uri.parse(url);
            setIfPresent("&cs", uri.getQueryParameter("utm_source"));
            setIfPresent("&cm", uri.getQueryParameter("utm_medium"));
            setIfPresent("&cn", uri.getQueryParameter("utm_campaign"));
            setIfPresent("&ck", uri.getQueryParameter("utm_term"));
            setIfPresent("&cc", uri.getQueryParameter("utm_content"));
            return set("&dl", url);
        }

        private void setIfPresent(String key, String value) {
            if (value != null) {
                params.put(key, value);
            }
        }

        @SuppressWarnings("unchecked")
        public T setProductAction(ProductAction action) {
            productAction = action;
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public T addProduct(Product product) {
            if (product != null) {
                products.add(product);
            }
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public T addImpression(Product product, String impressionList) {
            if (product != null) {
                String list = impressionList == null ? "" : impressionList;
                if (!impressions.containsKey(list)) {
                    impressions.put(list, new ArrayList<Product>());
                }
                impressions.get(list).add(product);
            }
            return (T) this;
        }

        /**
         * Lacks the promotions that Google Analytics' builder also adds.
         */
        public Map<String, String> build() {
            Map<String, String> hit = new HashMap<>(params);
            if (productAction != null) {
                hit.putAll(productAction.build());
            }
            for (int i = 0; i < products.size(); i++) {
                hit.putAll(products.get(i).build("&pr" + (i + 1)));
            }
            int listIndex = 1;
            for (Map.Entry<String, List<Product>> list : impressions.entrySet()) {
                String prefix = "&il" + listIndex;
                hit.put(prefix + "nm", list.getKey());
                for (int i = 0; i < list.getValue().size(); i++) {
                    hit.putAll(list.getValue().get(i).build(prefix + "pi" + (i + 1)));
                }
                listIndex++;
            }
            return hit;
        }
    }

    /**
     * Lacks Google Analytics' setValue and its constructor taking category and action.
     */
    public static class EventBuilder extends HitBuilder<EventBuilder> {
        public EventBuilder() {
            set("&t", "event");
        }

        public EventBuilder setCategory(String category) {
            return set("&ec", category);
        }

        public EventBuilder setAction(String action) {
            return set("&ea", action);
        }

        public EventBuilder setLabel(String label) {
            return set("&el", label);
        }
    }

    public static class ScreenViewBuilder extends HitBuilder<ScreenViewBuilder> {
        public ScreenViewBuilder() {
            set("&t", "screenview");
        }
    }

    /**
     * Lacks Google Analytics' constructor taking category, variable and value.
     */
    public static class TimingBuilder extends HitBuilder<TimingBuilder> {
        public TimingBuilder() {
            set("&t", "timing");
        }

        public TimingBuilder setCategory(String category) {
            return set("&utc", category);
        }

        public TimingBuilder setVariable(String variable) {
            return set("&utv", variable);
        }

        public TimingBuilder setValue(long value) {
            return set("&utt", String.valueOf(value));
        }

        public TimingBuilder setLabel(String label) {
            return set("&utl", label);
        }
    }

    /**
     * Package-private here; Google Analytics' ExceptionBuilder and its setters are public.
     */
    static class ExceptionBuilder extends HitBuilder<ExceptionBuilder> {
        ExceptionBuilder() {
            set("&t", "exception");
        }

        ExceptionBuilder setDescription(String description) {
            return set("&exd", description);
        }

        ExceptionBuilder setFatal(boolean fatal) {
            return set("&exf", fatal ? "1" : "0");
        }
    }
}
