/*
 * Declares how a Navigator is obtained for a notification message, for one item of a layout
 * template by index, or for a URL.
 */
package com.torlanix.intent;

import com.torlanix.data.model.NotifyMessage;
import com.torlanix.data.model.layout.LayoutTemplateData;
import com.torlanix.module.base.link.Navigator;

public interface  NavigatorFactory {

    public Navigator forNotifyMessage(NotifyMessage message);

    public Navigator forLayoutTemplate(LayoutTemplateData templateData, int index);

    public Navigator forUrl(String url);
}
