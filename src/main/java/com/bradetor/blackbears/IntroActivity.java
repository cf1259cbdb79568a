/*
 * Shows a four-page image intro with dot indicators and, once an earlier launch has stored a flag,
 * also opens either the login screen or the main screen. A boolean in the "count" preferences
 * records that onCreate has run before. The stored user id and login key, both "-1" when absent,
 * decide between login and MainActivity. Each image page has a matching dot; the page-change
 * listener moves the enabled dot and, once the last page is selected, makes a tap on it open
 * login.
 */
package com.bradetor.blackbears;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.baidu.mobstat.StatService;
import com.bradetor.blackbears.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class IntroActivity extends FragmentActivity {

  private static final String LOG_TAG = "IntroActivity";
  /**
   * Read from preferences; true means an earlier launch has already written the flag.
   */
  private boolean isFirst = false;

  private ViewPager mViewPager;
  private ImageView imageView;
  /**
   * Holds the page ImageViews in the order of draws; LunboAdapter serves them by index.
   */
  private List imageList;
  /**
   * Page images; their count of 4 matches getCount and the index 3 that opens login.
   */
  private int[]draws={R.drawable.a,R.drawable.b,R.drawable.c,R.drawable.d};
  private SharedPreferences mSharedPreferences;
  private String userId,loginKey;
  private LinearLayout point_group;
  /**
   * Index of the currently enabled dot; it starts at 0, matching the dot the loop enables.
   */
  protected int lastPosition;
  private RelativeLayout rl_bg;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Window features must be requested before setContentView.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_intro);
    userId = (String) SPUtils.get(this,"user_ID","-1");
    loginKey = (String) SPUtils.get(this,"user_login_key","-1");
    StatService.setDebugOn(false);
    StatService.start(this);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN);


    mSharedPreferences = getSharedPreferences("count", MODE_PRIVATE);
    SharedPreferences.Editor editor = mSharedPreferences.edit();
    isFirst = mSharedPreferences.getBoolean("isFirst", false);

    point_group = (LinearLayout) findViewById(R.id.point_group);

    if(isFirst){
      // Both stored values at their "-1" defaults means no saved login, so the login screen opens;
      // otherwise MainActivity opens with fragId 3.
      if (userId.equals("-1") && loginKey.equals("-1")) {
        startActivity(new Intent(this, LoginHomePageActivity.class));
        finish();
      } else {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("fragId",3);
        startActivity(intent);
        finish();
      }
    }
    // finish() does not return from onCreate, so the flag is written and the pager is built even
    // after routing away above.
    editor.putBoolean("isFirst", true);
    editor.commit();

    imageList = new ArrayList();

    for (int i = 0; i < draws.length; i++) {
      // imageView is overwritten on each pass, so after the loop it refers to the last page, the
      // one the page listener gives a click handler.
      imageView = new ImageView(this);
      imageView.setScaleType(ImageView.ScaleType.FIT_XY);
      imageView.setBackgroundResource(draws[i]);
      imageList.add(imageView);

      ImageView point = new ImageView(this);
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                                                       ViewGroup.LayoutParams.WRAP_CONTENT);
      params.rightMargin = 20;
      point.setLayoutParams(params);
      point.setBackgroundResource(R.drawable.point_bg);

      if (i == 0) {
        point.setEnabled(true);
      }else {
        point.setEnabled(false);
      }
      point_group.addView(point);
    }
    mViewPager = (ViewPager) findViewById(R.id.activity_intro_viewPager_view);
    LunboAdapter adapter=new LunboAdapter(imageList);
    mViewPager.setAdapter(adapter);

    mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        // getCount returns 4, so position is already in 0..3 and the modulo leaves it unchanged.
        int currentIndex = position % draws.length;
        point_group.getChildAt(currentIndex).setEnabled(true);
        point_group.getChildAt(lastPosition).setEnabled(false);
        lastPosition = currentIndex;

        final int finalPosition = currentIndex;
        // The handler always goes on the last page's view and acts only when finalPosition is 3.
        // Selecting page 3 makes a tap on it open login; selecting any other page replaces the
        // handler with one that does nothing.
        imageView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (finalPosition == 3) {
              startActivity(new Intent(IntroActivity.this, LoginHomePageActivity.class));
              finish();
            }
          }
        });

      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
  }

  public class LunboAdapter extends PagerAdapter {

    private final List<ImageView> imageList;

    public  LunboAdapter(List<ImageView> imageList){
            this.imageList=imageList;
    }


    @Override
    public int getCount() {
      // Fixed at 4, so it must stay equal to the number of drawables in draws.
      return 4;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
      // instantiateItem returns the page view itself, so identity is enough.
      return view==object;
    }

    /**
     * Pages stay attached here, so instantiateItem has to detach a view before adding it again.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {



    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ViewGroup parent = (ViewGroup) container.getParent();
      View child = imageList.get(position % imageList.size());
      // Adding a view that still has a parent throws IllegalStateException, so the view is removed
      // first.
      if(child.getParent() !=null)
          ((ViewPager) container).removeView(child);
        container.addView(imageList.get(position % imageList.size()));
        return imageList.get(position % imageList.size());
    }

  }

}
