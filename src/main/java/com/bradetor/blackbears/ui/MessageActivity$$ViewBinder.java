/*
 * ButterKnife binder for MessageActivity. bind finds the back button and the message list in the
 * given source and stores them in the activity's fields, failing if either view is missing. unbind
 * clears both fields so the activity no longer holds the views.
 */
package com.bradetor.blackbears.ui;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.bradetor.blackbears.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MessageActivity$$ViewBinder<T extends MessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back, "field 'title_back'");
    target.title_back = finder.castView(view, R.id.title_back, "field 'title_back'");
    view = finder.findRequiredView(source, R.id.xlv_message_list, "field 'xlv_message_list'");
    target.xlv_message_list = finder.castView(view, R.id.xlv_message_list, "field 'xlv_message_list'");
  }

  @Override
  public void unbind(T target) {
    target.title_back = null;
    target.xlv_message_list = null;
  }
}
