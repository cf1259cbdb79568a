/*
 * Wires a LiveDetailActivity to its layout. bind looks up each view by id in the source and stores
 * the two container layouts in the activity's fields. It then attaches a click listener to nine
 * ids, and each listener forwards to the single target.onClick, which branches on the view id.
 * unbind clears only the two stored fields; the listeners stay on their views. findRequiredView
 * takes a description string that it reports if the id is missing, so a layout lacking any of
 * these ids fails inside bind rather than later.
 */
package com.bradetor.blackbears;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class LiveDetailActivity$$ViewBinder<T extends com.bradetor.blackbears.LiveDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each id's field or listener is set before the local is
    // reassigned, so the order of the pairs does not matter.
    View view;
    view = finder.findRequiredView(source, R.id.llyt_webview_container, "field 'llyt_webview_container'");
    target.llyt_webview_container = finder.castView(view, R.id.llyt_webview_container, "field 'llyt_webview_container'");
    view = finder.findRequiredView(source, R.id.rlyt_top, "field 'rlyt_top'");
    target.rlyt_top = finder.castView(view, R.id.rlyt_top, "field 'rlyt_top'");
    view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a fast double tap on any of
    // these views reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_chat, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_guess, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_data, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_wangqi, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // iv_tioaozhuan gets its listener only here, so onClick can handle it even though initView
    // never sets one.
    view = finder.findRequiredView(source, R.id.iv_tioaozhuan, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The activity's initView also calls setOnClickListener(this) on tv_close, tv_share and
    // iv_share. Only the listener set last stays on each view, and either one ends in onClick.
    view = finder.findRequiredView(source, R.id.tv_close, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_share, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the two bound fields are cleared; the view-local fields found in initView are not
    // touched.
    target.llyt_webview_container = null;
    target.rlyt_top = null;
  }
}
