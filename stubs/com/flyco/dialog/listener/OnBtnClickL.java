// Stand-in for FlycoDialog (com.flyco.dialog), which no registry serves: the click callback of one
// dialog button.
package com.flyco.dialog.listener;

public interface OnBtnClickL {
    void onBtnClick();
}
