/*
 * Wires the detail activity's views for ButterKnife: bind looks up forty-three views by id in the
 * given source and stores each in the matching field of the target. It also attaches a click
 * listener to eleven of those views, and unbind clears the same fields again. Every listener
 * forwards to the target's single onClick, which tells the views apart by id, so a new clickable
 * view needs both a listener here and a case in that onClick. bind needs the layout holding all
 * these ids to be in place already. Until bind runs, and again after unbind, the fields are null.
 */
package com.bradetor.blackbears;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * T is the activity or a subclass of it, and this class writes target.titleBack and the rest
 * directly, so none of those fields can be private in the activity.
 */
public class HotSaishiDetailActivity$$ViewBinder<T extends HotSaishiDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs the lookups in a fixed order and stops at the first failure: findRequiredView throws if
   * an id is absent from source, and castView throws if the view it finds is not of the field's
   * type. The quoted text in each call names the field, and the method where there is one, for
   * that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup; it holds only the latest view found, and each listener below is
    // attached to it before the next lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      // doClick is what DebouncingOnClickListener calls once it lets a click through; taps that
      // follow in quick succession are dropped before this point, so a double tap on back reaches
      // onClick, and so finish, once.
      @Override public void doClick(View p0) {
        // p0 is the clicked view itself; the target's onClick switches on its id, which is what
        // lets one handler serve all eleven views.
        target. onClick(p0);
      }
    });
    // Views without a listener need only the lookup and the cast, and castView takes its result
    // type from the field it is assigned to, ImageView here.
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'ivPic'");
    target.ivPic = finder.castView(view, R.id.iv_pic, "field 'ivPic'");
    view = finder.findRequiredView(source, R.id.tv_video, "field 'tvVideo'");
    target.tvVideo = finder.castView(view, R.id.tv_video, "field 'tvVideo'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.video_line, "field 'videoLine'");
    // The field is declared as plain View, so the found view is stored without castView;
    // saicheng_line, QWbangLine and zixunLine are stored the same way.
    target.videoLine = view;
    view = finder.findRequiredView(source, R.id.tv_saicheng, "field 'tvsaicheng'");
    target.tvsaicheng = finder.castView(view, R.id.tv_saicheng, "field 'tvsaicheng'");
    view = finder.findRequiredView(source, R.id.saicheng_line, "field 'saicheng_line'");
    target.saicheng_line = view;
    view = finder.findRequiredView(source, R.id.tv_QWbang, "field 'tvQWbang'");
    target.tvQWbang = finder.castView(view, R.id.tv_QWbang, "field 'tvQWbang'");
    view = finder.findRequiredView(source, R.id.QWbang_line, "field 'QWbangLine'");
    target.QWbangLine = view;
    view = finder.findRequiredView(source, R.id.lv_video_listview, "field 'lvVideoListview'");
    target.lvVideoListview = finder.castView(view, R.id.lv_video_listview, "field 'lvVideoListview'");
    view = finder.findRequiredView(source, R.id.quanwangbang, "field 'quanwangbang'");
    target.quanwangbang = finder.castView(view, R.id.quanwangbang, "field 'quanwangbang'");
    // The collapse bar: onClick flips whether basic_info, bound a few lines below, is shown.
    view = finder.findRequiredView(source, R.id.rl_zhedie, "field 'rl_zhedie' and method 'onClick'");
    target.rl_zhedie = finder.castView(view, R.id.rl_zhedie, "field 'rl_zhedie'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target. onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_jiantou, "field 'iv_jiantou'");
    target.iv_jiantou = finder.castView(view, R.id.iv_jiantou, "field 'iv_jiantou'");
    view = finder.findRequiredView(source, R.id.basic_info, "field 'basic_info'");
    target.basic_info = finder.castView(view, R.id.basic_info, "field 'basic_info'");
    view = finder.findRequiredView(source, R.id.tv_pindao, "field 'tvPindao'");
    target.tvPindao = finder.castView(view, R.id.tv_pindao, "field 'tvPindao'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    // rl_all is the backdrop of the score popup; the listener on it is what lets a tap there close
    // the popup.
    view = finder.findRequiredView(source, R.id.rl_all, "field 'rl_all' and method 'onClick'");
    target.rl_all = finder.castView(view, R.id.rl_all, "field 'rl_all'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target. onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_presenter, "field 'tv_presenter'");
    target.tv_presenter = finder.castView(view, R.id.tv_presenter, "field 'tv_presenter'");
    view = finder.findRequiredView(source, R.id.tv_jieshuo, "field 'tvJieshuo'");
    target.tvJieshuo = finder.castView(view, R.id.tv_jieshuo, "field 'tvJieshuo'");
    view = finder.findRequiredView(source, R.id.tv_describe, "field 'tv_describe'");
    target.tv_describe = finder.castView(view, R.id.tv_describe, "field 'tv_describe'");
    view = finder.findRequiredView(source, R.id.tv_zanwu1, "field 'tv_zanwu1'");
    target.tv_zanwu1 = finder.castView(view, R.id.tv_zanwu1, "field 'tv_zanwu1'");
    view = finder.findRequiredView(source, R.id.tv_zanwu2, "field 'tv_zanwu2'");
    target.tv_zanwu2 = finder.castView(view, R.id.tv_zanwu2, "field 'tv_zanwu2'");
    view = finder.findRequiredView(source, R.id.tv_zanwu3, "field 'tv_zanwu3'");
    target.tv_zanwu3 = finder.castView(view, R.id.tv_zanwu3, "field 'tv_zanwu3'");
    // The four tab rows, rl_saicheng here and rlVideo, rlQWbang and rlZixun further down, each get
    // a listener; onClick maps each of them to one of the activity's four fragments.
    view = finder.findRequiredView(source, R.id.rl_saicheng, "field 'rl_saicheng' and method 'onClick'");
    target.rl_saicheng = finder.castView(view, R.id.rl_saicheng, "field 'rl_saicheng'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target. onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.listview1, "field 'listview1'");
    target.listview1 = finder.castView(view, R.id.listview1, "field 'listview1'");
    view = finder.findRequiredView(source, R.id.loadmore1, "field 'loadmore1' and method 'onClick'");
    target.loadmore1 = finder.castView(view, R.id.loadmore1, "field 'loadmore1'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target. onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.listview2, "field 'listview2'");
    target.listview2 = finder.castView(view, R.id.listview2, "field 'listview2'");
    view = finder.findRequiredView(source, R.id.loadmore2, "field 'loadmore2' and method 'onClick'");
    target.loadmore2 = finder.castView(view, R.id.loadmore2, "field 'loadmore2'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target. onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.listview3, "field 'listview3'");
    target.listview3 = finder.castView(view, R.id.listview3, "field 'listview3'");
    view = finder.findRequiredView(source, R.id.loadmore3, "field 'loadmore3' and method 'onClick'");
    target.loadmore3 = finder.castView(view, R.id.loadmore3, "field 'loadmore3'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target. onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fenshu, "field 'tvFenshu'");
    target.tvFenshu = finder.castView(view, R.id.tv_fenshu, "field 'tvFenshu'");
    // rlFenshu opens the score popup, and onClick then writes to tvGuige, tvShili, tvPeople and
    // tvPingjia, which are bound further down; all four must be set before the first click.
    view = finder.findRequiredView(source, R.id.rl_fenshu, "field 'rlFenshu' and method 'onClick'");
    target.rlFenshu = finder.castView(view, R.id.rl_fenshu, "field 'rlFenshu'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target. onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_video, "field 'rlVideo' and method 'onClick'");
    target.rlVideo = finder.castView(view, R.id.rl_video, "field 'rlVideo'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target. onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_QWbang, "field 'rlQWbang' and method 'onClick'");
    target.rlQWbang = finder.castView(view, R.id.rl_QWbang, "field 'rlQWbang'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target. onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_guige, "field 'tvGuige'");
    target.tvGuige = finder.castView(view, R.id.tv_guige, "field 'tvGuige'");
    view = finder.findRequiredView(source, R.id.tv_shili, "field 'tvShili'");
    target.tvShili = finder.castView(view, R.id.tv_shili, "field 'tvShili'");
    view = finder.findRequiredView(source, R.id.tv_people, "field 'tvPeople'");
    target.tvPeople = finder.castView(view, R.id.tv_people, "field 'tvPeople'");
    view = finder.findRequiredView(source, R.id.tv_pingjia, "field 'tvPingjia'");
    target.tvPingjia = finder.castView(view, R.id.tv_pingjia, "field 'tvPingjia'");
    view = finder.findRequiredView(source, R.id.fenshu_dialog, "field 'fenshuDialog'");
    target.fenshuDialog = finder.castView(view, R.id.fenshu_dialog, "field 'fenshuDialog'");
    // fl_content is stored here, while the activity's fragment transactions refer to the container
    // by R.id.fl_content rather than through this field.
    view = finder.findRequiredView(source, R.id.fl_content, "field 'fl_content'");
    target.fl_content = finder.castView(view, R.id.fl_content, "field 'fl_content'");
    view = finder.findRequiredView(source, R.id.tv_zixun, "field 'tvZixun'");
    target.tvZixun = finder.castView(view, R.id.tv_zixun, "field 'tvZixun'");
    view = finder.findRequiredView(source, R.id.zixun_line, "field 'zixunLine'");
    target.zixunLine = view;
    view = finder.findRequiredView(source, R.id.rl_zixun, "field 'rlZixun' and method 'onClick'");
    target.rlZixun = finder.castView(view, R.id.rl_zixun, "field 'rlZixun'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target. onClick(p0);
      }
    });
  }

  /**
   * Sets each of the forty-three fields bound above back to null, in the same order, so the target
   * stops referencing its views; code in the target that reads one of these fields after this call
   * gets null.
   */
  @Override public void unbind(T target) {
    target.titleBack = null;
    target.ivPic = null;
    target.tvVideo = null;
    target.tv_name = null;
    target.videoLine = null;
    target.tvsaicheng = null;
    target.saicheng_line = null;
    target.tvQWbang = null;
    target.QWbangLine = null;
    target.lvVideoListview = null;
    target.quanwangbang = null;
    target.rl_zhedie = null;
    target.iv_jiantou = null;
    target.basic_info = null;
    target.tvPindao = null;
    target.tvTime = null;
    target.rl_all = null;
    target.tv_presenter = null;
    target.tvJieshuo = null;
    target.tv_describe = null;
    target.tv_zanwu1 = null;
    target.tv_zanwu2 = null;
    target.tv_zanwu3 = null;
    target.rl_saicheng = null;
    target.listview1 = null;
    target.loadmore1 = null;
    target.listview2 = null;
    target.loadmore2 = null;
    target.listview3 = null;
    target.loadmore3 = null;
    target.tvFenshu = null;
    target.rlFenshu = null;
    target.rlVideo = null;
    target.rlQWbang = null;
    target.tvGuige = null;
    target.tvShili = null;
    target.tvPeople = null;
    target.tvPingjia = null;
    target.fenshuDialog = null;
    target.fl_content = null;
    target.tvZixun = null;
    target.zixunLine = null;
    target.rlZixun = null;
  }
}
