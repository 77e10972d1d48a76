/*
 * Wraps one emoji string, built directly, from a Unicode code point or from a single char.
 */
package com.belsara.rlrw.entity;

/**
 * 表情：保存一个表情字符串
 */
public class Emojicon {

	private String emoji;

	public Emojicon(String emoji) {
		this.emoji = emoji;
	}

	/** 由Unicode码点生成（码点大于0xFFFF时为两个char） */
	public static Emojicon fromCodePoint(int codePoint) {
		// Character.toChars throws IllegalArgumentException for values outside the valid code
		// point range.
		return new Emojicon(new String(Character.toChars(codePoint)));
	}

	public static Emojicon fromChar(char ch) {
		return new Emojicon(Character.toString(ch));
	}

	public String getEmoji() {
		return emoji;
	}
}
