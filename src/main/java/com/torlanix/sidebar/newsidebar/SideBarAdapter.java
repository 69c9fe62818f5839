/*
 * Backs a RecyclerView sidebar: getItemViewType maps each entry's class to an integer view type,
 * onCreateViewHolder picks a layout and holder class for that type, and onBindViewHolder has the
 * holder draw the entry at a position and then marks the selected row. Holders receive the
 * adapter's item list and listeners when they are created and keep the last bound position in a
 * field, so their click handlers read the entry at that index when the click happens and report to
 * OnItemClickListener, usually onGaClick first and then onNavigate. The two expandable holder
 * types share one SideBarChooseItem that records which entry is open, and drive OnExpandListener
 * to insert or remove child rows. Several holders hide their row by setting it GONE with zero
 * height, depending on login state, a stored CRM code or member data, and keep the earlier height
 * so they can restore it.
 */
package com.torlanix.sidebar.newsidebar;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanix.AppResources;
import com.torlanix.FeatureFlags;
import com.torlanix.TorlaNixApp;
import com.torlanix.badge.SidebarIconBadgeView;
import com.torlanix.data.enums.PageLinkType;
import com.torlanix.data.model.memberzone.VipMemberDataRoot;
import com.torlanix.data.model.sidebar.SideBarActivity;
import com.torlanix.data.model.sidebar.SideBarChooseItem;
import com.torlanix.memberzone.v2.MemberTierUtils;
import com.torlanix.module.base.appcontext.AppContextProxy;
import com.torlanix.module.base.ui.ColorStyleHelper;
import com.torlanix.module.base.ui.DimensionUtils;
import com.torlanix.prefs.NotifyMessagePrefs;
import com.torlanix.sidebar.PromotionMode;
import com.torlanix.sidebar.member.MemberStore;
import com.torlanix.sidebar.item.AddLineSideBarItem;
import com.torlanix.sidebar.item.CategorySideBarItem;
import com.torlanix.sidebar.item.CopiedSideBarItem;
import com.torlanix.sidebar.item.EmptySideBarItem;
import com.torlanix.sidebar.item.FavoriteSideBarItem;
import com.torlanix.sidebar.item.GaEvent;
import com.torlanix.sidebar.item.GoToMallSideBarItem;
import com.torlanix.sidebar.item.InfoModuleSideBarItem;
import com.torlanix.sidebar.item.LoginSideBarItem;
import com.torlanix.sidebar.item.MessageSideBarItem;
import com.torlanix.sidebar.item.RefereeSideBarItem;
import com.torlanix.sidebar.item.SideBarEntry;
import com.torlanix.sidebar.item.SideBarFullItem;
import com.torlanix.sidebar.item.SideBarGroup;
import com.torlanix.sidebar.item.SideBarItem;
import com.torlanix.sidebar.item.SideBarLinkItem;
import com.torlanix.sidebar.item.SideBarNodeItem;
import com.torlanix.sidebar.item.TitleSideBarItem;
import com.torlanix.sidebar.events.SideBarViewItemClickEvnet;
import com.torlanix.theme.TintHelper;
import com.torlanix.webutil.ContentDescriptions;
import common.ui.style.res.StyleR;
import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * Each nested holder reads its entry from the same list reference this adapter held when the
 * holder was built, so the list must be in place before the first onCreateViewHolder call.
 */
public final class SideBarAdapter extends SidebarBaseAdapter
{
    /**
     * Entries shown in order; getItemCount treats null as an empty sidebar, while getItemViewType
     * and the holders index into it directly.
     */
    List<SideBarEntry> items;
    /**
     * Given only to the member card holder, which passes it on to its SidebarMemberCardView.
     */
    SidebarMemberCardView.SidebarCardListener onMemberCardClickListener;
    /**
     * One instance shared by every child-badge and expandable holder, so all of them see the same
     * record of which entry is expanded.
     */
    private SideBarChooseItem chooseItem = new SideBarChooseItem();
    /**
     * Given to most holders at creation; clicks report navigation and analytics through it.
     */
    OnItemClickListener onItemClickListener;
    /**
     * Given only to the child-badge and expandable holders, which call it to insert or remove
     * child rows.
     */
    OnExpandListener onExpandListener;
    /**
     * Adapter positions start at 0, so the initial -1 matches no row and nothing is drawn selected
     * until setSelectedPosition is called.
     */
    private int selectedPosition = -1;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
    {
        // Every holder built by onCreateViewHolder extends SidebarViewHolder, so the cast holds
        // for any view type this adapter returns.
        SidebarBaseAdapter.SidebarViewHolder holder = (SidebarBaseAdapter.SidebarViewHolder) viewHolder;
        holder.bind(position);

        // Both branches are needed because views are recycled: without the false case, a reused
        // view would keep the selected state of the row it showed before.
        if (this.selectedPosition == position)
        {
            holder.itemView.setSelected(true);
        }
        else
        {
            holder.itemView.setSelected(false);
        }
    }

    /**
     * The checks run top to bottom and the first match wins, so an entry that is an instance of
     * several listed classes gets the earliest type. For example a TitleSideBarItem gets 2, which
     * onCreateViewHolder turns into a section header holder.
     */
    @Override
    public final int getItemViewType(int position)
    {
        SideBarEntry item = items.get(position);

        if (item instanceof EmptySideBarItem)
        {
            return 0;
        }
        else if (item instanceof TitleSideBarItem)
        {
            return 2;
        }
        else if (item instanceof SideBarItem)
        {
            return 1;
        }
        else if (item instanceof InfoModuleSideBarItem)
        {
            return 13;
        }
        else if (item instanceof AddLineSideBarItem)
        {
            return 3;
        }
        else if (item instanceof LoginSideBarItem)
        {
            return 4;
        }
        else if (item instanceof FavoriteSideBarItem)
        {
            return 5;
        }
        else if (item instanceof GoToMallSideBarItem)
        {
            return 7;
        }
        else if (item instanceof CopiedSideBarItem)
        {
            return 9;
        }
        else if (item instanceof CategorySideBarItem)
        {
            return 10;
        }
        else if (item instanceof SideBarActivity)
        {
            return 11;
        }
        else if (item instanceof RefereeSideBarItem)
        {
            return 12;
        }
        else if (item instanceof SideBarLinkItem)
        {
            return 14;
        }
        else if (item instanceof MessageSideBarItem)
        {
            return 15;
        }
        else if (item instanceof SideBarGroup)
        {
            return 16;
        }
        else if (item instanceof SideBarFullItem)
        {
            return 17;
        }
        else
        {
            // Type 8, like type 1, has no branch of its own in onCreateViewHolder and ends in the
            // normal item holder at its end.
            return 8;
        }
    }

    /**
     * A null list counts as zero rows, so RecyclerView binds nothing.
     */
    @Override
    public final int getItemCount()
    {
        if (this.items != null)
        {
            return this.items.size();
        }
        else
        {
            return 0;
        }
    }

    /**
     * Rebinds every row, not only the old and new selections, so that onBindViewHolder can clear
     * the old mark and set the new one.
     */
    public final void setSelectedPosition(int selectedPosition)
    {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    /**
     * Each branch pairs one view type from getItemViewType with a layout and a holder class;
     * several types share the sidebar_normal_item layout and differ only in how the holder binds
     * and handles clicks. Holders get the current items reference and listener fields, so those
     * must be set before this runs.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view;

        if (viewType == 0)
        {
            view = LayoutInflater.from(parent.getContext()).inflate(AppResources.LayoutResource.sidebar_line_item, parent, false);
            return new SideBarLineViewHolder(view);
        }

        if (viewType == 15)
        {
            view = LayoutInflater.from(parent.getContext()).inflate(AppResources.LayoutResource.sidebar_normal_item, parent, false);
            return new SideBarMemberBadgeViewHolder(view, this.items, this.onItemClickListener);
        }

        if (viewType == 2)
        {
            view = LayoutInflater.from(parent.getContext()).inflate(AppResources.LayoutResource.sidebar_section_header, parent, false);
            return new SideBarSectionHeaderViewHolder(view, this.items);
        }

        if (viewType == 3)
        {
            view = LayoutInflater.from(parent.getContext()).inflate(AppResources.LayoutResource.sidebar_normal_item, parent, false);
            return new SideBarCrmViewHolder(view, this.items, this.onItemClickListener);
        }

        if (viewType == 4)
        {
            view = LayoutInflater.from(parent.getContext()).inflate(AppResources.LayoutResource.sidebar_login_item, parent, false);
            return new SideBarMemberCardViewHolder(view, this.onMemberCardClickListener);
        }

        if (viewType == 5)
        {
            view = LayoutInflater.from(parent.getContext()).inflate(AppResources.LayoutResource.sidebar_normal_item, parent, false);
            return new SideBarLoginNormalViewHolder(view, this.items, this.onItemClickListener);
        }

        if (viewType == 7)
        {
            view = LayoutInflater.from(parent.getContext()).inflate(AppResources.LayoutResource.sidebar_gotomall_item, parent, false);
            return new SideBarGoToMallViewHolder(view, this.items, this.onItemClickListener);
        }

        if (viewType == 9)
        {
            view = LayoutInflater.from(parent.getContext()).inflate(AppResources.LayoutResource.sidebar_categorylist_child_item, parent, false);
            return new SideBarCategoryChildViewHolder(view, this.items, this.onItemClickListener);
        }

        if (viewType == 10)
        {
            view = LayoutInflater.from(parent.getContext()).inflate(AppResources.LayoutResource.sidebar_normal_item, parent, false);
            return new SideBarChildBadgeViewHolder(view, this.items, this.chooseItem, this.onExpandListener, this.onItemClickListener);
        }

        if (viewType == 11)
        {
            view = LayoutInflater.from(parent.getContext()).inflate(AppResources.LayoutResource.sidebar_normal_item, parent, false);
            return new SideBarExpandableViewHolder(view, this.items, this.chooseItem, this.onExpandListener, this.onItemClickListener);
        }

        if (viewType == 12)
        {
            view = LayoutInflater.from(parent.getContext()).inflate(AppResources.LayoutResource.sidebar_normal_item, parent, false);
            return new SideBarNormalViewHolder(view, this.items, this.onItemClickListener);
        }

        if (viewType == 13)
        {
            view = LayoutInflater.from(parent.getContext()).inflate(AppResources.LayoutResource.sidebar_normal_item, parent, false);
            return new SideBarInfoModuleViewHolder(view, this.items, this.onItemClickListener);
        }

        if (viewType == 14)
        {
            view = LayoutInflater.from(parent.getContext()).inflate(AppResources.LayoutResource.sidebar_normal_item, parent, false);
            return new SideBarAppViewHolder(view, this.items, this.onItemClickListener);
        }

        if (viewType == 16)
        {
            view = LayoutInflater.from(parent.getContext()).inflate(AppResources.LayoutResource.sidebar_section_header, parent, false);
            return new SideBarHotTagViewHolder(view, this.items, this.onItemClickListener);
        }

        if (viewType == 17)
        {
            view = LayoutInflater.from(parent.getContext()).inflate(AppResources.LayoutResource.sidebar_normal_item, parent, false);
            return new SideBarBadgeViewHolder(view, this.items, this.onItemClickListener);
        }

        // Reached for types 1, 8 and 12 and any other value not handled above, all drawing as a
        // plain clickable item.
        view = LayoutInflater.from(parent.getContext()).inflate(AppResources.LayoutResource.sidebar_normal_item, parent, false);
        return new SideBarNormalViewHolder(view, this.items, this.onItemClickListener);
    }

    /**
     * Shows only the entry's title; it sets no click handler.
     */
    public static final class SideBarSectionHeaderViewHolder extends SidebarBaseAdapter.SidebarViewHolder
    {
        private TextView titleView;
        private List<SideBarEntry> items;

        public SideBarSectionHeaderViewHolder(View itemView, List<SideBarEntry> items)
        {
            super(itemView);
            this.titleView = (TextView) itemView.findViewById(AppResources.IdResource.sidebar_section_header_title);
            this.items = items;
            // The same color is passed for both states, so the header text does not change when
            // pressed or selected.
            TintHelper.setTextTint(this.titleView, ColorStyleHelper.getSideHeaderFontColor(), ColorStyleHelper.getSideHeaderFontColor());
        }

        @Override
        public final void bind(int position)
        {
            this.titleView.setText(this.items.get(position).getSideBarTitle());
        }
    }

    /**
     * Draws a group entry as a title plus one tappable tag per child node, filled in again on
     * every bind.
     */
    public static final class SideBarHotTagViewHolder extends SidebarBaseAdapter.SidebarViewHolder
    {
        private LinearLayout hotTagContainer;
        private List<SideBarEntry> items;
        private OnItemClickListener listener;
        private TextView titleView;

        public SideBarHotTagViewHolder(View itemView, List<SideBarEntry> items, OnItemClickListener listener)
        {
            super(itemView);
            this.titleView = (TextView) itemView.findViewById(AppResources.IdResource.sidebar_section_header_title);
            this.hotTagContainer = (LinearLayout) itemView.findViewById(AppResources.IdResource.sidebar_section_header_hottag_container);
            this.items = items;
            this.listener = listener;
            TintHelper.setTextTint(this.titleView, ColorStyleHelper.getSideHeaderFontColor(), ColorStyleHelper.getSideHeaderFontColor());
        }

        @Override
        public final void bind(final int index)
        {
            if (this.items.get(index) instanceof SideBarGroup)
            {
                SideBarGroup group = (SideBarGroup) this.items.get(index);
                this.titleView.setText(group.getSideBarTitle());
                // Clears tags left from an earlier bind of this recycled view; without it each
                // rebind would append another full set of tags.
                this.hotTagContainer.removeAllViews();

                for (final SideBarNodeItem node : group.children)
                {
                    LinearLayout container = this.hotTagContainer;
                    final OnItemClickListener listener = this.listener;
                    // Each child node gets a fresh tag view inflated with the application context
                    // and no parent, then appended to the container.
                    View view = LayoutInflater.from(TorlaNixApp.getAppContext())
                            .inflate(AppResources.LayoutResource.sidebar_section_header_hottag_layout, null);
                    TextView tagView = (TextView) view.findViewById(AppResources.IdResource.sidebar_section_header_hottag);
                    TintHelper.tintTextViewBackground(tagView, ColorStyleHelper.getGlobalStyleColor(), ColorStyleHelper.getGlobalStyleColor());
                    tagView.setText(node.title);
                    tagView.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public final void onClick(View view)
                        {
                            // node and index are captured when the tag is built, so the click
                            // reports the adapter position the group had at that bind, not a
                            // stored field.
                            listener.onGaClick(node.gaEvent);
                            listener.onNavigate(node.navigateName, node.bundle, index);
                        }
                    });
                    container.addView(view);
                }

            }
        }
    }

    /**
     * Shows a single tinted image for the entry and navigates on click without sending an
     * analytics event.
     */
    public static final class SideBarGoToMallViewHolder extends SidebarBaseAdapter.SidebarViewHolder
    {
        private ImageView imageView;
        private List<SideBarEntry> items;
        /**
         * Written by bind and read by the click handler, so a click always uses the row this
         * holder last showed.
         */
        private int position;

        public SideBarGoToMallViewHolder(View itemView, final List<SideBarEntry> items, final OnItemClickListener listener)
        {
            super(itemView);
            this.imageView = (ImageView) itemView.findViewById(AppResources.IdResource.gotomall_img);
            this.items = items;
            itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public final void onClick(View v)
                {
                    // Looks the entry up again at click time, so the list must still hold an entry
                    // at that index when the user taps.
                    listener.onNavigate(items.get(position).getNavigateName(), items.get(position).getBundle(), position);
                }
            });
        }

        @Override
        public final void bind(int position)
        {
            this.position = position;
            this.imageView.setImageResource(this.items.get(position).getDrawable());
            int mainColor = this.itemView.getResources().getColor(AppResources.ColorRes.sidebar_gotomall_color);
            TintHelper.tintImage(this.imageView, mainColor, mainColor);
        }
    }

    /**
     * Fills the member card from login state and several stored values; this holder has no click
     * handling of its own beyond what it passes to the card view.
     */
    public static final class SideBarMemberCardViewHolder extends SidebarBaseAdapter.SidebarViewHolder
    {
        private SidebarMemberCardView memberCardView;
        private int position = 0;

        public SideBarMemberCardViewHolder(View itemView, final SidebarMemberCardView.SidebarCardListener listener)
        {
            super(itemView);
            this.memberCardView = (SidebarMemberCardView) itemView.findViewById(AppResources.IdResource.sidebar_login_big_item);
            this.memberCardView.setLoginViewClickListener(listener);
        }

        @Override
        public final void bind(int position)
        {
            SidebarMemberCardView memberCardView = this.memberCardView;
            // The card image loads only once the card layout has a nonzero size, so a bind that
            // runs before the first layout pass skips it.
            if (memberCardView.cardLayout.getWidth() > 0 && memberCardView.cardLayout.getHeight() > 0)
            {
                memberCardView.loadMemberCardImage();
            }

            if (TorlaNixApp.getAppComponent().getLoginManager().isLogin())
            {
                memberCardView.notLoginView.setVisibility(View.GONE);
                memberCardView.loginView.setVisibility(View.VISIBLE);
                // An empty stored full name falls back to the welcome string; any other value is
                // shown as stored.
                String fullName = "".equals(memberCardView.memberStore.getFullName()) ? memberCardView.getContext()
                        .getString(AppResources.AppStringIds.sidebar_membercard_hello_welcome)
                        : memberCardView.memberStore.getFullName();
                memberCardView.userNameView.setText(fullName);
                memberCardView.notifyBadgeView.setVisibility(View.VISIBLE);
            }
            else
            {
                memberCardView.notLoginView.setVisibility(View.VISIBLE);
                memberCardView.loginView.setVisibility(View.GONE);
                memberCardView.notifyBadgeView.setVisibility(View.GONE);
            }

            if (TorlaNixApp.getAppComponent().getLoginManager().isLogin())
            {
                // Stored tier data may be absent; in that case, or when the status is below member
                // level, the member zone badge is shown, and it is hidden only for a loaded status
                // of at least member level.
                VipMemberDataRoot memberTierDatum = memberCardView.memberTierRepository.loadDataRoot();
                if (memberTierDatum != null && MemberTierUtils
                        .isAtLeastMemberLevel(memberTierDatum.getDatum().getVipMember().getStatusTypeDef()))
                {
                    memberCardView.memberZoneView.hideBadge();
                }
                else
                {
                    memberCardView.memberZoneView.showBadge();
                }
            }
            else
            {
                memberCardView.memberZoneView.hideBadge();
            }

            // Any stored favorite entry at all, counted by the number of preference keys, turns on
            // the sale page trace badge.
            if (memberCardView.favoriteStore.preferences.getAll().size() > 0)
            {
                memberCardView.salePageTraceView.showBadge();
            }
            else
            {
                memberCardView.salePageTraceView.hideBadge();
            }

            // Passes 0 when a new notify message exists and 8 otherwise; these are the integer
            // values of View.VISIBLE and View.GONE.
            boolean hasNewNotifyMessage = memberCardView.notifyMessagePrefs.hasNewNotifyMessage();
            if (hasNewNotifyMessage)
            {
                memberCardView.notifyBadgeView.setBadgeVisibility(0);
            }
            else
            {
                memberCardView.notifyBadgeView.setBadgeVisibility(8);
            }
            this.position = position;
        }
    }

    /**
     * Base for the list-row holders: it finds the shared row views, tints them, and supplies the
     * expand and collapse click logic. Subclasses either replace the item click listener entirely
     * or add their own work through setClickListener, which this handler runs first.
     */
    public static class SideBarItemViewHolder extends SidebarBaseAdapter.SidebarViewHolder
    {
        public List<SideBarEntry> items;
        public OnExpandListener expandListener;
        protected SidebarIconBadgeView iconView;
        protected TextView titleView;
        private final TextView selectedBarView;
        protected ImageView arrowView;
        protected TextView badgeView;
        public OnItemClickListener itemClickListener;
        protected int position;
        /**
         * The constructor overwrites this default with whatever is passed, including null from
         * holders that never expand.
         */
        public SideBarChooseItem chooseItem = new SideBarChooseItem();
        protected View.OnClickListener clickListener;
        /**
         * Subclasses set this to themselves; it is the holder handed to onExpand.
         */
        protected RecyclerView.ViewHolder holder;

        public SideBarItemViewHolder(View itemView, List<SideBarEntry> items, SideBarChooseItem chooseItem, OnExpandListener expandListener, OnItemClickListener itemClickListener)
        {
            super(itemView);
            this.items = items;
            this.chooseItem = chooseItem;
            this.expandListener = expandListener;
            this.itemClickListener = itemClickListener;
            this.iconView = (SidebarIconBadgeView) itemView.findViewById(AppResources.IdResource.sidebar_item_icon);
            this.titleView = (TextView) itemView.findViewById(AppResources.IdResource.sidebar_item_title);
            this.selectedBarView = (TextView) itemView.findViewById(AppResources.IdResource.sidebar_item_selected_bar);
            // The selected bar takes the global style color when selected and a fully transparent
            // color otherwise, so only the selected row shows it.
            TintHelper.tintTextViewBackground(this.selectedBarView, ColorStyleHelper.getGlobalStyleColor(), Color.parseColor("#00000000"));
            TintHelper.setTextTint(this.titleView, ColorStyleHelper.getGlobalStyleColor(), Color.parseColor("#333333"));
            this.arrowView = (ImageView) itemView.findViewById(AppResources.IdResource.sidebar_item_arrow);
            this.badgeView = (TextView) itemView.findViewById(AppResources.IdResource.sidebar_item_badge);
            TintHelper.setBadgeBackground(this.badgeView);
            TintHelper.setTextTint(this.badgeView, ColorStyleHelper.getSideBadgeFontColor(), ColorStyleHelper.getSideBadgeFontColor());
            // This listener stays in place only for holders that do not set their own on itemView,
            // namely the expandable and child-badge holders; for them clickListener must be set
            // before any click, or the first line fails.
            itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public final void onClick(View v)
                {
                    // Runs the subclass's own work, such as the analytics event, before any expand
                    // or collapse happens.
                    SideBarItemViewHolder.this.clickListener.onClick(v);
                    List<SideBarEntry> items = SideBarItemViewHolder.this.items;
                    SideBarChooseItem chooseItem = SideBarItemViewHolder.this.chooseItem;
                    OnExpandListener expandListener = SideBarItemViewHolder.this.expandListener;
                    // Only entries with at least one child toggle; for an entry with a null or
                    // empty next list the click does nothing more here.
                    if (items.get(position).getNextList() != null && items.get(position).getNextList().size() > 0)
                    {
                        // A stored position of zero or below counts as nothing expanded, so the
                        // clicked entry is recorded and its children are inserted below it.
                        if (chooseItem.getChoosePosition() <= 0)
                        {
                            int positionn = position;
                            chooseItem.saveChoose(positionn);
                            expandListener.onExpand(position, items.get(position).getNextList(), holder);
                        }
                        else if (position != chooseItem.getChoosePosition())
                        {
                            // Another entry is expanded: collapse it first; when it lies above,
                            // the clicked position shifts up by the size of its children.
                            int chooseP = chooseItem.getChoosePosition();
                            if (chooseP >= position)
                            {
                                moveChoose(chooseP, position);
                            }
                            else
                            {
                                // Example: children of the entry at 2 are open, 3 of them, and the
                                // user taps position 7; after those three rows go away the tapped
                                // entry sits at 7 - 3 = 4, which is where it is re-expanded. When
                                // the open entry is below the tap, nothing above shifts and the
                                // position is used as is.
                                moveChoose(chooseP, position - items.get(chooseP).getNextList().size());
                            }
                        }
                        else
                        {
                            // Tapping the open entry again clears the record and removes its
                            // children, passing their count so the listener knows how many rows
                            // go.
                            chooseItem.removeChoose();
                            expandListener.onCollapse(position, items.get(position).getNextList().size());
                        }
                    }
                }
            });
        }

        /**
         * Collapse must come before expand: positionN is already an index into the list as it
         * stands after the collapse, so the lookup of its next list relies on onCollapse having
         * removed the old children first. chooseP must still point at the open entry when this is
         * called.
         */
        protected final void moveChoose(int chooseP, int positionN)
        {
            expandListener.onCollapse(chooseP, items.get(chooseP).getNextList().size());
            chooseItem.saveChoose(positionN);
            expandListener.onExpand(positionN, items.get(positionN).getNextList(), holder);
        }

        /**
         * Empty here; each subclass draws its own entry.
         */
        @Override
        public void bind(int position)
        {
        }

        /**
         * Sets the work the base click handler runs before its expand logic; holders that keep the
         * base handler must call this in their constructor.
         */
        public final void setClickListener(View.OnClickListener listener)
        {
            this.clickListener = listener;
        }

        /**
         * Loads the down arrow and tints it with the global style color for both states; used when
         * an entry is not expanded.
         */
        protected static Drawable getDownArrow()
        {
            Drawable drawable = TorlaNixApp.getAppResources().getDrawable(AppResources.DrawableResource.icon_common_downarrow);
            TintHelper.tintDrawable(drawable, ColorStyleHelper.getGlobalStyleColor(), ColorStyleHelper.getGlobalStyleColor());
            return drawable;
        }

        /**
         * Same as getDownArrow with the up arrow, for expanded entries.
         */
        public static Drawable getUpArrow()
        {
            Drawable drawable = TorlaNixApp.getAppResources().getDrawable(AppResources.DrawableResource.icon_common_uparrow);
            TintHelper.tintDrawable(drawable, ColorStyleHelper.getGlobalStyleColor(), ColorStyleHelper.getGlobalStyleColor());
            return drawable;
        }
    }

    /**
     * Plain row with icon, arrow and text badge; for SideBarFullItem entries the badge also opens
     * its own destination.
     */
    public static final class SideBarBadgeViewHolder extends SideBarItemViewHolder
    {
        private int badgePosition = 0;
        private List<SideBarEntry> badgeItems;

        public SideBarBadgeViewHolder(View itemView, List<SideBarEntry> items, OnItemClickListener itemClickListener)
        {
            // Passes null for the choose record and expand listener, which is workable only
            // because the base click handler is replaced below.
            super(itemView, items, null, null, itemClickListener);
            this.badgeItems = items;
            TintHelper.setTextTint(this.titleView, ColorStyleHelper.getGlobalStyleColor(), Color.parseColor("#333333"));
            this.holder = this;
            this.titleView.setSingleLine();
            // Replaces the base handler set by the superclass, so these rows never expand; a click
            // sends the analytics event and then navigates.
            itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public final void onClick(View v)
                {
                    SideBarBadgeViewHolder.this.itemClickListener.onGaClick((SideBarBadgeViewHolder.this.badgeItems.get(SideBarBadgeViewHolder.this.badgePosition))
                            .getGa());
                    SideBarBadgeViewHolder.this.itemClickListener.onNavigate((SideBarBadgeViewHolder.this.badgeItems.get(SideBarBadgeViewHolder.this.badgePosition))
                            .getNavigateName(), (SideBarBadgeViewHolder.this.badgeItems.get(SideBarBadgeViewHolder.this.badgePosition)).getBundle(),
                            SideBarBadgeViewHolder.this.badgePosition);
                }
            });
        }

        @Override
        public final void bind(final int position)
        {
            this.titleView.setText(this.badgeItems.get(position).getSideBarTitle());
            if (this.badgeItems.get(position).getDrawable() != 0)
            {
                this.iconView.setImageResource(this.badgeItems.get(position).getDrawable());
                this.iconView.setIconTint(ColorStyleHelper.getGlobalStyleColor(), Color.parseColor("#BBBBBB"));
                this.iconView.setVisibility(View.VISIBLE);
            }
            else
            {
                this.iconView.setVisibility(View.GONE);
            }

            if (this.badgeItems.get(position).getNextList() != null && this.badgeItems.get(position).getNextList().size() > 0)
            {
                this.arrowView.setVisibility(View.VISIBLE);
            }
            else
            {
                this.arrowView.setVisibility(View.GONE);
            }

            final SideBarEntry item = this.badgeItems.get(position);
            if (item.getBadge() != null)
            {
                this.badgeView.setText(item.getBadge());
                this.badgeView.setVisibility(View.VISIBLE);
                // Only a SideBarFullItem gets a badge click handler, and it navigates using the
                // entry's subtitle as the navigate name, with the entry's bundle and the bound
                // position.
                if (item instanceof SideBarFullItem)
                {
                    // The badge itself opens its own destination
                    this.badgeView.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public final void onClick(View v)
                        {
                            SideBarBadgeViewHolder.this.itemClickListener.onNavigate(((SideBarFullItem) item).subtitle, item.getBundle(), position);
                        }
                    });
                }
                TintHelper.tintTextViewBackground(this.badgeView, ColorStyleHelper.getGlobalStyleColor(), ColorStyleHelper.getGlobalStyleColor());
            }
            else
            {
                this.badgeView.setVisibility(View.GONE);
            }

            // Set last so the row click handler always reads the entry drawn by the most recent
            // bind.
            this.badgePosition = position;
        }
    }

    /**
     * Default row holder for plain entries: icon, title, arrow and badge, with a click that sends
     * analytics and then navigates. Other holders extend it and add visibility rules after calling
     * its bind.
     */
    public static class SideBarNormalViewHolder extends SideBarItemViewHolder
    {
        private List<SideBarEntry> items5;
        private int position3 = 0;

        public SideBarNormalViewHolder(View itemView, List<SideBarEntry> items, OnItemClickListener itemClickListener)
        {
            super(itemView, items, null, null, itemClickListener);
            this.items5 = items;
            TintHelper.setTextTint(this.titleView, ColorStyleHelper.getGlobalStyleColor(), Color.parseColor("#333333"));
            this.holder = this;
            this.titleView.setSingleLine();
            // Replaces the superclass expand handler, so a normal row navigates even when its
            // entry has children; the arrow still appears for such entries.
            itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public final void onClick(View v)
                {
                    SideBarNormalViewHolder.this.itemClickListener.onGaClick((items5.get(position3)).getGa());
                    SideBarNormalViewHolder.this.itemClickListener
                            .onNavigate((items5.get(position3)).getNavigateName(), (items5.get(position3))
                                    .getBundle(), position3);
                }
            });
        }

        @Override
        public void bind(int position)
        {
            this.titleView.setText(this.items5.get(position).getSideBarTitle());
            if (this.items5.get(position).getDrawable() != 0)
            {
                this.iconView.setImageResource(this.items5.get(position).getDrawable());
                this.iconView.setIconTint(ColorStyleHelper.getGlobalStyleColor(), Color.parseColor("#BBBBBB"));
                this.iconView.setVisibility(View.VISIBLE);
            }
            else
            {
                this.iconView.setVisibility(View.GONE);
            }

            if (this.items5.get(position).getNextList() != null && this.items5.get(position).getNextList().size() > 0)
            {
                this.arrowView.setVisibility(View.VISIBLE);
            }
            else
            {
                this.arrowView.setVisibility(View.GONE);
            }

            // A null badge hides the view; otherwise the text decides how it is shown.
            if (this.items5.get(position).getBadge() != null)
            {
                if (isNumericBadge(position))
                {
                    // A numeric badge shows only when above zero, so "5" is displayed while "0"
                    // and "-2" hide the badge.
                    if (Integer.valueOf(Integer.parseInt((this.items5.get(position)).getBadge())) > 0)
                    {
                        this.badgeView.setText((this.items5.get(position)).getBadge());
                        this.badgeView.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        this.badgeView.setVisibility(View.GONE);
                    }
                }
                else
                {
                    // Text that does not parse as an int, such as "NEW" or a number too large for
                    // int, is shown exactly as given.
                    this.badgeView.setText((this.items5.get(position)).getBadge());
                    this.badgeView.setVisibility(View.VISIBLE);
                }
            }
            else
            {
                this.badgeView.setVisibility(View.GONE);
            }

            // Read by the click handler, so it must be updated on every bind.
            this.position3 = position;
        }

        /**
         * True when the badge parses as an int. Callers check for null first, since a null badge
         * would also throw NumberFormatException and count as not numeric.
         */
        private boolean isNumericBadge(int position)
        {
            Integer number;
            try
            {
                number = Integer.parseInt((this.items5.get(position)).getBadge());
            }
            catch (NumberFormatException e)
            {
                number = null;
                new StringBuilder("isNumber failed").append(e);
            }

            return number != null;
        }
    }

    /**
     * A normal row that is shown only while logged out and whose icon badge follows the new notify
     * message flag.
     */
    public static final class SideBarMemberBadgeViewHolder extends SideBarNormalViewHolder
    {
        private NotifyMessagePrefs memberCardVisibility;
        private int savedHeight;

        public SideBarMemberBadgeViewHolder(View itemView, List<SideBarEntry> items, OnItemClickListener itemClickListener)
        {
            super(itemView, items, itemClickListener);
            // Creates its own prefs reader once per holder and queries it on each bind.
            this.memberCardVisibility = new NotifyMessagePrefs(this.itemView.getContext());
        }

        @Override
        public final void bind(int position)
        {
            super.bind(position);
            if (TorlaNixApp.getAppComponent().getLoginManager().isLogin())
            {
                ViewGroup.LayoutParams layoutParams = this.itemView.getLayoutParams();
                // Keeps the height only when it is not already zero, so binding again while hidden
                // does not overwrite the saved value with zero.
                if (layoutParams.height != 0)
                {
                    this.savedHeight = layoutParams.height;
                }
                // Zero height is set together with GONE so the row takes no space in the list.
                layoutParams.height = 0;
                this.itemView.setLayoutParams(layoutParams);
                this.itemView.setVisibility(View.GONE);
            }
            else
            {
                View itemView = this.itemView;
                // A saved height of zero means the row was never hidden by this holder, so its
                // current height is left alone.
                if (this.savedHeight != 0)
                {
                    ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
                    layoutParams.height = this.savedHeight;
                    itemView.setLayoutParams(layoutParams);
                }
                this.itemView.setVisibility(View.VISIBLE);
            }

            // Checked on every bind, so the icon badge follows the stored flag each time the row
            // is redrawn.
            boolean hasNotifyMessage = this.memberCardVisibility.hasNewNotifyMessage();
            if (hasNotifyMessage)
            {
                this.iconView.setBadgeVisibility(0);
            }
            else
            {
                this.iconView.setBadgeVisibility(8);
            }
        }
    }

    /**
     * Row whose click sends the analytics event and then uses the base handler to expand or
     * collapse its children; the arrow shows the open state.
     */
    public static final class SideBarExpandableViewHolder extends SideBarItemViewHolder
    {
        private List<SideBarEntry> items2;

        public SideBarExpandableViewHolder(View itemView, List<SideBarEntry> items, SideBarChooseItem chooseItem, OnExpandListener expandListener, OnItemClickListener
                itemClickListener)
        {
            super(itemView, items, chooseItem, expandListener, itemClickListener);
            this.items2 = items;
            this.holder = this;
            this.titleView.setSingleLine();
            // Runs before the base handler's expand or collapse logic, so analytics are sent even
            // when the click only toggles children.
            this.setClickListener(new View.OnClickListener()
            {
                @Override
                public final void onClick(View v)
                {
                    SideBarExpandableViewHolder.this.itemClickListener
                            .onGaClick((SideBarExpandableViewHolder.this.items2.get(SideBarExpandableViewHolder.this.position)).getGa());
                }
            });
        }

        @Override
        public final void bind(int position)
        {
            this.titleView.setText(this.items.get(position).getSideBarTitle());
            if (this.items.get(position).getDrawable() != 0)
            {
                this.iconView.setImageResource(this.items.get(position).getDrawable());
                this.iconView.setIconTint(ColorStyleHelper.getGlobalStyleColor(), Color.parseColor("#BBBBBB"));
            }
            else
            {
                this.iconView.setVisibility(View.GONE);
            }

            if (this.items2.get(position).getNextList() != null && this.items2.get(position).getNextList().size() > 0)
            {
                this.arrowView.setVisibility(View.VISIBLE);
            }
            else
            {
                this.arrowView.setVisibility(View.GONE);
            }

            // The entry's own expanded flag picks the arrow, up when open and down when closed.
            if (this.items2.get(position).getExpend())
            {
                this.arrowView.setImageDrawable(getUpArrow());
            }
            else
            {
                this.arrowView.setImageDrawable(getDownArrow());
            }

            this.position = position;
        }
    }

    /**
     * Category row that either navigates or expands: entries with children toggle through the base
     * handler, others navigate. It also sets a content description and maps promotion badge names
     * to localized labels.
     */
    public static final class SideBarChildBadgeViewHolder extends SideBarItemViewHolder
    {
        private List<SideBarEntry> items4;
        private int headerPosition = 0;
        private int childPosition = 0;

        public SideBarChildBadgeViewHolder(View itemView, List<SideBarEntry> items, SideBarChooseItem chooseItem, OnExpandListener expandListener, OnItemClickListener
                itemClickListener)
        {
            super(itemView, items, chooseItem, expandListener, itemClickListener);
            this.items4 = items;
            this.holder = this;
            this.titleView.setSingleLine();
            // Analytics go first; navigation happens only when the entry has no children, since
            // otherwise the base handler right after this expands or collapses it.
            this.setClickListener(new View.OnClickListener()
            {
                @Override
                public final void onClick(View v)
                {
                    SideBarChildBadgeViewHolder.this.itemClickListener
                            .onGaClick((SideBarChildBadgeViewHolder.this.items4.get(SideBarChildBadgeViewHolder.this.childPosition)).getGa());
                    if (SideBarChildBadgeViewHolder.this.items4.get(SideBarChildBadgeViewHolder.this.childPosition)
                            .getNextList() == null || SideBarChildBadgeViewHolder.this.items4.get(
                            SideBarChildBadgeViewHolder.this.childPosition).getNextList().size() <= 0)
                    {
                        SideBarChildBadgeViewHolder.this.itemClickListener.onNavigate(
                                (SideBarChildBadgeViewHolder.this.items4.get(SideBarChildBadgeViewHolder.this.childPosition)).getNavigateName(),
                                (SideBarChildBadgeViewHolder.this.items4.get(SideBarChildBadgeViewHolder.this.childPosition)).getBundle(),
                                SideBarChildBadgeViewHolder.this.childPosition);
                    }
                }
            });

            // Index of the first category entry, used as the offset for content descriptions
            for (int i = 0; i < this.items4.size(); i++)
            {

                SideBarEntry item = this.items4.get(i);
                if ((item) instanceof CategorySideBarItem)
                {
                    // Found once when the holder is built, from the list as it stood then; if no
                    // category entry exists the offset stays 0.
                    this.headerPosition = i;
                    break;
                }
            }

        }

        @Override
        public final void bind(int position)
        {
            // Example: the first category entry is at 5 and this row is at 8, so its description
            // index is 8 - 5 = 3.
            ContentDescriptions.setSidebarDescription(this.itemView, position - this.headerPosition);
            this.titleView.setText(this.items4.get(position).getSideBarTitle());
            int drawable = this.items4.get(position).getDrawable();
            if (drawable != 0)
            {
                this.iconView.setImageResource(this.items4.get(position).getDrawable());
                this.iconView.setIconTint(ColorStyleHelper.getGlobalStyleColor(), Color.parseColor("#BBBBBB"));
                this.iconView.setVisibility(View.VISIBLE);
            }
            else
            {
                this.iconView.setVisibility(View.GONE);
            }

            if (this.items4.get(position).getNextList() != null && this.items4.get(position).getNextList().size() > 0)
            {
                this.arrowView.setVisibility(View.VISIBLE);
            }
            else
            {
                this.arrowView.setVisibility(View.GONE);
            }

            if (this.items4.get(position).getExpend())
            {
                this.arrowView.setImageDrawable(getUpArrow());
            }
            else
            {
                this.arrowView.setImageDrawable(getDownArrow());
            }

            if (this.items4.get(position).getBadge() != null)
            {
                if (isNumericBadge(position))
                {
                    if (Integer.valueOf(Integer.parseInt((this.items4.get(position)).getBadge())) > 0)
                    {
                        this.badgeView.setText((this.items4.get(position)).getBadge());
                        this.badgeView.setVisibility(View.VISIBLE);
                        // The background is reapplied because the enum cases below switch to other
                        // drawables, and a recycled view could still carry one of them.
                        TintHelper.setBadgeBackground(this.badgeView);
                    }
                    else
                    {
                        this.badgeView.setVisibility(View.GONE);
                    }
                }
                else if (isBadgeEnum(position))
                {
                    // Reached only when the badge is exactly the name of a PromotionMode constant,
                    // matching case, so valueOf cannot throw here.
                    switch (PromotionMode.valueOf((this.items4.get(position)).getBadge()))
                    {
                        case None:
                            this.badgeView.setVisibility(View.GONE);
                            break;
                        case Promotion:
                            this.badgeView.setText(TorlaNixApp.getAppResources().getString(AppResources.AppStringIds.sidebar_badge_promote));
                            this.badgeView.setVisibility(View.VISIBLE);
                            TintHelper.setBadgeBackground(this.badgeView);
                            break;
                        case PromotionAndFreeGift:
                            this.badgeView.setText(TorlaNixApp.getAppResources().getString(AppResources.AppStringIds.sidebar_badge_promote_and_freegift));
                            this.badgeView.setVisibility(View.VISIBLE);
                            this.badgeView.setBackgroundResource(AppResources.DrawableResource.bg_side_freegift_and_promotion);
                            break;
                        case FreeGift:
                            this.badgeView.setText(TorlaNixApp.getAppResources().getString(AppResources.AppStringIds.sidebar_badge_freegift));
                            this.badgeView.setVisibility(View.VISIBLE);
                            this.badgeView.setBackgroundResource(AppResources.DrawableResource.bg_side_freegift);
                            break;
                    }
                }
                else
                {
                    this.badgeView.setText((this.items4.get(position)).getBadge());
                    this.badgeView.setVisibility(View.VISIBLE);
                    TintHelper.setBadgeBackground(this.badgeView);
                }
            }
            else
            {
                this.badgeView.setVisibility(View.GONE);
            }

            // Both are needed: childPosition feeds this holder's own click work, while position is
            // the field the base expand handler reads.
            this.childPosition = position;
            this.position = position;
        }

        private boolean isNumericBadge(int position)
        {
            Integer number;
            try
            {
                number = Integer.parseInt((this.items4.get(position)).getBadge());
            }
            catch (NumberFormatException e)
            {
                number = null;
                new StringBuilder("isNumber failed").append(e);
            }

            return number != null;
        }

        /**
         * True when the badge is exactly the name of a PromotionMode constant; any other string
         * makes valueOf throw, which maps to false.
         */
        private boolean isBadgeEnum(int position)
        {
            String badge = (this.items4.get(position)).getBadge();
            try
            {
                PromotionMode.valueOf(badge);
                return true;
            }
            catch (IllegalArgumentException e)
            {
                return false;
            }
        }
    }

    /**
     * Child row of a category list: it always navigates on click, never shows the arrow, and maps
     * badges to labels the same way as the child-badge holder but with the sidebar_badges strings.
     */
    public static final class SideBarCategoryChildViewHolder extends SidebarBaseAdapter.SidebarViewHolder
    {
        private List<SideBarEntry> items;
        private SidebarIconBadgeView iconView;
        private TextView titleView;
        private ImageView arrowView;
        private TextView badgeView;
        private int position = 0;
        private OnItemClickListener clickListener;

        public SideBarCategoryChildViewHolder(View itemView, List<SideBarEntry> items, OnItemClickListener clickListener)
        {
            super(itemView);
            this.items = items;
            this.iconView = (SidebarIconBadgeView) itemView.findViewById(AppResources.IdResource.sidebar_item_icon);
            this.titleView = (TextView) itemView.findViewById(AppResources.IdResource.sidebar_item_title);
            TintHelper.setTextTint(this.titleView, ColorStyleHelper.getGlobalStyleColor(), Color.parseColor("#333333"));
            this.arrowView = (ImageView) itemView.findViewById(AppResources.IdResource.sidebar_item_arrow);
            this.badgeView = (TextView) itemView.findViewById(AppResources.IdResource.sidebar_item_badge);
            TintHelper.setBadgeBackground(this.badgeView);
            TintHelper.setTextTint(this.badgeView, ColorStyleHelper.getSideBadgeFontColor(), ColorStyleHelper.getSideBadgeFontColor());
            this.titleView.setSingleLine();
            this.clickListener = clickListener;
            // Sends analytics and then navigates using the position stored by the latest bind.
            itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public final void onClick(View v)
                {
                    SideBarCategoryChildViewHolder.this.clickListener.onGaClick((SideBarCategoryChildViewHolder.this.items.get(SideBarCategoryChildViewHolder
                            .this.position)).getGa());
                    SideBarCategoryChildViewHolder.this.clickListener.onNavigate((SideBarCategoryChildViewHolder.this.items.get(SideBarCategoryChildViewHolder
                            .this.position)).getNavigateName(), (SideBarCategoryChildViewHolder.this.items.get(SideBarCategoryChildViewHolder.this.position))
                            .getBundle(), SideBarCategoryChildViewHolder.this.position);
                }
            });
        }

        @Override
        public final void bind(int position)
        {
            this.titleView.setText(this.items.get(position).getSideBarTitle());
            // The entry's drawable is used as the icon background, not as an image.
            this.iconView.setBackgroundResource(this.items.get(position).getDrawable());
            if (this.items.get(position).getDrawable() == 0)
            {
                this.iconView.setBackgroundResource(AppResources.DrawableResource.sidebar_item);
                // A missing drawable swaps in a placeholder background and hides the icon with
                // INVISIBLE, which keeps its space so titles stay aligned with rows that do have
                // icons.
                this.iconView.setVisibility(View.INVISIBLE);
            }
            else
            {
                this.iconView.setVisibility(View.VISIBLE);
            }

            // The unselected tint comes from the style color named by this key, falling back to
            // the icon_sidebar_all color resource.
            TintHelper.tintBackground(this.iconView, ColorStyleHelper.getGlobalStyleColor(),
                    ColorStyleHelper.getColorOrDefault("FixedColor878787", AppContextProxy.getInstance()
                            .getResources()
                            .getColor(StyleR.color.icon_sidebar_all)));
            // Child rows never expand, so the arrow is hidden whatever the entry holds.
            this.arrowView.setVisibility(View.GONE);
            if (this.items.get(position).getBadge() != null)
            {
                if (isNumericBadge(position))
                {
                    if (Integer.valueOf(Integer.parseInt((this.items.get(position)).getBadge())) > 0)
                    {
                        this.badgeView.setText((this.items.get(position)).getBadge());
                        this.badgeView.setVisibility(View.VISIBLE);
                        TintHelper.setBadgeBackground(this.badgeView);
                    }
                    else
                    {
                        this.badgeView.setVisibility(View.GONE);
                    }
                }
                else if (isBadgeEnum(position))
                {
                    switch (PromotionMode.valueOf((this.items.get(position)).getBadge()))
                    {
                        case None:
                            this.badgeView.setVisibility(View.GONE);
                            break;
                        case Promotion:
                            // Uses the sidebar_badges strings, while the child-badge holder uses
                            // sidebar_badge ones for the same modes.
                            this.badgeView.setText(TorlaNixApp.getAppResources().getString(AppResources.AppStringIds.sidebar_badges_promote));
                            this.badgeView.setVisibility(View.VISIBLE);
                            TintHelper.setBadgeBackground(this.badgeView);
                            break;
                        case PromotionAndFreeGift:
                            this.badgeView.setText(TorlaNixApp.getAppResources().getString(AppResources.AppStringIds.sidebar_badges_promote_and_freegift));
                            this.badgeView.setVisibility(View.VISIBLE);
                            this.badgeView.setBackgroundResource(AppResources.DrawableResource.bg_side_freegift_and_promotion);
                            break;
                        case FreeGift:
                            this.badgeView.setText(TorlaNixApp.getAppResources().getString(AppResources.AppStringIds.sidebar_badges_freegift));
                            this.badgeView.setVisibility(View.VISIBLE);
                            this.badgeView.setBackgroundResource(AppResources.DrawableResource.bg_side_freegift);
                            break;
                    }
                }
                else
                {
                    this.badgeView.setText((this.items.get(position)).getBadge());
                    this.badgeView.setVisibility(View.VISIBLE);
                    TintHelper.setBadgeBackground(this.badgeView);
                }
            }
            else
            {
                this.badgeView.setVisibility(View.GONE);
            }

            this.position = position;
        }

        private boolean isNumericBadge(int position)
        {
            Integer number;
            try
            {
                number = Integer.parseInt((this.items.get(position)).getBadge());
            }
            catch (NumberFormatException e)
            {
                number = null;
                new StringBuilder("isNumber failed").append(e);
            }

            return number != null;
        }

        private boolean isBadgeEnum(int position)
        {
            String badge = (this.items.get(position)).getBadge();
            try
            {
                PromotionMode.valueOf(badge);
                return true;
            }
            catch (IllegalArgumentException e)
            {
                return false;
            }
        }
    }

    /**
     * A normal row that also sets a content description from the entry's page link type.
     */
    public static final class SideBarInfoModuleViewHolder extends SideBarNormalViewHolder
    {
        private List<SideBarEntry> infoItems;

        public SideBarInfoModuleViewHolder(View itemView, List<SideBarEntry> items, OnItemClickListener itemClickListener)
        {
            super(itemView, items, itemClickListener);
            this.infoItems = items;
        }

        @Override
        public final void bind(int position)
        {
            super.bind(position);

            // Reset on each bind, so a recycled view never keeps the description of a previous
            // entry; entries that are not info modules, or whose type is not article, album or
            // video, get the empty string.
            String contentDescription = "";
            SideBarEntry item = this.infoItems.get(position);
            if (item instanceof InfoModuleSideBarItem)
            {
                PageLinkType pageLinkType = ((InfoModuleSideBarItem) item).type;
                if (PageLinkType.Article.equals(pageLinkType))
                {
                    contentDescription = TorlaNixApp.getAppContext().getString(AppResources.AppStringIds.content_desc_infomodule_article);
                }
                else if (PageLinkType.Album.equals(pageLinkType))
                {
                    contentDescription = TorlaNixApp.getAppContext().getString(AppResources.AppStringIds.content_desc_infomodule_album);
                }
                else if (PageLinkType.Video.equals(pageLinkType))
                {
                    contentDescription = TorlaNixApp.getAppContext().getString(AppResources.AppStringIds.content_desc_infomodule_video);
                }
            }
            // Runs after super.bind, so the normal drawing and click handling stay as they are.
            ContentDescriptions.setViewDescription(this.itemView, contentDescription);
        }
    }

    /**
     * Divider row that disappears while a user is logged in.
     */
    public static final class SideBarLineViewHolder extends SidebarBaseAdapter.SidebarViewHolder
    {
        public SideBarLineViewHolder(View itemView)
        {
            super(itemView);
        }

        @Override
        public final void bind(int position)
        {
            // When logged in the row is set GONE with zero height; when logged out it is only made
            // visible, and its height is not changed here.
            if (TorlaNixApp.getAppComponent().getLoginManager().isLogin())
            {
                this.itemView.setVisibility(View.GONE);
                ViewGroup.LayoutParams layoutParams = this.itemView.getLayoutParams();
                layoutParams.height = 0;
                this.itemView.setLayoutParams(layoutParams);
            }
            else
            {
                this.itemView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Row shown only for a location member with a stored barcode; its click always navigates and
     * never expands.
     */
    public static final class SideBarAppViewHolder extends SideBarItemViewHolder
    {
        private List<SideBarEntry> appItems;
        private int appPosition = 0;

        public SideBarAppViewHolder(View itemView, List<SideBarEntry> items, OnItemClickListener itemClickListener)
        {
            super(itemView, items, null, null, itemClickListener);
            this.appItems = items;
            TintHelper.setTextTint(this.titleView, ColorStyleHelper.getGlobalStyleColor(), Color.parseColor("#333333"));
            this.holder = this;
            this.titleView.setSingleLine();
            // Replaces the base handler, so analytics are sent and navigation follows on every
            // click.
            itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public final void onClick(View v)
                {
                    SideBarAppViewHolder.this.itemClickListener.onGaClick((SideBarAppViewHolder.this.appItems.get(SideBarAppViewHolder.this.appPosition))
                            .getGa());
                    SideBarAppViewHolder.this.itemClickListener.onNavigate((SideBarAppViewHolder.this.appItems.get(SideBarAppViewHolder.this.appPosition))
                            .getNavigateName(), (SideBarAppViewHolder.this.appItems.get(SideBarAppViewHolder.this.appPosition)).getBundle(), SideBarAppViewHolder
                            .this.appPosition);
                }
            });
        }

        @Override
        public final void bind(int position)
        {
            this.titleView.setText(this.appItems.get(position).getSideBarTitle());
            if (this.appItems.get(position).getDrawable() != 0)
            {
                this.iconView.setImageResource(this.appItems.get(position).getDrawable());
                this.iconView.setIconTint(ColorStyleHelper.getGlobalStyleColor(), Color.parseColor("#BBBBBB"));
                this.iconView.setVisibility(View.VISIBLE);
            }
            else
            {
                this.iconView.setVisibility(View.GONE);
            }

            if (this.appItems.get(position).getNextList() != null && this.appItems.get(position).getNextList().size() > 0)
            {
                this.arrowView.setVisibility(View.VISIBLE);
            }
            else
            {
                this.arrowView.setVisibility(View.GONE);
            }

            // A new MemberStore is made on each bind, so the row reflects the values stored at
            // that moment.
            MemberStore memberStore = new MemberStore(this.itemView.getContext());
            ViewGroup.LayoutParams layoutParams = this.itemView.getLayoutParams();
            // All four conditions must hold: the feature flag, location VIP status, and a
            // non-empty barcode and barcode type; if any fails the row collapses to zero height.
            if (FeatureFlags.hasLocationMember() && memberStore.isLocationVip() && !TextUtils
                    .isEmpty(memberStore.getBarcode()) && !TextUtils.isEmpty(memberStore.getBarcodeType()))
            {
                this.itemView.setVisibility(View.VISIBLE);
                // Unlike the other hiding holders this one saves no height and always restores a
                // fixed 48 dp, converted to pixels for the current display.
                layoutParams.height = DimensionUtils.dpToPx(48.0F, this.itemView.getResources().getDisplayMetrics());
            }
            else
            {
                this.itemView.setVisibility(View.GONE);
                layoutParams.height = 0;
            }
            // Applied in both branches so the height chosen above takes effect.
            this.itemView.setLayoutParams(layoutParams);

            this.appPosition = position;
        }
    }

    /**
     * A normal row shown only while logged out, using the same save-and-restore height rule as the
     * member badge holder.
     */
    public static final class SideBarLoginNormalViewHolder extends SideBarNormalViewHolder
    {
        private int savedHeight;

        public SideBarLoginNormalViewHolder(View itemView, List<SideBarEntry> items, OnItemClickListener itemClickListener)
        {
            super(itemView, items, itemClickListener);
        }

        @Override
        public final void bind(int position)
        {
            super.bind(position);
            if (TorlaNixApp.getAppComponent().getLoginManager().isLogin())
            {
                this.itemView.setVisibility(View.GONE);
                ViewGroup.LayoutParams layoutParams = this.itemView.getLayoutParams();
                // Saving only a nonzero height keeps the original value across repeated binds
                // while hidden.
                if (layoutParams.height != 0)
                {
                    this.savedHeight = layoutParams.height;
                }
                layoutParams.height = 0;
                this.itemView.setLayoutParams(layoutParams);
            }
            else
            {
                if (this.savedHeight != 0)
                {
                    ViewGroup.LayoutParams layoutParams = this.itemView.getLayoutParams();
                    layoutParams.height = this.savedHeight;
                    this.itemView.setLayoutParams(layoutParams);
                }
                this.itemView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Online CRM row, shown only when a CRM code is stored in shared preferences.
     */
    public static final class SideBarCrmViewHolder extends SideBarItemViewHolder
    {
        private List<SideBarEntry> items3;
        private int position2 = 0;
        private int savedHeight;

        public SideBarCrmViewHolder(View itemView, List<SideBarEntry> items, OnItemClickListener itemClickListener)
        {
            super(itemView, items, null, null, itemClickListener);
            this.items3 = items;
            this.titleView.setSingleLine();
            itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public final void onClick(View v)
                {
                    SideBarCrmViewHolder.this.itemClickListener.onGaClick((SideBarCrmViewHolder.this.items3.get(SideBarCrmViewHolder.this.position2))
                            .getGa());
                    SideBarCrmViewHolder.this.itemClickListener.onNavigate((SideBarCrmViewHolder.this.items3.get(SideBarCrmViewHolder.this.position2))
                            .getNavigateName(), (SideBarCrmViewHolder.this.items3.get(SideBarCrmViewHolder.this.position2)).getBundle(), SideBarCrmViewHolder.this
                            .position2);
                    // After navigating, also posts a click event on the default EventBus with the
                    // view, the stored position and false.
                    EventBus.getDefault()
                            .post(new SideBarViewItemClickEvnet(v, SideBarCrmViewHolder.this.position2, false));
                }
            });
        }

        @Override
        public final void bind(int position)
        {
            this.titleView.setText(this.items3.get(position).getSideBarTitle());
            if (this.items3.get(position).getDrawable() != 0)
            {
                this.iconView.setImageResource(this.items3.get(position).getDrawable());
                this.iconView.setIconTint(ColorStyleHelper.getGlobalStyleColor(), Color.parseColor("#BBBBBB"));
                this.iconView.setVisibility(View.VISIBLE);
            }
            else
            {
                this.iconView.setVisibility(View.GONE);
            }

            SharedPreferences prefs = itemView.getContext().getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE);
            String onlineCRMCode = prefs.getString("com.torlanix.shop.onlineCRMCode", null);
            // A null or empty code hides the row; any other stored value shows it.
            if (onlineCRMCode != null && !"".equals(onlineCRMCode))
            {
                if (this.savedHeight != 0)
                {
                    ViewGroup.LayoutParams layoutParams = this.itemView.getLayoutParams();
                    layoutParams.height = this.savedHeight;
                    this.itemView.setLayoutParams(layoutParams);
                }
                this.itemView.setVisibility(View.VISIBLE);
            }
            else
            {
                this.itemView.setVisibility(View.GONE);
                ViewGroup.LayoutParams layoutParams = this.itemView.getLayoutParams();
                // Saved before zeroing so a later bind, once a code exists, can restore the row's
                // height.
                if (layoutParams.height != 0)
                {
                    this.savedHeight = layoutParams.height;
                }
                layoutParams.height = 0;
                this.itemView.setLayoutParams(layoutParams);
            }

            this.position2 = position;
        }
    }

    /**
     * Receives the results of row clicks; the holders here call onGaClick before onNavigate,
     * except for the go-to-mall image and the full item badge, which only navigate.
     */
    public interface OnItemClickListener
    {
        /**
         * position is the adapter position the holder last bound, or for hot tags the group's
         * position at bind time.
         */
        void onNavigate(String navigateName, Bundle data, int position);

        /**
         * Gets the analytics event of the clicked entry or hot tag node, as returned by the entry.
         */
        void onGaClick(GaEvent ga);
    }

    /**
     * Called by the base row click handler to change which entry's children are shown.
     */
    public interface OnExpandListener
    {
        /**
         * position is the entry whose children should appear, items its next list, and holder the
         * row that was tapped.
         */
        void onExpand(int position, List<? extends SideBarEntry> items, RecyclerView.ViewHolder holder);

        /**
         * childSize is the number of child rows to remove below position, taken from the entry's
         * next list.
         */
        void onCollapse(int position, int childSize);
    }

}
