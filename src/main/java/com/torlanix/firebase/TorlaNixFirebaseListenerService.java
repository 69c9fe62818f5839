/*
 * Turns each incoming push data payload into a system notification. The payload map is copied into
 * a Bundle, parsed into NotifyMessage objects, and used to pick the activity the notification
 * opens, its style, icon, title and text. After the notification is posted, a has-new-message
 * preference flag is set, a sticky EventBus event is posted and the arrival is tracked for
 * analytics. Text styling reads the payload keys message, t, mc, ms, mb, tc and tb through
 * buildStyledText.
 */
package com.torlanix.firebase;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.torlanix.AppResources;
import com.torlanix.MainActivity;
import com.torlanix.TorlaNixApp;
import com.torlanix.analytics.AnalyticsTracker;
import com.torlanix.data.enums.PageTarget;
import com.torlanix.data.model.NotifyMessage;
import com.torlanix.data.model.salepagev2info.SalePageKindDef;
import com.torlanix.module.base.ImageLoader;
import com.torlanix.module.base.navigator.argument.ProductPageArgument;
import com.torlanix.module.base.text.DeviceUtils;
import com.torlanix.notification.NotificationChannels;
import com.torlanix.prefs.NotifyMessagePrefs;
import com.torlanix.product.ProductPageActivity;
import com.torlanix.notification2.NotificationHelper;
import com.torlanix.styledtext.AbsoluteSizeSpan;
import com.torlanix.styledtext.ColoredText;
import com.torlanix.styledtext.ColoredText2;
import com.torlanix.styledtext.PlainText;
import com.torlanix.styledtext.TextPart;
import com.torlanix.webutil.AdUrlChecker;
import com.torlanix.webutil.IntentBuilder;
import com.torlanix.webutil.Logger;

import de.greenrobot.event.EventBus;

import java.util.Set;

public class TorlaNixFirebaseListenerService extends FirebaseMessagingService {
  private NotificationChannels helper;

  @Override
  public void onMessageReceived(RemoteMessage remoteMessage) {
    super.onMessageReceived(remoteMessage);
    Bundle data = new Bundle();
    // Each data entry is copied as a string so later code can read keys with defaults through
    // Bundle.getString.
    Set<String> dataset = remoteMessage.getData().keySet();
    for (String k : dataset) {
      data.putString(k, remoteMessage.getData().get(k));
    }
    helper = new NotificationChannels();
    NotificationCompat.Builder builder;
    builder = NotificationHelper.createNotification(this);
    // Initial text only; it is replaced below by the styled summary or big text.
    builder.setContentText(data.getString("message", ""));

    // Two separate parses of the same payload: tapMessage only decides the PendingIntent flags,
    // while actionMessage fills the extras and picks the target activity.
    NotifyMessage tapMessage = AdUrlChecker.parseNotifyMessage(data);
    NotifyMessage actionMessage = AdUrlChecker.parseNotifyMessage(data);
    Bundle argumentData = new Bundle();
    argumentData.putString("com.torlanix.gcm.message.text", String.valueOf(data.getString("message", "")));
    argumentData.putParcelable("com.torlanix.gcm.notify.message", actionMessage);
    argumentData.putSerializable("com.torlanix.gcm.message.cbd", actionMessage.Cbd);
    Intent intent;
    // A null target opens MainActivity, SalePage opens the product page, and every other type,
    // MallHome and ShopHome included, also opens MainActivity; each branch adds the FromGcm
    // markers first.
    if (null == actionMessage.TargetType) {
      addOptionalFlags(argumentData, actionMessage.TraceFR);
      intent = (new IntentBuilder()).with(this).to(MainActivity.class).withExtras(argumentData).intent;
    } else if (actionMessage.TargetType.equals(PageTarget.SalePage.name())) {
      ProductPageArgument.Builder builder1 = new ProductPageArgument.Builder();
      // Existing extras are copied into the builder first so the message text, notify message and
      // Cbd travel alongside the sale page id and kind.
      builder1.bundle.putAll(argumentData);
      // The sale page id comes from CustomField1 via Logger.parseId, and the kind is always Normal
      // for pushes.
      argumentData = builder1.setSalePageId(Logger.parseId(actionMessage.CustomField1))
              .setSalePageKindDef(SalePageKindDef.Normal.name()).bundle;
      addOptionalFlags(argumentData, actionMessage.TraceFR);
      IntentBuilder intentBuilder = (new IntentBuilder()).with(this).to(ProductPageActivity.class).withExtras(argumentData);
      intent = intentBuilder.intent;
      // Only the product page target gets the from-push extra.
      intent.putExtra(IntentBuilder.EXTRA_FROM_PUSH, true);
    } else if (!actionMessage.TargetType.equals(PageTarget.MallHome.name()) &&
            !actionMessage.TargetType.equals(PageTarget.ShopHome.name())) {
      addOptionalFlags(argumentData, actionMessage.TraceFR);
      intent = (new IntentBuilder()).with(this).to(MainActivity.class).withExtras(argumentData).intent;
    } else {
      addOptionalFlags(argumentData, actionMessage.TraceFR);
      intent = (new IntentBuilder()).with(this).to(MainActivity.class).withExtras(argumentData).intent;
    }

    PendingIntent pendingIntent;
    // Request code 0 with FLAG_UPDATE_CURRENT makes a new push overwrite the extras of the pending
    // intent left by the previous one. Target types other than null, SalePage, MallHome and
    // ShopHome also get FLAG_ONE_SHOT, so that intent can be sent only once.
    if (null == tapMessage.TargetType) {
      pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    } else if (tapMessage.TargetType.equals(PageTarget.SalePage.name())) {
      pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    } else if (tapMessage.TargetType.equals(PageTarget.MallHome.name()) ||
            tapMessage.TargetType.equals(PageTarget.ShopHome.name())) {
      pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    } else {
      pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
    }
    builder.setContentIntent(pendingIntent);

    Bitmap bitmap = null;
    String imageUrl = data.getString("image_url", "");
    // The image is fetched only when image_url is present and non-empty.
    if (!"".equals(imageUrl)) {
      bitmap = ImageLoader.with(this).loadBitmap(data.getString("image_url", ""));
    }
    // A loaded picture gives big picture style with a summary that never carries a size span;
    // otherwise big text style uses the ms size and the launcher icon becomes the large icon.
    if (bitmap != null) {
      NotificationCompat.BigPictureStyle bigPicStyle = new NotificationCompat.BigPictureStyle();
      bigPicStyle.bigPicture(bitmap);
      builder.setContentText(buildSummary(data));
      bigPicStyle.setSummaryText(buildSummary(data));
      builder.setStyle(bigPicStyle);
    } else {
      NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
      builder.setContentText(buildBigText(data));
      bigTextStyle.bigText(buildBigText(data));
      builder.setStyle(bigTextStyle);

      bitmap = BitmapFactory.decodeResource(this.getResources(), AppResources.DrawableRes.ic_launcher);
    }
    // The large icon is set only where DeviceUtils reports support.
    if (DeviceUtils.isLargeIconSupported()) {
      builder.setLargeIcon(bitmap);
    }
    builder.setContentTitle(buildTitle(data));
    builder.setTicker(buildTitle(data));
    builder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI);
    builder.setChannelId("torlanix-notification");
    Notification notification = builder.build();

    NotificationManager notificationManager = (NotificationManager)
      this.getSystemService(Context.NOTIFICATION_SERVICE);

    NotificationChannels.createChannel(this);
    // With the fixed id 1, each new push replaces the notification shown for the previous one.
    notificationManager.notify(1, notification);
    NotifyMessagePrefs prefs = new NotifyMessagePrefs(TorlaNixApp.getAppContext());
    // apply() writes the has-new-message flag asynchronously without blocking the service.
    prefs.prefs.edit().putBoolean("com.torlanix.notifymessage.has.new.notify.message", true).apply();
    // A sticky post keeps this event for subscribers that register after it was sent.
    EventBus.getDefault().postSticky("onReceiveGcmMessage");
    // Parsed again for the Cbd value, which is sent with the push-arrival analytics event along
    // with the message text.
    NotifyMessage notifyMessage = AdUrlChecker.parseNotifyMessage(data);
    AnalyticsTracker.trackEventWithParams(this.getString(AppResources.AppStringIds.ga_category_gcm_msg), this.getString(AppResources.AppStringIds.ga_action_pushArrival), data.getString("message", ""), notifyMessage.Cbd);
  }

  @Override
  public void onDeletedMessages() {
    super.onDeletedMessages();
  }

  /**
   * Tags the launch extras with the payload's TraceFR code and the FromGcm origin.
   */
  private static void addOptionalFlags(Bundle bundle, String traceFr) {
    bundle.putString("com.torlanix.welcomepageactivity.frcode", traceFr);
    bundle.putString("com.torlanix.welcomepageactivity.fromwhere", "FromGcm");
  }

  /**
   * Picture summary: the message with mc color and mb background, with size always omitted.
   */
  private CharSequence buildSummary(Bundle bundle) {
    return buildStyledText(bundle.getString("message", ""), bundle.getString("mc", ""), "", bundle.getString("mb", ""));
  }

  /**
   * Big text: the same as the summary plus the ms size.
   */
  private CharSequence buildBigText(Bundle bundle) {
    return buildStyledText(bundle.getString("message", ""), bundle.getString("mc", ""), bundle.getString("ms", ""), bundle.getString("mb", ""));
  }

  private CharSequence buildTitle(Bundle bundle) {
    // A missing or empty t falls back to the app name; the title uses tc and tb and never a size.
    String title = "".equals(bundle.getString("t", "")) ? this.getString(AppResources.AppStringIds.app_name) : bundle.getString("t");
    return buildStyledText(title, bundle.getString("tc", ""), "", bundle.getString("tb", ""));
  }

  /**
   * Wraps the plain text in layers in a fixed order: color, then size, then background, skipping
   * each whose string is empty. Example: color "#FF0000", size "" and background "" give PlainText
   * inside ColoredText2 only. Color.parseColor and Integer.parseInt throw on malformed values, and
   * nothing here catches them.
   */
  private static CharSequence buildStyledText(String message, String color, String size, String backgroundColor) {
    TextPart styledText = new PlainText(message);
    if (isNotEmpty(color)) {
      styledText = new ColoredText2(styledText, Color.parseColor(color));
    }
    if (isNotEmpty(size)) {
      styledText = new AbsoluteSizeSpan(styledText, Integer.parseInt(size));
    }
    if (isNotEmpty(backgroundColor)) {
      styledText = new ColoredText(styledText);
    }
    return styledText.build();
  }

  /**
   * Arguments are never null here because every caller reads them with an empty-string default.
   */
  private static boolean isNotEmpty(String s) {
    return !s.isEmpty();
  }
}
