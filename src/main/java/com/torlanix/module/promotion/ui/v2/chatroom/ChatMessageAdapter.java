/*
 * Feeds chat messages into a RecyclerView as one TextView row per message: the sender in a fixed
 * color, two spaces, then the message text. Rows are inflated from a layout resource and bound by
 * index into the public message list, which the chat view fills and swaps.
 */
package com.torlanix.module.promotion.ui.v2.chatroom;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torlanix.module.promotion.PromotionResources;
import com.torlanix.styledtext.ColoredText;
import com.torlanix.styledtext.PlainText;
import com.torlanix.styledtext.StyledText;

import java.util.ArrayList;
import java.util.List;

public final class ChatMessageAdapter extends RecyclerView.Adapter {

    /**
     * TorlaNixChatView both appends to this list and replaces it. Each change is followed by
     * notifyDataSetChanged.
     */
    public List<MessageList.ChatMessage> messages = new ArrayList<>();


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast only works if the livechat_itemview layout has a TextView as its root, because
        // the holder's itemView is the inflated view itself.
        TextView textView = (TextView) ((ChatViewHolder) holder).itemView;
        StyledText senderText = new StyledText(new PlainText(messages.get(position).sender));
        // TextUtils.concat keeps any spans the colored sender part carries when it is joined with
        // the plain separator and text.
        textView.setText(TextUtils.concat(
                new ColoredText(senderText, Color.parseColor("#FFDE90")).build()
                , "  "
                ,messages.get(position).text));
    }

    @Override
    public int getItemCount() {
        // The count follows whichever list is current, so rows match only after the
        // notifyDataSetChanged that follows each change.
        return messages.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(PromotionResources.layout.livechat_itemview, null, false);
        return new ChatViewHolder(view);
    }
}
