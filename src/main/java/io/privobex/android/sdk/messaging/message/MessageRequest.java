package io.privobex.android.sdk.messaging.message;

import android.support.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A query for some archived messages.
 * The query is performed with pager mechanism, which keyword "per page" means how many messages
 * at most would be responded in each query. The parameter "page" means what part of messages is
 * responded in this query.
 * For example, "per page" is 15 and "page" is 3. It means that at most 15 messages are answered
 * and they are the third 15 messages of the query.
 * A query can specify some appearance order of messages in the result.
 */
public class MessageRequest {
    /**
     * Values set here are ones the Builder already checked: perPage is 1 to 100 and page is at
     * least 1.
     */
    private int perPage;
    private int page;
    @Order private String order;
    /**
     * Boxed so that null means no bound was given. The Builder leaves both null unless they are
     * set.
     */
    private Long oldestDate, latestDate;

    /**
     * Obtains the latest date of requested archived messages.
     *
     * @return The latest date of requested archived messages. Message later than this date won't
     * be a part of response.
     */
    public Long getLatestDate() {
        return latestDate;
    }

    /**
     * Obtains the oldest date of requested archived messages.
     *
     * @return The oldest date of requested archived messages. Message earlier than this date won't
     * be a part of response.
     */
    public Long getOldestDate() {
        return oldestDate;
    }

    /**
     * Obtains the appearance order of requested archived messages.
     *
     * @return The appearance order of requested archived messages.
     */
    @Order public String getOrder() {
        return order;
    }

    /**
     * Obtains the page number of requested archived messages. The number should be greater than
     * zero, but there is not an upper limit. Application can try to increase the number in order
     * to page through the list of results. The default value is one.
     *
     * @return The page number of requested archived messages.
     */
    public int getPage() {
        return page;
    }

    /**
     * Gets the page size of requested archived messages. The number should be within a range from
     * a positive value to 100 (inclusive). The default value is 10. If the size is less than or
     * equal to zero, or is greater than 100, this value won't be set.
     *
     * @return The page size of requested archived messages.
     */
    public int getPerPage() {
        return perPage;
    }

    /**
     * Private so that every instance goes through the Builder, which applies the defaults and the
     * range checks.
     */
    private MessageRequest(int perPage, int page, Long oldestDate, Long latestDate, @Order String order) {
        this.perPage = perPage;
        this.page = page;
        this.oldestDate = oldestDate;
        this.latestDate = latestDate;
        this.order = order;
    }

    /**
     * The annotation lets lint flag order strings other than the two constants. It does not check
     * anything at run time, so order() still accepts any string.
     */
    @Retention(RetentionPolicy.CLASS)
    @StringDef({ASCENDING_ORDER, DESCENDING_ORDER})
    public @interface Order {}
    public static final String ASCENDING_ORDER = "asc";
    public static final String DESCENDING_ORDER = "desc";

    /**
     * A builder is used to create a {@link MessageRequest}. All parameters of a user query are
     * configured by a builder. To build a {@link MessageRequest} object, just set parameters
     * as your wish and callbacks {@link #build()}.
     */
    public static final class Builder {
        /**
         * Defaults used when a setter is never called or its value is rejected: 10 messages per
         * page, first page, newest first.
         */
        private int perPage = 10;
        private int page = 1;
        @Order private String order = DESCENDING_ORDER;
        private Long oldestDate, latestDate;

        /**
         * Not validated. null clears the bound, and nothing checks that it is later than
         * oldestDate.
         */
        public final Builder latestDate(Long latestDate) {
            this.latestDate = latestDate;
            return this;
        }

        public final Builder oldestDate(Long oldestDate) {
            this.oldestDate = oldestDate;
            return this;
        }

        /**
         * Configure the order of response in the {@link MessageRequest}.
         *
         * @param order the appearance order of archived messages in the result. The
         *              default value is {@link MessageRequest#DESCENDING_ORDER}
         * @return The current {@link Builder} object, allowing callbacks chaining.
         */
        public final Builder order(@Order String order) {
            this.order = order;
            return this;
        }

        /**
         * Configure the page number of the {@link MessageRequest}.
         *
         * @param page the page number of requested messages. For paging mechanism, each page has
         *             some messages in it. This parameter indicates which page of messages wants.
         *             The page number should start with one, and will skip zero or negative value.
         *             The default value is one.
         * @return The current {@link Builder} object, allowing callbacks chaining.
         */
        public final Builder page(int page) {
            // Out-of-range values are ignored without an error, so page(0) keeps the earlier
            // value, which is 1 by default.
            if (page > 0) {
                this.page = page;
            }
            return this;
        }

        /**
         * Configure the page size of the {@link MessageRequest}.
         *
         * @param perPage the number of messages wants. In each page, there are a list of messages.
         *                This value specify how many messages per page wants. The value cannot
         *                be larger than 100. The default value is 10.
         * @return The current {@link Builder} object, allowing callbacks chaining.
         */
        public final Builder perPage(int perPage) {
            // For example, perPage(150) or perPage(0) leaves perPage unchanged, at 10 unless it
            // was set before.
            if (perPage > 0 && perPage <= 100) {
                this.perPage = perPage;
            }
            return this;
        }

        /**
         * Creates an {@link MessageRequest} with the parameters set previously.
         *
         * @return the {@link MessageRequest}.
         */
        public final MessageRequest build() {
            return new MessageRequest(perPage, page, oldestDate, latestDate, order);
        }
    }
}
