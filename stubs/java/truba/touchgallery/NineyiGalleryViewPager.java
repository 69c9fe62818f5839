// Stand-in for TouchGallery's gallery pager (truba.touchgallery, a fork of TouchGallery's
// GalleryViewPager), which no registry serves: the ViewPager that shows a UrlPagerAdapter's pages.
package truba.touchgallery;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class NineyiGalleryViewPager extends ViewPager {

    public NineyiGalleryViewPager(Context context) {
        super(context);
    }

    public NineyiGalleryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
