/*
 * Maps file names to MIME types and MIME types to icon resource ids. put registers an
 * extension-to-type pair and optionally an icon for that type; getMimeType asks Android's system
 * MimeTypeMap first and falls back to the registered pairs; getIcon looks up icons by the resolved
 * type.
 */
package com.belsara.rlrw.util;

import android.webkit.MimeTypeMap;

import java.util.HashMap;
import java.util.Map;

/**
 * 文件类型工具
 */
public class MimeTypes {

	private Map<String, String> mMimeTypes;
	private Map<String, Integer> mIcons;

	public MimeTypes() {
		mMimeTypes = new HashMap<String, String>();
		mIcons = new HashMap<String, Integer>();
	}

	public void put(String mimetype, String extension, int icon) {
		put(mimetype, extension);
		mIcons.put(mimetype, icon);
	}

	public void put(String mimetype, String extension) {
		extension = extension.toLowerCase();
		mMimeTypes.put(extension, mimetype);
	}

	public String getMimeType(String name) {
		
		String extension = FileUtils.getExtension(name);
		// System MIME map first
		if (extension.length() > 0) {
			// substring(1) drops the first character before the system lookup, while the
			// registered map below is keyed by the whole lowercased string, so extensions given to
			// put must be in that same form.
			String mimetype = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.substring(1));
			if (mimetype != null) {
				return mimetype;
			}
		}
		// Then the types registered via put()
		extension = extension.toLowerCase();
		String mimetype = mMimeTypes.get(extension);
		if (mimetype == null) {
			mimetype = "*/*";
		}
		return mimetype;
	}

	public int getIcon(String mimetype) {
		Integer icon = mIcons.get(mimetype);
		if (icon == null)
			return 0;
		return icon;
	}

}
