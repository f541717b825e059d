package com.fensaria.childplayer.activity;

import android.os.Handler;
import android.os.Message;

class WebViewHandler extends Handler
{
  final BaseWebViewActivity activity;

  WebViewHandler(BaseWebViewActivity paramBaseWebViewActivity)
  {
    this.activity = paramBaseWebViewActivity;
  }

  @Override
  public void handleMessage(Message paramMessage)
  {
    switch (paramMessage.what)
    {
    case 1:
      BaseWebViewActivity.access$400(this.activity, true, false);
      break;
    case 2:
      this.activity.statusText.setText(this.activity.getString(2131099686));
      BaseWebViewActivity.access$400(this.activity, false, true);
      break;
    case 3:
      this.activity.statusText.setText(2131099688);
      BaseWebViewActivity.access$400(this.activity, false, true);
      break;
    case 4:
      BaseWebViewActivity.access$400(this.activity, false, false);
      break;
    default:
      break;
    }
    super.handleMessage(paramMessage);
  }
}
