package com.torlanix.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.method.Touch;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.torlanix.proximity.PatternMatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LinkEnabledTextView extends TextView {
	
	public interface OnTextLinkClickListener {
		public void onLinkClick(String link);
	}
	
	public class LinkSpan extends ClickableSpan {
		
		private boolean	underline	= false;
		public boolean pressed = false;
		private String	url;
		TextPaint paint;
		
		public LinkSpan(String u, boolean underline) {
			super();
			this.url = u;
			this.underline = underline;
		}
		
		@Override
		public void updateDrawState(TextPaint ds) {
			
			paint = ds;
			ds.setColor(ds.linkColor);
			// Pressed spans get a light grey background until cleared on release or cancel.
			if (pressed) {
				paint.bgColor = Color.rgb(218, 218, 218);
			} else {
				paint.bgColor = Color.TRANSPARENT;
			}
			
			ds.setUnderlineText(underline);
		}
		
		/**
		 * Reuses the paint captured by the last updateDrawState, so it must be drawn at least once
		 * before being cleared.
		 */
		public final void clearPressed(View widget) {
			this.pressed = false;
			this.updateDrawState(this.paint);
			widget.invalidate();
		}
		
		@Override
        public void onClick(View widget) {
			// Throws if no listener was set with setOnTextLinkClickListener.
			linkClickListener.onLinkClick(url);
        }
	}
	
	final class LinkInfo {
		CharSequence text;
		LinkSpan span;
		int start;
		int end;
	}
	
	/**
	 * A {@link LinkMovementMethod} which produces a clickable link-like behavior.
	 * You can click on regions of the text that are marked as "links" so as to
	 * have their Spans' {@link ClickableSpan#onClick(View)} methods get called.
	 * Pressed spans are highlighted until the touch is released or cancelled.
	 */
	public static final class ClickableLinkMovement extends LinkMovementMethod {
		
		/** Keeps track of actively pressed spans. */
		private static List<LinkSpan>	pressedSpans	= new ArrayList<LinkSpan>();
		/** The instance to return in {@link #getInstance()}. */
		private static ClickableLinkMovement	instance;
		
		/**
		 * Gets the global instance of this class. This implementation will not
		 * create a new one if it can reuse a cached value.
		 * 
		 * @return The global instance of {@link ClickableLinkMovement}.
		 */
		public static ClickableLinkMovement getInstance() {
			if (instance == null) {
				instance = new ClickableLinkMovement();
			}
			return instance;
		}
		
		/**
		 * @see MovementMethod#onTouchEvent(TextView, Spannable, MotionEvent)
		 */
		@Override
		public final boolean onTouchEvent(TextView widget, Spannable buffer,
		        MotionEvent event) {
			int action = event.getAction();
			
			if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
				int x = (int) event.getX();
				int y = (int) event.getY();
				
				// Converts the touch point into layout coordinates: padding removed, scroll added,
				// before finding the character offset.
				x -= widget.getTotalPaddingLeft();
				y -= widget.getTotalPaddingTop();
				
				x += widget.getScrollX();
				y += widget.getScrollY();
				
				Layout layout = widget.getLayout();
				int line = layout.getLineForVertical(y);
				int off = layout.getOffsetForHorizontal(line, x);
				
				LinkSpan[] link = buffer.getSpans(off, off, LinkSpan.class);
				if (link.length != 0) {
					if (action == MotionEvent.ACTION_UP) {
						// Only spans pressed via DOWN are tracked in pressedSpans; on UP the span
						// is cleared, removed from the list and clicked.
						link[0].clearPressed(widget);
						pressedSpans.remove(link[0]);
						link[0].onClick(widget);
					} else if (action == MotionEvent.ACTION_DOWN) {
						link[0].pressed = true;
						link[0].updateDrawState(link[0].paint);
						widget.invalidate();
						pressedSpans.add(link[0]);
					}
					// Tells the view its touch hit a link so its onTouchEvent can report the event
					// as consumed.
					if (widget instanceof LinkEnabledTextView) {
						((LinkEnabledTextView)widget).linkClicked = true;
					}
					return true;
				} else {
					// Touches off any link go to plain scrolling handling but are reported as not
					// consumed. A release off any link still clears the spans pressed via DOWN.
					if (action == MotionEvent.ACTION_UP) {
						for (LinkSpan span : pressedSpans) {
							span.clearPressed(widget);
						}
						pressedSpans.clear();
					}
					Touch.onTouchEvent(widget, buffer, event);
					return false;
				}
			} else if (action == MotionEvent.ACTION_CANCEL) {
				for (LinkSpan span : pressedSpans) {
					span.clearPressed(widget);
				}
				pressedSpans.clear();
			}
			return Touch.onTouchEvent(widget, buffer, event);
		}
	}
	
	protected ArrayList<LinkInfo> links;
	boolean				linkClicked;
	boolean				handleLinkTouch	= true;
	OnTextLinkClickListener linkClickListener;
	
	@SuppressWarnings("deprecation")
	public final void setTextWithLinks(String value, PatternMatcher pattern, boolean underline) {
		// The result is discarded, so value keeps its original line breaks.
		value.replace("\n", " \r\n");
		links = new ArrayList<LinkInfo>();
		
		Spannable sp = new SpannableString(value);
		// The underline argument is dropped here; links are always built without underline.
		findLinks(links, sp, pattern.getPattern(), false);
		for(int i= 0 ; i < links.size() ; i++) {
		
			LinkInfo link = links.get(i);
			new StringBuilder("listOfLinks :: ").append(link.text);
			new StringBuilder("listOfLinks :: ").append(link.text);
			sp.setSpan(link.span, link.start, link.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		this.setText(sp);
	}
	
	public void setOnTextLinkClickListener(OnTextLinkClickListener listener) {
		linkClickListener = listener;
	}
	
	private final void findLinks(ArrayList<LinkInfo> links, Spannable s, Pattern regex, boolean underline) {
		Matcher m = regex.matcher(s);
		while (m.find()) {
			int start = m.start();
			int end = m.end();
			LinkInfo info = new LinkInfo();
			
			info.text = s.subSequence(start, end);
			
			info.span = new LinkSpan(info.text.toString(), underline);
			info.start = start;
			info.end = end;
			links.add(info);
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Reset before delegating so that the movement method can set it only for this event.
		linkClicked = false;
		boolean retValue = super.onTouchEvent(event);
		// With handleLinkTouch set, only link hits count as handled, letting other touches pass on
		// to parent views.
		if (handleLinkTouch) {
			return linkClicked;
		} else {
			return retValue;
		}
	}
	
	@Override
	public boolean hasFocusable() {
		// Always false, so the view never reports itself as focusable to parents while it holds
		// links.
		return false;
	}
	
	public LinkEnabledTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
}
