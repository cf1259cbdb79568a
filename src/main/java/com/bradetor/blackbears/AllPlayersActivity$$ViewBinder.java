/*
 * Binds the activity's dropDownMenu field to the R.id.dropDownMenu view when ButterKnife binds,
 * and sets it back to null when unbinding.
 */
package com.bradetor.blackbears;

import android.view.View;

import butterknife.ButterKnife;

import com.yyydjk.library.DropDownMenu;

public class AllPlayersActivity$$ViewBinder<T extends AllPlayersActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails the bind if the layout has no such view, so the field is never left
    // unset after a successful bind.
    view = (View) finder.findRequiredView(source, R.id.dropDownMenu, "field 'dropDownMenu'");
    target.dropDownMenu = (DropDownMenu) finder.castView(view, R.id.dropDownMenu, "field 'dropDownMenu'");
  }

  @Override
  public void unbind(T target) {
    target.dropDownMenu = null;
  }
}
