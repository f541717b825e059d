/*
 * Static helpers read the external storage state and format sizes and file names; the instance
 * methods open an HTTP stream and copy it into a file, checking free space before each chunk is
 * written.
 */
package com.fensaria.childplayer.util;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.HashSet;

public class FileUtils {
	
	public static final String[] ALLOWED_EXTENSIONS = { "mp4", "61gequ_video" };
	private static final HashSet ALLOWED_EXTENSION_SET = new HashSet(Arrays.asList(ALLOWED_EXTENSIONS));
	private URL url = null;
	
	/**
	 * 取得存储空间的值
	 * @return
	 */
	public static String getStorageSpaceText(){
		String diskSizeStr = "存储空间";
		
		//判断SD卡是否存在
		boolean sdCardExist = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
		if(sdCardExist){
			//根据上面代码判断结果 如果sd卡存在
			//就获取sd卡目录
			File file = Environment.getExternalStorageDirectory();
			StatFs statFs = new StatFs(file.getPath());
			long diskBlockSize = statFs.getBlockSize();
			long diskBlockCount = statFs.getBlockCount();
			// diskBlockSize is a long, so the product is computed in long and does not overflow
			// int on large cards.
			long freeSize = statFs.getAvailableBlocks() * diskBlockSize;
			long totalSize = diskBlockSize * diskBlockCount;
			diskSizeStr += "：";
			diskSizeStr += "剩余" + formatSize(freeSize);
			diskSizeStr += " / ";
			diskSizeStr += "总空间" + formatSize(totalSize);
		} else {
			diskSizeStr = "没有找到可用的SD卡...";
		}
		
		return diskSizeStr;
	}
	
	/**
	 * 把字节换算为KB、MB等可读的格式。
	 * @param size
	 * @return
	 */
	public static String formatSize(long size){
		//1K = 1024 1M = 1024^2 1G = 1024^3
		String sizeStr = size + "B";
		
		// Example: 1536 gives "1.50KB" and 5242880 gives "5.00MB"; below 1024 the byte count is
		// printed unscaled. String.format uses the default locale, so the decimal separator may be
		// a comma.
		if(size < 1024.0){
			sizeStr = size + "B";
		} else if(size < 1024.0 * 1024.0){
			sizeStr = String.format("%.2f", size / 1024.0) + "KB";
		} else if(size < 1024.0 * 1024.0 * 1024.0) {
			sizeStr = String.format("%.2f", size / (1024.0 * 1024.0)) + "MB";
		} else {
			sizeStr = String.format("%.2f", size / (1024.0 * 1024.0 * 1024.0)) + "GB";
		}
		
		return sizeStr;
	}

	/**
	 * 根据路径名称取得文件名。
	 * @param urlString
	 * @return
	 */
	public static String getBaseName(String urlString){
		String baseName = "";
		int slashCount = urlString.lastIndexOf('/');
		int dotCount = urlString.lastIndexOf('.');
		
		if(dotCount <= slashCount){
			baseName = urlString.substring(slashCount + 1);
		} else {
			baseName = urlString.substring(slashCount + 1, dotCount);
		}
		
		return baseName;
	}

	/**
	 * 检查是否有足够空间
	 * @param free 打算使用的空间大小（bytes）
	 * @return
	 */
	public static boolean hasFreeSpace(long free){
		boolean hasFreeSpace = false;
		File file = null;
		StatFs fs = null;
		long blockSize = 0;
		long availableBlocks = 0;
		long avaliableBytes = 0;
		
		if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
			file = Environment.getExternalStorageDirectory();
			fs = new StatFs(file.getPath());
			//块大小
			blockSize = fs.getBlockSize();
			//可用的块数
			availableBlocks = fs.getAvailableBlocks();
			//可用的空间大小
			avaliableBytes = blockSize * availableBlocks;
			
			// The check is strict and returns false whenever no card is mounted, so a device
			// without a card always reports no space.
			if(avaliableBytes > free){
				hasFreeSpace = true;
			}
		}
		
		return hasFreeSpace;
	}
	
	public static String getFileName(String path){
		return path.substring(path.lastIndexOf('/') + 1);
	}
	
	public static boolean isNullOrEmpty(String s) {
		return s == null || s.length() == 0;
	}

	/**
	 * 把inputStream存储到path指定的文件当中
	 * @param path 完整的文件路径
	 * @param is 欲保存的流
	 * @return 保存的文件，空间不足或读写失败时为null（不留下不完整的文件）
	 */
	public File saveToFile(String path, InputStream is) {
		File file = null;
		OutputStream os = null;
		
		try
        {
            file = new File(path);
            //如果文件已存在
            if(file.exists()){
                return file;
            }
            
            os = new FileOutputStream(file);
            byte by[] = new byte[1024];
            int count;
            
            // read returns -1 at end of stream, which ends the loop; chunks of up to 1024 bytes
            // are written as they arrive.
            while((count = is.read(by)) > 0){
                // Free space is checked against the chunk about to be written, and on a shortage
                // the partial file is deleted so no truncated video stays on the card.
                if(!hasFreeSpace(count)){
                    os.close();
                    file.delete();
                    return null;
                }
                os.write(by, 0, count);
            }
        } catch(Exception e) {
            e.printStackTrace();
            // Any I/O failure also deletes the partial file and makes the method return null.
            if(file != null){
                file.delete();
                file = null;
            }
        } finally {
            try {
                os.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
		
		return file;
	}
	
	/**
	 * 打开Url，返回InputStream
	 * @param path
	 * @return
	 * @throws IOException
	 */
	public InputStream openUrlStream(String path) throws IOException{
		url = new URL(path);
		// The cast requires an http or https URL; the caller owns the returned stream and must
		// close it.
		return ((HttpURLConnection)url.openConnection()).getInputStream();
	}
}
