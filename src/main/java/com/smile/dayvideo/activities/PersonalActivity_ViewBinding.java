/*
 * Binds the views of PersonalActivity's layout to that activity's fields, and later releases them,
 * through ButterKnife's Unbinder contract. The constructor looks up each view by resource id
 * inside a given root view and stores it on the target. unbind() then clears the same fields and
 * drops the target. Construction comes first, and unbind() may run only once: a second call finds
 * no target and throws.
 */
package com.smile.dayvideo.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.smile.dayvideo.R;

import butterknife.internal.Utils;

public class PersonalActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity while the bindings are live. unbind() sets it to null, which is how a
   * repeated unbind is detected.
   */
  public PersonalActivity target;

  /**
   * Runs on the UI thread. source is the root searched for every id, so all twenty-one views must
   * exist in it with the stated types.
   */
  @UiThread
  public PersonalActivity_ViewBinding(PersonalActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // field name only feeds that error message, so a layout change surfaces here at bind time
    // rather than as a later null.
    target.rlPersonalNick = Utils.findRequiredViewAsType(source, R.id.rl_personal_nick, "field 'rlPersonalNick'", RelativeLayout.class);
    target.ivMineHead = Utils.findRequiredViewAsType(source, R.id.iv_mine_head, "field 'ivMineHead'", RoundedImageView.class);
    target.rlPersonal = Utils.findRequiredViewAsType(source, R.id.rl_personal, "field 'rlPersonal'", RelativeLayout.class);
    target.tvPersonalNick = Utils.findRequiredViewAsType(source, R.id.tv_personal_nick, "field 'tvPersonalNick'", TextView.class);
    target.tvPersonalSex = Utils.findRequiredViewAsType(source, R.id.tv_personal_sex, "field 'tvPersonalSex'", TextView.class);
    target.tvPersonalPhone = Utils.findRequiredViewAsType(source, R.id.tv_personal_phone, "field 'tvPersonalPhone'", TextView.class);
    target.rlPersonalSex = Utils.findRequiredViewAsType(source, R.id.rl_personal_sex, "field 'rlPersonalSex'", RelativeLayout.class);
    target.rlExit = Utils.findRequiredViewAsType(source, R.id.rl_exit, "field 'rlExit'", RelativeLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    target.rlZfb = Utils.findRequiredViewAsType(source, R.id.rl_zfb, "field 'rlZfb'", RelativeLayout.class);
    target.tvZfb = Utils.findRequiredViewAsType(source, R.id.tv_zfb, "field 'tvZfb'", TextView.class);
    target.tvPersonalZfb = Utils.findRequiredViewAsType(source, R.id.tv_personal_zfb, "field 'tvPersonalZfb'", TextView.class);
    target.ivZfb = Utils.findRequiredViewAsType(source, R.id.iv_zfb, "field 'ivZfb'", ImageView.class);
    target.tvPersonalBirthday = Utils.findRequiredViewAsType(source, R.id.tv_personal_birthday, "field 'tvPersonalBirthday'", TextView.class);
    target.rlPersonalBirthday = Utils.findRequiredViewAsType(source, R.id.rl_personal_birthday, "field 'rlPersonalBirthday'", RelativeLayout.class);
    target.rlLogout = Utils.findRequiredViewAsType(source, R.id.rl_logout, "field 'rlLogout'", RelativeLayout.class);
    target.rlWx = Utils.findRequiredViewAsType(source, R.id.rl_wx, "field 'rlWx'", RelativeLayout.class);
    target.tvPersonalWx = Utils.findRequiredViewAsType(source, R.id.tv_personal_wx, "field 'tvPersonalWx'", TextView.class);
    target.ivWx = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'ivWx'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalActivity target = this.target;
    // Checked before anything is cleared, so calling unbind() twice throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the activity from holding the views after unbinding. Any
    // code that reads these fields afterwards sees null.
    target.rlPersonalNick = null;
    target.ivMineHead = null;
    target.rlPersonal = null;
    target.tvPersonalNick = null;
    target.tvPersonalSex = null;
    target.tvPersonalPhone = null;
    target.rlPersonalSex = null;
    target.rlExit = null;
    target.tvPhone = null;
    target.ivPhone = null;
    target.rlPhone = null;
    target.rlZfb = null;
    target.tvZfb = null;
    target.tvPersonalZfb = null;
    target.ivZfb = null;
    target.tvPersonalBirthday = null;
    target.rlPersonalBirthday = null;
    target.rlLogout = null;
    target.rlWx = null;
    target.tvPersonalWx = null;
    target.ivWx = null;
  }
}
