/*
 * Binds the fragment's dropDownMenu field to the view with id dropDownMenu in the given source,
 * where ButterKnife throws if that view is missing or not a DropDownMenu; unbind sets the field
 * back to null.
 */
package com.bradetor.blackbears.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.bradetor.blackbears.R;
import com.yyydjk.library.DropDownMenu;

public class Playerfragment$$ViewBinder<T extends Playerfragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.dropDownMenu, "field 'dropDownMenu'");
        target.dropDownMenu = (DropDownMenu) finder.castView(view, R.id.dropDownMenu, "field 'dropDownMenu'");
    }

    @Override public void unbind(T target) {
        target.dropDownMenu = null;
    }
}
