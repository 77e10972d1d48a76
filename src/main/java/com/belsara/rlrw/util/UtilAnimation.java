/*
 * Starts view animations. Two methods bob a view vertically by half its own height, over two
 * back-to-back phases of intDuration each. A third method slides a view horizontally between slot
 * positions and keeps it at the end position. The shared instance is created lazily on the first
 * getInstance call.
 */
package com.belsara.rlrw.util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

/**
 * Animation:动画效果实现帮助类
 * 
 */

public class UtilAnimation {
	private static UtilAnimation utilAnimation;

	public static UtilAnimation getInstance() {
		if (utilAnimation == null) {
			utilAnimation = new UtilAnimation();
		}
		return utilAnimation;
	}

	/**
	 * 先上后下移动动画效果
	 * 
	 * @param view
	 * @param intDuration
	 */
	public void MoveUpAndDown(View view, int intDuration) {
		// 用于创建移动动画
		AnimationSet animup = new AnimationSet(true);
		// 参数1-8分别是x轴初始值、x轴结束值、y轴初始值、y轴结束值
		TranslateAnimation mytranslateanimup0 = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, -0.5f);
		// The first phase moves the view up by half its own height. For a view 80 px tall, that is
		// 40 px over intDuration ms.
		mytranslateanimup0.setDuration(intDuration);
		TranslateAnimation mytranslateanimup1 = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		mytranslateanimup1.setDuration(intDuration);
		// The second phase is delayed by intDuration, so it starts when the first ends. The whole
		// set runs for 2 × intDuration.
		mytranslateanimup1.setStartOffset(intDuration);
		animup.addAnimation(mytranslateanimup0);
		animup.addAnimation(mytranslateanimup1);
		view.startAnimation(animup);
	}

	/**
	 * 先下后上移动动画效果
	 * 
	 * @param view
	 * @param intDuration
	 */

	public void MoveDownAndUp(View view, int intDuration) {
		// 用于创建移动动画
		AnimationSet animdn = new AnimationSet(true);
		// 参数1-8分别是x轴初始值、x轴结束值、y轴初始值、y轴结束值
		TranslateAnimation mytranslateanimdn0 = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		mytranslateanimdn0.setDuration(intDuration);
		TranslateAnimation mytranslateanimdn1 = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, -0.5f);
		// This is the mirror of MoveUpAndDown. The view goes down half its height first, then a
		// second phase starts after intDuration and moves it upward.
		mytranslateanimdn1.setDuration(intDuration);
		mytranslateanimdn1.setStartOffset(intDuration);
		animdn.addAnimation(mytranslateanimdn0);
		animdn.addAnimation(mytranslateanimdn1);
		view.startAnimation(animdn);
	}

	public void moveCursorTo(View view, int position, int offset, int curPos,
			int duration) {
		AnimationSet animationSet = new AnimationSet(true);
		// These are absolute pixel deltas. With offset 100, curPos 1 and position 3, the view
		// slides from x = 100 to x = 300. The y value stays at 0.
		TranslateAnimation tAnim = new TranslateAnimation(offset * curPos,
				offset * position, 0, 0);
		animationSet.addAnimation(tAnim);
		// The duration is set on the set, so it applies to the single translation inside it.
		animationSet.setDuration(duration);
		// With fillAfter on, the view stays drawn at the target slot after the animation ends.
		animationSet.setFillAfter(true);
		view.startAnimation(animationSet);
	}

}
