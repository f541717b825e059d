/*
 * Started service that reads a URL, a target path and a title from each start intent, hands them
 * to a new thread through DownloadRunnable, and writes the remote stream to the path with
 * FileUtils.
 */
package com.fensaria.childplayer.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.fensaria.childplayer.util.FileUtils;

import java.io.File;
import java.io.InputStream;

public class DownloadService extends Service {
	//下载用的URL
	String downloadUrl = null;
	//保存到sd卡的路径
	String savePath = null;
	String title = null;
	
	@Override
	public void onStart(Intent intent, int startId) {
		if(intent != null){
			//取得下载用URL
			downloadUrl = intent.getStringExtra("URL");
			//保存到sd卡的路径
			savePath = intent.getStringExtra("Path");
			//取得title
			title = intent.getStringExtra("Title");
			
			DownloadRunnable downloadTask = new DownloadRunnable(this);
			new Thread(downloadTask).start();
		}
		
		super.onStart(intent, startId);
	}
	
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	/**
	 * 下载处理
	 * @param downloadUrl 下载用的URL
	 * @param savePath 保存到sd卡的路径
	 * @return 1==文件已存在, 0==成功, -1==error
	 */
	public int download(String downloadUrl, String savePath){
		//下载的返回值
		int ret = -1;
		
		InputStream is = null;
		try {
			//如果下载文件存在的话，停止继续下载
			File file = new File(savePath);
			// An existing file returns 1 before any network access, so starting the same download
			// again does not fetch it again.
			if(file.exists()){
				return 1;
			}
			
			// Missing parent folders are created first because FileOutputStream does not create
			// directories.
			File fParent = new File(file.getParent());
			if(!fParent.exists()){
				fParent.mkdirs();
			}
			FileUtils fileUtil = new FileUtils();
			is = fileUtil.openUrlStream(downloadUrl);
			file = fileUtil.saveToFile(savePath, is);
			
			// saveToFile returns null on a read, write or space failure, which leaves ret at -1.
			if(file != null){
				ret = 0;
			}
		} catch(Exception e) {
			e.printStackTrace();
		} finally {
			try{
				is.close();
			} catch(Exception e){
				e.printStackTrace();
			}
		}
		
		return ret;
	}
}
