/*
 * Carries two strings, a theme colour and a title, through a Parcel. The private constructor must
 * read them in the same order that writeToParcel writes them, with theme_color first.
 */
package com.torlanix.data.model.php;

import android.os.Parcel;
import android.os.Parcelable;

public final class PhpInfomoduleShopElement extends AbstractBaseModel
		implements Parcelable {

	public String theme_color;
	public String title;

	public PhpInfomoduleShopElement() {
	}

	private PhpInfomoduleShopElement(Parcel in) {
		theme_color = in.readString();
		title = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(theme_color);
		out.writeString(title);
	}

    public static final Parcelable.Creator<PhpInfomoduleShopElement> CREATOR = new Parcelable.Creator<PhpInfomoduleShopElement>() {
        public PhpInfomoduleShopElement createFromParcel(Parcel in) {
            return new PhpInfomoduleShopElement(in);
        }

        public PhpInfomoduleShopElement[] newArray(int size) {
            return new PhpInfomoduleShopElement[size];
        }
    };

}
