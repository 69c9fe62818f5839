/*
 * Loads one batch of an info-module list, choosing the article, album or video endpoint from the
 * content type, and passes the result to the bound view. Each request is added to the repository's
 * disposable holder. When a response's return code maps to API0001, it is converted into the
 * matching Item subclass, then shown, shown as empty, or appended. API0002 sends the server's
 * message to showError. The isLoadMore flag, fixed when loadPage is called, decides between
 * replacing and appending.
 */
package com.torlanix.module.infomodule.ui.list;

import com.torlanix.webutil.CaseInsensitiveFinder;
import com.torlanix.data.enums.ApiErrorCode;
import com.torlanix.data.enums.PageLinkType;
import com.torlanix.data.model.infomodule.albumlist.AlbumModule;
import com.torlanix.data.model.infomodule.albumlist.AlbumModuleDataList;
import com.torlanix.data.model.infomodule.articlelist.ArticleModule;
import com.torlanix.data.model.infomodule.articlelist.ArticleModuleDataList;
import com.torlanix.data.model.infomodule.videolist.VideoModule;
import com.torlanix.data.model.infomodule.videolist.VideoModuleDataList;
import com.torlanix.module.base.retrofit.ErrorSubscriber;
import com.torlanix.module.infomodule.ui.item.AlbumItem;
import com.torlanix.module.infomodule.ui.item.ArticleItem;
import com.torlanix.module.infomodule.ui.item.Item;
import com.torlanix.module.infomodule.ui.item.ModuleHolder;
import com.torlanix.module.infomodule.ui.item.VideoItem;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;
import java.util.List;

public final class ListPresenter {
    /**
     * Set by the fragment in onCreateView and cleared in onDestroy; every callback reaches the
     * screen through it.
     */
    ListContract.View2 view;

    private ListRepository repository;

    public ListPresenter(ListRepository repository) {
        this.repository = repository;
    }

    /**
     * page is forwarded unchanged as the second API argument; the fragment passes 0 for the first
     * load and the current row count to load more.
     */
    public final void loadPage(int page, String contentType, final boolean isLoadMore) {
        final ListRepository.Callback2 callback = new ListRepository.Callback2() {
            @Override
            public void onSuccess(List<Item> items, boolean isLoadMore) {
                // A load-more result is appended even when it is empty, so the list simply stops
                // growing; only a first load can switch to the empty state.
                if (isLoadMore) {
                    ListPresenter.this.view.appendItems(items);
                } else {
                    if (items != null && !items.isEmpty()) {
                        ListPresenter.this.view.showItems(items);
                    } else {
                        ListPresenter.this.view.showEmpty();
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                ListPresenter.this.view.showError(message);
            }
        };

        // Matching is case-insensitive: "article", "Article" and "ARTICLE" all pick the article
        // endpoint.
        if (PageLinkType.Article.name().equalsIgnoreCase(contentType)) {
            if (callback != null) {
                repository.service.add(TorlaNixApiClient.getArticleModuleList(23556, page, 100).subscribeWith(new ErrorSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        ArticleModule module = (ArticleModule) o;
                        // The return code string is looked up among the ApiErrorCode values; when
                        // the lookup gives null, neither callback runs and the view is left
                        // unchanged.
                        ApiErrorCode code = CaseInsensitiveFinder.find(module.getReturnCode(), ApiErrorCode.values());
                        if (code != null) {
                            switch (code) {
                                // Example: a success response listing two articles yields two
                                // ArticleItem rows; with null data the list stays empty, which
                                // shows the empty state on a first load.
                                case API0001: {
                                    ModuleHolder holder = new ModuleHolder(module);
                                    ArrayList<Item> items = new ArrayList<>();
                                    if (holder.articleModule.getData() != null) {
                                        for (ArticleModuleDataList data : holder.articleModule.getData().getList()) {
                                            items.add(new ArticleItem(data));
                                        }
                                    }
                                    callback.onSuccess(items, isLoadMore);
                                    return;
                                }
                                case API0002:
                                    // The message comes from the response, so the dialog shows
                                    // whatever text the server sent.
                                    callback.onFailure(module.getMessage());
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                }));
            }
            // Returning here keeps the album and video checks from running for an article type.
            return;
        }
        // Same flow as the article branch, with the album endpoint and AlbumItem rows.
        if (PageLinkType.Album.name().equalsIgnoreCase(contentType)) {
            if (callback != null) {
                repository.service.add(TorlaNixApiClient.getAlbumModuleList(23556, page, 100).subscribeWith(new ErrorSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        AlbumModule module = (AlbumModule) o;
                        ApiErrorCode code = CaseInsensitiveFinder.find(module.getReturnCode(), ApiErrorCode.values());
                        if (code != null) {
                            switch (code) {
                                case API0001: {
                                    ModuleHolder holder = new ModuleHolder(module);
                                    ArrayList<Item> items = new ArrayList<>();
                                    if (holder.albumModule.getData() != null) {
                                        for (AlbumModuleDataList data : holder.albumModule.getData().getList()) {
                                            items.add(new AlbumItem(data));
                                        }
                                    }
                                    callback.onSuccess(items, isLoadMore);
                                    return;
                                }
                                case API0002:
                                    callback.onFailure(module.getMessage());
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                }));
            }
            return;
        }
        // Video uses the same flow; a type that matches none of the three sends no request, and
        // the view keeps what it shows.
        if (PageLinkType.Video.name().equalsIgnoreCase(contentType) && callback != null) {
            repository.service.add(TorlaNixApiClient.getVideoModuleList(23556, page, 100).subscribeWith(new ErrorSubscriber() {
                @Override
                public void onNext(Object o) {
                    VideoModule module = (VideoModule) o;
                    ApiErrorCode code = CaseInsensitiveFinder.find(module.getReturnCode(), ApiErrorCode.values());
                    if (code != null) {
                        switch (code) {
                            case API0001: {
                                // Example: with contentType "Video" and page 0, a success response
                                // with three videos gives three VideoItem rows, which go to
                                // showItems.
                                ModuleHolder holder = new ModuleHolder(module);
                                ArrayList<Item> items = new ArrayList<>();
                                if (holder.videoModule.getData() != null) {
                                    for (VideoModuleDataList data : holder.videoModule.getData().getList()) {
                                        items.add(new VideoItem(data));
                                    }
                                }
                                callback.onSuccess(items, isLoadMore);
                                return;
                            }
                            case API0002:
                                callback.onFailure(module.getMessage());
                                break;
                            default:
                                break;
                        }
                    }
                }
            }));
        }
    }
}
