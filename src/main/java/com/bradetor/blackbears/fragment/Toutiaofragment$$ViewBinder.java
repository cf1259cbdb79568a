/*
 * Binds the fragment's views for ButterKnife. bind looks up the list and progress views by id in
 * source and stores them in the fragment's fields. unbind sets both fields to null, so the
 * fragment keeps no view references after it.
 */
package com.bradetor.blackbears.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.bradetor.blackbears.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * ButterKnife 为 Toutiaofragment 生成的控件绑定类
 */
public class Toutiaofragment$$ViewBinder<T extends Toutiaofragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, and the quoted field name is used in that
    // error message.
    view = finder.findRequiredView(source, R.id.xlv_toutiao_content, "field 'xlv_toutiao_content'");
    target.xlv_toutiao_content = finder.castView(view, R.id.xlv_toutiao_content, "field 'xlv_toutiao_content'");
    view = finder.findRequiredView(source, R.id.ll_pb, "field 'll_pb'");
    target.ll_pb = finder.castView(view, R.id.ll_pb, "field 'll_pb'");
  }

  @Override public void unbind(T target) {
    target.xlv_toutiao_content = null;
    target.ll_pb = null;
  }
}
