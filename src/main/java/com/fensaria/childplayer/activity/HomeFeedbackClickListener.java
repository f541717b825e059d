/*
 * On click it calls a_2.b() and then a_2.a with the home activity, in that order, and does nothing
 * else.
 */
package com.fensaria.childplayer.activity;

import android.view.View;

import com.umeng.fb.a_2;

class HomeFeedbackClickListener
  implements View.OnClickListener
{
  final HomeActivity activity;

  HomeFeedbackClickListener(HomeActivity homeActivity)
  {
    this.activity = homeActivity;
  }

  @Override
  public void onClick(View v)
  {
    a_2.b();
    a_2.a(this.activity);
  }
}
