/*
 * Keeps the main screen's tab fragments in an array whose index is the tab's position in the
 * RadioGroup. Checking a radio button hides the fragment shown, then shows the chosen one or
 * creates and adds it under the tag "tab" plus its index. After recreation, onCreate finds those
 * fragments by tag and hides them, so only the checked tab ends up visible.
 */
package com.bradetor.blackbears;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.bradetor.blackbears.fragment.CommunitysFragment;
import com.bradetor.blackbears.fragment.CommunityFragment;
import com.bradetor.blackbears.fragment.CompetitionFragment;
import com.bradetor.blackbears.fragment.GuessFragment;
import com.bradetor.blackbears.fragment.LiveFragment;
import com.bradetor.blackbears.fragment.MineFragment;
import com.bradetor.blackbears.fragment.SaishiFragment;
import com.bradetor.blackbears.fragment.Shujufragment;

/**
 * The main screen: bottom tabs, each showing one top-level fragment. The "fragId" extra picks
 * the tab it opens on: 0 home, 1 live, 2 community, 3 guess, 4 data, 5 competitions,
 * 6 community feed, 7 account.
 */
public class MainActivity extends FragmentActivity implements RadioGroup.OnCheckedChangeListener {
    public static MainActivity instance;

    /**
     * One slot per tab, indexed like the RadioGroup's children and createTab's cases.
     */
    private final Fragment[] fragments = new Fragment[8];
    private RadioGroup tabs;
    /**
     * -1 means no tab is shown yet, so the first check has nothing to hide.
     */
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        instance = this;
        tabs = (RadioGroup) findViewById(R.id.main_tabs);
        tabs.setOnCheckedChangeListener(this);
        // The fragment manager restores added fragments on recreation; hiding them all keeps them
        // from showing at once before a tab is checked.
        if (savedInstanceState != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (int i = 0; i < fragments.length; i++) {
                fragments[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
                if (fragments[i] != null) {
                    transaction.hide(fragments[i]);
                }
            }
            transaction.commit();
        }
        ((RadioButton) tabs.getChildAt(getIntent().getIntExtra("fragId", 0))).setChecked(true);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The tab is the button's position among the group's children, so the button order must
        // match createTab.
        int index = group.indexOfChild(group.findViewById(checkedId));
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0 && fragments[current] != null) {
            transaction.hide(fragments[current]);
        }
        if (fragments[index] == null) {
            fragments[index] = createTab(index);
            // The tag lets onCreate find this fragment again after recreation.
            transaction.add(R.id.main_content, fragments[index], "tab" + index);
        } else {
            transaction.show(fragments[index]);
        }
        transaction.commit();
        current = index;
    }

    /** The fragment of a tab, made the first time the tab is shown. */
    private Fragment createTab(int index) {
        switch (index) {
            case 0:
                return new SaishiFragment(this);
            case 1:
                return new LiveFragment();
            case 2:
                return new CommunitysFragment();
            case 3:
                return new GuessFragment();
            case 4:
                return new Shujufragment(this);
            case 5:
                return new CompetitionFragment(this);
            case 6:
                return new CommunityFragment(this);
            // Index 7, and any index above it, opens the account tab.
            default:
                return new MineFragment();
        }
    }
}
