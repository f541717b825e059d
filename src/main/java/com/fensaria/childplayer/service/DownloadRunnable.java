/*
 * Runs one download off the main thread and reports its result in a broadcast with action
 * "com.fensaria.childplayer", using the URL, path and title copied from the service when the task
 * is created.
 */
package com.fensaria.childplayer.service;

import android.content.Intent;
import android.os.Bundle;

class DownloadRunnable implements Runnable{
	final DownloadService service;
	//本次下载的URL、路径和title：下一次下载会改写service的字段
	final String url;
	final String path;
	final String title;
	
	DownloadRunnable(DownloadService aService){
		this.service = aService;
		this.url = aService.downloadUrl;
		this.path = aService.savePath;
		this.title = aService.title;
	}
	
	@Override
	public void run() {
		//下载视频
		int ret = service.download(url, path);
		
		//发送广播
		Intent i = new Intent("com.fensaria.childplayer");
		Bundle b = new Bundle();
		b.putString("Action", "download");
		// Only -1 counts as failure; a return of 1, meaning the file was already on disk, is
		// reported as success with the same path and title.
		if(-1 == ret){
			b.putString("Status", "error");
		} else {
			b.putString("Status", "success");
			b.putString("Path", path);
			b.putString("Title", title);
		}
		
		i.putExtras(b);
		service.sendBroadcast(i);
	}
}
