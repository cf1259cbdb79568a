/*
 * Binds the chat fragment's views by finding each of four required views by id in the source,
 * casting it and storing it in the matching field. The send view also gets a click listener, and
 * unbind clears the fields again.
 */
package com.bradetor.blackbears.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradetor.blackbears.R;

public class LiveGuessChatFragments$$ViewBinder<T extends com.bradetor.blackbears.fragment.LiveGuessChatFragments> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_chat, "field 'lvChat'");
    target.lvChat = finder.castView(view, R.id.lv_chat, "field 'lvChat'");
    view = finder.findRequiredView(source, R.id.edt_msg, "field 'edtMsg'");
    target.edtMsg = finder.castView(view, R.id.edt_msg, "field 'edtMsg'");
    view = finder.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onClick'");
    target.tvSend = finder.castView(view, R.id.tv_send, "field 'tvSend'");
    // The debouncing listener drops rapid repeated taps before forwarding a click to
    // target.onClick(), which validates and sends the typed message.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_sendmsg, "field 'llSendmsg'");
    target.llSendmsg = finder.castView(view, R.id.ll_sendmsg, "field 'llSendmsg'");
  }

  /**
   * Only the four fields are nulled here; the click listener set in bind stays attached to the
   * view.
   */
  @Override public void unbind(T target) {
    target.lvChat = null;
    target.edtMsg = null;
    target.tvSend = null;
    target.llSendmsg = null;
  }
}
