package com.fensaria.childplayer.service;

import android.content.Intent;
import android.os.Bundle;

class DownloadRunnable implements Runnable{
	final DownloadService service;
	
	DownloadRunnable(DownloadService aService){
		this.service = aService;
	}
	
	@Override
	public void run() {
		//下载视频
		int ret = service.download();
		
		//发送广播
		Intent i = new Intent("com.fensaria.childplayer");
		Bundle b = new Bundle();
		b.putString("Action", "download");
		if(-1 == ret){
			b.putString("Status", "error");
		} else {
			b.putString("Status", "success");
			b.putString("Path", service.savePath);
			b.putString("Title", service.title);
		}
		
		i.putExtras(b);
		service.sendBroadcast(i);
	}
}
