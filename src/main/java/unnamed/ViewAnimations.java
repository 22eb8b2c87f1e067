/*
 * Starts simple view animations, and each method ignores a null view. The slide methods move the
 * view by its own height over the given duration. fadeOut uses a fixed 300 ms.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class ViewAnimations {
	private ViewAnimations() {
		
	}

	public static void slideInFromBottom(View container, long duration) {
		if (container != null) {
			// Starts one full own height below its place and ends in place.
			TranslateAnimation translate = new TranslateAnimation(
					TranslateAnimation.RELATIVE_TO_SELF, 0,
					TranslateAnimation.RELATIVE_TO_SELF, 0,
					TranslateAnimation.RELATIVE_TO_SELF, 1,
					TranslateAnimation.RELATIVE_TO_SELF, 0);
			translate.setDuration(duration);
			container.startAnimation(translate);
		}
	}

	public static void slideOutToBottom(View container, long duration,
			Animation.AnimationListener listener) {
		if (container != null) {
			TranslateAnimation translate = new TranslateAnimation(
					TranslateAnimation.RELATIVE_TO_SELF, 0,
					TranslateAnimation.RELATIVE_TO_SELF, 0,
					TranslateAnimation.RELATIVE_TO_SELF, 0,
					TranslateAnimation.RELATIVE_TO_SELF, 1);
			translate.setDuration(duration);
			// Keeps the final, below-bottom frame drawn after the end. The view's layout position
			// does not change, so the listener is where its visibility can be changed.
			translate.setFillAfter(true);
			if (listener != null) {
				translate.setAnimationListener(listener);
			}
			container.startAnimation(translate);
		}
	}

	/**
	 * No fill-after, so the view is drawn fully opaque again once the fade ends unless the caller
	 * hides it.
	 */
	public static void fadeOut(View container) {
		if (container != null) {
			AlphaAnimation alphaAnimation;
			alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
			alphaAnimation.setDuration(300); 
			container.startAnimation(alphaAnimation);
		}
	}
	
}
