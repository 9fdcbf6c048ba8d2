// Stand-in for the Plus1 ad SDK's banner view, which no registry serves: an empty view that shows no ad.
package ru.wapstart.plus1.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class Plus1BannerView extends View {

	public Plus1BannerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// With no ad to show, the banner takes no room.
		setVisibility(GONE);
	}

	public Plus1BannerView enableAnimationFromTop() {
		return this;
	}

	public Plus1BannerView enableCloseButton() {
		return this;
	}
}
