/*
 * Shrinks bitmaps in two stages: first by pixel subsampling while decoding from a file or from
 * another bitmap, then by re-encoding at falling JPEG quality until the encoded bytes are about
 * 100 KB or less. getimage and comp each work out an inSampleSize from a bounds-only decode and
 * then pass their decoded result to compressImage. The static picType is set directly or from a
 * URL's file extension, and it picks PNG or JPEG for some of these encodings. A separate helper
 * downloads a bitmap over a URL connection and decodes it.
 */
package com.lanlavio.pyf.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class ImageUtil {
	/**
	 * Static, so setPicType on any instance and getPicTypeByUrl change it for every caller; 0
	 * selects PNG and any other value selects JPEG.
	 */
	public static int picType = 0;// 0是png 1 是jpg

	/**
	 * Each call returns a new object, but the only state is the shared static picType.
	 */
	public static ImageUtil getInstance() {
		return new ImageUtil();
	}

	/**
	 * @param picType
	 *            :0是png 1 是jpg
	 */
	public void setPicType(int picType) {
		this.picType = picType;
	}

	/**
	 * The first encode uses picType's format at quality 100 (PNG ignores quality). The result is
	 * then decoded back, so the pixel size stays the same and only the encoding loss changes.
	 */
	public static Bitmap compressImage(Bitmap image) {

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		if (picType == 0) {
			image.compress(Bitmap.CompressFormat.PNG, 100, baos);// 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中

		} else {
			image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		}
		int options = 100;
		// Integer division makes the threshold 101 KB: 103423 bytes gives 100 and stops the loop.
		// Quality steps 100, 90, … 0, so there are at most 11 passes; after the 0 pass options is
		// -10 and the loop ends even if the data is still large.
		while (baos.toByteArray().length / 1024 > 100 && options >= 0) { // 循环判断如果压缩后图片是否大于100kb,大于继续压缩
			baos.reset();// 重置baos即清空baos

			// Retries always use JPEG, whatever picType is, because only JPEG honours the quality
			// value.
			image.compress(Bitmap.CompressFormat.JPEG, options, baos);
			options -= 10;// 每次都减少10
		}

		ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());// 把压缩后的数据baos存放到ByteArrayInputStream中
		return BitmapFactory.decodeStream(isBm, null, null);// 把ByteArrayInputStream数据生成图片
	}

	/**
	 * Targets 480 wide or 800 high. For 3000x2000, w >= h and 3000 > 480, so be = (int)(3000/480)
	 * = 6. For 1500x4000, be = (int)(4000/800) = 5. A square image is scaled by its width.
	 */
	public Bitmap getimage(String srcPath) {
		BitmapFactory.Options newOpts = new BitmapFactory.Options();
		// 开始读入图片，此时把options.inJustDecodeBounds 设回true了
		newOpts.inJustDecodeBounds = true;
		// With inJustDecodeBounds true, decodeFile returns no pixels and only fills outWidth and
		// outHeight, which the sample-size step reads.
		Bitmap bitmap = BitmapFactory.decodeFile(srcPath, newOpts);// 此时返回bm为空

		newOpts.inJustDecodeBounds = false;
		int w = newOpts.outWidth;
		int h = newOpts.outHeight;
		// 现在主流手机比较多是800*480分辨率，所以高和宽我们设置为
		float hh = 800f;// 这里设置高度为800f
		float ww = 480f;// 这里设置宽度为480f
		// 缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
		int be = 1;// be=1表示不缩放
		// A square image (w == h) is scaled by its width.
		if (w >= h && w > ww) {// 如果宽度大的话根据宽度固定大小缩放
			be = (int) (newOpts.outWidth / ww);
		} else if (w < h && h > hh) {// 如果高度高的话根据高度固定大小缩放
			be = (int) (newOpts.outHeight / hh);
		}
		if (be <= 0)
			be = 1;
		newOpts.inSampleSize = be;// 设置缩放比例
		// 重新读入图片，注意此时已经把options.inJustDecodeBounds 设回false了
		bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
		return compressImage(bitmap);// 压缩好比例大小后再进行质量压缩
	}

	/**
	 * Same two-stage shrink as getimage, but the source is a bitmap and the target is 50x50. For
	 * 1000x800, be = (int)(1000/50) = 20.
	 */
	public static Bitmap comp(Bitmap image) {

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		// 1024 KB by integer division. Only above it is the image re-encoded at quality 50 in
		// picType's format; otherwise the quality-100 JPEG bytes are kept.
		if (baos.toByteArray().length / 1024 > 1024) {// 判断如果图片大于1M,进行压缩避免在生成图片（BitmapFactory.decodeStream）时溢出
			baos.reset();// 重置baos即清空baos
			if (picType == 0) {
				image.compress(Bitmap.CompressFormat.PNG, 50, baos);// 这里压缩50%，把压缩后的数据存放到baos中
			} else {
				image.compress(Bitmap.CompressFormat.JPEG, 50, baos);
			}
		}
		ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
		BitmapFactory.Options newOpts = new BitmapFactory.Options();
		// 开始读入图片，此时把options.inJustDecodeBounds 设回true了
		newOpts.inJustDecodeBounds = true;
		Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);
		newOpts.inJustDecodeBounds = false;
		int w = newOpts.outWidth;
		int h = newOpts.outHeight;
		float hh = 50f;// 这里设置高度为50f
		float ww = 50f;// 这里设置宽度为50f
		// 缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
		int be = 1;// be=1表示不缩放
		if (w >= h && w > ww) {// 如果宽度大的话根据宽度固定大小缩放
			be = (int) (newOpts.outWidth / ww);
		} else if (w < h && h > hh) {// 如果高度高的话根据高度固定大小缩放
			be = (int) (newOpts.outHeight / hh);
		}
		if (be <= 0)
			be = 1;
		newOpts.inSampleSize = be;// 设置缩放比例
		// 重新读入图片，注意此时已经把options.inJustDecodeBounds 设回false了
		isBm = new ByteArrayInputStream(baos.toByteArray());
		bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);
		// 压缩好比例大小后再进行质量压缩
		return compressImage(bitmap);
	}

	/**
	 * 根据url的文件后缀设置图片类型
	 * @param url
	 */
	public void getPicTypeByUrl(String url) {
		if (url == null)
			return;
		if (url.equals("")) {
			return;
		}
		// Only the text after the last '/' is checked. For a/b/Photo.JPG the check runs on
		// Photo.JPG, which matches .jpg case-insensitively and sets 1. A name with neither
		// extension leaves picType unchanged.
		String[] segments = url.split("/");
		String lastSegment = "";
		if (segments.length > 0) {
			lastSegment = segments[segments.length - 1];
		} else {
			lastSegment = segments[0];
		}
		if (lastSegment.toLowerCase().contains(".png")) {
			picType = 0;
		} else if (lastSegment.toLowerCase().contains(".jpg")
				|| lastSegment.toLowerCase().contains(".jpeg")) {
			picType = 1;
		}
	}
	/**
	 * Connects and decodes the whole response before returning. Returns null when an IOException
	 * is caught (its stack trace is printed) or when the data is not a decodable image.
	 */
	public static Bitmap getBitMBitmap(String urlpath) {
		Bitmap map = null;
		try {
			URL url = new URL(urlpath);
			URLConnection conn = url.openConnection();
			conn.connect();
			InputStream in = conn.getInputStream();

			map = BitmapFactory.decodeStream(in);
			in.close();

		} catch (IOException e) {
			e.printStackTrace();
		}
		return map;
	}

}
