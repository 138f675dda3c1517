/*
 * Static helpers for the local file system, zip archives, app assets and raw resources: writing,
 * reading and copying text or bytes, deleting trees, checking existence and age, splitting names,
 * and unpacking archives. Whole-text readers return the content with '\n' after each line, while
 * reader variants hand back an open BufferedReader for the caller to close. The methods share no
 * state.
 */
package com.garrorel.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

public final class FileUtils {

	/**
	 * OutputStreamWriter is built with no charset, so text is encoded in the platform default
	 * charset; an existing file at filePath is overwritten.
	 */
	public static final void writeFile(String data, String filePath) throws IOException {
		FileOutputStream fOut = null;
		OutputStreamWriter osw = null;
		try {
			fOut = new FileOutputStream(filePath);
			osw = new OutputStreamWriter(fOut);
			osw.write(data);
			osw.flush();
		} finally {
			if (osw != null) {
				osw.close();
			}
			if (fOut != null) {
				fOut.close();
			}
		}
	}

	/**
	 * When dir already is a directory, mkdirs creates nothing and returns false; otherwise dir is
	 * taken as a file path and its parent chain is created, returning true only if something was
	 * made.
	 */
	public static final boolean checkDir(String dir) {
		boolean rslt;
		File filedir = new File(dir);
		if (filedir.isDirectory()) {
			rslt = filedir.mkdirs();
		} else {
			String parentDirname = filedir.getParent();
			File parentDir = new File(parentDirname);
			rslt = parentDir.mkdirs();
		}
		return rslt;
	}

	public static final boolean checkFile(String filePath) {
		File f = new File(filePath);
		return f.exists();
	}

	public static final boolean checkFileWithDate(String filePath, long maxTime) {
		File f = new File(filePath);
		// True only for an existing file changed less than maxTime ms ago: with maxTime 3600000
		// and a file last changed 30 minutes ago, 1800000 < 3600000 gives true.
		return (f.exists() && (System.currentTimeMillis() - f.lastModified() < maxTime));
	}

	/** Method for delete file/directory. */
	public static final boolean deleteFile(String path) {
		boolean rslt = false;
		File delfile = new File(path);
		// Children go first because File.delete fails on a non-empty directory; the result
		// reflects only the final delete of path itself, and a path that does not exist returns
		// false.
		if (delfile.isDirectory()) {
			String[] children = delfile.list();
			for (int i = 0; i < children.length; i++) {
				File f1 = new File(path, children[i]);
				if (f1.isDirectory()) {
					deleteFile(f1.getAbsolutePath());
				} else {
					f1.delete();
				}
			}
			rslt = delfile.delete();
		} else if (delfile.exists()) {
			rslt = delfile.delete();
		}

		return rslt;
	}

	public static final String readFile(String filePath) throws IOException {
		String data = "";

		// A missing file gives an empty string, not an exception; lines are rejoined with '\n', so
		// "\r\n" endings become '\n' and any non-empty result ends with a newline.
		if (checkFile(filePath)) {
			BufferedReader br = null;
			StringBuilder sb = new StringBuilder();
			final String UTF8 = "utf8";
			final int BUFFER_SIZE = 1024;

			try {
				br = new BufferedReader(new InputStreamReader(new FileInputStream(filePath), UTF8), BUFFER_SIZE);
				String line;
				while ((line = br.readLine()) != null) {
					sb.append(line).append('\n');
				}
			} finally {
				if (br != null) {
					br.close();
				}
			}

			data = sb.toString();
		}
		return data;
	}

	public static final void copyFile(String src, String dst) throws IOException {
		try (InputStream in = new FileInputStream(src);
			 OutputStream out = new FileOutputStream(dst)) {

			byte[] buf = new byte[1024];
			int len;
			while ((len = in.read(buf)) > 0) {
				out.write(buf, 0, len);
			}
		}
	}

	public static final String readZipTextFile(ZipFile file, String name) throws IOException {
		ZipEntry ze = file.getEntry(name);
		InputStream stream = file.getInputStream(ze);
		StringBuilder builder = new StringBuilder();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream, "UTF-8"))) {
			String line;
			while ((line = reader.readLine()) != null) {
				builder.append(line).append('\n');
			}
		}
		return builder.toString();
	}

	/**
	 * Returns an open reader over the entry; the caller must close it to release the entry's
	 * stream.
	 */
	public static final BufferedReader readerZipTextFile(ZipFile file, String name) throws IOException {
		ZipEntry ze = file.getEntry(name);
		InputStream stream = file.getInputStream(ze);
		return new BufferedReader(new InputStreamReader(stream, "UTF-8"));
	}

	public static final String readAssetTextFile(Context context, String assetFileName) throws UnsupportedEncodingException, IOException {
		InputStreamReader is = new InputStreamReader(context.getAssets().open(assetFileName), "UTF-8");
		StringBuilder builder = new StringBuilder();
		try (BufferedReader reader = new BufferedReader(is)) {
			String line;
			while ((line = reader.readLine()) != null) {
				builder.append(line).append("\n");
			}
		}
		return builder.toString();
	}

	public static final BufferedReader readerAssetTextFile(Context context, String assetFileName) throws IOException {
		InputStreamReader is = new InputStreamReader(context.getAssets().open(assetFileName), "UTF-8");
		return new BufferedReader(is);
	}

	/**
	 * Decodes with the platform default charset and returns null if reading fails part way, never
	 * a partial text.
	 */
	public static String readRawTextFile(Context ctx, int resId) {
		String result = null;
		InputStream inputStream = ctx.getResources().openRawResource(resId);

		InputStreamReader inputreader = new InputStreamReader(inputStream);
		String line;
		StringBuilder text = new StringBuilder();

		try (BufferedReader buffreader = new BufferedReader(inputreader)) {
			while ((line = buffreader.readLine()) != null) {
				text.append(line).append('\n');
			}
		} catch (IOException e) {
			return result;
		}
		result = text.toString();

		return result;
	}

	public static String getFileExt(String filePath) {
		// Takes the part after the last dot: "song.mp3" gives "mp3", "a.tar.gz" gives "gz", and a
		// path without a dot comes back whole.
		String filenameArray[] = filePath.split("\\.");
		return filenameArray[filenameArray.length - 1];
	}

	public static String getFileName(String filePath) {
		String filename = new File(filePath).getName();
		// Strips the directory and the last extension: "/x/a.tar.gz" gives "a.tar"; a name without
		// a dot makes lastIndexOf return -1 and substring throw StringIndexOutOfBoundsException.
		return filename.substring(0, filename.lastIndexOf("."));
	}

	/**
	 * Entry names are appended directly to dirToUnpack, so it must end with a separator. Returns
	 * false when the archive could not be unpacked whole.
	 */
	public static boolean unpackZipFiles(String zipFile, String dirToUnpack) {
		try (ZipInputStream zipinputstream = new ZipInputStream(new FileInputStream(zipFile))) {
			final int BUF_SIZE = 1024;
			byte[] buf = new byte[BUF_SIZE];

			String basePrefix = dirToUnpack.replace('/', File.separatorChar).replace('\\', File.separatorChar);
			// Appending "_" makes a child of dirToUnpack, so its parent is the target directory
			// itself with or without a trailing separator: "/data/out/" becomes "/data/out/_" with
			// parent "/data/out".
			String basePath = new File(basePrefix + "_").getAbsoluteFile().getParentFile().getCanonicalPath();
			// The trailing separator keeps the prefix test below from accepting a sibling such as
			// "/data/outside" for base "/data/out".
			if (!basePath.endsWith(File.separator)) {
				basePath = basePath + File.separator;
			}

			ZipEntry zipentry = zipinputstream.getNextEntry();
			while (zipentry != null) {
				String entryName = dirToUnpack + zipentry.getName();
				entryName = entryName.replace('/', File.separatorChar);
				entryName = entryName.replace('\\', File.separatorChar);

				// for each entry to be extracted
				int n;
				FileOutputStream fileoutputstream;
				File newFile = new File(entryName);
				// Entries whose canonical path resolves outside the target directory, for example
				// names containing "../", are skipped instead of written.
				if (!newFile.getCanonicalPath().startsWith(basePath)) {
					zipinputstream.closeEntry();
					zipentry = zipinputstream.getNextEntry();
					continue;
				}
				if (zipentry.isDirectory()) {
					// A directory that is already there counts as made.
					if (!newFile.isDirectory() && !newFile.mkdirs()) {
						return false;
					}
					zipentry = zipinputstream.getNextEntry();
					continue;
				}

				fileoutputstream = new FileOutputStream(entryName);

				try {
					while ((n = zipinputstream.read(buf, 0, BUF_SIZE)) > -1) {
						fileoutputstream.write(buf, 0, n);
					}
				} finally {
					fileoutputstream.close();
				}
				zipinputstream.closeEntry();
				zipentry = zipinputstream.getNextEntry();
			}

			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/** Returns true if the app was installed by some installer package. */
	public static boolean verifyInstaller(Context context) {
		// The package name of the app that has installed your app
		final String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());

		return installer != null;
	}

    public static Bitmap loadImageFromAssets(Context context, String uri, BitmapFactory.Options options) {
        Bitmap bitmap = null;
        AssetManager assetManager = context.getAssets();
        try {
            InputStream istr = assetManager.open(uri.replace( "assets://", "" ));
            if (options != null) {
                bitmap = BitmapFactory.decodeStream(istr, null, options);
            } else {
                bitmap = BitmapFactory.decodeStream(istr);
            }
            istr.close();
        } catch (IOException e) {
        }
        return bitmap;
    }
}
