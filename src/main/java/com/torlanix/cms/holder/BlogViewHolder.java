/*
 * Binds one blog article card: a title, an optional intro and tag, an optional link row, and a
 * media slot that holds an image, a video thumbnail or a placeholder. The constructor looks up the
 * views once and inflates a single image view that the holder keeps and reuses. Each bind empties
 * the media container, then adds either that reused image view or a freshly inflated video view.
 * Taps on the title, intro, link row and image report the whole item to the blog listener. A tap
 * on the video view passes only the video URL to the link listener.
 */
package com.torlanix.cms.holder;

import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanix.AppResources;
import com.torlanix.cms.CmsAdapter;
import com.torlanix.cms.CmsImageHelper;
import com.torlanix.cms.item.BlogItem;
import com.torlanix.cms.views.CmsImageView;
import com.torlanix.module.base.ImageLoader;
import com.torlanix.module.base.link.LinkHelper;
import com.torlanix.product.secondscreen.ui.YoutubeThumbnailImageView;

public final class BlogViewHolder extends CmsViewHolder {

    private FrameLayout container;
    private TextView titleView;
    private TextView introView;
    private TextView tagView;
    private LinearLayout linkLayout;
    private View lineView;
    private CmsImageView imageView;

    CmsAdapter.BlogListener clickListener;
    /**
     * Used only by the video view's click handler, which passes it the video URL.
     */
    CmsAdapter.LinkListener videoListener;

    public BlogViewHolder(@NonNull View itemView, @NonNull CmsAdapter.BlogListener clickListener,
                          @NonNull CmsAdapter.LinkListener videoListener) {
        super(itemView);
        // Set once per holder rather than on each bind; ViewCompat applies elevation only on
        // platforms that support it.
        ViewCompat.setElevation(itemView, 2f);
        this.clickListener = clickListener;
        this.videoListener = videoListener;
        container = itemView.findViewById(AppResources.IdResource.fl_cms_blog);
        titleView = itemView.findViewById(AppResources.IdResource.tv_cms_blog_title);
        introView = itemView.findViewById(AppResources.IdResource.tv_cms_blog_content);
        tagView = itemView.findViewById(AppResources.IdResource.tv_cms_blog_tag);
        linkLayout = itemView.findViewById(AppResources.IdResource.ll_cms_blog_link);
        lineView = itemView.findViewById(AppResources.IdResource.cms_blog_line);
        // Inflated with the container as parent only for layout params, since attach is false. The
        // view is kept across binds and is added to the container only in the picture and
        // placeholder cases.
        imageView = (CmsImageView) LayoutInflater.from(itemView.getContext()).inflate(
                AppResources.LayoutResource.cms_item_view_columns_img, container, false);
    }

    @Override
    public void bind(Object object) {
        final BlogItem blogItem = (BlogItem) object;
        // Must come before any addView. The reused image view may still be a child of the
        // container from the last bind, and Android's addView throws if a child already has a
        // parent. This call also drops an earlier video view.
        container.removeAllViews();

        CmsImageHelper helper = new CmsImageHelper();

        // A null title falls back to the default string; an empty title is shown as is, because
        // only null is checked here.
        if (blogItem.blog.getArticleTitle() != null) {
            titleView.setText(blogItem.blog.getArticleTitle());
        }
        else {
            titleView.setText(itemView.getContext().getString(
                    AppResources.AppStringIds.cms_blog_default_article_title));
        }

        // Visibility follows the blog's intro switch. When the intro is enabled, a null intro uses
        // the default text.
        if (blogItem.blog.isEnableArticleIntro()) {
            introView.setVisibility(View.VISIBLE);
            if (blogItem.blog.getArticleIntro() != null) {
                introView.setText(blogItem.blog.getArticleIntro());
            }
            else {
                introView.setText(itemView.getContext().getString(
                        AppResources.AppStringIds.cms_blog_default_article_intro));
            }
        }
        else {
            introView.setVisibility(View.GONE);
        }

        if (blogItem.blog.isEnableTag()) {
            tagView.setVisibility(View.VISIBLE);
            // Here both null and empty tag text get the default wording.
            if (blogItem.blog.getTagText() != null && !blogItem.blog.getTagText().isEmpty()) {
                tagView.setText(blogItem.blog.getTagText());
            }
            else {
                tagView.setText(itemView.getContext().getString(
                        AppResources.AppStringIds.cms_blog_default_tag));
            }
        }
        else {
            tagView.setVisibility(View.GONE);
        }

        // The link row and its divider are shown or hidden together, based only on whether the
        // link URL is null; an empty URL still shows them.
        if (blogItem.blog.getLinkUrl() == null) {
            linkLayout.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
        }
        else {
            linkLayout.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.VISIBLE);
        }

        // Listeners are replaced on every bind so each one captures the current item rather than
        // an item from an earlier binding.
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onBlogClick(blogItem);
            }
        });

        introView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onBlogClick(blogItem);
            }
        });

        linkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onBlogClick(blogItem);
            }
        });

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onBlogClick(blogItem);
            }
        });

        // Media is chosen in this order: a picture with image info, then a video with video info,
        // then the placeholder. For example, a "video" type with null video info falls through to
        // the placeholder.
        if (blogItem.blog.getMediaType().equals("picture") && blogItem.blog.getImageInfo() != null) {
            // With a known height, the stored width and height size the view and the percentage is
            // set to null. That reset matters because the same image view may still carry 0.57
            // from an earlier bind.
            if (blogItem.blog.getImageInfo().getMobileImageInfo().getHeight() != 0) {
                imageView.setPicWidth(blogItem.blog.getImageInfo().getMobileImageInfo().getWidth());
                imageView.setPicHeight(blogItem.blog.getImageInfo().getMobileImageInfo().getHeight());
                imageView.setPercentage(null);
            }
            else {
                // No known height: fall back to a fixed aspect ratio
                imageView.setPercentage(0.57);
            }
            helper.loadImage(itemView.getContext(), imageView, blogItem.blog.getImageInfo().getImageUrlMobile(),
                    ImageView.ScaleType.FIT_XY);
            container.addView(imageView);
        }
        else if (blogItem.blog.getMediaType().equals("video") && blogItem.blog.getVideoInfo() != null) {
            // A new video view is inflated on every bind that needs one, so no state from an
            // earlier video carries over.
            final View videoView = LayoutInflater.from(itemView.getContext()).inflate(
                    AppResources.LayoutResource.cms_blog_youtube_view, container, false);
            YoutubeThumbnailImageView youtubeThumbnailImageView =
                    videoView.findViewById(AppResources.IdResource.cms_blog_youtube_img);
            String thumbnailUrl = new LinkHelper().getYoutubeThumbnailUrl(blogItem.blog.getVideoInfo()
                    .getVideoUrl());
            ImageLoader.with(itemView.getContext()).load(thumbnailUrl, youtubeThumbnailImageView);

            videoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The video URL is read from the captured item at tap time, not when the view
                    // is bound.
                    videoListener.onLinkClick(blogItem.blog.getVideoInfo().getVideoUrl());
                }
            });
            container.addView(videoView);
        }
        else {
            // Placeholder path: a fixed ratio and a null URL, with the image centered rather than
            // stretched.
            imageView.setPercentage(0.57);
            helper.loadImage(itemView.getContext(),
                    imageView, null, ImageView.ScaleType.CENTER);
            container.addView(imageView);
        }
    }
}
