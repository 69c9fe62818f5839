/*
 * Holds the views of one fan-page feed row and fills them from an FBData item. The constructor
 * looks up each child view once and tints the share button; the bind methods then show or hide the
 * message, picture and name for the current item and attach click listeners. Clicks are not
 * handled here: they are posted as ItemClickEvent or LinkClickEvent objects on the default
 * EventBus for whichever subscriber listens. Because RecyclerView reuses holders, the show/hide
 * binds set visibility in both branches and the click binds replace earlier listeners.
 */
package com.torlanix.fanpage;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlanix.AppResources;
import com.torlanix.TorlaNixApp;
import com.torlanix.data.model.fanpage.FBData;
import com.torlanix.fanpage.event.ItemClickEvent;
import com.torlanix.fanpage.event.LinkClickEvent;
import com.torlanix.module.base.ImageLoader;
import com.torlanix.module.base.link.LinkHelper;
import com.torlanix.proximity.PatternMatcher;
import com.torlanix.theme.TintHelper;
import com.torlanix.ui.LinkEnabledTextView;

import de.greenrobot.event.EventBus;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

final class FanPageViewHolder extends RecyclerView.ViewHolder {
	RelativeLayout topContainer;
	ImageView authorImage;
	TextView authorName;
	TextView timeText;
	View middleContainer;
	private LinkEnabledTextView titleText;
	ImageView pictureImage;
	private TextView nameText;
	private RelativeLayout imageContainer;
	ImageButton shareButton;
	ViewPager linkViewPager;
	private LinkHelper linkHelper;
	public FanPageViewHolder(View view) {
		super(view);
		this.linkHelper = new LinkHelper();
		this.topContainer = (RelativeLayout)view.findViewById(AppResources.IdResource.fanpage_relativeTop);
		this.authorImage = (ImageView)view.findViewById(AppResources.IdResource.fanpage_img_author);
		this.authorName = (TextView)view.findViewById(AppResources.IdResource.fanpage_author);
		this.timeText = (TextView)view.findViewById(AppResources.IdResource.fanpage_time);
		this.middleContainer = view.findViewById(AppResources.IdResource.fanpage_middle_container);
		this.titleText = (LinkEnabledTextView)view.findViewById(AppResources.IdResource.fanpage_title);
		this.pictureImage = (ImageView)view.findViewById(AppResources.IdResource.fanpage_img);
		this.nameText = (TextView)view.findViewById(AppResources.IdResource.fanpage_txt_name);
		this.imageContainer = (RelativeLayout)view.findViewById(AppResources.IdResource.imgRelative);
		this.shareButton = (ImageButton)view.findViewById(AppResources.IdResource.FBShare);
		// The same share color is passed for both tint arguments of the helper.
		Drawable drawable = TintHelper.tintDrawable(this.shareButton.getDrawable(), view.getResources().getColor(AppResources.ColorRes.btn_all_share), view.getResources()
															   .getColor(AppResources.ColorRes.btn_all_share));
		this.shareButton.setImageDrawable(drawable);
		this.linkViewPager = (ViewPager)view.findViewById(AppResources.IdResource.fanpage_link_viewpager);
	}

	/**
	 * Replaced on every bind, so a recycled holder posts the item it currently shows, tagged as an
	 * image-container click.
	 */
	void bindContainerClick(FBData data) {
		this.imageContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View view) {
				EventBus.getDefault().post(new ItemClickEvent(data, ItemClickEvent.IMAGE_CONTAINER));
			}
		});
	}

	/**
	 * Normalizes the item's created time into the app's date pattern, which is read from a string
	 * resource and applied under Locale.TAIWAN.
	 */
	static String formatDate(FBData data) {
		DateFormat format = new SimpleDateFormat(TorlaNixApp.getAppResources().getString(AppResources.AppStringIds.date_format_yyyy_mm_dd), Locale.TAIWAN);
		String formatted;
		try {
			// Dashes become slashes before parsing, so the text must then fit the resource
			// pattern; the same format prints the parsed time. DateFormat.parse(String) may stop
			// before the end of the text, so trailing parts the pattern doesn't cover are dropped.
			formatted = format.format(Long.valueOf(format.parse(data.getCreatedTime().replace("-", "/")).getTime()));
		} catch (ParseException e) {
			e.printStackTrace();
			// Unparseable text yields an empty string instead of an exception reaching the caller.
			formatted = "";
		}

		return formatted;
	}

	void bindMessage(FBData data) {
		if(data.getMessage() != null) {
			// Uri.decode turns percent escapes such as %20 back into characters before links are
			// detected.
			String message = Uri.decode(data.getMessage());
			new StringBuilder(":").append(message);
			// Link taps in the message are forwarded as a LinkClickEvent carrying the tapped URL.
			this.titleText.setOnTextLinkClickListener(new LinkEnabledTextView.OnTextLinkClickListener() {
				@Override
				public final void onLinkClick(String url) {
					new StringBuilder(":").append(url);
					EventBus.getDefault().post(new LinkClickEvent(url));
				}
			});
			// Only http or https URLs become links; the final character class leaves out ? ! : , .
			// ; so punctuation right after a URL stays plain text.
			this.titleText.setTextWithLinks(message, new PatternMatcher("\\b(https?|http)://[-a-zA-Z0-9一-龥+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9一-龥+&@#/%=~_|]"), false);
			this.titleText.setTextColor(Color.BLACK);
			this.titleText.setLinkTextColor(-16776961);
			MovementMethod movementMethod;
			// Link spans need a movement method to receive touches; an existing LinkMovementMethod
			// is kept, otherwise the custom one is set, but only while links are clickable.
			if((movementMethod = this.titleText.getMovementMethod()) == null || !(movementMethod instanceof LinkMovementMethod)) {
					if(this.titleText.getLinksClickable()) {
							this.titleText.setMovementMethod(LinkEnabledTextView.ClickableLinkMovement.getInstance());
					}
			}

			this.titleText.setVisibility(View.VISIBLE);
		} else {
			// Hidden so a recycled row doesn't show the previous item's message.
			this.titleText.setVisibility(View.GONE);
		}
	}

	void bindPictureClick(FBData data) {
		this.pictureImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View view) {
				EventBus.getDefault().post(new ItemClickEvent(data, ItemClickEvent.PICTURE));
			}
		});
	}

	void bindPicture(FBData data) {
		if(data.getPicture() != null) {
			// With a valid link, the image URL is derived from the link by LinkHelper instead of
			// the picture field; picture must still be non-null to reach either branch.
			if(data.getLink() != null && LinkHelper.isValidLink(data.getLink())) {
				ImageLoader.with(this.itemView.getContext()).load(this.linkHelper.getImageUrl(data.getLink()), this.pictureImage);
			} else {
				ImageLoader imageLoader = ImageLoader.with(this.itemView.getContext());
				String picture = data.getPicture();
				ImageView imageView = this.pictureImage;
				imageLoader.load(picture, imageView);
			}

			this.pictureImage.setVisibility(View.VISIBLE);
		} else {
			this.pictureImage.setVisibility(View.GONE);
		}

	}

	void bindName(FBData data) {
		// Text is set only when a name exists; otherwise the view collapses so a recycled row
		// drops the old name.
		if(data.getName() != null) {
			this.nameText.setText(data.getName());
			this.nameText.setVisibility(View.VISIBLE);
		} else {
			this.nameText.setVisibility(View.GONE);
		}

	}
}
