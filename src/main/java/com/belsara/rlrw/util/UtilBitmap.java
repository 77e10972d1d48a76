/*
 * Loads and shrinks images through two libraries. The xUtils image loader fetches files using
 * ImageOptions built by InitImageOptions. The DisplayImage overloads all funnel into one Universal
 * Image Loader call, which uses cached DisplayImageOptions from getImageOptions. Some overloads
 * wrap a listener that switches the ImageView's scale type depending on whether loading succeeded.
 * The static helpers decode a content Uri with a sample size chosen from its bounds. They then
 * re-encode the result as JPEG, stepping quality down until it is about 100 KB or smaller.
 */
package com.belsara.rlrw.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.belsara.rlrw.method.HelpTools.ImageType;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import org.xutils.common.Callback;
import org.xutils.common.util.DensityUtil;
import org.xutils.http.RequestParams;
import org.xutils.image.ImageOptions;
import org.xutils.x;

/**
 * 
 * Bitmap:图像操作帮助类 主要使用ImageLoader框架
 * ImageLoader：是一个开源的通用的图片加载框架
 * 
 */

public class UtilBitmap {

	private static UtilBitmap utilBitmap;

	public static UtilBitmap getInstance() {
		if (utilBitmap == null) {
			utilBitmap = new UtilBitmap();
		}
		return utilBitmap;
	}

	/**
	 * @param strUrl
	 *            图片地址
	 * @param imageOptions
	 *            图片属性设置
	 * @param callback
	 *            显示的设置
	 */
	public void displayImage(String strUrl, ImageOptions imageOptions,
			Callback.CacheCallback<File> callback) {
		// The loaded image arrives at callback as a File. Any timeout and auto-rename set through
		// the options' ParamsBuilder apply to the request.
		x.image().loadFile(strUrl, imageOptions, callback);
	}

	/**
	 * X使用图片参数设置
	 * 
	 * @param LinImage
	 *            加载中显示的图片
	 * @param FailImage
	 *            加载失败显示的图片
	 * @param ImageWidth
	 *            图片宽度
	 * @param ImageHight
	 *            图片高度
	 * @param Radius
	 *            图片圆角
	 * @param failScaleType
	 *            失败图片显示格式
	 * @param succScaleType
	 *            成功图片显示格式
	 * @return
	 */
	public ImageOptions InitImageOptions(final int LinImage,
			final int FailImage, final int ImageWidth, final int ImageHight,
			final int Radius, final ScaleType failScaleType,
			final ScaleType succScaleType, final int ConnectTimeout) {

		// Width, height and corner radius are given in dp and converted to pixels for the current
		// screen density. On a density of 2.0, a width of 50 becomes about 100 px.
		return new ImageOptions.Builder()
				.setSize(DensityUtil.dip2px(ImageWidth),
						DensityUtil.dip2px(ImageHight))
				.setRadius(DensityUtil.dip2px(Radius))
				// 设置成功图片的ScaleType
				.setImageScaleType(succScaleType)
				// 加载中或加载失败图片的ScaleType
				.setPlaceholderScaleType(failScaleType)
				// 加载中默认显示图片资源
				.setLoadingDrawableId(LinImage)
				// 加载失败默认显示图片资源
				.setFailureDrawableId(FailImage)
				.setParamsBuilder(new ImageOptions.ParamsBuilder() {
					@Override
					public RequestParams buildParams(RequestParams params,
							ImageOptions options) {
						// ConnectTimeout is passed to the request unchanged, with no dp or unit
						// conversion.
						params.setConnectTimeout(ConnectTimeout);
						params.setAutoRename(true); // 如果文件存在就获取文件名/(1).后缀.
						return params;
					}
				}).build();
	}

	public void DisplayImage(String urI, ImageView imageAware, int emptyUri,
			int fail, int loading, ImageScaleType imageScaleType,
			ImageType imageType, ImageLoadingListener imageLoadingListener) {
		// The string that ImageType.geValue returns for imageType is placed in front of urI before
		// delegating.
		DisplayImage(ImageType.geValue(imageType) + urI, imageAware, emptyUri,
				fail, loading, imageScaleType, imageLoadingListener);
	}

	public void DisplayImage(String urI, ImageView imageAware, int emptyUri,
			int fail, int loading, ImageScaleType imageScaleType,
			final ScaleType succcaleType, final ScaleType failcaleType,
			ImageType imageType, ImageLoadingListener imageLoadingListener) {
		// A listener is built here whose onLoadingFailed applies failcaleType and whose
		// onLoadingComplete picks between the two scale types. This lets a placeholder and the
		// loaded image each use their own scale type.
		DisplayImage(ImageType.geValue(imageType) + urI, imageAware, emptyUri,
				fail, loading, imageScaleType, new SimpleImageLoadingListener() {
					ScaleType succcaleTypes = succcaleType;
					ScaleType failcaleTypes = failcaleType;

					@Override
					public void onLoadingFailed(String imageUri, View view,
							FailReason failReason) {
						setScaleType(view, failcaleTypes);
					}

					@Override
					public void onLoadingComplete(String imageUri, View view,
							Bitmap loadedImage) {
						// A completed load without a bitmap is handled like a failure, so the
						// failure scale type is applied.
						if (loadedImage != null) {
							setScaleType(view, succcaleTypes);
						} else {
							setScaleType(view, failcaleTypes);
						}
					}
				});
	}

	public void DisplayImage(String urI, ImageView imageAware, int emptyUri,
			int fail, int loading, ImageScaleType imageScaleType,
			final ScaleType succcaleType, final ScaleType failcaleType,
			ImageType imageType) {
		// This overload builds the same scale-type-switching listener as the one above, but takes
		// no caller listener.
		DisplayImage(ImageType.geValue(imageType) + urI, imageAware, emptyUri,
				fail, loading, imageScaleType, new SimpleImageLoadingListener() {
					ScaleType succcaleTypes = succcaleType;
					ScaleType failcaleTypes = failcaleType;

					@Override
					public void onLoadingFailed(String imageUri, View view,
							FailReason failReason) {
						setScaleType(view, failcaleTypes);
					}

					@Override
					public void onLoadingComplete(String imageUri, View view,
							Bitmap loadedImage) {
						if (loadedImage != null) {
							setScaleType(view, succcaleTypes);
						} else {
							setScaleType(view, failcaleTypes);
						}
					}
				});
	}

	public void DisplayImage(String urI, ImageView imageAware, int emptyUri,
			int fail, int loading, ImageScaleType imageScaleType,
			ImageLoadingListener imageLoadingListener) {
		// Every DisplayImage overload ends here. Universal Image Loader requires
		// ImageLoader.getInstance().init(...) to have been called before displayImage is used.
		com.nostra13.universalimageloader.core.ImageLoader.getInstance()
				.displayImage(urI,
						imageAware,
						getImageOptions(emptyUri, fail, loading, imageScaleType),
						imageLoadingListener);
	}

	/**
	 * 设置ImageView的显示格式
	 * 
	 * @param view
	 * @param scaleType
	 */
	private void setScaleType(View view, ScaleType scaleType) {
		if (view != null) {
			// Any non-null view is cast to ImageView. A view of another type would throw
			// ClassCastException.
			ImageView imageview = (ImageView) view;
			if (imageview != null) {
				imageview.setScaleType(scaleType);
			}
		}
	}

	/**
	 * 图片参数设置
	 * 
	 * @param emptyUri
	 *            空路径时显示图片
	 * @param fail
	 *            失败时显示图片
	 * @param loading
	 *            加载时显示图片
	 * @param imageScaleType
	 *            图片显示格式
	 * @return
	 */
	private DisplayImageOptions getImageOptions(int emptyUri, int fail,
			int loading, ImageScaleType imageScaleType) {
		// ARGB_4444 stores 2 bytes per pixel instead of the 4 bytes of ARGB_8888. This halves
		// bitmap memory at the cost of colour depth. Memory and disk caching are both on.
		return new DisplayImageOptions.Builder()// uil:ImageLoader不能用于View中的背景，需放于ImageView中
				.showImageForEmptyUri(emptyUri)// url为空时显示的图片
				.showImageOnFail(fail)// 图片加载失败时显示的图片
				.showImageOnLoading(loading)// 正在加载的图片
				.imageScaleType(imageScaleType)// 图片显示格式,二次取样类型,适应bitmap大小
				.cacheInMemory(true)// 是否在内存中缓存
				.bitmapConfig(Bitmap.Config.ARGB_4444)// 图像的解码类型,实际影响如何进行取样
				.cacheOnDisk(true)// 磁盘缓存
				.build();
	}

	/**
	 * 根据Uri得到Bitmap
	 * 
	 * @param ac
	 * @param uri
	 *            文件地址
	 * @return
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public static Bitmap getBitmapFormUri(Activity ac, Uri uri)
			throws FileNotFoundException, IOException {
		Bitmap bitmap = null;
		// The stream is opened twice. The bounds-only decode consumes it, so the real decode at
		// the second open needs a fresh stream.
		InputStream input = ac.getContentResolver().openInputStream(uri);
		BitmapFactory.Options onlyBoundsOptions = new BitmapFactory.Options();
		onlyBoundsOptions.inJustDecodeBounds = true;// 先将options.inJustDecodeBounds属性设置为true告诉解码器只去处理图片的大小
		onlyBoundsOptions.inDither = true;// optional
		onlyBoundsOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;// optional
		BitmapFactory.decodeStream(input, null, onlyBoundsOptions);// res所得到的bitmap为空但是onlyBoundsOptions变量得到了它的宽和高
		input.close();// 在后面需要重新读一次input。根据上面得到的宽和高，选出合适的放大/缩小比例后，再去读一次图像数据 第二次读的结果不是null
		int originalWidth = onlyBoundsOptions.outWidth;
		int originalHeight = onlyBoundsOptions.outHeight;
		// BitmapFactory reports -1 for the size when the data cannot be decoded. In that case the
		// method returns null before the second open.
		if (originalWidth == -1 || originalHeight == -1)
			return null;
		float hh = 800f;// 这里设置高度为800f
		float ww = 480f;// 这里设置宽度为480f
		// 缩放比。由于是固定比例缩放，只用高或者宽其中一个比例即可
		int be = 1;// be=1表示不缩放
		// Only the longer side decides the sample size, and only when it exceeds 480 wide or 800
		// high. Example: 1920x1080 gives (int)(1920/480) = 4 and is decoded at 480x270, while
		// 1080x2400 gives 3. An image with equal width and height is scaled by its width.
		if (originalWidth >= originalHeight && originalWidth > ww) {
			// 满足条件,计算缩放比，且以宽的比例为准
			be = (int) (originalWidth / ww);
		} else if (originalWidth < originalHeight && originalHeight > hh) {
			// 满足条件,计算缩放比，且以高的比例为准
			be = (int) (originalHeight / hh);
		}
		// Values below 1 are never passed on; the sample size is raised to at least 1 here.
		if (be <= 0)
			be = 1;
		BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
		// BitmapFactory rounds inSampleSize down to a power of two. For a 1080x2400 image, be = 3
		// actually decodes at 1/2, giving 540x1200.
		bitmapOptions.inSampleSize = be;// 设置缩放比例
		bitmapOptions.inDither = true;// optional
		bitmapOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;// optional
		input = ac.getContentResolver().openInputStream(uri);
		Bitmap bit = BitmapFactory.decodeStream(input, null, bitmapOptions);
		input.close();
		// The sampled bitmap is then re-encoded under the size limit by compressImage.
		bitmap = compressImage(bit);
		return bitmap;
	}

	/***
	 * 压缩图片（特定大小）
	 * 
	 * @param image
	 *            原图片数据
	 * @return Bitmap
	 */
	public static Bitmap compressImage(Bitmap image) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// quality的取值为0~100，image为待压缩的图片
		image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		// The loop runs while the JPEG is at least 101 × 1024 = 103424 bytes. Its first pass
		// re-encodes at quality 100 again, and later passes use 90, 80 and so on, stepping down by
		// 10.
		int options = 100;
		// 循环判断如果压缩后图片是否大于100kb,大于继续压缩
		while (baos.toByteArray().length / 1024 > 100) {
			baos.reset();// 重置baos即清空baos
			image.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
			options -= 10;// 每次都减少10
		}
		// 解码生成Bitmap时不能压缩，只能缩放
		ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
		// Only the encoded byte size was limited. The decoded bitmap keeps the pixel dimensions of
		// image.
		Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);

		return bitmap;
	}
}
