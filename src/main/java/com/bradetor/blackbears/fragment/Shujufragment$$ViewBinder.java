/*
 * Binds Shujufragment's tab strip, pager and avatar image from its layout into the fragment's
 * fields, and routes avatar clicks to the fragment's onClick. unbind clears the same three fields.
 * It is used by ButterKnife.bind and ButterKnife.unbind.
 */
package com.bradetor.blackbears.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.flyco.tablayout.SlidingTabLayout;
import com.bradetor.blackbears.R;

public class Shujufragment$$ViewBinder<T extends Shujufragment> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails with an exception if the layout lacks this id, so each of the
		// three ids must exist in frag_shuju.
		view = finder.findRequiredView(source, R.id.tl_SlidingTabLayout, "field 'tlSlidingTabLayout'");
		target.tlSlidingTabLayout = finder.castView(view, R.id.tl_SlidingTabLayout, "field 'tlSlidingTabLayout'");
		view = finder.findRequiredView(source, R.id.vp, "field 'vp'");
		target.vp = finder.castView(view, R.id.vp, "field 'vp'");
		view = finder.findRequiredView(source, R.id.user_icon, "field 'user_icon' and method 'onClick'");
		target.user_icon = finder.castView(view, R.id.user_icon, "field 'user_icon'");
		// The debouncing listener filters repeated clicks before passing them on to
		// target.onClick.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	public void unbind(T target) {
		// Nulling the fields lets the destroyed view hierarchy be released, while the fragment
		// instance may live on.
		target.tlSlidingTabLayout = null;
		target.vp = null;
		target.user_icon = null;
	}
}
