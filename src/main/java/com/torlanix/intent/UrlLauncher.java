/*
 * Opens the stored URL with an implicit ACTION_VIEW Intent and leaves the choice of handling app
 * to the system; the string is parsed unchanged.
 */
package com.torlanix.intent;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class UrlLauncher 
{
	private String url;

	public UrlLauncher(final String url)
	{
		this.url = url;
	}
	
	public final void open(final Context context)
	{
		Uri uri = Uri.parse(this.url);
		Intent it = new Intent(Intent.ACTION_VIEW, uri);
		context.startActivity(it);
	}
}
